/*
 * Connects AddGradeActivity to its layout: it finds the grade field and gives the add button a
 * debounced click listener that calls addGrade. unbind releases both, so the views no longer refer
 * to the activity.
 */
package com.quaredex.coolapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaredex.coolapp.R;

public class AddGradeActivity_ViewBinding implements Unbinder {
    private AddGradeActivity target;

    private View view2131165252;

    @UiThread
    public AddGradeActivity_ViewBinding(AddGradeActivity target) {
        // Searches from the window's decor view, so this must run after setContentView, as
        // AddGradeActivity.onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddGradeActivity_ViewBinding(final AddGradeActivity target, View source) {
        this.target = target;

        View view;
        target.grade = Utils.findRequiredViewAsType(source, R.id.et_add_grade, "field 'grade'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_add_grade, "method 'addGrade'");
        view2131165252 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addGrade();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddGradeActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.grade = null;

        // The listener is removed before the stored view is dropped, so the button can no longer
        // call into the old activity.
        view2131165252.setOnClickListener(null);
        view2131165252 = null;
    }
}
