/*
 * A role picker with a search box, a paged role list from "roles" and a button that opens a
 * creation screen. onCreate binds the views and builds the list, and onPostCreate sets the title
 * from mRoleType. onSearch fetches the first page and replaces the rows. Scrolling to the end
 * calls loadMoreData, which fetches the next page through mPageInfo, and each response replaces
 * mPageInfo. Tapping a row, or getting a Role back from the creation screen, ends the activity
 * through onClick.
 */
package com.quaredex.coolapp.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaredex.coolapp.R;
import com.quaredex.coolapp.adapter.RoleAdapter;
import com.quaredex.coolapp.adapter.style.XrecyclerViewStyle;
import com.quaredex.coolapp.model.PageInfo;
import com.quaredex.coolapp.model.Role;
import com.quaredex.coolapp.model.RoleDetailInfo;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.subsciber.IProgressDialog;

/**
 * Picks a role of type mRoleType, searched by name. The picked Role goes back with result code
 * 1000 under the extra key mRoleType. Subclasses set mRoleType and mNewItemClass after
 * super.onCreate and then call onSearch() to list all roles of that type.
 */
public class QueryActivity extends BaseActivity implements RoleAdapter.RoleAdapterOnClickHandler {

    /**
     * Search text; both queries send its trimmed value as the name filter, and onNewItem passes it
     * to the creation screen.
     */
    @BindView(R.id.et_query_name)
    EditText mNameEt;
    /**
     * Paged list with pull-to-refresh off and load-more on; see initXRecyclerView.
     */
    @BindView(R.id.rv_role)
    XRecyclerView mRoleRv;
    /**
     * Shown in place of the list when a search returns no rows.
     */
    @BindView(R.id.empty_view)
    TextView empty;

    // 角色类型："0"货主 "1"司机 "2"客商 "3"代收人 "4"分管经理，也是返回结果的extra键
    public String mRoleType;
    // 新增该类型角色的Activity，它以结果码1005、键mRoleType返回新的Role
    public Class mNewItemClass;

    /**
     * Serves as the request code for the creation screen, and onActivityResult also expects it as
     * that screen's result code.
     */
    private static final int NEW_ITEM_CODE = 1005;

