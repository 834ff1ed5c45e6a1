package com.quaredex.coolapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.quaredex.coolapp.activity.MainActivity;
import com.zhouyou.http.EasyHttp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stub.host.AppHost;
import stub.printer.PrinterStandIn;
import stub.server.CoolServer;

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

    /** Starts the app from its launcher intent, which leads to the login screen. */
    protected static Activity launch() {
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        return AppHost.next(AppHost.start(launch));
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
}
