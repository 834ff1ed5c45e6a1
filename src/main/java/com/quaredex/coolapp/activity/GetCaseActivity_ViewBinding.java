/*
 * Wires GetCaseActivity's views and clicks for ButterKnife. The constructor looks up each view in
 * the given root and assigns it to the activity's field. For each of the six clickable views it
 * also sets a listener that calls the matching activity method. The view2131165258-style fields
 * keep those clickable views so unbind can detach their listeners. unbind clears all of this and
 * may run only once per binding.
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

public class GetCaseActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that is how a second unbind is detected.
     */
    private GetCaseActivity target;

    /**
     * Views holding click listeners, kept only so unbind can remove them.
     */
    private View view2131165258;
    private View view2131165352;
    private View view2131165353;
    private View view2131165273;
    private View view2131165275;
    private View view2131165239;

    /**
     * Uses the window's decor view as the root, so every id is searched in the whole activity
     * layout.
     */
    @UiThread
    public GetCaseActivity_ViewBinding(GetCaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetCaseActivity_ViewBinding(final GetCaseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view has another type; the description strings name the field and method in that
        // message.
        view = Utils.findRequiredView(source, R.id.bt_get_case, "field 'get_button' and method 'onGetCaseBtn'");
        target.get_button = Utils.castView(view, R.id.bt_get_case, "field 'get_button'", Button.class);
        view2131165258 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onGetCaseBtn.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetCaseBtn();
            }
        });
        // The spinner, count and note have no click handler, so they are only looked up and cast.
        target.mCaseTypeSp = Utils.findRequiredViewAsType(source, R.id.sp_select_type_case, "field 'mCaseTypeSp'", Spinner.class);
        // The name and phone views both forward to onSelectCustomer.
        view = Utils.findRequiredView(source, R.id.et_select_customer_name, "field 'mUserNameEt' and method 'onSelectCustomer'");
        target.mUserNameEt = Utils.castView(view, R.id.et_select_customer_name, "field 'mUserNameEt'", EditText.class);
        view2131165352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectCustomer();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_select_customer_tel, "field 'mUserTelEt' and method 'onSelectCustomer'");
        target.mUserTelEt = Utils.castView(view, R.id.et_select_customer_tel, "field 'mUserTelEt'", EditText.class);
        view2131165353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectCustomer();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_select_driver, "field 'mSelectDriverBt' and method 'onSelectDriver'");
        target.mSelectDriverBt = Utils.castView(view, R.id.bt_select_driver, "field 'mSelectDriverBt'", EditText.class);
        view2131165273 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectDriver();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_select_proxy, "field 'mSelectProxyBt' and method 'onSelectProxyBtn'");
        target.mSelectProxyBt = Utils.castView(view, R.id.bt_select_proxy, "field 'mSelectProxyBt'", EditText.class);
        view2131165275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectProxyBtn();
            }
        });
        target.mCaseCountEt = Utils.findRequiredViewAsType(source, R.id.et_case_count, "field 'mCaseCountEt'", EditText.class);
        target.mNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'mNote'", EditText.class);
        view = Utils.findRequiredView(source, R.id.again_print, "field 'again_print' and method 'onAgainPrintBtn'");
        target.again_print = Utils.castView(view, R.id.again_print, "field 'again_print'", Button.class);
        view2131165239 = view;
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
        // The local copy lets the method null the field first and still clear the activity's
        // views.
        GetCaseActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.get_button = null;
        target.mCaseTypeSp = null;
        target.mUserNameEt = null;
        target.mUserTelEt = null;
        target.mSelectDriverBt = null;
        target.mSelectProxyBt = null;
        target.mCaseCountEt = null;
        target.mNote = null;
        target.again_print = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // listener classes.
        view2131165258.setOnClickListener(null);
        view2131165258 = null;
        view2131165352.setOnClickListener(null);
        view2131165352 = null;
        view2131165353.setOnClickListener(null);
        view2131165353 = null;
        view2131165273.setOnClickListener(null);
        view2131165273 = null;
        view2131165275.setOnClickListener(null);
        view2131165275 = null;
        view2131165239.setOnClickListener(null);
        view2131165239 = null;
    }
}
