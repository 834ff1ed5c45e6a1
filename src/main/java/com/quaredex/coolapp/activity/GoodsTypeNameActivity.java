/*
 * Shows the child categories of one parent category and saves the one the user confirms as a local
 * setting. onCreate reads parent_id and parent_name from the launching intent, requests the list
 * from categories/{parent_id} with the access token, and binds the adapter to the list; the
 * response fills the adapter later. A tap holds the item in child_id and child_name. Only the
 * dialog's confirm button writes parent_name, child_id and child_name to the private SP
 * preferences and restarts MainActivity as a fresh task.
 */
package com.quaredex.coolapp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.adapter.GoodsAdapter;
import com.quaredex.coolapp.adapter.style.RecyclerViewStyle;
import com.quaredex.coolapp.model.Goods;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

public class GoodsTypeNameActivity extends BaseActivity implements
        GoodsAdapter.GoodsAdapterOnClickHandler {

    @BindView(R.id.rw_goods_type_name)
    RecyclerView mGoodsList;

    private GoodsAdapter mGoodsAdapter;

    private int parent_id = -1;
    private int child_id = -1;
    private String parent_name = null;
    private String child_name = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_type_name);
        ButterKnife.bind(this);
        setBack();
        // loadData must run first because it creates mGoodsAdapter; swapping these two calls would
        // hand setAdapter a null adapter.
        loadData();
        initRecyclerView();
    }


    @Override
    public void onItemClick(Goods goods) {
        // The picked item is only held here: choosing 返回 in the dialog leaves it unsaved, and a
        // later tap overwrites it.
        child_id = goods.id;
        child_name = goods.name;
        showAlertDialog();
    }


    private void loadData() {
        Intent intent = getIntent();
        // Without the extra, parent_id becomes 0 rather than its field default of -1, so the
        // request goes to categories/0.
        parent_id = intent.getIntExtra("parent_id", 0);
        parent_name = intent.getStringExtra("parent_name");

        mGoodsAdapter = new GoodsAdapter(this);
        EasyHttp.get("categories/" + parent_id)
                .accessToken(true)
                .execute(new SimpleCallBack<ArrayList<Goods>>() {
                    @Override
                    public void onError(ApiException e) {
                        showToast("获取数据失败 " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(ArrayList<Goods> goodsArrayList) {
                        // The list already holds this adapter, so giving it the response here is
                        // enough to show the result.
                        mGoodsAdapter.updateData(goodsArrayList);
                    }
                });
    }


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mGoodsList.setLayoutManager(layoutManager);
        mGoodsList.addItemDecoration(new RecyclerViewStyle(this, LinearLayoutManager.VERTICAL));
        mGoodsList.setHasFixedSize(true);
        mGoodsList.setAdapter(mGoodsAdapter);
    }


    private void showAlertDialog() {
        new AlertDialog.Builder(this)
                .setTitle("确认设置吗？")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        saveDataIntoLocal();
                        Intent intent = new Intent(GoodsTypeNameActivity.this, MainActivity.class);
                        // CLEAR_TASK together with NEW_TASK finishes every activity in the current
                        // task, this one included, so Back from MainActivity does not return to
                        // this picker.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }).show();
    }


    /**
     * parent_id is not stored; only the parent's name and the chosen child's id and name are.
     */
    private void saveDataIntoLocal() {
        SharedPreferences sp = getSharedPreferences("SP", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("parent_name", parent_name);
        editor.putInt("child_id", child_id);
        editor.putString("child_name", child_name);
        // commit writes synchronously before startActivity runs, so MainActivity can read the new
        // values as soon as it starts.
        editor.commit();
    }

}
