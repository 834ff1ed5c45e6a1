/*
 * Wires LoginActivity's views. The constructor finds the title, both input fields and the remember
 * checkbox in the source view and assigns them to the target's fields. It also attaches a
 * debouncing click listener to the login button that calls onLoginBtn. The button is kept in a
 * field so unbind can detach its listener; unbind clears every reference and throws if called a
 * second time.
 */
package com.quaredex.coolapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaredex.coolapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Holds the login button so unbind can remove its click listener.
   */
  private View view2131165262;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mUserNameEt = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'mUserNameEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mPasswordEt'", EditText.class);
    target.mRemeberPassCb = Utils.findRequiredViewAsType(source, R.id.remember_pass, "field 'mRemeberPassCb'", CheckBox.class);
    // A required lookup fails with an exception naming the field or method when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onLoginBtn'");
    view2131165262 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not send two
    // login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mUserNameEt = null;
    target.mPasswordEt = null;
    target.mRemeberPassCb = null;

    // Detaching the listener stops the button from keeping a reference to the activity after
    // unbind.
    view2131165262.setOnClickListener(null);
    view2131165262 = null;
  }
}
