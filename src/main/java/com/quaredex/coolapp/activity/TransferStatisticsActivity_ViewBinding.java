/*
 * Connects TransferStatisticsActivity to its layout. Each bound field is looked up by id in the
 * given root view and cast to its type. The two date buttons and the search button get click
 * listeners that call the matching activity methods, and those three views are kept so that unbind
 * can detach their listeners and clear every bound field.
 */
package com.quaredex.coolapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaredex.coolapp.R;

public class TransferStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call to unbind throws.
   */
  private TransferStatisticsActivity target;

  private View view7f070063;

  private View view7f070049;

  private View view7f07004d;

  @UiThread
  public TransferStatisticsActivity_ViewBinding(TransferStatisticsActivity target) {
    // Uses the activity window's decor view as the root, so the views have to be in the layout
    // already, which means setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferStatisticsActivity_ViewBinding(final TransferStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id fails here, and the quoted text names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.bt_startDate, "field 'startDate' and method 'startDate'");
    target.startDate = Utils.castView(view, R.id.bt_startDate, "field 'startDate'", Button.class);
    view7f070063 = view;
    // The debounced listener forwards taps to target.startDate() and holds the target, which is
    // why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_endDate, "field 'endDate' and method 'endDate'");
    target.endDate = Utils.castView(view, R.id.bt_endDate, "field 'endDate'", Button.class);
    view7f070049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endDate();
      }
    });
    // These views have only fields bound and no listeners, so they are not kept here.
    target.name = Utils.findRequiredViewAsType(source, R.id.et_people, "field 'name'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_inventory, "field 'rv'", XRecyclerView.class);
    target.ll_allbox = Utils.findRequiredViewAsType(source, R.id.ll_allbox, "field 'll_allbox'", LinearLayout.class);
    target.tv_allbox = Utils.findRequiredViewAsType(source, R.id.tv_allbox, "field 'tv_allbox'", TextView.class);
    target.typeSpinner = Utils.findRequiredViewAsType(source, R.id.typeSpinner, "field 'typeSpinner'", Spinner.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty'", TextView.class);
    // The search button gets a listener only; it has no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.bt_inventory_search, "method 'search'");
    view7f07004d = view;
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
    TransferStatisticsActivity target = this.target;
    // Clearing the target first means unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startDate = null;
    target.endDate = null;
    target.name = null;
    target.rv = null;
    target.ll_allbox = null;
    target.tv_allbox = null;
    target.typeSpinner = null;
    target.empty = null;

    // Removes each listener, since each one holds a reference to the activity.
    view7f070063.setOnClickListener(null);
    view7f070063 = null;
    view7f070049.setOnClickListener(null);
    view7f070049 = null;
    view7f07004d.setOnClickListener(null);
    view7f07004d = null;
  }
}
