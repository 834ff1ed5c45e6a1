/*
 * Shows a paged inventory list loaded from the server, filtered by display mode, customer type and
 * an optional chosen customer. The transfer_type intent extra picks the endpoint and, for value 1,
 * hides the customer filters. Both spinner listeners and the search button call loadData, which
 * reads the shared filter fields, fetches the first page behind a progress dialog and replaces the
 * adapter's rows. Scrolling to the end calls loadMoreData, which sends the same filters with the
 * next page number from mPageInfo and appends the rows. Tapping a row opens
 * InventoryDetailsInfoActivity with keys that depend on the display mode. The list must be set up
 * before the first loadData, since its callback fills the adapter.
 */
package com.quaredex.coolapp.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaredex.coolapp.R;
import com.quaredex.coolapp.adapter.InventoryDetailsAdapter;
import com.quaredex.coolapp.adapter.style.XrecyclerViewStyle;
import com.quaredex.coolapp.model.InventoryDetailInfo;
import com.quaredex.coolapp.model.InventoryDetailModel;
import com.quaredex.coolapp.model.PageInfo;
import com.quaredex.coolapp.model.Role;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.subsciber.IProgressDialog;

/**
 * 库存明细
 */
public class InventoryDetailsActivity extends BaseActivity implements InventoryDetailsAdapter.InventoryAdapterOnClickHandler {
    /**
     * 显示方式（级别/库洞）
     */
    private String wareName = "";
    /**
     * 客户类型
     */
    private String customerType = "";
    /**
     * 列表数据
     */
    private InventoryDetailsAdapter inventoryDetailsAdapter;
    /**
     * 请求路径
     */
    private String url;
    /**
     * 分页信息
     */
    private PageInfo mPageInfo;
    /**
     * 请求码，选择客户
     */
    private static final int SELECT_CUSTOMER_CODE = 1003;
    /**
     * 被选中的客户信息
     */
    private Role mCustomer = null;
    /**
     * 是否是大客户
     */
    private int is_vip = -1;//-1表示全部，0表示不是大客户，1表示是大客户
    /**
     * -1: 库存明细，1: 自调货库存，其他: 调货库存
     */
    private int transfer_type = -1;
    /**
     * 显示方式
     */
    @BindView(R.id.wareRoomSpinner)
    Spinner wareSpinner;
    /**
     * 客户类型
     */
    @BindView(R.id.customerTypeSpinner)
    Spinner customerSpinner;
    /**
     * 显示数据列表
     */
    @BindView(R.id.rv_inventory)
    XRecyclerView inventory;
    /**
     * 外框
     */
    @BindView(R.id.ll_allbox)
    LinearLayout ll;
    /**
     * 显示总箱
     */
    @BindView(R.id.tv_allbox)
    TextView allbox;
    /**
     * 搜索栏
     */
    @BindView(R.id.search_people)
    LinearLayout search;
    /**
     * 客户姓名
     */
    @BindView(R.id.et_inventory_name)
    EditText mUserNameEt;
    /**
     * 没有数据的时候显示的
     */
    @BindView(R.id.empty_view)
    TextView empty;

