/*
 * Connects TransferBoxesActivity's views to its fields and click handlers, and undoes this in
 * unbind. The constructor finds each view by id in source, casts it, and stores it on the target.
 * For six of the views it also attaches a DebouncingOnClickListener that calls the matching
 * activity method, and keeps the view so unbind can detach it. unbind works once, because it
 * clears target and a second call throws.
 */
package com.quaredex.coolapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaredex.coolapp.R;

public class TransferBoxesActivity_ViewBinding implements Unbinder {
  private TransferBoxesActivity target;

  private View customerClickView;
  private View selectBoxesClickView;
  private View getCaseClickView;
  private View printClickView;
  private View intermediaryClickView;
  private View driverClickView;

  @UiThread
  public TransferBoxesActivity_ViewBinding(TransferBoxesActivity target) {
    // Searches the whole window by using the activity's decor view as the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferBoxesActivity_ViewBinding(final TransferBoxesActivity target, View source) {
    this.target = target;

    View view;
    target.caseNumber = Utils.findRequiredViewAsType(source, R.id.et_case_number, "field 'caseNumber'", EditText.class);
    // The description string names the field and method in the error that ButterKnife raises when
    // the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.et_select_customer_name, "field 'customer' and method 'selectCustomer'");
    target.customer = Utils.castView(view, R.id.et_select_customer_name, "field 'customer'", EditText.class);
    customerClickView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot start a picker or a
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCustomer();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_select_boxes, "field 'selectBoxes' and method 'selectBoxes'");
    target.selectBoxes = Utils.castView(view, R.id.bt_select_boxes, "field 'selectBoxes'", Button.class);
    selectBoxesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBoxes();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_get_case, "field 'getCase' and method 'get'");
    target.getCase = Utils.castView(view, R.id.bt_get_case, "field 'getCase'", Button.class);
    getCaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.get();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'print' and method 'print'");
    target.print = Utils.castView(view, R.id.bt_print, "field 'print'", Button.class);
    printClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.print();
      }
    });
    target.note = Utils.findRequiredViewAsType(source, R.id.et_out_storage_note, "field 'note'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_select_intermediary, "field 'intermediary' and method 'onSelectProxy'");
    target.intermediary = Utils.castView(view, R.id.et_select_intermediary, "field 'intermediary'", EditText.class);
    intermediaryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectProxy();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_select_driver, "field 'driver' and method 'onSelectDriver'");
    target.driver = Utils.castView(view, R.id.et_select_driver, "field 'driver'", EditText.class);
    driverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDriver();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    TransferBoxesActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.caseNumber = null;
    target.customer = null;
    target.selectBoxes = null;
    target.getCase = null;
    target.print = null;
    target.note = null;
    target.intermediary = null;
    target.driver = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold the
    // target.
    customerClickView.setOnClickListener(null);
    customerClickView = null;
    selectBoxesClickView.setOnClickListener(null);
    selectBoxesClickView = null;
    getCaseClickView.setOnClickListener(null);
    getCaseClickView = null;
    printClickView.setOnClickListener(null);
    printClickView = null;
    intermediaryClickView.setOnClickListener(null);
    intermediaryClickView = null;
    driverClickView.setOnClickListener(null);
    driverClickView = null;
  }
}
