/*
 * loadData fetches "box_statistics" once on create and fills the rows and the grand total. It
 * shows an empty view when there are no rows. On scroll, loadMoreData asks for following pages by
 * number until next_page_url comes back empty. mPageInfo links the two loads, and each response
 * replaces it.
 */
package com.quaredex.coolapp.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaredex.coolapp.R;
import com.quaredex.coolapp.adapter.CaseStsAdapter;
import com.quaredex.coolapp.adapter.style.XrecyclerViewStyle;
import com.quaredex.coolapp.model.CaseStsInfo;
import com.quaredex.coolapp.model.CaseStsModel;
import com.quaredex.coolapp.model.PageInfo;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;

/**
 * 箱子统计: the customers and the boxes each holds, with the total, loading further pages on
 * scroll. A tap opens that customer's records in StatisticCaseDetailActivity.
 */
public class StatisticCaseActivity extends BaseActivity implements CaseStsAdapter.CaseStsAdapterOnClickHandler {

    @BindView(R.id.rv_case_sts)
    XRecyclerView rv;
    @BindView(R.id.empty_view)
    TextView empty;
    /**
     * Total row; it becomes visible after the first load succeeds, even when the list is empty.
     */
    @BindView(R.id.ll_allbox)
    LinearLayout ll_allbox;
    @BindView(R.id.tv_allbox)
    TextView tv_allbox;

    private CaseStsAdapter mAdapter;
    /**
     * Set by loadData. onLoadMore and loadMoreData read it, so load-more needs the first page to
     * have arrived.
     */
    private PageInfo mPageInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistic_case);
        ButterKnife.bind(this);
        setBack();
        setMyTitle("箱子统计");
        initXRecyclerView();
        // Runs once per creation; nothing else calls loadData.
        loadData();
    }

    private void loadData() {
        IProgressDialog mProgressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                ProgressDialog dialog = new ProgressDialog(StatisticCaseActivity.this);
                dialog.setMessage("查询中...");
                return dialog;
            }
        };

        EasyHttp.get("box_statistics")
                .execute(new ProgressDialogCallBack<CaseStsModel>(mProgressDialog, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        showToast("无法获取数据 \n错误信息:" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(CaseStsModel caseStsModel) {
                        if (caseStsModel.getDetail().isEmpty()) {
                            empty.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                        } else {
                            empty.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                        }
                        mPageInfo = caseStsModel.getPage_info();
                        ll_allbox.setVisibility(View.VISIBLE);
                        tv_allbox.setText(caseStsModel.getTotal());
                        // Replaces the rows instead of adding to them; loadMoreData only appends.
                        mAdapter.resetData();
                        mAdapter.appendData(caseStsModel.getDetail());
                    }
                });
    }

    /**
     * If the last page received was 4, this asks for page 5.
     */
    private void loadMoreData() {
        // Asks for the page after the last one received.
        EasyHttp.get("box_statistics")
                .params("page", String.valueOf(mPageInfo.getCurrent_page() + 1))
                .execute(new SimpleCallBack<CaseStsModel>() {
                    @Override
                    public void onError(ApiException e) {
                        showToast("查询失败：" + e.getMessage());
                        // Clears the footer on failure. mPageInfo is unchanged, so the next scroll
                        // asks for the same page again.
                        rv.loadMoreComplete();
                    }

                    @Override
                    public void onSuccess(CaseStsModel caseStsModel) {
                        // Only the page info and rows change; the total from the first load stays
                        // as it was.
                        mPageInfo = caseStsModel.getPage_info();
                        mAdapter.appendData(caseStsModel.getDetail());
                        rv.loadMoreComplete();
                    }
                });
    }

    private void initXRecyclerView() {
        mAdapter = new CaseStsAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(new XrecyclerViewStyle(this, LinearLayoutManager.VERTICAL));
        rv.setHasFixedSize(true);
        rv.setAdapter(mAdapter);
        // Only load-more is enabled, so the empty onRefresh below is never needed.
        rv.setPullRefreshEnabled(false);
        rv.setLoadingMoreEnabled(true);
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // An empty next_page_url marks the last page.
                if (mPageInfo.getNext_page_url().equals("")) {
                    showToast("没有更多数据了");
                    // No request follows, so the footer has to be cleared here.
                    rv.loadMoreComplete();
                } else {
                    loadMoreData();
                }
            }
        });
    }

    @Override
    public void onClick(CaseStsInfo caseStsInfo) {
        Intent intent = new Intent(this, StatisticCaseDetailActivity.class);
        // Passes the row's id and name as the extras "role_id" and "role_name".
        intent.putExtra("role_id", caseStsInfo.getId());
        intent.putExtra("role_name", caseStsInfo.getName());
        startActivity(intent);
    }
}
