/*
 * Lists goods categories fetched from the server in a vertical RecyclerView and opens
 * GoodsTypeNameActivity for the tapped category. The activity is the adapter's click handler, so
 * GoodsAdapter calls onItemClick with the tapped Goods, whose id and name are passed on as extras.
 * An empty result shows the empty view in place of the list.
 */
package com.quaredex.coolapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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

public class GoodsTypeActivity extends BaseActivity implements GoodsAdapter.GoodsAdapterOnClickHandler{

    @BindView(R.id.rw_goods_type)
    RecyclerView mGoodsList;
    @BindView(R.id.empty_view)
    TextView empty;

    /**
     * Created before the request is issued, so the success callback always has an adapter to
     * update.
     */
    private GoodsAdapter mGoodsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_type);

        ButterKnife.bind(this);

        setBack();

        initRecyclerView();
    }

    /**
     * The extras "parent_id" and "parent_name" carry the chosen category to the next screen.
     */
    @Override
    public void onItemClick(Goods goods) {
        startActivity(new Intent(this, GoodsTypeNameActivity.class)
                .putExtra("parent_id", goods.id)
                .putExtra("parent_name", goods.name));
    }

    private void initRecyclerView() {
        mGoodsAdapter = new GoodsAdapter(this);

        // A failure only shows a toast; the list stays empty and the empty view is not shown.
        EasyHttp.get("categories")
                .accessToken(true)
                .headers("accept","application/json")
                .execute(new SimpleCallBack<ArrayList<Goods>>() {
                     @Override
                    public void onError(ApiException e) {
                         showToast("无法获取数据 \n错误信息:"+e.getMessage());

                    }

                    @Override
                    public void onSuccess(ArrayList<Goods> goods) {
                        // With no categories the empty view replaces the list, and updateData
                        // still runs with the empty list.
                        if (goods.isEmpty()){
                            empty.setVisibility(View.VISIBLE);
                            mGoodsList.setVisibility(View.GONE);
                        }
                        mGoodsAdapter.updateData(goods);
                    }
                });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mGoodsList.setLayoutManager(layoutManager);
        mGoodsList.addItemDecoration(new RecyclerViewStyle(this, LinearLayoutManager.VERTICAL));
        // setHasFixedSize tells RecyclerView that adapter changes do not change its own size, so
        // it can skip re-measuring.
        mGoodsList.setHasFixedSize(true);
        mGoodsList.setAdapter(mGoodsAdapter);
    }
}
