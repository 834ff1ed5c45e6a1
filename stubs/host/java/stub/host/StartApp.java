/*
 * The start command (see README): boots the app under Robolectric, its host here, from the
 * manifest's launcher intent, with the server and printer stand-ins listening on the ports that
 * the app's settings (res/values/config.xml) name. It follows the app to the login screen, logs
 * in with the server stand-in's seeded account and prints the main screen's title and buttons.
 */
package stub.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.printer.PrinterStandIn;
import stub.server.CoolServer;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        CoolServer server = CoolServer.start(Integer.parseInt(port(context.getString(R.string.server_url))));
        PrinterStandIn printer = PrinterStandIn.start(context.getResources().getInteger(R.integer.printer_port));
        try {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity main = AppHost.start(launch);
            System.out.println("started " + main.getClass().getSimpleName());

            Activity login = AppHost.next(main);
            System.out.println("shown " + login.getClass().getSimpleName() + ", logging in as admin");
            ((EditText) login.findViewById(R.id.et_login_username)).setText("admin");
            ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
            login.findViewById(R.id.bt_login).performClick();
            final Activity from = login;
            AppHost.waitFor(() -> org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity() != null);

            MainActivity home = AppHost.next(login);
            System.out.println("main screen title: " + ((TextView) home.findViewById(R.id.tv_title)).getText());
            printButtons(home.findViewById(android.R.id.content));
        } finally {
            printer.stop();
            server.stop();
        }
    }

    private static String port(String url) {
        return url.replaceAll(".*:(\\d+).*", "$1");
    }

    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("button: " + ((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printButtons(group.getChildAt(i));
            }
        }
    }
}