    /**
     * {@inheritDoc}
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bind must follow setContentView so that the annotated views exist when they are looked
        // up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_details);
        ButterKnife.bind(this);
        setBack();
        // The default is -1 when the extra is missing. For example, 1 queries
        // "transfer_repertories" with is_self=1, and 2 queries the same path without is_self.
        transfer_type = getIntent().getIntExtra("transfer_type", -1);
        if (transfer_type == -1) {
            url = "stock_detail";
        } else if (transfer_type == 1) {
            setMyTitle("自调货库存");
            url = "transfer_repertories";
            // For self-transfer stock the customer search row and type spinner are hidden, so
            // mCustomer and is_vip keep their defaults unless set elsewhere.
            search.setVisibility(View.GONE);
            customerSpinner.setVisibility(View.GONE);
        } else {
            setMyTitle("调货库存");
            url = "transfer_repertories";
        }

        //初始化数据
        initWareSpinner();
        // The spinners are set up before loadData because loadData reads wareSpinner's selection.
        initCustomerSpinner();
        // Creates the adapter that both load callbacks write into.
        initXRecyclerView();

        //加载数据
        loadData();
    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        // Rebuilds the same filters as loadData so that later pages match the first one.
        HttpParams params = new HttpParams();

        if (mCustomer != null) {
            params.put("user_id", String.valueOf(mCustomer.getId()));
        }

        if (is_vip != -1) {
            params.put("is_vip", String.valueOf(is_vip));
        }
        if (transfer_type == 1) {
            params.put("is_self", "1");
        }
        params.put("show_type", wareName);
        // Asks for the page after the last one received. For example, current_page 2 requests page
        // 3, and mPageInfo is replaced on success, so the next call asks for page 4.
        params.put("page", String.valueOf(mPageInfo.getCurrent_page() + 1));

        EasyHttp.get(url)
                .params(params)
                .execute(new SimpleCallBack<InventoryDetailModel>() {
                    @Override
                    public void onError(ApiException e) {
                        showToast("查询失败：" + e.getMessage());
                        // The footer is reset on failure as well, so a later scroll can retry.
                        inventory.loadMoreComplete();
                    }

                    @Override
                    public void onSuccess(InventoryDetailModel inventoryDetailBean) {
                        mPageInfo = inventoryDetailBean.getPage_info();
                        inventory.loadMoreComplete();
                        // Appends to the existing rows, unlike loadData, which clears them first.
                        inventoryDetailsAdapter.appendData(inventoryDetailBean.getDetail());
                    }
                });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Falls back to an empty string when the spinner has no selection; the value is then sent
        // as show_type.
        wareName = wareSpinner.getSelectedItem() == null ? "" : wareSpinner.getSelectedItem().toString();

        // The dialog is created only when the callback asks for it through getDialog.
        IProgressDialog progressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                ProgressDialog dialog = new ProgressDialog(InventoryDetailsActivity.this);
                dialog.setMessage("查询中...");
                return dialog;
            }
        };

        HttpParams params = new HttpParams();
        if (mCustomer != null) {
            params.put("user_id", String.valueOf(mCustomer.getId()));
        }

        // -1 means all customers, so the is_vip filter is left out entirely.
        if (is_vip != -1) {
            params.put("is_vip", String.valueOf(is_vip));
        }
        if (transfer_type == 1) {
            params.put("is_self", "1");
        }
        params.put("show_type", wareName);

        EasyHttp.get(url)
                .params(params)
                .execute(new ProgressDialogCallBack<InventoryDetailModel>(progressDialog, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        // Runs the base callback's error handling first, then shows the message.
                        super.onError(e);
                        showToast("查询失败：" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(InventoryDetailModel inventoryDetailBean) {
                        // An empty first page swaps the list for the empty view; a non-empty page
                        // swaps them back after an earlier empty result.
                        if (inventoryDetailBean.getDetail().isEmpty()) {
                            empty.setVisibility(View.VISIBLE);
                            inventory.setVisibility(View.GONE);
                        }else{
                            empty.setVisibility(View.GONE);
                            inventory.setVisibility(View.VISIBLE);
                        }
                        // Stores the paging state that onLoadMore and loadMoreData rely on.
                        mPageInfo = inventoryDetailBean.getPage_info();
                        ll.setVisibility(View.VISIBLE);
                        // The total row becomes visible only after a successful query, and it
                        // shows the server's total.
                        allbox.setText(String.valueOf(inventoryDetailBean.getTotal()));
                        inventory.loadMoreComplete();
                        // Clearing before appending makes a new query replace the old rows instead
                        // of adding to them.
                        inventoryDetailsAdapter.resetData();
                        inventoryDetailsAdapter.appendData(inventoryDetailBean.getDetail());
                    }
                });
    }


    @Override
    public void onItemClick(InventoryDetailInfo inventoryDetailInfo) {
        // In self-transfer mode with "级别" shown, rows open nothing.
        if(transfer_type==1&&wareName.equals("级别")){
            return;
        }
        Intent intent = new Intent(this, InventoryDetailsInfoActivity.class);
        // In "库洞" mode the row name is passed as ware_name. Otherwise, including an empty
        // wareName, the category id and name are passed.
        if (wareName.equals("库洞")) {
            intent.putExtra("ware_name", inventoryDetailInfo.getName());
        } else {
            intent.putExtra("category_id", inventoryDetailInfo.getCategory_id());
            intent.putExtra("category_name", inventoryDetailInfo.getName());
        }

        if (mCustomer != null) {
            intent.putExtra("user_id", String.valueOf(mCustomer.getId()));
        }
        // Passes the mode on so the detail screen queries the same kind of stock.
        intent.putExtra("transfer_type", transfer_type);
        startActivity(intent);
    }


    /**
     * 初始显示方式下拉框
     */
    private void initWareSpinner() {
        // onItemClick compares wareName with these exact labels, so changing the text changes
        // which extras are sent.
        String[] wareItems = {"级别", "库洞"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, wareItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        wareSpinner.setAdapter(adapter);
        wareSpinner.setSelection(0, true); // 设置默认选中项，此处为默认选中第0个值
        wareSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                // Each new selection updates the display mode and runs a fresh first-page query.
                wareName = wareSpinner.getSelectedItem()
                        .toString();
                //查询数据
                loadData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * 初始化客户下拉框
     */
    private void initCustomerSpinner() {
        // The listener maps these exact labels to is_vip: "全部" gives -1, "果农" gives 0 and "大客户"
        // gives 1.
        String[] customerItems = {"全部", "果农", "大客户"};
        //Spinner下拉框绑定适配器和监听器
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, customerItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        customerSpinner.setAdapter(adapter);
        customerSpinner.setSelection(0, true); // 设置默认选中项，此处为默认选中第0个值
        customerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, android.view.View arg1, int arg2,
                                       long arg3) {
                customerType = customerSpinner.getSelectedItem()
                        .toString();

                // A label that matches none of the branches leaves is_vip unchanged before
                // reloading.
                if (customerType.equals("大客户")) {
                    is_vip = 1;
                } else if (customerType.equals("果农")) {
                    is_vip = 0;
                } else if (customerType.equals("全部")) {
                    is_vip = -1;
                }
                //查询数据
                loadData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    /**
     * 初始化XRecyclerView
     */
    private void initXRecyclerView() {
        // The adapter gets this activity as its click handler, which routes row taps to
        // onItemClick.
        inventoryDetailsAdapter = new InventoryDetailsAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        inventory.setLayoutManager(layoutManager);
        inventory.addItemDecoration(new XrecyclerViewStyle(this, LinearLayoutManager.VERTICAL));
        inventory.setHasFixedSize(true);
        inventory.setAdapter(inventoryDetailsAdapter);
        // Pull-to-refresh is off, so the empty onRefresh is never needed; only load-more drives
        // paging.
        inventory.setPullRefreshEnabled(false);
        inventory.setLoadingMoreEnabled(true);
        inventory.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {

                // An empty next_page_url marks the last page. The footer is reset so the list
                // stops showing the loading state.
                if (mPageInfo.getNext_page_url().equals("")) {
                    showToast("没有更多数据了");
                    inventory.loadMoreComplete();
                } else {
                    //加载更多数据
                    loadMoreData();
                }
            }
        });
    }

    /**
     * 点击了选择用户
     */
    @OnClick(R.id.et_inventory_name)
    void onSelectCustomer() {
        // The chosen customer comes back through onActivityResult.
        startActivityForResult(new Intent(this, SelectCustomerActivity.class), SELECT_CUSTOMER_CODE);
    }

    /**
     * 点击了搜索按钮
     */
    @OnClick(R.id.bt_inventory_search)
    void onSearchBtn() {
        // Blank name text drops the chosen customer, so the query filters only by mCustomer, never
        // by typed text.
        if (mUserNameEt.getText().toString().trim().equals("")) {
            mCustomer = null;
        }
        loadData();
    }

    /**
     * 点击了清除按钮
     */
    @OnClick(R.id.bt_inventory_clear)
    void clearCustomer() {
        // Clears the filter without reloading; the next query is sent without user_id.
        mUserNameEt.setText("");
        mCustomer = null;
    }

    /**
     * {@inheritDoc}
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1000 is checked, not the request code. The customer is read from the
        // extra keyed "0", and a null customer empties the field.
        if (resultCode == 1000) {
            mCustomer = (Role) data.getSerializableExtra("0");
            mUserNameEt.setText(mCustomer == null ? "" : mCustomer.name);
        }
    }
}
