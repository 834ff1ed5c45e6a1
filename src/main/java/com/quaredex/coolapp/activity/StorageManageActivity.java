/*
 * Storage menu screen. onCreate only sets the layout, binds the clicks, enables back and sets the
 * title. Each click handler starts one activity, adding extras where the target needs a mode. The
 * two statistics buttons pass through putModifyAuthority, which TransferManageActivity also calls
 * for its statistics screens.
 */
package com.quaredex.coolapp.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.token.TokenManager;

/**
 * Storage menu (库存管理); each button opens its own activity and nothing is returned here.
 */
public class StorageManageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage_manage);
        ButterKnife.bind(this);
        setBack();
        setMyTitle("库存管理");
    }

    /**
     * Statistics screens refuse edit and delete when started with noModifyAuthority 1, which is
     * sent when the account's can_update_record is "0".
     */
    static void putModifyAuthority(Intent intent) {
        // Any value other than "0", null included, adds no extra, and then the statistics screens
        // allow changes.
        if ("0".equals(TokenManager.getInstance().getAuthModel().getCool().getCan_update_record())) {
            intent.putExtra("noModifyAuthority", 1);
        }
    }

    @OnClick(R.id.bt_into_storage)
    void onIntoStorage() {
        startActivity(new Intent(this, IntoStorageActivity.class));
    }

    @OnClick(R.id.bt_out_storage)
    void onOutStorage() {
        startActivity(new Intent(this, OutStorageActivity.class));
    }

    @OnClick(R.id.bt_self_out_storage)
    void onSelfOutStorage() {
        Intent intent = new Intent(this, OutStorageActivity.class);
        // This extra is the only thing separating this entry from the plain out-storage button,
        // which opens the same activity.
        intent.putExtra("self_out_storage", 1);
        startActivity(intent);
    }

    @OnClick(R.id.bt_into_storage_statistic)
    void onIntoStorageStatistic() {
        Intent intent = new Intent(this, IntoStorageStatisticActivity.class);
        // The extra has to be added before startActivity, because the started screen reads it from
        // this intent.
        putModifyAuthority(intent);
        startActivity(intent);
    }

    @OnClick(R.id.bt_out_storage_statistic)
    void onOutStorageStatistic() {
        Intent intent = new Intent(this, OutStorageStatisticActivity.class);
        putModifyAuthority(intent);
        startActivity(intent);
    }

    @OnClick(R.id.bt_inventory_details)
    void onInventoryDetails() {
        // No transfer_type is sent here, unlike the inventory buttons on the transfer menu, which
        // send 2 or 1.
        startActivity(new Intent(this, InventoryDetailsActivity.class));
    }
}
