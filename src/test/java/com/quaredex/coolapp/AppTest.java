package com.quaredex.coolapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaredex.coolapp.activity.MainActivity;
import com.zhouyou.http.EasyHttp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stub.host.AppHost;
import stub.printer.PrinterStandIn;
import stub.server.CoolServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Runs the app under Robolectric against the server and printer stand-ins, each started on a
 * free port, the way a user works it: from the launcher, through the login screen and the menus.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected CoolServer server;
    protected PrinterStandIn printer;

    @Before
    public void startStandIns() {
        server = CoolServer.start(0);
        printer = PrinterStandIn.start(0);
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:" + server.port() + "/");
        context().getSharedPreferences("printer", Context.MODE_PRIVATE).edit()
                .putString("host", "127.0.0.1").putInt("port", printer.port()).commit();
    }

    @After
    public void stopStandIns() {
        printer.stop();
        server.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** A new MainActivity from the launcher, as when the app is started again. */
    protected static MainActivity restart() {
        return AppHost.start(context().getPackageManager().getLaunchIntentForPackage(context().getPackageName()));
    }

    /** Starts the app from its launcher intent, which leads to the login screen. */
    protected static Activity launch() {
        return AppHost.next(restart());
    }

    /** Launches the app and logs in with the seeded account; returns the main screen. */
    protected static MainActivity login() {
        Activity login = launch();
        type(login, R.id.et_login_username, "admin");
        type(login, R.id.et_login_password, "123456");
        return open(login, R.id.bt_login);
    }

    /** Clicks the view and starts the activity that the click opens, once it has opened one. */
    protected static <T extends Activity> T open(final Activity from, int viewId) {
        click(from, viewId);
        final ShadowActivity shadow = Shadows.shadowOf(from);
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        return AppHost.next(from);
    }

    protected static void click(Activity activity, int viewId) {
        assertTrue("view shown", activity.findViewById(viewId).performClick());
        AppHost.waitFor(() -> true);
    }

    protected static void type(Activity activity, int viewId, String text) {
        ((EditText) activity.findViewById(viewId)).setText(text);
    }

    protected static void waitFor(BooleanSupplier check) {
        assertTrue("waited 10 s in vain", AppHost.waitFor(check));
    }

    /** Waits for a toast with exactly this text. */
    protected static void waitForToast(final String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Hands the result that the picker set (setResult and finish) back to the screen that
     * started it, as Android does.
     */
    protected static void returnResult(Activity picker, Activity caller) {
        ShadowActivity shadowPicker = Shadows.shadowOf(picker);
        Shadows.shadowOf(caller).receiveResult(picker.getIntent(), shadowPicker.getResultCode(), shadowPicker.getResultIntent());
        AppHost.waitFor(() -> true);
    }

    /** Chooses the goods category in the settings (kind, then variety, confirmed); returns the main screen it restarts. */
    protected static MainActivity category(Activity main, String kind, String variety) {
        Activity kinds = open(open(main, R.id.bt_setting), R.id.tx_goods);
        View row = row(kinds, R.id.rw_goods_type, kind);
        assertEquals(kind, text(row, R.id.recycleritem));
        row.performClick();
        waitFor(() -> Shadows.shadowOf(kinds).peekNextStartedActivity() != null);
        Activity names = AppHost.next(kinds);
        row = row(names, R.id.rw_goods_type_name, variety);
        assertEquals(variety, text(row, R.id.recycleritem));
        row.performClick();
        confirm();
        waitFor(() -> Shadows.shadowOf(names).peekNextStartedActivity() != null);
        Intent restart = Shadows.shadowOf(names).peekNextStartedActivity();
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        return AppHost.next(names);
    }

    /** Adds a role through the picker the form's field opens: typed name, 新增, the add screen. */
    protected static void newRole(Activity form, int field, String name, String tel) {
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

    /** Picks the first customer listed by the picker. */
    protected static void pickCustomer(Activity screen) {
        Activity picker = open(screen, R.id.et_select_customer_name);
        row(picker, R.id.rv_role, 0).performClick();
        returnResult(picker, screen);
    }

    /** Clicks and waits for this toast, shown anew (even when the same text was shown before). */
    protected static void toast(Activity activity, int viewId, String text) {
        ShadowToast.reset();
        click(activity, viewId);
        waitForToast(text);
    }

    /** Presses the positive button of the dialog shown last. */
    protected static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        (d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(Dialog.BUTTON_POSITIVE)
                : ((android.support.v7.app.AlertDialog) d).getButton(Dialog.BUTTON_POSITIVE)).performClick();
        waitFor(() -> true);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The texts of a view and its children, joined by spaces. */
    protected static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = text(((ViewGroup) v).getChildAt(i));
            if (!t.isEmpty()) b.append(b.length() > 0 ? " " : "").append(t);
        }
        return b.toString();
    }

    protected static boolean shows(View v, String text) {
        return (" " + text(v) + " ").contains(" " + text + " ");
    }

    /** Waits for the list row showing this text. */
    protected static View row(Activity a, int listId, String text) {
        RecyclerView rv = a.findViewById(listId);
        View[] found = new View[1];
        waitFor(() -> {
            rv.measure(0, 0);
            rv.layout(0, 0, 480, 4000);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (shows(rv.getChildAt(i), text)) found[0] = rv.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Data row i of the list (in an XRecyclerView at adapter position i + 1, after the header row), once bound. */
    protected static View row(Activity a, int listId, int i) {
        RecyclerView rv = a.findViewById(listId);
        int position = rv instanceof XRecyclerView ? i + 1 : i;
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null
                && rv.findViewHolderForAdapterPosition(position).itemView instanceof ViewGroup && rows(a, listId) > i);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The data rows the list holds (an XRecyclerView's header and footer left out). */
    protected static int rows(Activity a, int listId) {
        RecyclerView rv = a.findViewById(listId);
        return rv.getAdapter().getItemCount() - (rv instanceof XRecyclerView ? 2 : 0);
    }

    /** Scrolls to the list's end, which asks for the next page. */
    protected static void scroll(Activity a, int listId) {
        RecyclerView rv = a.findViewById(listId);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
    }

    /** Scrolls to the list's end while the server can't be reached; waits for the failure's toast. */
    protected static void pageFails(Activity a, int listId) {
        String url = EasyHttp.getInstance().getBaseUrl();
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:1/");
        ShadowToast.reset();
        scroll(a, listId);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("查询失败"));
        EasyHttp.getInstance().setBaseUrl(url);
    }

    /** Holds a finger on the view past the long-press time, then lifts it. */
    protected static void longPress(View v) {
        long down = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 200, TimeUnit.MILLISECONDS);
        v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        AppHost.waitFor(() -> true);
    }

    /** From the first page, scrolls until the list holds all its rows, then once more, which says there is no more. */
    protected static void pageToEnd(Activity a, int listId, int all) {
        scroll(a, listId);
        waitFor(() -> rows(a, listId) == all);
        scroll(a, listId);
        waitForToast("没有更多数据了");
    }

    /** The rows a spinner or list view offers. */
    protected static int count(Activity a, int id) {
        Adapter ad = ((AdapterView<?>) a.findViewById(id)).getAdapter();
        return ad == null ? 0 : ad.getCount();
    }
}
