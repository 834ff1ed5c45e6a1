/*
 * Connects AddRoleActivity's annotated fields to views looked up by id. Clicks on the manager
 * field go to onSelectManager and clicks on the add button go to onAddRoleBtn, both through
 * debounced listeners. The one-argument constructor binds against the activity's decor view.
 * unbind clears every field and both listeners, and may run only once per binding.
 */
package com.quaredex.coolapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaredex.coolapp.R;

public class AddRoleActivity_ViewBinding implements Unbinder {
    private AddRoleActivity target;

    private View view2131165328;
    private View view2131165254;

    @UiThread
    public AddRoleActivity_ViewBinding(AddRoleActivity target) {
        // Uses the decor view as the search root, so this must run after setContentView has
        // inflated activity_add_role.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddRoleActivity_ViewBinding(final AddRoleActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails when the id is missing or the view has another type, naming
        // the field in its message. The layout must therefore contain all these views, including
        // sections that start hidden.
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.et_add_role_name, "field 'mNameEt'", EditText.class);
        target.mTelEt = Utils.findRequiredViewAsType(source, R.id.et_add_role_tel, "field 'mTelEt'", EditText.class);
        target.mAddressEt = Utils.findRequiredViewAsType(source, R.id.et_add_role_address, "field 'mAddressEt'", EditText.class);
        target.mDriverCarNumEt = Utils.findRequiredViewAsType(source, R.id.et_add_role_car_num, "field 'mDriverCarNumEt'", EditText.class);
        target.mDriverInfoSection = Utils.findRequiredViewAsType(source, R.id.add_role_driver_info, "field 'mDriverInfoSection'", LinearLayout.class);
        target.add_role_vip = Utils.findRequiredViewAsType(source, R.id.add_role_vip, "field 'add_role_vip'", LinearLayout.class);
        target.add_manager_info = Utils.findRequiredViewAsType(source, R.id.add_manager_info, "field 'add_manager_info'", LinearLayout.class);
        target.vip_radioGroup = Utils.findRequiredViewAsType(source, R.id.vip_radioGroup, "field 'vip_radioGroup'", RadioGroup.class);
        target.notVip = Utils.findRequiredViewAsType(source, R.id.notVip, "field 'notVip'", RadioButton.class);
        // The manager view is found once and used twice: it is cast into selectManager and also
        // gets the click listener that opens the picker.
        view = Utils.findRequiredView(source, R.id.et_add_manager, "field 'selectManager' and method 'onSelectManager'");
        target.selectManager = Utils.castView(view, R.id.et_add_manager, "field 'selectManager'", EditText.class);
        view2131165328 = view;
        // The debounced listener ignores repeat clicks until it re-enables itself on the main
        // thread. This keeps a fast double tap from starting the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectManager();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_add_role, "method 'onAddRoleBtn'");
        view2131165254 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddRoleBtn();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddRoleActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameEt = null;
        target.mTelEt = null;
        target.mAddressEt = null;
        target.mDriverCarNumEt = null;
        target.mDriverInfoSection = null;
        target.add_role_vip = null;
        target.add_manager_info = null;
        target.vip_radioGroup = null;
        target.notVip = null;
        target.selectManager = null;

        // Detaching both listeners drops the views' references back to the old activity.
        view2131165328.setOnClickListener(null);
        view2131165328 = null;
        view2131165254.setOnClickListener(null);
        view2131165254 = null;
    }
}
