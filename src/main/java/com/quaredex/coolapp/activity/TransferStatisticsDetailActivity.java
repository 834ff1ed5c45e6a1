/*
 * Shows the rows of one transfer statistic in a single, unpaged list. onCreate reads transfer_type
 * and statistic_id from the intent sent by TransferStatisticsActivity, and it picks transfer_in/
 * when transfer_type is 100 and transfer_out/ otherwise. loadData then fetches that path plus the
 * id in one request with a progress dialog and fills a TransferStatisticDetailAdapter, which is
 * attached to the RecyclerView in the same method.
 */
package com.quaredex.coolapp.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.adapter.TransferStatisticDetailAdapter;
import com.quaredex.coolapp.adapter.style.RecyclerViewStyle;
import com.quaredex.coolapp.model.PageInfo;
import com.quaredex.coolapp.model.TransferStatisticDetail;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;

import java.util.ArrayList;

public class TransferStatisticsDetailActivity extends BaseActivity implements TransferStatisticDetailAdapter.TransferStatisticDetailAdapterOnClickHandler {
    @BindView(R.id.rw_detail) RecyclerView mGoodsList;

    private TransferStatisticDetailAdapter mAdapter;
    private PageInfo mPageInfo;

    private int statistic_id = -1;
    private int transfer_type = -1;
    /**
     * Ends with a slash so the id can be appended directly.
     */
    private String url ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_statistics_detail);
        ButterKnife.bind(this);

        setBack();

        Intent intent = getIntent();

        transfer_type = intent.getIntExtra("transfer_type", -1);
        statistic_id = intent.getIntExtra("statistic_id", -1);

        if (transfer_type == 100){
            url = "transfer_in/";
        }else{
            url = "transfer_out/";
        }

        loadData();
    }

    /**
     * 初始化
     */
    private void loadData() {
        // The adapter is created before the request so the success callback has one to fill. It is
        // attached to the list at the end of this method.
        mAdapter = new TransferStatisticDetailAdapter(this);

        IProgressDialog iProgressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                ProgressDialog dialog = new ProgressDialog(TransferStatisticsDetailActivity.this);
                dialog.setMessage("查询中...");
                return dialog;
            }
        };

        // For example, transfer_type 100 with statistic_id 42 requests transfer_in/42. The
        // response is parsed as a plain list with no paging info.
        EasyHttp.get(url+statistic_id)
                .execute(new ProgressDialogCallBack<ArrayList<TransferStatisticDetail>>(iProgressDialog,true,true) {
                    @Override
                    public void onError(ApiException e) {
                        // Runs the parent handler first, then shows the error text.
                        super.onError(e);
                        showToast("查询失败：" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(ArrayList<TransferStatisticDetail> list) {
                        // The whole response goes to the adapter in one call.
                        mAdapter.updateData(list);
                    }
                });

        //初始化recyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mGoodsList.setLayoutManager(layoutManager);
        mGoodsList.addItemDecoration(new RecyclerViewStyle(this, LinearLayoutManager.VERTICAL));
        mGoodsList.setHasFixedSize(true);
        mGoodsList.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(TransferStatisticDetail transferStatisticDetail) {

    }
}
