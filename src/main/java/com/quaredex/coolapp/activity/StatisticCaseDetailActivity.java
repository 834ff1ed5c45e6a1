/*
 * Shows one customer's box records as a paged list. onCreate builds the request path from the
 * role_id extra, sets up the list and then calls loadData, which fetches the first page behind a
 * progress dialog, chooses between the empty view and the list, shows the total and replaces the
 * adapter's rows. When the list is scrolled to its end, onLoadMore checks mPageInfo from the
 * latest response and either reports that no more data exists or calls loadMoreData, which appends
 * the next page. url is fixed once in onCreate, and mPageInfo is replaced by every successful
 * response.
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
import com.quaredex.coolapp.adapter.CaseStsDetailAdapter;
import com.quaredex.coolapp.adapter.style.XrecyclerViewStyle;
import com.quaredex.coolapp.model.CaseStsDetailModel;
import com.quaredex.coolapp.model.PageInfo;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;

/**
 * The box records (领取/归还/提取) of one customer, given by the extras "role_id" and "role_name",
 * loading further pages on scroll.
 */
public class StatisticCaseDetailActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these four views, so they are null before that call.
     */
    @BindView(R.id.rv_case_sts_detail)
    XRecyclerView rv;
    @BindView(R.id.empty_view)
    TextView empty;
    /**
     * Stays as the layout sets it until the first successful load makes it visible with the total
     * in tv_allbox.
     */
    @BindView(R.id.ll_allbox)
    LinearLayout ll_allbox;
    @BindView(R.id.tv_allbox)
    TextView tv_allbox;

    /**
     * Created in initXRecyclerView. loadData resets it and then appends, while loadMoreData only
     * appends.
     */
    private CaseStsDetailAdapter mAdapter;
    /**
     * loadMoreData reads current_page from it and onLoadMore reads next_page_url, so it must hold
     * the most recent page's info.
     */
    private PageInfo mPageInfo;
    /**
     * Both loads use this path; only loadMoreData adds a page parameter.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistic_case_detail);
        ButterKnife.bind(this);
        setBack();
        // A missing role_id extra gives -1, so the path becomes box_statistics/-1.
        Intent intent = getIntent();
        // For role_id 42 the path is "box_statistics/42".
        url = "box_statistics/" + intent.getIntExtra("role_id", -1);
        setMyTitle(intent.getStringExtra("role_name") + "箱子明细");
        // The adapter has to exist before loadData, because its success callback writes into
        // mAdapter.
        initXRecyclerView();
        loadData();
    }

    /**
     * Fetches the first page with no page parameter. The result replaces any rows already shown.
     */
    private void loadData() {
        // Supplies the "查询中..." dialog that ProgressDialogCallBack displays while the request
        // runs.
        IProgressDialog mProgressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                ProgressDialog dialog = new ProgressDialog(StatisticCaseDetailActivity.this);
                dialog.setMessage("查询中...");
                return dialog;
            }
        };

        EasyHttp.get(url)
                .execute(new ProgressDialogCallBack<CaseStsDetailModel>(mProgressDialog, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        // Only a toast is shown on failure, and the list and empty view keep their
                        // current state.
                        showToast("无法获取数据 \n错误信息:" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(CaseStsDetailModel caseStsDetailModel) {
                        // Each branch sets both views, so exactly one of the empty text and the
                        // list is visible.
                        if (caseStsDetailModel.getDetail().isEmpty()) {
                            empty.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                        } else {
                            empty.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                        }
                        // Stored before the rows are added, so the next onLoadMore sees this
                        // page's info.
                        mPageInfo = caseStsDetailModel.getPage_info();
                        ll_allbox.setVisibility(View.VISIBLE);
                        // Shows the response's total field, not the number of rows received.
                        tv_allbox.setText(String.valueOf(caseStsDetailModel.getTotal()));
                        // The reset comes before the append, so the first page replaces the rows
                        // instead of adding to them.
                        mAdapter.resetData();
                        mAdapter.appendData(caseStsDetailModel.getDetail());
                    }
                });
    }

    /**
     * Runs without a progress dialog, because the list's own load-more footer shows the wait. For
     * example, current_page 2 sends page=3.
     */
    private void loadMoreData() {
        // Asks for the page after the last one received.
        EasyHttp.get(url)
                .params("page", String.valueOf(mPageInfo.getCurrent_page() + 1))
                .execute(new SimpleCallBack<CaseStsDetailModel>() {
                    @Override
                    public void onError(ApiException e) {
                        showToast("查询失败：" + e.getMessage());
                        // Also called on failure, so the footer leaves its loading state and a
                        // later scroll can try again.
                        rv.loadMoreComplete();
                    }

                    @Override
                    public void onSuccess(CaseStsDetailModel caseStsDetailModel) {
                        // The new page info advances current_page for the next request and may set
                        // next_page_url to empty, which stops further loads.
                        mPageInfo = caseStsDetailModel.getPage_info();
                        // Rows are appended after the existing ones rather than replacing them.
                        mAdapter.appendData(caseStsDetailModel.getDetail());
                        rv.loadMoreComplete();
                    }
                });
    }

    /**
     * Sets up a vertical list with the divider style that leaves out the XRecyclerView header and
     * footer.
     */
    private void initXRecyclerView() {
        mAdapter = new CaseStsDetailAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(new XrecyclerViewStyle(this, LinearLayoutManager.VERTICAL));
        rv.setHasFixedSize(true);
        rv.setAdapter(mAdapter);
        // Pull-to-refresh is turned off, and onRefresh below does nothing.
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
                    // Ends the footer's loading state without making a request.
                    rv.loadMoreComplete();
                } else {
                    // Otherwise the next page is requested, and that request ends the loading
                    // state itself.
                    loadMoreData();
                }
            }
        });
    }
}
