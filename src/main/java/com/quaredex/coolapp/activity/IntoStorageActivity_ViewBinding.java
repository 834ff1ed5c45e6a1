/*
 * Wires the views of IntoStorageActivity's layout into its fields and routes clicks to its handler
 * methods. The constructor looks up every required id and casts it to the field's type. For eight
 * clickable views it also keeps the view and attaches a debouncing listener that calls the
 * matching method on the activity. unbind may run at most once: it nulls all twenty-three fields
 * and removes the eight listeners so the views stop holding the activity.
 */
package com.quaredex.coolapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaredex.coolapp.R;

public class IntoStorageActivity_ViewBinding implements Unbinder {
  private IntoStorageActivity target;

  /**
   * References to the clickable views, kept only so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View customerNameView;
  private View customerTelView;
  private View intermediaryView;
  private View driverView;
  private View btIntoStorageView;
  private View btPrintView;
  private View btModifyView;
  private View boxOwnerBtnView;

  @UiThread
  public IntoStorageActivity_ViewBinding(IntoStorageActivity target) {
    // Defaults the search root to the window's decor view, which covers the whole layout the
    // activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntoStorageActivity_ViewBinding(final IntoStorageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.et_select_customer_name, "field 'customerName' and method 'selectCustomer'");
    // castView throws if the found view is not an EditText, so changing the widget type in the
    // layout fails at bind time rather than on first use.
    target.customerName = Utils.castView(view, R.id.et_select_customer_name, "field 'customerName'", EditText.class);
    customerNameView = view;
    // The debouncing listener ignores further clicks until the main thread finishes its current
    // pass, so a quick double tap calls selectCustomer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCustomer();
      }
    });
    // The telephone field opens the same selectCustomer handler as the name field, so tapping
    // either one picks a customer.
    view = Utils.findRequiredView(source, R.id.et_select_customer_tel, "field 'customerTel' and method 'selectCustomer'");
    target.customerTel = Utils.castView(view, R.id.et_select_customer_tel, "field 'customerTel'", EditText.class);
    customerTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCustomer();
      }
    });
    // Views bound without a listener only need the field; they are not kept here, so unbind just
    // nulls them.
    target.weight_t = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'weight_t'", EditText.class);
    target.caseNumber = Utils.findRequiredViewAsType(source, R.id.et_caseNumber, "field 'caseNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_select_intermediary, "field 'intermediary' and method 'onSelectProxy'");
    target.intermediary = Utils.castView(view, R.id.et_select_intermediary, "field 'intermediary'", EditText.class);
    intermediaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectProxy();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_select_driver, "field 'driver' and method 'onSelectDriver'");
    target.driver = Utils.castView(view, R.id.et_select_driver, "field 'driver'", EditText.class);
    driverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDriver();
      }
    });
    target.goodsSpinner = Utils.findRequiredViewAsType(source, R.id.goodsSpinner, "field 'goodsSpinner'", Spinner.class);
    target.storeSpinner = Utils.findRequiredViewAsType(source, R.id.storeSpinner, "field 'storeSpinner'", Spinner.class);
    target.boxSpinner = Utils.findRequiredViewAsType(source, R.id.boxSpinner, "field 'boxSpinner'", Spinner.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    // The field and the click handler share the name intoStorage; the method is the one called on
    // click.
    view = Utils.findRequiredView(source, R.id.bt_into_storage, "field 'intoStorage' and method 'intoStorage'");
    target.intoStorage = Utils.castView(view, R.id.bt_into_storage, "field 'intoStorage'", Button.class);
    btIntoStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intoStorage();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'bt_print' and method 'print'");
    target.bt_print = Utils.castView(view, R.id.bt_print, "field 'bt_print'", Button.class);
    btPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.print();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_modify, "field 'bt_modify' and method 'modifydata'");
    target.bt_modify = Utils.castView(view, R.id.bt_modify, "field 'bt_modify'", Button.class);
    btModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifydata();
      }
    });
    target.weightUnit = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'weightUnit'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll'", LinearLayout.class);
    target.unitprice = Utils.findRequiredViewAsType(source, R.id.et_unitprice, "field 'unitprice'", EditText.class);
    target.air = Utils.findRequiredViewAsType(source, R.id.air, "field 'air'", RadioButton.class);
    target.air_cooled = Utils.findRequiredViewAsType(source, R.id.air_cooled, "field 'air_cooled'", RadioButton.class);
    // The box-owner button is the last clickable view; its reference goes to boxOwnerBtnView so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.bt_select_box_owner, "field 'mBoxOwnerBtn' and method 'onSelectBoxOwnerBtn'");
    target.mBoxOwnerBtn = Utils.castView(view, R.id.bt_select_box_owner, "field 'mBoxOwnerBtn'", Button.class);
    boxOwnerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectBoxOwnerBtn();
      }
    });
    target.mNoteEt = Utils.findRequiredViewAsType(source, R.id.et_into_storage_note, "field 'mNoteEt'", EditText.class);
    target.deliveryAddress = Utils.findRequiredViewAsType(source, R.id.et_delivery_address, "field 'deliveryAddress'", EditText.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_delivery_address, "field 'llAddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntoStorageActivity target = this.target;
    // target doubles as the bound flag: it is nulled below, so a second unbind throws instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so code that runs after
    // unbind sees null rather than a detached view.
    target.customerName = null;
    target.customerTel = null;
    target.weight_t = null;
    target.caseNumber = null;
    target.intermediary = null;
    target.driver = null;
    target.goodsSpinner = null;
    target.storeSpinner = null;
    target.boxSpinner = null;
    target.radioGroup = null;
    target.intoStorage = null;
    target.bt_print = null;
    target.bt_modify = null;
    target.weightUnit = null;
    target.listView = null;
    target.ll = null;
    target.unitprice = null;
    target.air = null;
    target.air_cooled = null;
    target.mBoxOwnerBtn = null;
    target.mNoteEt = null;
    target.deliveryAddress = null;
    target.llAddress = null;

    // Each listener captures target, so it is removed from the saved view before that reference is
    // dropped; otherwise the view would keep the activity reachable.
    customerNameView.setOnClickListener(null);
    customerNameView = null;
    customerTelView.setOnClickListener(null);
    customerTelView = null;
    intermediaryView.setOnClickListener(null);
    intermediaryView = null;
    driverView.setOnClickListener(null);
    driverView = null;
    btIntoStorageView.setOnClickListener(null);
    btIntoStorageView = null;
    btPrintView.setOnClickListener(null);
    btPrintView = null;
    btModifyView.setOnClickListener(null);
    btModifyView = null;
    boxOwnerBtnView.setOnClickListener(null);
    boxOwnerBtnView = null;
  }
}
