/*
 * Wires PrintSettingActivity's check box field to its view in the window and sets that field back
 * to null when unbind is called.
 */
package com.quaredex.coolapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaredex.coolapp.R;

/**
 * Binds PrintSettingActivity's loan-print check box; unbind clears it and may be called only once.
 */
public class PrintSettingActivity_ViewBinding implements Unbinder {
  private PrintSettingActivity target;

  @UiThread
  public PrintSettingActivity_ViewBinding(PrintSettingActivity target) {
    // Uses the window's decor view as the root in which the check box is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintSettingActivity_ViewBinding(PrintSettingActivity target, View source) {
    this.target = target;

    // Throws, naming the field in the message, if no view has this id or the view is not a
    // CheckBox.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.checkBox = null;
  }
}
