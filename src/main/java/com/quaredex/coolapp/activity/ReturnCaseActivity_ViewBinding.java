/*
 * Binds ReturnCaseActivity's input fields, spinner and buttons to the layout with ButterKnife, and
 * releases them again. The constructor looks up each required view by id and stores it in the
 * activity's field. For views with a click handler it attaches a debounced listener that calls
 * back into the activity, and it keeps that view in one of the six view fields. unbind uses those
 * fields to detach the listeners. unbind may run only once; afterwards the activity's view fields
 * are null and no listener refers to it.
 */
package com.quaredex.coolapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaredex.coolapp.R;

public class ReturnCaseActivity_ViewBinding implements Unbinder {
  private ReturnCaseActivity target;

  /**
   * Holds the return button view only so unbind can remove its listener; each view field below
   * does the same for its own view.
   */
  private View view7f070054;

  private View view7f0700a8;

  private View view7f070059;

  private View view7f0700a9;

  private View view7f07005b;

  private View view7f070037;

  @UiThread
  public ReturnCaseActivity_ViewBinding(ReturnCaseActivity target) {
    // Uses the window's decor view as the search root, so each id may sit anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnCaseActivity_ViewBinding(final ReturnCaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // exception quotes the description string. A layout change therefore fails at bind time rather
    // than as a later null field.
    target.case_number = Utils.findRequiredViewAsType(source, R.id.case_number, "field 'case_number'", EditText.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_return_case, "field 'return_button' and method 'onReturnBtn'");
    target.return_button = Utils.castView(view, R.id.bt_return_case, "field 'return_button'", Button.class);
    view7f070054 = view;
    // The anonymous listener captures the final target. It is debounced, so a rapid second tap is
    // ignored instead of calling onReturnBtn twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnBtn();
      }
    });
    // The spinner is bound to a field only; no listener is attached to it here.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.bt_select_case_type, "field 'spinner'", Spinner.class);
    // The name and telephone fields both route their clicks to onSelectCustomer, so tapping either
    // one runs the same handler.
    view = Utils.findRequiredView(source, R.id.et_select_customer_name, "field 'mUserNameEt' and method 'onSelectCustomer'");
    target.mUserNameEt = Utils.castView(view, R.id.et_select_customer_name, "field 'mUserNameEt'", EditText.class);
    view7f0700a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCustomer();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_select_customer_tel, "field 'mUserTelEt' and method 'onSelectCustomer'");
    target.mUserTelEt = Utils.castView(view, R.id.et_select_customer_tel, "field 'mUserTelEt'", EditText.class);
    view7f0700a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCustomer();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_select_driver, "field 'mSelectDriverBt' and method 'onSelectDriver'");
    // Although named like a button, this view is cast to EditText, so the layout must declare an
    // EditText or a subclass for this id; the proxy view below has the same requirement.
    target.mSelectDriverBt = Utils.castView(view, R.id.bt_select_driver, "field 'mSelectDriverBt'", EditText.class);
    view7f070059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDriver();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_select_proxy, "field 'mSelectProxyBt' and method 'onSelectProxyBtn'");
    target.mSelectProxyBt = Utils.castView(view, R.id.bt_select_proxy, "field 'mSelectProxyBt'", EditText.class);
    view7f07005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectProxyBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.again_print, "field 'again_print' and method 'onAgainPrintBtn'");
    target.again_print = Utils.castView(view, R.id.again_print, "field 'again_print'", Button.class);
    view7f070037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgainPrintBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnCaseActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the released views be collected even if the activity
    // object lives on.
    target.case_number = null;
    target.note = null;
    target.return_button = null;
    target.spinner = null;
    target.mUserNameEt = null;
    target.mUserTelEt = null;
    target.mSelectDriverBt = null;
    target.mSelectProxyBt = null;
    target.again_print = null;

    // Removing each listener drops the anonymous class's captured reference to the activity, so
    // the views no longer keep it reachable.
    view7f070054.setOnClickListener(null);
    view7f070054 = null;
    view7f0700a8.setOnClickListener(null);
    view7f0700a8 = null;
    view7f0700a9.setOnClickListener(null);
    view7f0700a9 = null;
    view7f070059.setOnClickListener(null);
    view7f070059 = null;
    view7f07005b.setOnClickListener(null);
    view7f07005b = null;
    view7f070037.setOnClickListener(null);
    view7f070037 = null;
  }
}
