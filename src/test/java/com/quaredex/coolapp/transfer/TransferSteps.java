package com.quaredex.coolapp.transfer;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.quaredex.coolapp.AppTest;
import com.quaredex.coolapp.R;

import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.host.AppHost;

/** Steps the transfer tests share, each taken through the app's own screens. */
abstract class TransferSteps extends AppTest {

    static final String TEL = "13800000000";

    /** Logs in, chooses 苹果-富士 as the goods category in the settings and opens 调货管理. */
    static Activity transferMenu() {
        Activity kinds = open(open(login(), R.id.bt_setting), R.id.tx_goods);
        Activity varieties = openRow(kinds, R.id.rw_goods_type, 0);
        row(varieties, R.id.rw_goods_type_name, 0).performClick();
        confirm();
        return open(AppHost.next(varieties), R.id.bt_transfer_cargo_manager);
    }

    /** Adds a customer through the picker's 新增 button; the picker hands it on to the screen. */
    static void newCustomer(Activity screen, String name) {
        Activity picker = open(screen, R.id.et_select_customer_name);
        type(picker, R.id.et_query_name, name);
        Activity add = open(picker, R.id.bt_query_new);
        type(add, R.id.et_add_role_tel, TEL);
        click(add, R.id.bt_add_role);
        waitFor(add::isFinishing);
        returnResult(add, picker);
        returnResult(picker, screen);
    }

    /** Picks the first customer listed by the picker. */
    static void pickCustomer(Activity screen) {
        Activity picker = open(screen, R.id.et_select_customer_name);
        row(picker, R.id.rv_role, 1).performClick();
        returnResult(picker, screen);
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
        Activity cargo = cargo(into);
        line(cargo, boxes, "10", "1", "2");
        click(cargo, R.id.bt_return);
        returnResult(cargo, into);
        submit(into, R.id.bt_into_storage, "入库成功!");
    }

    /** Clicks and waits for this toast, even when the same text was shown before. */
    static void submit(Activity activity, int viewId, String toast) {
        ShadowToast.reset();
        click(activity, viewId);
        waitForToast(toast);
    }

    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> true);
    }

    /** The row view at this adapter position (XRecyclerView: data row i is at i + 1), once bound. */
    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null
                && list.findViewHolderForAdapterPosition(position).itemView instanceof ViewGroup);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static <T extends Activity> T openRow(Activity activity, int listId, int position) {
        row(activity, listId, position).performClick();
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        return AppHost.next(activity);
    }

    static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    static String text(View view, int viewId) {
        return ((TextView) view.findViewById(viewId)).getText().toString();
    }

    static int count(Activity activity, int spinnerId) {
        return ((Spinner) activity.findViewById(spinnerId)).getCount();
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
