/*
 * Robolectric tests of the login session: where start-up leads, how a wrong password is rejected,
 * and how a kept login survives a simulated process restart and an app-version reset. They also
 * cover the remember-password refill on log-out, the refusal for user type 2, and settings kept in
 * SharedPreferences. Each test drives real activities through helpers inherited from AppTest, such
 * as restart, open, type, click and waitForToast. AppHost.next gives the activity a screen
 * started, and the asserts check view texts, toasts and stored preferences.
 */
package com.quaredex.coolapp.session;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.quaredex.coolapp.AppTest;
import com.quaredex.coolapp.R;
import com.quaredex.coolapp.activity.AboutActivity;
import com.quaredex.coolapp.activity.LoginActivity;
import com.quaredex.coolapp.activity.MainActivity;
import com.quaredex.coolapp.activity.PrintSettingActivity;
import com.quaredex.coolapp.model.AuthModel;
import com.quaredex.coolapp.token.TokenManager;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpHeaders;

import org.junit.Test;

import stub.host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SessionTest extends AppTest {

    @Test
    public void startSendsToLoginWhereAWrongPasswordStays() {
        MainActivity first = restart();
        // Before any login the main title is the app name, the same text the About screen shows;
        // after a successful login it becomes the other title asserted at the end.
        assertEquals("库管家", text(first, R.id.tv_title));
        LoginActivity login = AppHost.next(first);
        type(login, R.id.et_login_username, "admin");
        type(login, R.id.et_login_password, "654321");
        click(login, R.id.bt_login);
        waitForToast("登陆失败:用户名或密码错误");
        // A failed login must start no activity, so the user stays on the login form and can
        // retype the password.
        assertNull(shadowOf(login).getNextStartedActivity());
        type(login, R.id.et_login_password, "123456");
        MainActivity main = open(login, R.id.bt_login);
        assertEquals("鲜果冷库", text(main, R.id.tv_title));
    }

    @Test
    public void keptLoginRestartsIntoMainUntilLogOutAndRememberFillsLogin() {
        Activity login = launch();
        type(login, R.id.et_login_username, "admin");
        type(login, R.id.et_login_password, "123456");
        ((CheckBox) login.findViewById(R.id.remember_pass)).setChecked(true);
        open(login, R.id.bt_login);
        // a new process starts without the token header; the application puts back the kept one
        HttpHeaders none = new HttpHeaders();
        none.put("Authorization", "");
        EasyHttp.getInstance().addCommonHeaders(none);
        ((Application) context()).onCreate();
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:" + server.port() + "/");
        MainActivity again = restart();
        // No started activity means the kept login skipped the login screen.
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals("鲜果冷库", text(again, R.id.tv_title));
        Spinner boxes = open(open(again, R.id.bt_storage), R.id.bt_get_case).findViewById(R.id.sp_select_type_case);
        // Two entries in the box-type spinner mean a server request made with the restored header
        // succeeded.
        waitFor(() -> boxes.getCount() == 2);
        // an upgrade asks for the login once
        context().getSharedPreferences("user", Context.MODE_PRIVATE).edit().putInt("app_version", 0).commit();
        assertTrue(AppHost.next(restart()) instanceof LoginActivity);
        // A second restart with no login in between stays on main, so the version prompt appears
        // only once and the kept token is not lost.
        again = restart();
        assertNull(shadowOf(again).getNextStartedActivity());

        LoginActivity out = logOut(again);
        assertEquals("admin", text(out, R.id.et_login_username));
        assertEquals("123456", text(out, R.id.et_login_password));
        // The first log-out refills the remembered credentials; logging in from that refilled form
        // and logging out again leaves both fields empty.
        LoginActivity out2 = logOut(open(out, R.id.bt_login));
        assertEquals("", text(out2, R.id.et_login_username));
        assertEquals("", text(out2, R.id.et_login_password));
        // After log-out the kept token is gone: a restart shows the app-name title again and
        // routes to login.
        MainActivity last = restart();
        assertEquals("库管家", text(last, R.id.tv_title));
        assertTrue(AppHost.next(last) instanceof LoginActivity);
    }

    @Test
    public void storageMenuRefusedForUserType2() {
        login();
        AuthModel auth = TokenManager.getInstance().getAuthModel();
        // The changed user type only reaches the screens after it is written back with
        // setAuthModel and main is restarted.
        auth.getCool().setUser_type(2);
        TokenManager.getInstance().setAuthModel(auth);
        MainActivity again = restart();
        assertNull(shadowOf(again).getNextStartedActivity());
        // bt_case is the button StorageBase.menu uses to reach the storage menu; for user type 2
        // it toasts the no-permission message and starts nothing.
        click(again, R.id.bt_case);
        waitForToast("当前用户没有权限操作该功能");
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void goodsCategoryIsKeptAndMainRestarts() {
        // The category helper picks parent and child by name; the "SP" preferences then hold both
        // names plus the child id that came with 嘎啦.
        MainActivity main = category(login(), "苹果", "嘎啦");
        assertEquals("鲜果冷库", text(main, R.id.tv_title));
        SharedPreferences sp = context().getSharedPreferences("SP", Context.MODE_PRIVATE);
        assertEquals("苹果", sp.getString("parent_name", null));
        assertEquals(5, sp.getInt("child_id", -1));
        assertEquals("嘎啦", sp.getString("child_name", null));
    }

    @Test
    public void printSettingKeepsLoanPrint() {
        Activity setting = open(login(), R.id.bt_setting);
        PrintSettingActivity print = open(setting, R.id.tx_print);
        CheckBox box = print.findViewById(R.id.checkBox);
        // The box starts unchecked, and each click is kept: a newly opened PrintSettingActivity
        // shows the state the previous one left.
        assertFalse(box.isChecked());
        box.performClick();
        box = ((PrintSettingActivity) open(setting, R.id.tx_print)).findViewById(R.id.checkBox);
        assertTrue(box.isChecked());
        box.performClick();
        box = ((PrintSettingActivity) open(setting, R.id.tx_print)).findViewById(R.id.checkBox);
        assertFalse(box.isChecked());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        AboutActivity about = open(open(login(), R.id.bt_setting), R.id.tv_about);
        assertEquals("库管家", text(about, R.id.tv_app_name));
        assertEquals("版本号:1.0", text(about, R.id.tv_version));
    }

    /**
     * Goes to settings from the given screen, then presses tv_logout, which lands on
     * LoginActivity.
     */
    private static LoginActivity logOut(Activity main) {
        return open(open(main, R.id.bt_setting), R.id.tv_logout);
    }
}
