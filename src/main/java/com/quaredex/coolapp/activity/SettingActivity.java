/*
 * Settings menu that opens the goods type, print setting and about screens, or logs the user out.
 * Each handler is a click target that ButterKnife binds in onCreate.
 */
package com.quaredex.coolapp.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.model.LoginCache;
import com.quaredex.coolapp.token.TokenManager;

public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setBack();
    }

    @OnClick(R.id.tx_goods)
    void goodsSetting() {
        Intent intent = new Intent(SettingActivity.this, GoodsTypeActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tx_print)
    void printSetting() {
        Intent intent = new Intent(SettingActivity.this, PrintSettingActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_logout)
    void logOut() {
        // Clears the stored auth token and the cached login data before the login screen is shown.
        TokenManager.getInstance().clearAuth();
        LoginCache.getInstance().clear();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK discards every activity in the current task, so Back
        // cannot return to screens from the logged-out session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.tv_about)
    void onAboutBtn() {
        Intent intent = new Intent(SettingActivity.this, AboutActivity.class);
        startActivity(intent);
    }
}
