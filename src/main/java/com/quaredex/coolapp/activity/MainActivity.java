/*
 * Home menu shown after login. onCreate sets the title from the stored auth model's cool config,
 * or a default title when there is none, and records that config's user type. Four buttons each
 * open a different activity, and the store-management button is refused for user type 2.
 */
package com.quaredex.coolapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.model.CoolConfig;
import com.quaredex.coolapp.token.TokenManager;

public class MainActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView mTitleTv;

    /**
     * Stays -1 when the auth model has no cool config, which lets onStoreManage through.
     */
    private int mUserType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.custom_header);
        ButterKnife.bind(this);
        // Assumes LoginActivity has already put an auth model in TokenManager; only its cool
        // config is checked for null.
        CoolConfig coolConfig = TokenManager.getInstance().getAuthModel().getCool();
        mTitleTv.setText(coolConfig == null ? "库管家" : coolConfig.getCool_name());
        if (TokenManager.getInstance().getAuthModel().getCool() != null){
            mUserType = TokenManager.getInstance().getAuthModel().getCool().getUser_type();
        }
    }

    /**
     * The bt_case button opens StorageManageActivity; bt_storage below opens CaseManageActivity.
     */
    @OnClick(R.id.bt_case)
    void onStoreManage() {
        // Only user type 2 is blocked; any other value, including the -1 default, opens the
        // screen.
        if (mUserType == 2) {
            showToast("当前用户没有权限操作该功能");
        } else {
            startActivity(new Intent(MainActivity.this, StorageManageActivity.class));
        }
    }

    @OnClick(R.id.bt_storage)
    void onCaseManage() {
        startActivity(new Intent(MainActivity.this, CaseManageActivity.class));

    }

    @OnClick(R.id.bt_setting)
    void Setting() {
        startActivity(new Intent(MainActivity.this, SettingActivity.class));
    }

    @OnClick(R.id.bt_transfer_cargo_manager)
    void onTransferManage() {
        startActivity(new Intent(MainActivity.this, TransferManageActivity.class));
    }


}
