/*
 * Shows a paged list of inventory details for either one warehouse, keyed by store name, or one
 * category, keyed by id, depending on the launching intent's extras. onCreate reads the extras and
 * picks the endpoint prefix. It then asks for the first page through loadData and builds the
 * matching adapter with setAdapter. The reply arrives later through a callback that fills
 * whichever adapter was set. Later pages come from the list's load-more callback, which calls
 * loadMoreData with the same endpoint, key and value. mPageInfo is shared between these paths:
 * each successful reply replaces it, and the next load-more request asks for its current page plus
 * one.
 */
package com.quaredex.coolapp.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaredex.coolapp.R;
import com.quaredex.coolapp.adapter.InventoryCategoryAdapter;
import com.quaredex.coolapp.adapter.InventoryWareHouseAdapter;
import com.quaredex.coolapp.adapter.style.XrecyclerViewStyle;
import com.quaredex.coolapp.model.InventoryCategoryModel;
import com.quaredex.coolapp.model.InventoryWarehouseModel;
import com.quaredex.coolapp.model.PageInfo;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.subsciber.IProgressDialog;

public class InventoryDetailsInfoActivity extends BaseActivity {


    /**
     * The list that shows the results; both load paths call loadMoreComplete on it.
     * ButterKnife.bind in onCreate assigns it.
     */
    @BindView(R.id.rv_inventory_detail)
    XRecyclerView rv;
    /**
     * Stays -1 when the intent has no category_id, and that selects warehouse mode in onCreate.
     */
    private int categoryId = -1;
    /**
     * -1 keeps the "stock_detail" prefix and any other value switches to "transfer_repertories".
     * The value 1 also adds is_self=1 to every request.
     */
    private int transfer_type = -1;
    private String wareName = "";
    private String categoryName = "";
    /**
     * Null until the first successful reply arrives; onLoadMore treats null as "no more data" and
     * so never calls loadMoreData before it is set.
     */
    private PageInfo mPageInfo;
    private InventoryCategoryAdapter categoryAdapter;
    private InventoryWareHouseAdapter wareHouseAdapter;
    /**
     * getStringExtra returns null when the extra is absent, so both load methods send user_id only
     * when this is non-null and non-empty.
     */
    private String mUserId = "";
    /**
     * Base path; "/store" or "/category" is appended per mode. Example: transfer_type 1 and
     * category_id 5 request "transfer_repertories/category" with category_id=5 and is_self=1.
     */
    private String url = "stock_detail";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_details_info);
        ButterKnife.bind(this);
        setBack();
        Intent intent = getIntent();
        categoryId = intent.getIntExtra("category_id",-1);
        transfer_type = intent.getIntExtra("transfer_type", -1);
        wareName = intent.getStringExtra("ware_name");
        categoryName = intent.getStringExtra("category_name");
        mUserId=intent.getStringExtra("user_id");
        if (transfer_type != -1) {
            url = "transfer_repertories";
        }
        // A category id present means category mode (adapter type 2); otherwise the warehouse name
        // is sent as store_name (type 1). The load is issued before setAdapter, but its callback
        // only touches the adapter once the reply arrives.
        if (categoryId == -1) {
            loadData(url+"/store", wareName, "store_name");
            setAdapter(1);
        } else {
            loadData(url+"/category", String.valueOf(categoryId), "category_id");
            setAdapter(2);
        }
    }

    /**
     * Fetches the page after mPageInfo's current page (current_page 2 sends page "3") and appends
     * it, keeping the rows already shown. It needs mPageInfo to be non-null, which onLoadMore
     * checks before calling.
     */
    private void loadMoreData(String url, String data, String key) {
        HttpParams httpParams = new HttpParams();
        if (mUserId != null && !mUserId.equals("")) {
            httpParams.put("user_id", mUserId);
        }
        if (transfer_type == 1) {
            httpParams.put("is_self", "1");
        }
        httpParams.put(key, data);
        // The key decides how the reply is parsed: "store_name" goes to the warehouse model and
        // adapter, any other key to the category model and adapter.
        if (key == "store_name") {
            EasyHttp.get(url)
                    .params(httpParams).params("page",String.valueOf(mPageInfo.getCurrent_page()+1)).execute(new SimpleCallBack<InventoryWarehouseModel>() {
                @Override
                public void onError(ApiException e) {
                    showToast("查询失败：" + e.getMessage());
                    // Ends the list's load-more state even on failure, so the user can scroll to
                    // try again; the page info is left unchanged.
                    rv.loadMoreComplete();
                }

                @Override
                public void onSuccess(InventoryWarehouseModel storeInventoryDetailModel) {
                    mPageInfo = storeInventoryDetailModel.getPage_info();
                    rv.loadMoreComplete();
                    wareHouseAdapter.appendData(storeInventoryDetailModel.getDetail());
                }
            });
        } else {
            EasyHttp.get(url)
                    .params(httpParams).params("page",String.valueOf(mPageInfo.getCurrent_page()+1)).execute(new SimpleCallBack<InventoryCategoryModel>() {
                @Override
                public void onError(ApiException e) {
                    showToast("查询失败：" + e.getMessage());
                    rv.loadMoreComplete();
                }

                @Override
                public void onSuccess(InventoryCategoryModel model) {
                    mPageInfo = model.getPage_info();
                    rv.loadMoreComplete();
                    categoryAdapter.appendData(model.getDetail());
                }
            });
        }
    }
    /**
     * Loads the first page behind a progress dialog, with no page parameter. On success it clears
     * the adapter before appending, so a repeat call replaces the rows instead of adding to them.
     */
    private void loadData(String url, String data, String key) {
        IProgressDialog progressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                ProgressDialog dialog = new ProgressDialog(InventoryDetailsInfoActivity.this);
                dialog.setMessage("查询中...");
                return dialog;
            }
        };
        HttpParams httpParams = new HttpParams();
        if (mUserId != null && !mUserId.equals("")) {
            httpParams.put("user_id", mUserId);
        }
        if (transfer_type == 1) {
            httpParams.put("is_self", "1");
        }
        httpParams.put(key, data);
        if (key == "store_name") {
            EasyHttp.get(url)
                    .params(httpParams).execute(new ProgressDialogCallBack<InventoryWarehouseModel>(progressDialog, true, true) {
                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                    showToast("查询失败：" + e.getMessage());
                }

                @Override
                public void onSuccess(InventoryWarehouseModel storeInventoryDetailModel) {
                    mPageInfo = storeInventoryDetailModel.getPage_info();
                    rv.loadMoreComplete();
                    // Clearing first makes this call a full reload rather than an append.
                    wareHouseAdapter.resetData();
                    wareHouseAdapter.appendData(storeInventoryDetailModel.getDetail());
                }
            });
        } else {
            EasyHttp.get(url)
                    .params(httpParams).execute(new ProgressDialogCallBack<InventoryCategoryModel>(progressDialog, true, true) {
                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                    showToast("查询失败：" + e.getMessage());
                }

                @Override
                public void onSuccess(InventoryCategoryModel model) {
                    mPageInfo = model.getPage_info();
                    rv.loadMoreComplete();
                    categoryAdapter.resetData();
                    categoryAdapter.appendData(model.getDetail());
                }
            });
        }
    }

    /**
     * Type 1 creates only the warehouse adapter and any other type only the category adapter, so
     * the other adapter stays null. The keys used by the loads must match: onCreate and onLoadMore
     * pair "store_name" with type 1.
     */
    private void setAdapter(final int type) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        rv.setHasFixedSize(true);

        if (type == 1) {
            wareHouseAdapter = new InventoryWareHouseAdapter();
            rv.setAdapter(wareHouseAdapter);
            setTitle(wareName+"库洞统计明细");
        } else {
            categoryAdapter = new InventoryCategoryAdapter();
            rv.setAdapter(categoryAdapter);
            setTitle(categoryName+"统计明细");
        }
        rv.addItemDecoration(new XrecyclerViewStyle(this, LinearLayoutManager.VERTICAL));
        // Pull-to-refresh is off, so onRefresh below is never used; only scrolling to the end
        // starts requests.
        rv.setPullRefreshEnabled(false);
        rv.setLoadingMoreEnabled(true);
//  是否可以加载更多
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {


            }

            @Override
            public void onLoadMore() {
                // Stops when no reply has arrived yet or the server reports an empty next-page
                // URL, and still ends the load-more state so the footer resets.
                if (mPageInfo == null || mPageInfo.getNext_page_url().equals("")) {
                    showToast("没有更多数据了");
                    rv.loadMoreComplete();
                } else {
                    // The captured type picks the same endpoint and key as onCreate did for this
                    // mode.
                    if (type == 1) {
                        loadMoreData(url+"/store", wareName, "store_name");
                    } else {
                        loadMoreData(url+"/category", String.valueOf(categoryId), "category_id");
                    }
                }

            }
        });
    }


}
