/*
 * Lets the user pick one goods entry for a customer and returns it to the caller. onCreate reads
 * the customerId, transferType and items extras. With no transferType it GETs the customer's stock
 * from get_repertories_by_roleid/{customerId}. Otherwise it POSTs the customer id and items as
 * JSON to transfer_repertories. Both responses fill SelectGoodsAdapter the same way, and a tap
 * returns the chosen SelectGoodsModel through onItemClick. Nothing is loaded and the list is not
 * set up when the customer id is missing.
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

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaredex.coolapp.R;
import com.quaredex.coolapp.adapter.SelectGoodsAdapter;
import com.quaredex.coolapp.adapter.style.RecyclerViewStyle;
import com.quaredex.coolapp.model.SelectGoodsModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SelectGoodsActivity extends BaseActivity implements SelectGoodsAdapter.SelectGoodsAdapterOnClickHandler {

    @BindView(R.id.rv_goods)
    XRecyclerView goodsRecyclerView;
    private SelectGoodsAdapter mAdapter;
    private int customerId = -1;
    /**
     * Raw list of item maps received from the caller. It is sent unchanged as the "items" part of
     * the transfer request.
     */
    List<Map<String, Object>> items = new ArrayList<>();
    @BindView(R.id.empty_view)
    TextView empty;
    /**
     * -1 means the transferType extra was absent. Any other value, such as 0, selects the transfer
     * query.
     */
    private int isTransfer = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_goods);
        ButterKnife.bind(this);
        setBack();
        Intent intent =getIntent();
        customerId = intent.getIntExtra("customerId",-1);

        isTransfer = intent.getIntExtra("transferType",-1);
        // Unchecked cast of the serializable extra; getSerializableExtra returns null when the
        // extra is absent.
        items = (List) intent.getSerializableExtra("items");

        // With no customer id only a toast is shown. The adapter and list setup below are skipped
        // as well, so mAdapter stays null.
        if (customerId == -1){
            showToast("未获得货主信息");
        }else {
            // Example: transferType 2 is not -1 and goes to loadTransferData. A missing extra
            // yields -1 and loads by customer id instead.
            if (isTransfer == -1){
                loadData("get_repertories_by_roleid/"+customerId);
            }else {
                // posts the role id together with the selected items
                loadTransferData("transfer_repertories");
            }

            // The adapter is created after the request starts, so the callbacks rely on mAdapter
            // being set by the time a response is handled.
            mAdapter = new SelectGoodsAdapter(this);
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

            goodsRecyclerView.setLayoutManager(layoutManager);
            goodsRecyclerView.addItemDecoration(new RecyclerViewStyle(this, LinearLayout.VERTICAL));
            goodsRecyclerView.setHasFixedSize(true);
            goodsRecyclerView.setPullRefreshEnabled(false);
            goodsRecyclerView.setLoadingMoreEnabled(false);
            goodsRecyclerView.setAdapter(mAdapter);
        }
    }

    private void loadTransferData(String url) {
        IProgressDialog iProgressDialog = new IProgressDialog() {
            @Override public Dialog getDialog() {
                ProgressDialog progressDialog = new ProgressDialog(SelectGoodsActivity.this);
                progressDialog.setMessage("查询中...");
                return progressDialog;
            }
        };
        // LinkedHashMap keeps role_id ahead of items in the JSON, e.g.
        // {"role_id":42,"items":[...]}, and Gson serializes the items list inside it.
        Map<String,Object> json =new LinkedHashMap<>();
        json.put("role_id",customerId);
        json.put("items",items);

        EasyHttp.post(url).upJson(new Gson().toJson(json)).execute(new ProgressDialogCallBack<ArrayList<SelectGoodsModel>>(iProgressDialog,true,true) {
            @Override
            public void onError(ApiException e) {
                showToast("无法获取数据 \n错误信息:" + e.getMessage());
            }

            @Override
            public void onSuccess(ArrayList<SelectGoodsModel> datas) {
                // An empty result hides the list and shows the empty view. The adapter is still
                // given the empty list.
                if (datas.isEmpty()) {
                    empty.setVisibility(View.VISIBLE);
                    goodsRecyclerView.setVisibility(View.GONE);
                }
                mAdapter.updateData(datas);
            }
        });
    }

    private void loadData(String url) {

        IProgressDialog iProgressDialog = new IProgressDialog() {
            @Override public Dialog getDialog() {
                ProgressDialog progressDialog = new ProgressDialog(SelectGoodsActivity.this);
                progressDialog.setMessage("查询中...");
                return progressDialog;
            }
        };

        // This GET sets accessToken(true) and a JSON accept header. The response is delivered as a
        // list of SelectGoodsModel.
        EasyHttp.get(url).accessToken(true).headers("accept","application/json").execute(new ProgressDialogCallBack<ArrayList<SelectGoodsModel>>(iProgressDialog,true,true) {
            @Override
            public void onError(ApiException e) {
                showToast("无法获取数据 \n错误信息:" + e.getMessage());
            }

            @Override
            public void onSuccess(ArrayList<SelectGoodsModel> datas) {
                if (datas.isEmpty()) {
                    empty.setVisibility(View.VISIBLE);
                    goodsRecyclerView.setVisibility(View.GONE);
                }
                mAdapter.updateData(datas);
            }
        });
    }

    @Override
    public void onItemClick(SelectGoodsModel goodsModel) {
        Intent intent = new Intent();
        intent.putExtra("goods",goodsModel);
        // The caller receives result code 1000 with the chosen model under the "goods" key, and
        // then the screen closes.
        setResult(1000,intent);
        finish();
    }
}
