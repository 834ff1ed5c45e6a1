/*
 * Binds the detail activity's list: the constructor finds rv_inventory_detail in the source view
 * (the window's decor view by default) and assigns it to target.rv, and unbind clears that field
 * again.
 */
package com.quaredex.coolapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaredex.coolapp.R;

public class InventoryDetailsInfoActivity_ViewBinding implements Unbinder {
  private InventoryDetailsInfoActivity target;

  @UiThread
  public InventoryDetailsInfoActivity_ViewBinding(InventoryDetailsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryDetailsInfoActivity_ViewBinding(InventoryDetailsInfoActivity target,
      View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_inventory_detail, "field 'rv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryDetailsInfoActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
