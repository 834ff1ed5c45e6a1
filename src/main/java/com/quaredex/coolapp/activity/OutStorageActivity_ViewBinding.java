/*
 * Binds the stock-out screen's views into OutStorageActivity's fields and routes six clickable
 * views to its handler methods. The constructor finds each view by id under a root view, casts it
 * to the field's type and stores it in the target. Views that get a click listener are also kept
 * in the view… fields so that unbind can detach them. unbind then clears every field and listener,
 * and it may run only once per binding.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaredex.coolapp.R;

public class OutStorageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as released, so a
   * second unbind throws.
   */
  private OutStorageActivity target;

  /**
   * This field and the five view… fields after it hold only the views that got click listeners,
   * kept so unbind can remove those listeners.
   */
  private View view2131165350;

  private View view2131165352;

  private View view2131165274;

  private View view2131165264;

  private View view2131165266;

  private View view2131165263;

  @UiThread
  public OutStorageActivity_ViewBinding(OutStorageActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run; otherwise
    // each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutStorageActivity_ViewBinding(final OutStorageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message names the field and method,
    // so a layout missing any of these ids fails here at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.et_select_buyer_name, "field 'buyer' and method 'selectBuyer'");
    target.buyer = Utils.castView(view, R.id.et_select_buyer_name, "field 'buyer'", EditText.class);
    view2131165350 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its posted re-enable, so a fast double tap calls selectBuyer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBuyer();
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.caseNumber = Utils.findRequiredViewAsType(source, R.id.et_case_number, "field 'caseNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_select_customer_name, "field 'customer' and method 'selectCustomer'");
    target.customer = Utils.castView(view, R.id.et_select_customer_name, "field 'customer'", EditText.class);
    view2131165352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCustomer();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_select_goods, "field 'selectGoods' and method 'selectGoods'");
    target.selectGoods = Utils.castView(view, R.id.bt_select_goods, "field 'selectGoods'", Button.class);
    view2131165274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectGoods();
      }
    });
    target.grossWeight = Utils.findRequiredViewAsType(source, R.id.et_grossweight, "field 'grossWeight'", EditText.class);
    target.tare = Utils.findRequiredViewAsType(source, R.id.et_tareweight, "field 'tare'", EditText.class);
    target.netWeight = Utils.findRequiredViewAsType(source, R.id.et_netweight, "field 'netWeight'", EditText.class);
    target.buyerPrice = Utils.findRequiredViewAsType(source, R.id.et_buyer_price, "field 'buyerPrice'", EditText.class);
    target.customerPrice = Utils.findRequiredViewAsType(source, R.id.et_customer_price, "field 'customerPrice'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.bt_out_storage, "field 'outStorage' and method 'onOutStorage'");
    target.outStorage = Utils.castView(view, R.id.bt_out_storage, "field 'outStorage'", Button.class);
    view2131165264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOutStorage();
      }
    });
    // The tv_ ids are separate TextViews bound next to the EditTexts of the same weights.
    target.grossWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_grossweight, "field 'grossWeightTv'", TextView.class);
    target.tareWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_tareweight, "field 'tareWeightTv'", TextView.class);
    target.netWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_netweight, "field 'netWeightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'print' and method 'print'");
    target.print = Utils.castView(view, R.id.bt_print, "field 'print'", Button.class);
    view2131165266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.print();
      }
    });
    // The field keeps its name bt_modify as it stands; clicks go to modifyData.
    view = Utils.findRequiredView(source, R.id.bt_modify, "field 'bt_modify' and method 'modifyData'");
    target.bt_modify = Utils.castView(view, R.id.bt_modify, "field 'bt_modify'", Button.class);
    view2131165263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyData();
      }
    });
    // The group and both radio buttons are bound with no listener here, so any reaction to a
    // change of choice has to be set up by the activity.
    target.note = Utils.findRequiredViewAsType(source, R.id.et_out_storage_note, "field 'note'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.receive = Utils.findRequiredViewAsType(source, R.id.receive, "field 'receive'", RadioButton.class);
    target.free = Utils.findRequiredViewAsType(source, R.id.free, "field 'free'", RadioButton.class);
    target.ll_buyer = Utils.findRequiredViewAsType(source, R.id.ll_buyer, "field 'll_buyer'", LinearLayout.class);
    target.ll_buyer_price = Utils.findRequiredViewAsType(source, R.id.ll_buyer_price, "field 'll_buyer_price'", LinearLayout.class);
    target.ll_customer_price = Utils.findRequiredViewAsType(source, R.id.ll_customer_price, "field 'll_customer_price'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so the binding counts as
    // released before any view field is touched.
    OutStorageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each bound field drops the activity's references to the views after unbind.
    target.buyer = null;
    target.caseNumber = null;
    target.customer = null;
    target.selectGoods = null;
    target.grossWeight = null;
    target.tare = null;
    target.netWeight = null;
    target.buyerPrice = null;
    target.customerPrice = null;
    target.listView = null;
    target.outStorage = null;
    target.grossWeightTv = null;
    target.tareWeightTv = null;
    target.netWeightTv = null;
    target.print = null;
    target.bt_modify = null;
    target.note = null;
    target.radioGroup = null;
    target.receive = null;
    target.free = null;
    target.ll_buyer = null;
    target.ll_buyer_price = null;
    target.ll_customer_price = null;

    // Each of these fields is non-null here, because the constructor either set it or threw.
    // Removing the listener stops the view from holding an anonymous listener that captures the
    // target.
    view2131165350.setOnClickListener(null);
    view2131165350 = null;
    view2131165352.setOnClickListener(null);
    view2131165352 = null;
    view2131165274.setOnClickListener(null);
    view2131165274 = null;
    view2131165264.setOnClickListener(null);
    view2131165264 = null;
    view2131165266.setOnClickListener(null);
    view2131165266 = null;
    view2131165263.setOnClickListener(null);
    view2131165263 = null;
  }
}
