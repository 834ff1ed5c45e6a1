/*
 * Signs a user in. onCreate fills the username and password fields from the "user" preferences.
 * The login button posts both trimmed values to the login endpoint behind a progress dialog. On
 * success the auth model goes to TokenManager and the credentials to LoginCache, and the remember
 * checkbox decides whether the preferences keep the credentials or are blanked. The bearer token
 * and JSON headers are then added as common headers for all later EasyHttp requests, and
 * MainActivity starts in a fresh task.
 */
package com.quaredex.coolapp.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.model.AuthModel;
import com.quaredex.coolapp.model.LoginCache;
import com.quaredex.coolapp.token.TokenManager;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.subsciber.IProgressDialog;

public class LoginActivity extends AppCompatActivity {


    @BindView(R.id.tv_title)
    TextView mTitleTv;

    @BindView(R.id.et_login_username)
    EditText mUserNameEt;
    @BindView(R.id.et_login_password)
    EditText mPasswordEt;
    @BindView(R.id.remember_pass)
    CheckBox mRemeberPassCb;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.custom_header);

        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.login);
        // Defaults to empty strings when nothing was remembered, so the fields start blank.
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        String username = sp.getString("userName", "");
        String password = sp.getString("password", "");
        mUserNameEt.setText(username);
        mPasswordEt.setText(password);
    }


    @OnClick(R.id.bt_login)
    void onLoginBtn() {
        IProgressDialog progressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                ProgressDialog dialog = new ProgressDialog(LoginActivity.this);
                dialog.setMessage("登录中...");
                return dialog;
            }
        };
        // Trimmed values are what is sent and what gets saved; they are final so the callback can
        // use them.
        final String name = mUserNameEt.getText().toString().trim();
        final String pass = mPasswordEt.getText().toString().trim();
        EasyHttp.post("login")
                .params("username", name)
                .params("password", pass)
                .sign(true)
                .timeStamp(true)
                .execute(new ProgressDialogCallBack<AuthModel>(progressDialog, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        showToast("登陆失败:" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(AuthModel model) {
                        // Must happen before MainActivity starts, because its onCreate reads the
                        // auth model from TokenManager.
                        TokenManager.getInstance().setAuthModel(model);
                        LoginCache.getInstance().save(name, pass);
                        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
                        SharedPreferences.Editor edit = sp.edit();
                        if (mRemeberPassCb.isChecked()) {
                            edit.putString("userName", name);
                            edit.putString("password", pass);
                        } else {
                            edit.putString("userName", "");
                            edit.putString("password", "");
                        }
                        edit.apply();
                        // Common headers are attached to every later EasyHttp request, so screens
                        // opened from here send the bearer token without adding it themselves.
                        HttpHeaders headers = new HttpHeaders();
                        headers.put("Authorization", "Bearer "+model.getAccess_token());
                        headers.put("Accept", "application/json");
                        headers.put("X-Requested-With", "XMLHttpRequest");
                        EasyHttp.getInstance().addCommonHeaders(headers);

                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        // CLEAR_TASK with NEW_TASK drops the login screen from the back stack, so
                        // Back from the main screen does not return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });

    }

    /**
     * This activity extends AppCompatActivity, not BaseActivity, so it has its own long-duration
     * toast helper for the login callback.
     */
    protected void showToast(String mess) {
        Toast.makeText(this, mess, Toast.LENGTH_LONG).show();
    }


}
