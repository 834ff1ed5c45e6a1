package com.quaredex.coolapp.transfer;

import android.app.Activity;
import android.widget.Spinner;

import com.quaredex.coolapp.AppTest;
import com.quaredex.coolapp.R;

import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenu;

import java.util.ArrayList;
import java.util.List;

import stub.host.AppHost;

/** Steps the transfer tests share, each taken through the app's own screens. */
abstract class TransferSteps extends AppTest {

    static final String TEL = "13800000000";

    /** Logs in, chooses 苹果-富士 as the goods category in the settings and opens 调货管理. */
    static Activity transferMenu() {
        return open(category(login(), "苹果", "富士"), R.id.bt_transfer_cargo_manager);
    }

    /** Opens the 添加货物 menu item of the into-storage screen once its lists have arrived. */
    static Activity cargo(Activity into) {
        waitFor(() -> count(into, R.id.goodsSpinner) > 0 && count(into, R.id.storeSpinner) > 0
                && count(into, R.id.boxSpinner) > 0);
        RoboMenu menu = new RoboMenu(into);
        into.onCreateOptionsMenu(menu);
        into.onOptionsItemSelected(menu.findMenuItem("添加货物"));
        return AppHost.next(into);
    }

    /** Fills one cargo line with the grade, store and box type chosen and presses 添加. */
    static void line(Activity cargo, String boxes, String gross, String tare, String price) {
        type(cargo, R.id.et_caseNumber, boxes);
        type(cargo, R.id.et_grossweight, gross);
        type(cargo, R.id.et_tareweight, tare);
        type(cargo, R.id.et_unitprice, price);
        click(cargo, R.id.bt_add_item);
    }

    /** Posts one transfer-in line (first grade, store and box type) from the into-storage screen. */
    static void transferIn(Activity into, String boxes) {
        transferIn(into, boxes, "1");
    }

    /** The same, of gross weight 10 and this tare. */
    static void transferIn(Activity into, String boxes, String tare) {
        Activity cargo = cargo(into);
        line(cargo, boxes, "10", tare, "2");
        click(cargo, R.id.bt_return);
        returnResult(cargo, into);
        toast(into, R.id.bt_into_storage, "入库成功!");
    }

    /** Taps data row i and starts the activity it opens. */
    static <T extends Activity> T openRow(Activity activity, int listId, int i) {
        row(activity, listId, i).performClick();
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        return AppHost.next(activity);
    }

    static List<String> items(Activity activity, int spinnerId) {
        Spinner spinner = activity.findViewById(spinnerId);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) items.add(spinner.getItemAtPosition(i).toString());
        return items;
    }

    static void select(Activity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        AppHost.waitFor(() -> true);
    }

    /** Waits for the n-th receipt (1-based) and returns its text. */
    String receipt(int n) {
        waitFor(() -> printer.receipts().size() >= n);
        return printer.receipts().get(n - 1);
    }

    static void assertHas(String text, String... parts) {
        for (String part : parts) {
            if (!text.contains(part)) throw new AssertionError("no \"" + part + "\" in:\n" + text);
        }
    }
}
