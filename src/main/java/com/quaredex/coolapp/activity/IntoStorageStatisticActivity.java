/*
 * Queries storage-in records from the stocks endpoint by person name and a date range, shows their
 * total and a paged list, and lets the user edit a record with a tap or delete it with a long
 * press. The two date buttons hold the query state: initDateRange fills them, the date picker
 * writes back through getStartDate and getEndDate, and every request reads the buttons and the
 * name box at call time. loaddata replaces the list and stores mPageInfo, which loadMoreData uses
 * to fetch and append the next page; a delete reloads from the first page. Edit and delete are
 * refused when the launching intent sets noModifyAuthority to 1.
 */
package com.quaredex.coolapp.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaredex.coolapp.R;
import com.quaredex.coolapp.adapter.IntoStatisticAdapter;
import com.quaredex.coolapp.adapter.style.XrecyclerViewStyle;
import com.quaredex.coolapp.fragment.DatePickerFragment;
import com.quaredex.coolapp.model.IntoStorageStatistic;
import com.quaredex.coolapp.model.IntoStorageStatisticDetail;
import com.quaredex.coolapp.model.PageInfo;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.subsciber.IProgressDialog;

import java.util.Calendar;

public class IntoStorageStatisticActivity extends BaseActivity
        implements DatePickerFragment.DateCallBack, IntoStatisticAdapter.IntoStatisticAdapterOnClickHandler {

    @BindView(R.id.bt_startDate)
    Button startDate;
    @BindView(R.id.bt_endDate)
    Button endDate;
    @BindView(R.id.rv_inventory)
    XRecyclerView rv;
    @BindView(R.id.empty_view)
    TextView empty;
    @BindView(R.id.et_people)
    EditText name;
    @BindView(R.id.tv_allbox)
    TextView tv_allbox;
    @BindView(R.id.ll_allbox)
    LinearLayout ll_allbox;


    private IntoStatisticAdapter mAdapter;
    private String startdate;
    private String enddate;
    /**
     * Paging state from the latest response; null until the first query succeeds, and replaced by
     * every full or next-page load.
     */
    private PageInfo mPageInfo;
    /**
     * Stays -1 unless the launching intent passes noModifyAuthority; only the value 1 blocks
     * editing and deleting.
     */
    private int noModifyAuthority = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_into_storage_statistic);
        ButterKnife.bind(this);
        setBack();
        initDateRange();
        startDate.setText(startdate);
        endDate.setText(enddate);
        // loaddata runs before initXRecyclerView creates mAdapter, which relies on the response
        // arriving only after onCreate has returned.
        loaddata();
        initXRecyclerView();
        noModifyAuthority = getIntent().getIntExtra("noModifyAuthority", -1);
    }


    private void loadMoreData() {
        HttpParams params = new HttpParams();
        params.put("name", name.getText().toString().trim());
        params.put("begin", startDate.getText().toString().trim());
        params.put("end", endDate.getText().toString().trim());
        // Asks for the page after the last one loaded, so with current_page 2 the request sends
        // page 3. The filters come from the widgets now, not from the query that produced page 2.
        params.put("page", String.valueOf(mPageInfo.getCurrent_page() + 1));

        EasyHttp.get("stocks")
                .params(params)
                .execute(new SimpleCallBack<IntoStorageStatistic>() {
                    @Override
                    public void onError(ApiException e) {
                        showToast("查询失败：" + e.getMessage());
                        // loadMoreComplete is called on both paths so the load-more footer stops
                        // and a later scroll can trigger loading again.
                        rv.loadMoreComplete();
                    }

                    @Override
                    public void onSuccess(IntoStorageStatistic intoStorageStatistic) {
                        mPageInfo = intoStorageStatistic.getPage_info();
                        mAdapter.appendData(intoStorageStatistic.getDetail());
                        rv.loadMoreComplete();
                    }
                });
    }


    @OnClick(R.id.bt_startDate)
    void startDate() {
        DatePickerFragment newFragment = new DatePickerFragment();
        newFragment.show(getSupportFragmentManager(), "date_picker");
        Bundle bundle = new Bundle();
        // DATA is 1 here and 2 in endDate, telling the two pickers apart; Time hands the picker
        // the button's current text.
        bundle.putInt("DATA", 1);
        bundle.putString("Time", startDate.getText().toString().trim());
        newFragment.setArguments(bundle);
    }


    @OnClick(R.id.bt_endDate)
    void endDate() {
        DatePickerFragment newFragment = new DatePickerFragment();
        newFragment.show(getSupportFragmentManager(), "date_picker");
        Bundle bundle = new Bundle();
        bundle.putInt("DATA", 2);
        bundle.putString("Time", endDate.getText().toString().trim());
        newFragment.setArguments(bundle);
    }


    @OnClick(R.id.bt_inventory_search)
    void search() {
        // Searching reruns the full query from the first page, discarding the pages already
        // loaded.
        loaddata();
    }


    @Override
    public void getStartDate(String data) {
        // Only the button text changes; the list keeps its old results until the next search.
        startDate.setText(data);
    }


    @Override
    public void getEndDate(String data) {
        endDate.setText(data);
    }


    private void loaddata() {
        IProgressDialog mProgressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                ProgressDialog dialog = new ProgressDialog(IntoStorageStatisticActivity.this);
                dialog.setMessage("查询中...");
                return dialog;
            }
        };

        EasyHttp.get("stocks")
                .params("name", name.getText().toString().trim())
                .params("begin", startDate.getText().toString().trim())
                .params("end", endDate.getText().toString().trim())
                .execute(new ProgressDialogCallBack<IntoStorageStatistic>(mProgressDialog, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        showToast("无法获取数据 \n错误信息:" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(IntoStorageStatistic intoStorageStatistic) {
                        // An empty detail list shows the empty view in place of the list; the
                        // total row is shown in both cases.
                        if (intoStorageStatistic.getDetail().isEmpty()) {
                            empty.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                        } else {
                            empty.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                        }
                        mPageInfo = intoStorageStatistic.getPage_info();
                        ll_allbox.setVisibility(View.VISIBLE);
                        tv_allbox.setText(String.valueOf(intoStorageStatistic.getTotal()));
                        // Unlike loadMoreData, which appends, a full query resets the adapter
                        // before giving it the first page.
                        mAdapter.resetData();
                        mAdapter.updateData(intoStorageStatistic.getDetail());
                    }
                });
    }


    private void initDateRange() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Calendar.MONTH counts from 0, so index 9 is October, the first month with a two-digit
        // number; earlier months get a leading 0, e.g. index 2 becomes -03-. The day is not
        // padded.
        if (month >= 9) {
            enddate = year + "-" + (month + 1) + "-" + day;
        } else {
            enddate = year + "-0" + (month + 1) + "-" + day;
        }


        // Index 8 is September: from September onward the range starts on September 1 of this
        // year, and before it on September 1 of the previous year, so it always begins at the most
        // recent September 1.
        if (month >= 8) {
            startdate = year + "-09-01";
        } else {
            startdate = ((year - 1) + "-09-01");
        }
    }


    @Override
    public void onItemClick(IntoStorageStatisticDetail detail) {
        // Editing is blocked only when the intent passed 1; otherwise IntoStorageActivity receives
        // the record id as into_statistic_id.
        if (noModifyAuthority == 1) {
            showToast("您没有修改的权限！");
            return;
        }
        Intent intent = new Intent(this, IntoStorageActivity.class);
        intent.putExtra("into_statistic_id", detail.getId());
        startActivity(intent);
    }


    private void delete(int id) {
        IProgressDialog mProgressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                ProgressDialog dialog = new ProgressDialog(IntoStorageStatisticActivity.this);
                dialog.setMessage("删除中...");
                return dialog;
            }
        };

        EasyHttp.delete("stocks/" + id)
                .execute(new ProgressDialogCallBack<String>(mProgressDialog, true, true) {

                    @Override
                    public void onError(ApiException e) {
                        showToast("删除失败 \n错误信息:" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        showToast("删除成功");
                        // After a delete the list is queried again from the first page with the
                        // current filters, so paging restarts.
                        loaddata();
                    }
                });
    }


    private void showAlertDialog(final int id) {
        new AlertDialog.Builder(this)
                .setTitle("确认删除此条信息吗？")
                .setIcon(android.R.drawable.ic_delete)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // id is captured as final so the confirm handler deletes the record that
                        // was long-pressed.
                        delete(id);
                    }
                })
                .show();
    }


    private void initXRecyclerView() {
        mAdapter = new IntoStatisticAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(new XrecyclerViewStyle(this, LinearLayoutManager.VERTICAL));
        rv.setHasFixedSize(true);
        rv.setAdapter(mAdapter);
        // Pull-to-refresh is off, so only onLoadMore below is expected to be called.
        rv.setPullRefreshEnabled(false);
        rv.setLoadingMoreEnabled(true);

        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // An empty next_page_url is taken as the end of the data; the footer is still
                // completed so the list leaves its loading state.
                if (mPageInfo.getNext_page_url().equals("")) {
                    showToast("没有更多数据了");
                    rv.loadMoreComplete();
                } else {
                    loadMoreData();
                }
            }
        });

        mAdapter.setOnItemLongClickListener(new IntoStatisticAdapter.IntoStatisticAdapterOnLongClickHandler() {
            @Override
            public void onItemLongClick(IntoStorageStatisticDetail detail) {
                // 权限控制
                if (noModifyAuthority == 1) {
                    showToast("您没有删除的权限！");
                    return;
                }
                // Long press is the only path to delete, and it asks for confirmation before
                // delete is called.
                showAlertDialog(detail.getId());
            }
        });
    }


}
