package com.quaredex.coolapp.people;

import android.app.Activity;
import android.widget.Spinner;

import com.quaredex.coolapp.AppTest;
import com.quaredex.coolapp.R;

/** What the people and box tests share: 箱子管理 and its forms. */
abstract class PeopleFlows extends AppTest {

    /** Logs in and opens 箱子管理 from the main menu. */
    static Activity cases() {
        return open(login(), R.id.bt_storage);
    }

    /** Waits for the box types, types the count and submits; waits for the toast. */
    static void submit(Activity form, int spinner, int count, String n, int button, String toast) {
        waitFor(() -> ((Spinner) form.findViewById(spinner)).getSelectedItem() != null);
        type(form, count, n);
        click(form, button);
        waitForToast(toast);
    }
}
