/*
 * A menu screen whose three buttons open GetCaseActivity, ReturnCaseActivity and
 * StatisticCaseActivity without waiting for a result. The back arrow closes this screen.
 */
package com.quaredex.coolapp.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaredex.coolapp.R;

public class CaseManageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_manage);
        ButterKnife.bind(this);

        setBack();

    }

    @OnClick(R.id.bt_get_case)
    void onGetCase() {
        // Started with no request code, so nothing is returned to this screen.
        Intent intent = new Intent(this, GetCaseActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.bt_return_case)
    void onReturnCase() {
        Intent intent = new Intent(this, ReturnCaseActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.bt_statistic_case)
    void onStatisticCase() {
        Intent intent = new Intent(this, StatisticCaseActivity.class);
        startActivity(intent);
    }
}
