/*
 * Binds the activity's mGoodsList to the RecyclerView with id rw_goods_type_name, searched under
 * the window's decor view unless another root is given; unbind clears that field again.
 */
package com.quaredex.coolapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaredex.coolapp.R;

public class GoodsTypeNameActivity_ViewBinding implements Unbinder {
  private GoodsTypeNameActivity target;

  @UiThread
  public GoodsTypeNameActivity_ViewBinding(GoodsTypeNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsTypeNameActivity_ViewBinding(GoodsTypeNameActivity target, View source) {
    this.target = target;

    target.mGoodsList = Utils.findRequiredViewAsType(source, R.id.rw_goods_type_name, "field 'mGoodsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTypeNameActivity target = this.target;
    // A second unbind fails here, because the next line nulls target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsList = null;
  }
}
