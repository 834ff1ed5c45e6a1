package com.quaredex.coolapp.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaredex.coolapp.R;

/**
 * Shows the app's name (the manifest label) and its versionName.
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_app_name)
    TextView mAppNameTv;
    @BindView(R.id.tv_version)
    TextView mVersionTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        setBack();
        setMyTitle("关于");

        mAppNameTv.setText(getApplicationInfo().loadLabel(getPackageManager()));
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mVersionTv.setText("版本号:" + versionName);
    }
}
