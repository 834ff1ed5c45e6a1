/*
 * Binds the views of an InventoryDetailsActivity to its fields and routes clicks on the customer
 * name field, the search button and the clear button to onSelectCustomer, onSearchBtn and
 * clearCustomer. The constructors look up each view under a root view, cast it, store it on the
 * target and attach debounced click listeners. unbind nulls the target's view fields and detaches
 * those listeners, and a second call throws.
 */
package com.quaredex.coolapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaredex.coolapp.R;

public class InventoryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which is how a repeated unbind is detected.
   */
  private InventoryDetailsActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f08009e;

  private View view7f08004d;

  private View view7f08004c;

  @UiThread
  public InventoryDetailsActivity_ViewBinding(InventoryDetailsActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryDetailsActivity_ViewBinding(final InventoryDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so layout
    // mismatches surface at bind time.
    target.wareSpinner = Utils.findRequiredViewAsType(source, R.id.wareRoomSpinner, "field 'wareSpinner'", Spinner.class);
    target.customerSpinner = Utils.findRequiredViewAsType(source, R.id.customerTypeSpinner, "field 'customerSpinner'", Spinner.class);
    target.inventory = Utils.findRequiredViewAsType(source, R.id.rv_inventory, "field 'inventory'", XRecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll_allbox, "field 'll'", LinearLayout.class);
    target.allbox = Utils.findRequiredViewAsType(source, R.id.tv_allbox, "field 'allbox'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search_people, "field 'search'", LinearLayout.class);
    // The name field is both stored and made clickable, so tapping it opens customer selection
    // instead of relying on typing.
    view = Utils.findRequiredView(source, R.id.et_inventory_name, "field 'mUserNameEt' and method 'onSelectCustomer'");
    target.mUserNameEt = Utils.castView(view, R.id.et_inventory_name, "field 'mUserNameEt'", EditText.class);
    view7f08009e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCustomer();
      }
    });
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty'", TextView.class);
    // The search and clear buttons are bound for clicks only and get no fields on the target.
    view = Utils.findRequiredView(source, R.id.bt_inventory_search, "method 'onSearchBtn'");
    view7f08004d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_inventory_clear, "method 'clearCustomer'");
    view7f08004c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearCustomer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryDetailsActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wareSpinner = null;
    target.customerSpinner = null;
    target.inventory = null;
    target.ll = null;
    target.allbox = null;
    target.search = null;
    target.mUserNameEt = null;
    target.empty = null;

    // Removing the listeners drops the views' references to the activity.
    view7f08009e.setOnClickListener(null);
    view7f08009e = null;
    view7f08004d.setOnClickListener(null);
    view7f08004d = null;
    view7f08004c.setOnClickListener(null);
    view7f08004c = null;
  }
}
