/*
 * Wires MainActivity: binds the title view and attaches debouncing click listeners to four
 * buttons, routing bt_case to onStoreManage, bt_storage to onCaseManage, bt_setting to Setting and
 * bt_transfer_cargo_manager to onTransferManage. Each button is kept in its own field so unbind
 * can detach its listener. unbind clears the title and all four button fields, and throws if the
 * binding was already cleared.
 */
package com.quaredex.coolapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaredex.coolapp.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * One field per button, kept only so unbind can remove the listeners.
   */
  private View view2131165255;

  private View view2131165285;

  private View view2131165282;

  private View view2131165290;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // One local is reused for each lookup and copied into its own field before the next lookup
    // overwrites it.
    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_case, "method 'onStoreManage'");
    view2131165255 = view;
    // Debouncing drops rapid repeat taps, so one tap opens one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreManage();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_storage, "method 'onCaseManage'");
    view2131165285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaseManage();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_setting, "method 'Setting'");
    view2131165282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Setting();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_transfer_cargo_manager, "method 'onTransferManage'");
    view2131165290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTransferManage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled here on the first call, which is what makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;

    // Each listener is removed before its field is cleared, so no button keeps a reference to the
    // activity.
    view2131165255.setOnClickListener(null);
    view2131165255 = null;
    view2131165285.setOnClickListener(null);
    view2131165285 = null;
    view2131165282.setOnClickListener(null);
    view2131165282 = null;
    view2131165290.setOnClickListener(null);
    view2131165290 = null;
  }
}
