/*
 * Binds GoodsTypeActivity's RecyclerView and empty-state TextView for ButterKnife by looking them
 * up in the decor view or a given root; unbind nulls both fields and throws if it is called a
 * second time.
 */
package com.quaredex.coolapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaredex.coolapp.R;

public class GoodsTypeActivity_ViewBinding implements Unbinder {
    private GoodsTypeActivity target;

    @UiThread
    public GoodsTypeActivity_ViewBinding(GoodsTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsTypeActivity_ViewBinding(GoodsTypeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.mGoodsList = Utils.findRequiredViewAsType(source, R.id.rw_goods_type, "field 'mGoodsList'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsTypeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mGoodsList = null;
        target.empty = null;
    }
}
