/*
 * Connects TransferStatisticsDetailActivity to its layout by finding rw_detail in the given root,
 * casting it to RecyclerView and storing it in mGoodsList. unbind clears that field and the
 * target, and throws if it is called a second time.
 */
package com.quaredex.coolapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaredex.coolapp.R;

public class TransferStatisticsDetailActivity_ViewBinding implements Unbinder {
  private TransferStatisticsDetailActivity target;

  @UiThread
  public TransferStatisticsDetailActivity_ViewBinding(TransferStatisticsDetailActivity target) {
    // Uses the window's decor view as the root, so setContentView has to run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferStatisticsDetailActivity_ViewBinding(TransferStatisticsDetailActivity target,
      View source) {
    this.target = target;

    target.mGoodsList = Utils.findRequiredViewAsType(source, R.id.rw_detail, "field 'mGoodsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferStatisticsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsList = null;
  }
}
