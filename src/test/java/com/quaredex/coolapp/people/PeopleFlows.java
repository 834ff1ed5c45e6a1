package com.quaredex.coolapp.people;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.quaredex.coolapp.AppTest;
import com.quaredex.coolapp.R;

import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the people and box tests share: 箱子管理, roles added through the pickers, list rows. */
abstract class PeopleFlows extends AppTest {

    /** Logs in and opens 箱子管理 from the main menu. */
    static Activity cases() {
        return open(login(), R.id.bt_storage);
    }

    /** Adds a role through the picker the form's field opens: typed name, 新增, the add screen. */
    static void newRole(Activity form, int field, String name, String tel) {
        Activity picker = open(form, field);
        type(picker, R.id.et_query_name, name);
        Activity add = open(picker, R.id.bt_query_new);
        assertEquals(name, text(add, R.id.et_add_role_name));
        type(add, R.id.et_add_role_tel, tel);
        click(add, R.id.bt_add_role);
        waitFor(add::isFinishing);
        returnResult(add, picker);
        assertTrue(picker.isFinishing());
        returnResult(picker, form);
        assertTrue(text(form, field).startsWith(name));
    }

    /** Waits for the box types, types the count and submits; waits for the toast. */
    static void submit(Activity form, int spinner, int count, String n, int button, String toast) {
        waitFor(() -> ((Spinner) form.findViewById(spinner)).getSelectedItem() != null);
        type(form, count, n);
        click(form, button);
        waitForToast(toast);
    }

    /** Clicks and waits for this toast, shown anew. */
    static void toast(Activity a, int viewId, String text) {
        ShadowToast.reset();
        click(a, viewId);
        waitForToast(text);
    }

    static int rows(RecyclerView rv) {
        return rv.getAdapter().getItemCount() - 2;
    }

    /** Data row i (adapter position i + 1, after the header row), once shown. */
    static View row(RecyclerView rv, int i) {
        waitFor(() -> rows(rv) > i && rv.findViewHolderForAdapterPosition(i + 1) != null);
        return rv.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
