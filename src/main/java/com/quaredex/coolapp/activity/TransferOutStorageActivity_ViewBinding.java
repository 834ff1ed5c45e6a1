/*
 * Binds the views of a TransferOutStorageActivity into its fields and routes five clicks to its
 * handlers. The constructor assigns caseNumber, customer, selectGoods, listView, outStorage, print
 * and note. It then attaches debounced listeners that call selectCustomer, selectGoods, out, print
 * and add; the add button gets a listener but no field. unbind may run only once: it nulls those
 * seven activity fields and removes the five listeners.
 */
package com.quaredex.coolapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaredex.coolapp.R;

public class TransferOutStorageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already gone.
   */
  private TransferOutStorageActivity target;

  /**
   * Each view field holds a clickable view only so that unbind can remove its listener.
   */
  private View view2131165352;

  private View view2131165274;

  private View view2131165264;

  private View view2131165266;

  private View view2131165251;

  @UiThread
  public TransferOutStorageActivity_ViewBinding(TransferOutStorageActivity target) {
    // Uses the decor view as root, so the activity's layout must already be set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferOutStorageActivity_ViewBinding(final TransferOutStorageActivity target,
      View source) {
    this.target = target;

    View view;
    target.caseNumber = Utils.findRequiredViewAsType(source, R.id.et_case_number, "field 'caseNumber'", EditText.class);
    // The owner field is both a bound EditText and a click target, so it is looked up once as a
    // plain View and then cast. castView fails with the quoted description if the view is not an
    // EditText.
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
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.bt_out_storage, "field 'outStorage' and method 'out'");
    target.outStorage = Utils.castView(view, R.id.bt_out_storage, "field 'outStorage'", Button.class);
    view2131165264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.out();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'print' and method 'print'");
    target.print = Utils.castView(view, R.id.bt_print, "field 'print'", Button.class);
    view2131165266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.print();
      }
    });
    target.note = Utils.findRequiredViewAsType(source, R.id.et_out_storage_note, "field 'note'", EditText.class);
    // The add button is needed only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.bt_add, "method 'add'");
    view2131165251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the activity's fields be cleared after this.target has already been set to
    // null.
    TransferOutStorageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caseNumber = null;
    target.customer = null;
    target.selectGoods = null;
    target.listView = null;
    target.outStorage = null;
    target.print = null;
    target.note = null;

    // Removing the listeners drops the references to the activity that the views held through
    // them.
    view2131165352.setOnClickListener(null);
    view2131165352 = null;
    view2131165274.setOnClickListener(null);
    view2131165274 = null;
    view2131165264.setOnClickListener(null);
    view2131165264 = null;
    view2131165266.setOnClickListener(null);
    view2131165266 = null;
    view2131165251.setOnClickListener(null);
    view2131165251 = null;
  }
}
