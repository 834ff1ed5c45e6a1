/*
 * Shows a paged list of goods-transfer statistics filtered by date range, person name and transfer
 * kind, fetched from the server with EasyHttp. The intent extra transfer_type picks the endpoint
 * and the spinner choices in judge_status, which has to run before initTypeSpinner and before any
 * request because both read url and typeList. loadData replaces the list and the total with a
 * fresh result, and loadMoreData appends the next page using mPageInfo; both build the same filter
 * parameters from the spinner choice and the three input views. Tapping a row opens
 * TransferStatisticsDetailActivity, and a long press can delete the row after confirmation and
 * then reload.
 */
package com.quaredex.coolapp.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaredex.coolapp.R;
import com.quaredex.coolapp.adapter.TransferStatisticAdapter;
import com.quaredex.coolapp.adapter.style.XrecyclerViewStyle;
import com.quaredex.coolapp.fragment.DatePickerFragment;
import com.quaredex.coolapp.model.PageInfo;
import com.quaredex.coolapp.model.TransferStatisticDetail;
import com.quaredex.coolapp.model.TransferStatistics;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.subsciber.IProgressDialog;

import java.util.Calendar;

//基地调货统计
public class TransferStatisticsActivity extends BaseActivity implements DatePickerFragment.DateCallBack,
        TransferStatisticAdapter.TransferStatisticAdapterOnClickHandler {

    /**
     * Holds the rows shown in rv: loadData resets it and refills it, while loadMoreData appends to
     * it.
     */
    private TransferStatisticAdapter mAdapter;

    @BindView(R.id.bt_startDate) Button startDate;
    @BindView(R.id.bt_endDate) Button endDate;
    @BindView(R.id.et_people) EditText name;
    @BindView(R.id.rv_inventory) XRecyclerView rv;
    @BindView(R.id.ll_allbox) LinearLayout ll_allbox;
    @BindView(R.id.tv_allbox) TextView tv_allbox;
    @BindView(R.id.empty_view) TextView empty;
    @BindView(R.id.typeSpinner) Spinner typeSpinner;     //类型 选择器

    /**
     * The default range from initDateRange, used only to prefill the two date buttons. Requests
     * read the button texts instead, so a date picked later wins.
     */
    private String startdate;
    private String enddate;
    /**
     * Paging state from the last successful response, replaced by both loads. onLoadMore reads its
     * next page URL and loadMoreData reads its current page.
     */
    private PageInfo mPageInfo;

    /**
     * Extra from the caller. The value 100 selects the incoming endpoint, and any other value,
     * including the default -1, selects the outgoing one. It is also passed on to the detail
     * screen.
     */
    private int transfer_type = -1;     //页面类型
    /**
     * Text of the current spinner choice; it decides which flag, if any, the requests carry.
     */
    private String type = "调货"; //搜索类型
    /**
     * Endpoint path set by judge_status, either transfer_in or transfer_out. It is used for
     * listing, and with an id appended, for deleting.
     */
    private String url = "";
    /**
     * Read from the intent at the end of onCreate. Only the value 1 blocks deleting on long press.
     */
    private int noModifyAuthority = -1;
    /**
     * Spinner entries chosen in judge_status: three for the incoming screen and two otherwise.
     */
    private String[] typeList = {};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_statistics);
        ButterKnife.bind(this);

        setBack();

        // Must come before initTypeSpinner, because the spinner adapter is built from typeList.
        judge_status();

        initTypeSpinner();

        initDateRange();

        // Prefills the buttons, since the requests read these texts and not the fields.
        startDate.setText(startdate);
        endDate.setText(enddate);

        loadData();

        //初始化XRecyclerView
        initXRecyclerView();

        noModifyAuthority = getIntent().getIntExtra("noModifyAuthority", -1);
    }

    /**
     * 判断页面状态
     */
    private void judge_status() {

        transfer_type = getIntent().getIntExtra("transfer_type", -1);

        if (transfer_type == 100){
            setTitle("入库统计");
            url = "transfer_in";
            typeList =new String[]{"调货", "自调货", "调货加工"};
        }else{
            url = "transfer_out";
            typeList =new String[]{"调货", "自调货"};
        }
    }

    /**
     * 类型 选择器
     */
    private void initTypeSpinner() {
        ArrayAdapter<String> typeAdapter =new ArrayAdapter<>(this,android.R.layout.simple_spinner_item, typeList);
        // 设置下拉列表的风格
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);
        typeSpinner.setSelection(0, true);
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Each selection stores the chosen text and reloads the list. For example, picking
                // the second entry makes the following requests carry is_self=1.
                type = typeSpinner.getSelectedItem().toString();
                loadData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * 初始化
     */
    private void initXRecyclerView() {
        mAdapter = new TransferStatisticAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);

        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(new XrecyclerViewStyle(this, OrientationHelper.VERTICAL));
        rv.setHasFixedSize(true);
        rv.setAdapter(mAdapter);

        rv.setPullRefreshEnabled(false);//触发刷新监听 (default: true)
        rv.setLoadingMoreEnabled(true);//触发加载更多监听 (default: true)
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // An empty next page URL counts as the last page: the user is told, and the
                // loading footer is closed without sending a request.
                if (mPageInfo.getNext_page_url().equals("")) {
                    showToast("没有更多数据了");
                    rv.loadMoreComplete();

                } else {
                    loadMoreData();
                }
            }
        });

        mAdapter.setOnItemLongClickListener(new TransferStatisticAdapter.TransferStatisticAdapterOnLongClickHandler() {
            @Override
            public void onItemLongClick(TransferStatisticDetail transferStatisticDetail) {
                    // Only 1 blocks deletion. Any other value leads to a confirmation dialog that
                    // deletes this row's id.
                    if (noModifyAuthority ==1){
                        showToast("您没有删除的权限！");
                    }else {
                        showAlertDialog(transferStatisticDetail.getId());
                    }

            }
        });
    }

    /**
     * 上拉加载数据
     */
    private void loadMoreData() {
        HttpParams params = new HttpParams();
        // Same filter rules as loadData: the second spinner entry adds is_self=1, the third
        // (incoming screen only) adds is_process=1, and the first adds neither.
        if (type.equals("自调货")){
            params.put("is_self", "1");
        }else if(type.equals("调货加工")){
            params.put("is_process", "1");
        }
        params.put("name", name.getText().toString().trim());
        // Dates come from the button texts, so they match whatever the date picker last set.
        params.put("begin", startDate.getText().toString().trim());
        params.put("end", endDate.getText().toString().trim());
        // Asks for the page after the one last received; for example, current_page 2 requests page
        // 3.
        params.put("page", String.valueOf(mPageInfo.getCurrent_page()+1));
        EasyHttp.get(url)
                .params(params)
                .execute(new SimpleCallBack<TransferStatistics>() {
                    @Override
                    public void onError(ApiException e) {
                        // mPageInfo is left unchanged on failure, so the next pull asks for the
                        // same page again.
                        showToast("查询失败：" + e.getMessage());
                        rv.loadMoreComplete();
                    }

                    @Override
                    public void onSuccess(TransferStatistics transferStatistics) {
                        // Replaced before appending so that the next load-more asks for the page
                        // after this one.
                        mPageInfo = transferStatistics.getPage_info();

                        mAdapter.appendData(transferStatistics.getDetail());
                        rv.loadMoreComplete();
                    }
                });
    }


    @OnClick(R.id.bt_startDate)
    void startDate() {
        // Opens the picker seeded with the start button's current text, so it starts at the date
        // already chosen.
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.show(getSupportFragmentManager(), "date_picker");
        Bundle bundle = new Bundle();
        // DATA tells the picker which end of the range it edits: 1 is start, 2 is end. The choice
        // comes back through getStartDate or getEndDate.
        bundle.putInt("DATA", 1);     //开始时间
        bundle.putString("Time", startDate.getText().toString().trim());     //开始时间
        datePickerFragment.setArguments(bundle);
    }

    @OnClick(R.id.bt_endDate)
    void endDate() {
        // Same as startDate but with DATA 2, so the picked value updates the end button.
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.show(getSupportFragmentManager(), "date_picker");
        Bundle bundle = new Bundle();
        bundle.putInt("DATA", 2);     //结束时间
        bundle.putString("Time", endDate.getText().toString().trim());     //结束时间
        datePickerFragment.setArguments(bundle);
    }

    @OnClick(R.id.bt_inventory_search)
    void search() {
        // Sends the current filters without a page number and replaces the whole list and total.
        loadData();
    }

    @Override
    public void getStartDate(String time) { // 获得开始时间
        // Only updates the button; the list is not reloaded until the next search or spinner
        // change.
        startDate.setText(time);
    }

    @Override
    public void getEndDate(String time) {   // 获得结束时间
        endDate.setText(time);
    }

    /**
     * 初始调货数据
     */
    private void loadData() {

        IProgressDialog iProgressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                ProgressDialog dialog = new ProgressDialog(TransferStatisticsActivity.this);
                dialog.setMessage("查询中...");
                return dialog;
            }
        };

        HttpParams params = new HttpParams();
        if (type.equals("自调货")){
            params.put("is_self", "1");
        }else if (type.equals("调货加工")){
            params.put("is_process", "1");
        }
        params.put("name", name.getText().toString().trim());
        params.put("begin", startDate.getText().toString().trim());
        params.put("end", endDate.getText().toString().trim());
        EasyHttp.get(url)
                .params(params)
                .execute(new ProgressDialogCallBack<TransferStatistics>(iProgressDialog,true,true) {
                    @Override
                    public void onError(ApiException e) {
                        showToast("无法获取数据 \n错误信息:" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(TransferStatistics mTransferStatistics) {
                        // An empty result hides the list and shows the empty view; a non-empty one
                        // does the reverse.
                        if (mTransferStatistics.getDetail().isEmpty()){
                            empty.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                        }else {
                            empty.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                        }

                        mPageInfo = mTransferStatistics.getPage_info();

                        // The total from the response is shown as is.
                        tv_allbox.setText(String.valueOf(mTransferStatistics.getTotal()));

                        // Old rows are cleared before the new ones are added, so results from a
                        // search or a reload never mix.
                        mAdapter.resetData();
                        mAdapter.updateData(mTransferStatistics.getDetail());
                    }
                });

    }

    /**
     * 获取当前年月日
     */
    private void initDateRange() {
        // The default range runs from the most recent September 1 to today. Calendar.MONTH is
        // zero-based, so mm 8 is September. In March of year Y, mm is 2, which gives a start of
        // (Y-1)-09-01 and an end of Y-03-d. In October, mm is 9, which gives a start of Y-09-01
        // and an end of Y-10-d.
        Calendar calendar = Calendar.getInstance();
        int yy = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);
        // Months from October on already have two digits, and earlier months get a leading zero.
        if (mm >= 9) {
            enddate = yy + "-" + (mm + 1) + "-" + dd;
        } else {
            enddate = yy + "-0" + (mm + 1) + "-" + dd;
        }
        if (mm >=8 ){
            startdate = yy + "-09-01";
        }else {
            startdate = (yy-1) + "-09-01";
        }
    }

    @Override
    public void onItemClick(TransferStatisticDetail transferStatisticDetail) {
        // The detail screen needs both the id and transfer_type to build transfer_in/ or
        // transfer_out/ followed by that id.
        Intent intent = new Intent(this, TransferStatisticsDetailActivity.class);
        intent.putExtra("statistic_id", transferStatisticDetail.getId());
        intent.putExtra("transfer_type", transfer_type);
        startActivity(intent);
    }


    /**
     * 删除
     * @param id
     */
    private void delete(final int id) {
        IProgressDialog iProgressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                ProgressDialog dialog = new ProgressDialog(TransferStatisticsActivity.this);
                dialog.setMessage("删除中...");
                return dialog;
            }
        };

        // The id becomes the last path segment, e.g. id 42 deletes transfer_in/42 or transfer_out/42.
        EasyHttp.delete(url + "/" + id)
                .execute(new ProgressDialogCallBack<String>(iProgressDialog,true,true) {
                    @Override
                    public void onError(ApiException e) {
                        showToast("删除失败 \n错误信息:" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String str) {
                        // After a successful delete, the list is fetched again, so the total and
                        // paging info are refreshed as well.
                        showToast("删除成功");
                        loadData();
                    }
                });

    }

    /**
     * 确认删除
     * @param id
     */
    private void showAlertDialog(final int id) {
        // Only the positive button calls delete; the negative button just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle("确认删除此条信息吗？")
                .setIcon(android.R.drawable.ic_delete)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delete(id);
                    }
                })
                .show();
    }
}