    private RoleAdapter mAdapter;
    /**
     * Page data of the last response. loadMoreData reads current_page from it and onLoadMore reads
     * next_page_url, so a search must have succeeded before load-more can work.
     */
    private PageInfo mPageInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query);
        ButterKnife.bind(this);
        setBack();
        // The adapter and list exist before any search can fill them.
        initXRecyclerView();
    }

    /**
     * Runs after the subclass's onCreate, when mRoleType is set.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // A type outside "0" to "4" matches no case and leaves title empty, so only the prefix
        // shows; for example "1" gives 选择司机.
        String title = "";
        switch (mRoleType) {
            case "0":
                title = "货主";
                break;
            case "1":
                title = "司机";
                break;
            case "2":
                title = "客商";
                break;
            case "3":
                title = "代收人";
                break;
            case "4":
                title = "分管经理";
                break;
        }
        setMyTitle("选择" + title);
    }

    /**
     * Loads the first page of roles of mRoleType whose name contains the typed text (all of them
     * when it is empty), replacing the rows shown.
     */
    @OnClick(R.id.bt_query_search)
    public void onSearch() {
        IProgressDialog mProgressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                ProgressDialog dialog = new ProgressDialog(QueryActivity.this);
                dialog.setMessage("查询中...");
                return dialog;
            }
        };

        // The name filter is the trimmed text, so an empty box lists every role of the type.
        EasyHttp.get("roles")
                .params("type", mRoleType)
                .params("name", mNameEt.getText().toString().trim())
                .execute(new ProgressDialogCallBack<RoleDetailInfo>(mProgressDialog, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        showToast("无法获取数据 \n错误信息:" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(RoleDetailInfo roleDetailInfo) {
                        // An empty result swaps the list for the empty view; otherwise the list is
                        // shown again, which is needed after an earlier empty search hid it.
                        if (roleDetailInfo.getDetail().isEmpty()) {
                            empty.setVisibility(View.VISIBLE);
                            mRoleRv.setVisibility(View.GONE);
                        } else {
                            empty.setVisibility(View.GONE);
                            mRoleRv.setVisibility(View.VISIBLE);
                        }
                        mPageInfo = roleDetailInfo.getPage_info();
                        // Resets the list's loading footer, because this response replaces
                        // whatever a pending load-more was adding to.
                        mRoleRv.loadMoreComplete();
                        // resetData before appendData replaces the rows instead of adding to them;
                        // loadMoreData only appends.
                        mAdapter.resetData();
                        mAdapter.appendData(roleDetailInfo.getDetail());
                    }
                });
    }

    /**
     * Asks for the page after the last one received, with the same type and name.
     */
    private void loadMoreData() {
        HttpParams params = new HttpParams();
        params.put("type", mRoleType);
        params.put("name", mNameEt.getText().toString().trim());
        // If the last response was page 2, this asks for page 3, with the same type and name so
        // the new rows match those already shown.
        params.put("page", String.valueOf(mPageInfo.getCurrent_page() + 1));

        EasyHttp.get("roles")
                .params(params)
                .execute(new SimpleCallBack<RoleDetailInfo>() {
                    @Override
                    public void onError(ApiException e) {
                        showToast("查询失败：" + e.getMessage());
                        // Clears the footer even on failure so a later scroll can try again.
                        mRoleRv.loadMoreComplete();
                    }

                    @Override
                    public void onSuccess(RoleDetailInfo roleDetailInfo) {
                        // mPageInfo advances only on success, so a failed page is requested again
                        // on the next scroll.
                        mPageInfo = roleDetailInfo.getPage_info();
                        mAdapter.appendData(roleDetailInfo.getDetail());
                        mRoleRv.loadMoreComplete();
                    }
                });
    }

    private void initXRecyclerView() {
        mAdapter = new RoleAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRoleRv.setLayoutManager(layoutManager);
        mRoleRv.addItemDecoration(new XrecyclerViewStyle(this, LinearLayoutManager.VERTICAL));
        mRoleRv.setHasFixedSize(true);
        mRoleRv.setAdapter(mAdapter);
        // With pull-to-refresh off, the empty onRefresh below is never needed.
        mRoleRv.setPullRefreshEnabled(false);
        mRoleRv.setLoadingMoreEnabled(true);
        mRoleRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // An empty next_page_url marks the last page.
                if (mPageInfo.getNext_page_url().equals("")) {
                    showToast("没有更多数据了");
                    // No request follows, so the footer has to be cleared here.
                    mRoleRv.loadMoreComplete();
                } else {
                    loadMoreData();
                }
            }
        });
    }

    @OnClick(R.id.bt_query_new)
    void onNewItem() {
        // mNewItemClass must have been set by the subclass; the trimmed search text goes along
        // under the extra "name".
        Intent intent = new Intent(this, mNewItemClass);
        intent.putExtra("name", mNameEt.getText().toString().trim());
        startActivityForResult(intent, NEW_ITEM_CODE);
    }

    @Override
    public void onClick(Role role) {
        Intent intent = new Intent();
        // The extra key is the role type itself, for example "1" for a driver, which is the key
        // ReturnCaseActivity reads.
        intent.putExtra(mRoleType, role);
        setResult(1000, intent);
        // Finishing delivers the result to the screen that started this picker.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new Role comes back under the same key mRoleType, so it is handed on as it came,
        // with the picker's result code 1000.
        if (requestCode == NEW_ITEM_CODE && resultCode == 1005) {
            onClick((Role) data.getSerializableExtra(mRoleType));
        }
    }
}
