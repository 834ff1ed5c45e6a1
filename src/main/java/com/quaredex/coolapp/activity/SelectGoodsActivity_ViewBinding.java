/*
 * Binds SelectGoodsActivity's list and empty-state views to the layout with ButterKnife and clears
 * them again on unbind. The one-argument constructor searches from the window's decor view. unbind
 * may run only once and throws if it is called again.
 */
package com.quaredex.coolapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaredex.coolapp.R;

public class SelectGoodsActivity_ViewBinding implements Unbinder {
  private SelectGoodsActivity target;

  @UiThread
  public SelectGoodsActivity_ViewBinding(SelectGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGoodsActivity_ViewBinding(SelectGoodsActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another type, and the exception
    // quotes the field description.
    target.goodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'goodsRecyclerView'", XRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsRecyclerView = null;
    target.empty = null;
  }
}
