/*
 * Binds OutStorageStatisticActivity's seven view fields and connects three buttons to its
 * startDate, endDate and search methods. Each view is found by id under the root and cast, and
 * then stored in the target. Views that got click listeners are also kept in the view… fields so
 * that unbind can remove those listeners. unbind clears everything and throws if it is called a
 * second time.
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

public class OutStorageStatisticActivity_ViewBinding implements Unbinder {
  private OutStorageStatisticActivity target;

  private View view2131165283;

  private View view2131165257;

  private View view2131165261;

  @UiThread
  public OutStorageStatisticActivity_ViewBinding(OutStorageStatisticActivity target) {
    // The decor view serves as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutStorageStatisticActivity_ViewBinding(final OutStorageStatisticActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws here, with a message naming the field and method, rather than leaving
    // startDate null.
    view = Utils.findRequiredView(source, R.id.bt_startDate, "field 'startDate' and method 'startDate'");
    target.startDate = Utils.castView(view, R.id.bt_startDate, "field 'startDate'", Button.class);
    view2131165283 = view;
    // The debouncing listener ignores repeated clicks until the main thread re-enables clicks, so
    // a fast double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_endDate, "field 'endDate' and method 'endDate'");
    target.endDate = Utils.castView(view, R.id.bt_endDate, "field 'endDate'", Button.class);
    view2131165257 = view;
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
    // The search button has no field in the activity, so it is only looked up, never cast, and
    // kept solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.bt_inventory_search, "method 'search'");
    view2131165261 = view;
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
    OutStorageStatisticActivity target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startDate = null;
    target.endDate = null;
    target.name = null;
    target.rv = null;
    target.ll_allbox = null;
    target.tv_allbox = null;
    target.empty = null;

    // Removing the listeners stops these views from holding anonymous listeners that capture the
    // activity.
    view2131165283.setOnClickListener(null);
    view2131165283 = null;
    view2131165257.setOnClickListener(null);
    view2131165257 = null;
    view2131165261.setOnClickListener(null);
    view2131165261 = null;
  }
}
