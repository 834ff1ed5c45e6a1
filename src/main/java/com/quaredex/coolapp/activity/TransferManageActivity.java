/*
 * Transfer menu screen. Most buttons go through open, which starts the target activity with a
 * transfer_type code. The two statistics buttons build their own intents instead, so that
 * putModifyAuthority from the storage menu can add its restriction. onCreate only sets the layout,
 * binds the clicks, enables back and sets the title.
 */
package com.quaredex.coolapp.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaredex.coolapp.R;

/**
 * Transfer menu (调货管理). transfer_type tells each screen its mode: 2 调货, 1 自调货, 3 调货加工
 * (into storage only); the transfer statistics take 100 for inbound and nothing for outbound.
 */
public class TransferManageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_manage);
        ButterKnife.bind(this);
        setBack();
        setMyTitle("调货管理");
    }

    /**
     * Starts cls with the given code. For example, open(IntoStorageActivity.class, 3) starts
     * IntoStorageActivity with transfer_type 3.
     */
    private void open(Class<?> cls, int transferType) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("transfer_type", transferType);
        startActivity(intent);
    }

    /**
     * Three buttons start IntoStorageActivity and differ only in the code they pass.
     */
    @OnClick(R.id.bt_transfer_cargo_into_storage)
    void TransferIntoStorage() {
        open(IntoStorageActivity.class, 2);
    }

    @OnClick(R.id.bt_self_transfer_cargo_into_storage)
    void SelfTransferIntoStorage() {
        open(IntoStorageActivity.class, 1);
    }

    @OnClick(R.id.bt_transfer_process)
    void TransferProcess() {
        open(IntoStorageActivity.class, 3);
    }

    @OnClick(R.id.bt_transfer_cargo_out_storage)
    void TransferOutStorage() {
        open(TransferOutStorageActivity.class, 2);
    }

    @OnClick(R.id.bt_self_transfer_cargo_out_storage)
    void SelfTransferOutStorage() {
        open(TransferOutStorageActivity.class, 1);
    }

    @OnClick(R.id.bt_transfer_statistics)
    void IntoTransferStatistics() {
        Intent intent = new Intent(this, TransferStatisticsActivity.class);
        intent.putExtra("transfer_type", 100);
        // Both statistics screens get the same edit restriction as the storage menu's statistics.
        StorageManageActivity.putModifyAuthority(intent);
        startActivity(intent);
    }

    @OnClick(R.id.bt_self_transfer_statistics)
    void OutTransferStatistics() {
        Intent intent = new Intent(this, TransferStatisticsActivity.class);
        // No transfer_type is added here. Leaving it out is the only difference from the other
        // statistics button.
        StorageManageActivity.putModifyAuthority(intent);
        startActivity(intent);
    }

    @OnClick(R.id.bt_transfer_inventory)
    void TransferInventory() {
        // The inventory and box screens also take 2 or 1, matching the transfer or self-transfer
        // buttons.
        open(InventoryDetailsActivity.class, 2);
    }

    @OnClick(R.id.bt_self_transfer_inventory)
    void SelfTransferInventory() {
        open(InventoryDetailsActivity.class, 1);
    }

    @OnClick(R.id.bt_transfer_boxes)
    void TransferBoxes() {
        open(TransferBoxesActivity.class, 2);
    }

    @OnClick(R.id.bt_self_transfer_boxes)
    void SelfTransferBoxes() {
        open(TransferBoxesActivity.class, 1);
    }
}
