/*
 * Finds the four views of StatisticCaseDetailActivity in a view tree and assigns them to its
 * fields, then sets them back to null in unbind. The one-argument constructor uses the window's
 * decor view as the tree. unbind works once, and a second call throws.
 */
package com.quaredex.coolapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaredex.coolapp.R;

/**
 * Binds StatisticCaseDetailActivity's views; list taps go through the adapter, so there are no click handlers.
 */
public class StatisticCaseDetailActivity_ViewBinding implements Unbinder {
  private StatisticCaseDetailActivity target;

  @UiThread
  public StatisticCaseDetailActivity_ViewBinding(StatisticCaseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticCaseDetailActivity_ViewBinding(StatisticCaseDetailActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown when the id is missing or the view has
    // the wrong type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_case_sts_detail, "field 'rv'", XRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty'", TextView.class);
    target.ll_allbox = Utils.findRequiredViewAsType(source, R.id.ll_allbox, "field 'll_allbox'", LinearLayout.class);
    target.tv_allbox = Utils.findRequiredViewAsType(source, R.id.tv_allbox, "field 'tv_allbox'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticCaseDetailActivity target = this.target;
    // target is cleared first, so a second unbind finds null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds its views after unbinding.
    target.rv = null;
    target.empty = null;
    target.ll_allbox = null;
    target.tv_allbox = null;
  }
}
