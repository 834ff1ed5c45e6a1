/*
 * Queries stock-out records from stock_out_records, filtered by a name and a begin and end date,
 * and shows them in a paged list with a total count; a record can be opened or deleted. onCreate
 * fills the date buttons with a default range, starts the first query and then sets up the list.
 * Later pages are fetched on scroll, using the mPageInfo from the last response. The text on the
 * date buttons is the range that gets sent, and picker results only rewrite that text. A
 * noModifyAuthority extra of 1 blocks both editing and deleting.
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
import com.quaredex.coolapp.adapter.OutStatisticAdapter;
import com.quaredex.coolapp.adapter.style.XrecyclerViewStyle;
import com.quaredex.coolapp.fragment.DatePickerFragment;
import com.quaredex.coolapp.model.OutStorageStatistic;
import com.quaredex.coolapp.model.OutStorageStatisticDetail;
import com.quaredex.coolapp.model.PageInfo;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.subsciber.IProgressDialog;

import java.util.Calendar;

/**
 * Lists stock-out records filtered by name and a date range, and pages through them. A tap opens a
 * record and a long press deletes one. Picked dates come back through
 * DatePickerFragment.DateCallBack.
 */
public class OutStorageStatisticActivity extends BaseActivity implements DatePickerFragment.DateCallBack
        , OutStatisticAdapter.OutStatisticAdapterOnClickHandler{

    @BindView(R.id.bt_startDate)
    Button startDate;
    @BindView(R.id.bt_endDate)
    Button endDate;
    @BindView(R.id.et_people)
    EditText name;
    @BindView(R.id.rv_inventory)
    XRecyclerView rv;
    @BindView(R.id.ll_allbox)
    LinearLayout ll_allbox;
    @BindView(R.id.tv_allbox)
    TextView tv_allbox;
    @BindView(R.id.empty_view)
    TextView empty;

    /**
     * Used only to seed the date button text in onCreate; after that every query reads the
     * buttons.
     */
    private String startdate;
    private String enddate;
    private OutStatisticAdapter mAdapter;
    /**
     * Replaced by each successful first-page or next-page response; it drives the next page number
     * and the end-of-data check.
     */
    private PageInfo mPageInfo;
    /**
     * Stays -1 when the extra is absent; only the value 1 blocks opening and deleting.
     */
    private int noModifyAuthority = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_storage_statistic);
        ButterKnife.bind(this);
        setBack();
        initDateRange();//获得日期
        startDate.setText(startdate);
        endDate.setText(enddate);
        // The query starts before initXRecyclerView creates mAdapter, so this order relies on the
        // response callback running after onCreate has finished.
        loaddata();
        initXRecyclerView();
        noModifyAuthority = getIntent().getIntExtra("noModifyAuthority", -1);
    }

    /**
     * Sends the current filters plus page = current_page + 1, so after page 2 it asks for page 3,
     * and it appends the results. loadMoreComplete runs on both error and success so that the
     * footer stops loading and later scrolls can trigger again.
     */
    private void loadMoreData(){
        HttpParams params = new HttpParams();
        params.put("name", name.getText().toString().trim());
        params.put("begin", startDate.getText().toString().trim());
        params.put("end", endDate.getText().toString().trim());
        params.put("page", String.valueOf(mPageInfo.getCurrent_page() + 1));

        EasyHttp.get("stock_out_records")
                .params(params)
                .execute(new SimpleCallBack<OutStorageStatistic>() {
                    @Override
                    public void onError(ApiException e) {
                        showToast("查询失败：" + e.getMessage());
                        rv.loadMoreComplete();
                    }

                    @Override
                    public void onSuccess(OutStorageStatistic outStorageStatistic) {
                        // The cursor moves forward only on success, so a failed page is requested
                        // again with the same number on the next scroll.
                        mPageInfo = outStorageStatistic.getPage_info();
                        mAdapter.appendData(outStorageStatistic.getDetail());
                        rv.loadMoreComplete();
                    }
                });
    }

    @OnClick(R.id.bt_startDate)
    void startDate(){
        // DATA is 1 here and 2 in endDate, which tells the two buttons apart; Time carries the
        // button's current text.
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.show(getSupportFragmentManager(),"date_picker");
        Bundle bundle = new Bundle();
        bundle.putInt("DATA",1);
        bundle.putString("Time", startDate.getText().toString().trim());
        datePickerFragment.setArguments(bundle);
    }

    @OnClick(R.id.bt_endDate)
    void endDate(){
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.show(getSupportFragmentManager(),"date_picker");
        Bundle bundle = new Bundle();
        bundle.putInt("DATA",2);
        bundle.putString("Time", endDate.getText().toString().trim());
        datePickerFragment.setArguments(bundle);
    }

    @OnClick(R.id.bt_inventory_search)
    void search(){
       loaddata();
    }

    @Override
    public void getStartDate(String date) {
        startDate.setText(date);
    }

    @Override
    public void getEndDate(String date) {
        endDate.setText(date);
    }

    /**
     * First-page query with no page parameter, shown under a progress dialog. On success it shows
     * either the empty view or the list, shows the total, replaces the adapter's data and resets
     * mPageInfo to the first page's info.
     */
    private void loaddata(){
        IProgressDialog mProgressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                ProgressDialog progressDialog = new ProgressDialog(OutStorageStatisticActivity.this);
                progressDialog.setMessage("查询中...");
                return  progressDialog;
            }
        };

        EasyHttp.get("stock_out_records")
                .params("name",name.getText().toString().trim())
                .params("begin",startDate.getText().toString().trim())
                .params("end",endDate.getText().toString().trim())
                .execute(new ProgressDialogCallBack<OutStorageStatistic>(mProgressDialog, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        showToast("无法获取数据 \n"+"错误信息:"+e.getMessage());
                    }

                    @Override
                    public void onSuccess(OutStorageStatistic outStorageStatistic) {
                        // Even with no rows, the total box is shown and the paging info is still
                        // replaced below.
                        if (outStorageStatistic.getDetail().isEmpty()){
                            empty.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                        }else {
                            empty.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                        }
                        mPageInfo = outStorageStatistic.getPage_info();
                        ll_allbox.setVisibility(View.VISIBLE);
                        tv_allbox.setText(String.valueOf(outStorageStatistic.getTotal()));
                        // Resetting before updateData makes a new search replace the rows rather
                        // than add to them.
                        mAdapter.resetData();
                        mAdapter.updateData(outStorageStatistic.getDetail());
                    }
                });
    }

    /**
     * Calendar.MONTH counts from zero, so month + 1 is written out. Indexes 9 to 11 already have
     * two digits, and lower ones get a leading zero; index 2 gives "-03-". The start is September
     * 1 of this year when month >= 8 (September or later), else of the previous year, so in March
     * of year Y the range starts on (Y-1)-09-01.
     */
    private void initDateRange(){
        //获得当前日期
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        //结束日期指定为当天日期
        if (month >= 9){
            enddate = year+"-"+(month + 1)+"-"+day;
        }else {
            enddate = year+"-0"+(month + 1)+"-"+day;
        }
        //开始日期指定为最近的九月一号
        if (month >= 8){
            startdate = year + "-09-01";
        }else {
            startdate = (year - 1) + "-09-01";
        }
    }

    @Override
    public void onItemClick(final OutStorageStatisticDetail detail) {
        if (noModifyAuthority == 1){
            showToast("您没有修改的权限！");
            return;
        }
        Intent intent_data = new Intent(OutStorageStatisticActivity.this, OutStorageActivity.class);
        intent_data.putExtra("out_statistic_id",detail.getId());
        intent_data.putExtra("self_out_storage",detail.getType());
        startActivity(intent_data);
    }

    /**
     * The record id is appended to the path. On success the first page is reloaded, which also
     * resets paging.
     */
    private void delete(int id){
        IProgressDialog mProgressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                ProgressDialog progressDialog = new ProgressDialog(OutStorageStatisticActivity.this);
                progressDialog.setMessage("删除中...");
                return  progressDialog;
            }
        };

        EasyHttp.delete("stock_out_records/"+id)
                .execute(new ProgressDialogCallBack<String>(mProgressDialog,true,true) {
                    @Override
                    public void onError(ApiException e) {
                        showToast("删除失败 \n"+"错误信息:"+e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        showToast("删除成功");
                        loaddata();
                    }
                });
    }

    /**
     * Deletion happens only from the positive button; the negative listener does nothing, so that
     * choice just closes the dialog.
     */
    private void showAlertDialog(final int id){
        new AlertDialog.Builder(OutStorageStatisticActivity.this)
                .setTitle("确认删除此条信息吗？")
                .setIcon(android.R.drawable.ic_delete)
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                delete(id);
                            }
                        })
                .show();

    }

    /**
     * Vertical list with pull-to-refresh off and load-more on, so onRefresh below is left empty
     * and only onLoadMore does work.
     */
    private void initXRecyclerView(){
        mAdapter = new OutStatisticAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(new XrecyclerViewStyle(this,LinearLayoutManager.VERTICAL));
        rv.setHasFixedSize(true);
        rv.setAdapter(mAdapter);
        rv.setPullRefreshEnabled(false);
        rv.setLoadingMoreEnabled(true);
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // An empty next_page_url marks the last page; loadMoreComplete is still called so
                // the footer stops loading.
                if (mPageInfo.getNext_page_url().equals("")){
                    showToast("没有更多数据了");
                    rv.loadMoreComplete();
                }else {
                    loadMoreData();
                }
            }
        });
        // A long press runs the same permission check as a tap, then asks for confirmation before
        // delete runs.
        mAdapter.setOnItemLongClickListener(new OutStatisticAdapter.OutStatisticAdapterOnLongClickHandler() {
            @Override
            public void onItemLongClick(OutStorageStatisticDetail detail) {
                if (noModifyAuthority == 1){
                    showToast("您没有删除的权限！");
                    return;
                }
                showAlertDialog(detail.getId());
            }
        });
    }
}
