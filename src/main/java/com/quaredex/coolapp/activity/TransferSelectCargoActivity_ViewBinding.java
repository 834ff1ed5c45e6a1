/*
 * Binds the activity's views and its two button handlers, then releases them. The constructor
 * looks up every view by id and assigns the activity's fields. It hooks the add and return buttons
 * to `add()` and `returnItems()` through listeners that ignore rapid repeat clicks. `unbind`
 * clears the fields and detaches those listeners, and it works only once per binding.
 */
package com.quaredex.coolapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaredex.coolapp.R;

/**
 * butter knife 自动生成
 * 转货物窗口
 */

public class TransferSelectCargoActivity_ViewBinding implements Unbinder {
  private TransferSelectCargoActivity target;

  /**
   * Both button views are kept so `unbind` can remove their click listeners later.
   */
  private View view2131165253;

  private View view2131165267;

  @UiThread
  public TransferSelectCargoActivity_ViewBinding(TransferSelectCargoActivity target) {
    // The activity's window decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferSelectCargoActivity_ViewBinding(final TransferSelectCargoActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception when a view id is missing from the layout or has
    // another type.
    target.grossWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_grossweight, "field 'grossWeightTv'", TextView.class);
    target.tareWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_tareweight, "field 'tareWeightTv'", TextView.class);
    target.netWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_netweight, "field 'netWeightTv'", TextView.class);
    target.grossWeight = Utils.findRequiredViewAsType(source, R.id.et_grossweight, "field 'grossWeight'", EditText.class);
    target.tare = Utils.findRequiredViewAsType(source, R.id.et_tareweight, "field 'tare'", EditText.class);
    target.netWeight = Utils.findRequiredViewAsType(source, R.id.et_netweight, "field 'netWeight'", EditText.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll'", LinearLayout.class);
    target.unitprice = Utils.findRequiredViewAsType(source, R.id.et_unitprice, "field 'unitprice'", EditText.class);
    target.air = Utils.findRequiredViewAsType(source, R.id.air, "field 'air'", RadioButton.class);
    target.air_cooled = Utils.findRequiredViewAsType(source, R.id.air_cooled, "field 'air_cooled'", RadioButton.class);
    target.goodsSpinner = Utils.findRequiredViewAsType(source, R.id.goodsSpinner, "field 'goodsSpinner'", Spinner.class);
    target.storeSpinner = Utils.findRequiredViewAsType(source, R.id.storeSpinner, "field 'storeSpinner'", Spinner.class);
    target.boxSpinner = Utils.findRequiredViewAsType(source, R.id.boxSpinner, "field 'boxSpinner'", Spinner.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.caseNumber = Utils.findRequiredViewAsType(source, R.id.et_caseNumber, "field 'caseNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_add_item, "method 'add'");
    view2131165253 = view;
    // Clicks are debounced, so a quick double tap on the add button runs `add()` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_return, "method 'returnItems'");
    view2131165267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnItems();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferSelectCargoActivity target = this.target;
    // Clearing `target` first makes a second call to `unbind` throw instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grossWeightTv = null;
    target.tareWeightTv = null;
    target.netWeightTv = null;
    target.grossWeight = null;
    target.tare = null;
    target.netWeight = null;
    target.ll = null;
    target.unitprice = null;
    target.air = null;
    target.air_cooled = null;
    target.goodsSpinner = null;
    target.storeSpinner = null;
    target.boxSpinner = null;
    target.radioGroup = null;
    target.caseNumber = null;

    // Removing the listeners drops their references to the activity held by the buttons.
    view2131165253.setOnClickListener(null);
    view2131165253 = null;
    view2131165267.setOnClickListener(null);
    view2131165267 = null;
  }
}
