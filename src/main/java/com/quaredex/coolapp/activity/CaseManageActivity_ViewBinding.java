/*
 * Attaches debounced click listeners to the three case buttons, forwarding clicks to onGetCase,
 * onReturnCase and onStatisticCase. Each button is kept so unbind can detach it. No activity
 * fields are assigned, so unbind only clears the stored views and the target.
 */
package com.quaredex.coolapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaredex.coolapp.R;

public class CaseManageActivity_ViewBinding implements Unbinder {
    private CaseManageActivity target;

    private View view2131165258;
    private View view2131165268;
    private View view2131165284;

    @UiThread
    public CaseManageActivity_ViewBinding(CaseManageActivity target) {
        // Searches from the decor view, so binding must follow setContentView, as
        // CaseManageActivity.onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CaseManageActivity_ViewBinding(final CaseManageActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this button, so binding succeeds only when all three button
        // ids are present.
        view = Utils.findRequiredView(source, R.id.bt_get_case, "method 'onGetCase'");
        view2131165258 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetCase();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_return_case, "method 'onReturnCase'");
        view2131165268 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReturnCase();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_statistic_case, "method 'onStatisticCase'");
        view2131165284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStatisticCase();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is checked and cleared directly, without the local copy the other bindings use,
        // because no activity fields need resetting.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing each listener before dropping the view ends the buttons' references to the
        // former target.
        view2131165258.setOnClickListener(null);
        view2131165258 = null;
        view2131165268.setOnClickListener(null);
        view2131165268 = null;
        view2131165284.setOnClickListener(null);
        view2131165284 = null;
    }
}
