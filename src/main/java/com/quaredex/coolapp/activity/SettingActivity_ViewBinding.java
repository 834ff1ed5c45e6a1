/*
 * Connects the four settings entries to SettingActivity's click handlers with ButterKnife, without
 * storing any view in the activity. Each clicked view is kept in its own field so unbind can
 * detach its listener. Calling unbind a second time throws.
 */
package com.quaredex.coolapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaredex.coolapp.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view7f070163;

  private View view7f070164;

  private View view7f070158;

  private View view7f07013f;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so the ids may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description names only the method, because no field receives this view. If the id is
    // missing, the lookup throws with that text.
    view = Utils.findRequiredView(source, R.id.tx_goods, "method 'goodsSetting'");
    view7f070163 = view;
    // The listener is debounced, so a quick double tap on an entry opens its screen once rather
    // than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goodsSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_print, "method 'printSetting'");
    view7f070164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.printSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'logOut'");
    view7f070158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onAboutBtn'");
    view7f07013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // No activity fields were bound, so only the listeners below need clearing. Nulling target
    // here marks the binding as released.
    target = null;


    // Clearing each listener drops the activity reference captured by its anonymous class.
    view7f070163.setOnClickListener(null);
    view7f070163 = null;
    view7f070164.setOnClickListener(null);
    view7f070164 = null;
    view7f070158.setOnClickListener(null);
    view7f070158 = null;
    view7f07013f.setOnClickListener(null);
    view7f07013f = null;
  }
}
