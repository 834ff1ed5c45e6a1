/*
 * Binds the views of an IntoStorageStatisticActivity to its fields and routes clicks on three
 * buttons to its startDate, endDate and search methods. The constructors look up every view under
 * a root view, cast it, store it on the target and attach debounced click listeners. unbind
 * reverses this: it nulls the target's view fields and detaches the listeners, and it may run only
 * once.
 */
package com.quaredex.coolapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaredex.coolapp.R;

public class IntoStorageStatisticActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private IntoStorageStatisticActivity target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners.
   */
  private View view7f080063;

  private View view7f080049;

  private View view7f08004d;

  @UiThread
  public IntoStorageStatisticActivity_ViewBinding(IntoStorageStatisticActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntoStorageStatisticActivity_ViewBinding(final IntoStorageStatisticActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, so a layout without this button
    // fails at bind time, not at first use.
    view = Utils.findRequiredView(source, R.id.bt_startDate, "field 'startDate' and method 'startDate'");
    target.startDate = Utils.castView(view, R.id.bt_startDate, "field 'startDate'", Button.class);
    view7f080063 = view;
    // The debouncing listener drops repeated taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_endDate, "field 'endDate' and method 'endDate'");
    target.endDate = Utils.castView(view, R.id.bt_endDate, "field 'endDate'", Button.class);
    view7f080049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endDate();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.et_people, "field 'name'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_inventory, "field 'rv'", XRecyclerView.class);
    target.ll_allbox = Utils.findRequiredViewAsType(source, R.id.ll_allbox, "field 'll_allbox'", LinearLayout.class);
    target.tv_allbox = Utils.findRequiredViewAsType(source, R.id.tv_allbox, "field 'tv_allbox'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty'", TextView.class);
    // The search button is bound for its click only and gets no field on the target.
    view = Utils.findRequiredView(source, R.id.bt_inventory_search, "method 'search'");
    view7f08004d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntoStorageStatisticActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startDate = null;
    target.endDate = null;
    target.name = null;
    target.rv = null;
    target.ll_allbox = null;
    target.tv_allbox = null;
    target.empty = null;

    // Detaching the listeners means the views no longer hold references to the activity.
    view7f080063.setOnClickListener(null);
    view7f080063 = null;
    view7f080049.setOnClickListener(null);
    view7f080049 = null;
    view7f08004d.setOnClickListener(null);
    view7f08004d = null;
  }
}
