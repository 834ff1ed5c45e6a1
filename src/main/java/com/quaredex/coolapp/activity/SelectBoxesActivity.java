/*
 * Lets the user pick one transfer box record for a customer and hands it back to the calling
 * screen. onCreate reads the customerId extra and, when one is present, fetches the list from
 * transfer_boxes/{customerId}. The response fills SelectBoxesAdapter. A tap comes back through
 * onItemClick, which packs the chosen TransferBoxes into the result and closes the screen.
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
import com.quaredex.coolapp.adapter.SelectBoxesAdapter;
import com.quaredex.coolapp.adapter.style.RecyclerViewStyle;
import com.quaredex.coolapp.model.TransferBoxes;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;

import java.util.ArrayList;

public class SelectBoxesActivity extends BaseActivity implements SelectBoxesAdapter.SelectBoxesAdapterOnClickHandler{
    @BindView(R.id.rv_boxes)
    XRecyclerView boxesRecyclerView;
    @BindView(R.id.empty_view)
    TextView empty;
    /**
     * -1 means that no customer id was passed; it matches the default used when the extra is read.
     */
    private int customerId = - 1;
    private SelectBoxesAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_boxes);
        ButterKnife.bind(this);
        setBack();

        customerId = getIntent().getIntExtra("customerId",-1);
        // Without an id no request is made, but the adapter is still attached below, so the list
        // stays empty.
        if (customerId == -1){
            showToast("未获得货主信息");
        }else {
            // Example: customerId 42 requests the relative path transfer_boxes/42. The request
            // starts before mAdapter is created, so onSuccess relies on the adapter being set by
            // the time a response is handled.
            loaddata("transfer_boxes/"+customerId);
        }
        mAdapter = new SelectBoxesAdapter(this);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        boxesRecyclerView.setLayoutManager(layoutManager);
        boxesRecyclerView.addItemDecoration(new RecyclerViewStyle(this, LinearLayout.VERTICAL));
        boxesRecyclerView.setHasFixedSize(true);
        // Pull-to-refresh and load-more are both off, so the single request made in onCreate is
        // the only load.
        boxesRecyclerView.setPullRefreshEnabled(false);
        boxesRecyclerView.setLoadingMoreEnabled(false);
        boxesRecyclerView.setAdapter(mAdapter);
    }

    private void loaddata(String url) {
        // Supplies a ProgressDialog on demand; the callback below uses it for this request.
        IProgressDialog iProgressDialog = new IProgressDialog() {
            @Override public Dialog getDialog() {
                ProgressDialog progressDialog = new ProgressDialog(SelectBoxesActivity.this);
                progressDialog.setMessage("查询中...");
                return progressDialog;
            }
        };
        EasyHttp.get(url).accessToken(true).headers("accept","application/json").execute(new ProgressDialogCallBack<ArrayList<TransferBoxes>>(iProgressDialog,true,true) {
            @Override
            public void onError(ApiException e) {
                showToast("无法获取数据 \n错误信息:" + e.getMessage());
            }

            @Override
            public void onSuccess(ArrayList<TransferBoxes> datas) {
                // An empty result hides the list and shows the empty view. The adapter is still
                // given the empty list.
                if (datas.isEmpty()) {
                    empty.setVisibility(View.VISIBLE);
                    boxesRecyclerView.setVisibility(View.GONE);
                }
                mAdapter.updateData(datas);
            }
        });
    }

    @Override
    public void onItemClick(TransferBoxes transferBoxes) {
        Intent intent = new Intent();
        intent.putExtra("boxes",transferBoxes);
        // The caller receives result code 1000 with the chosen box under the "boxes" key; finish()
        // then returns to it.
        setResult(1000,intent);
        finish();
    }
}
