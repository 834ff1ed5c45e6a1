/*
 * Presses each of the eleven transfer-menu buttons in turn and checks the intent it starts: the
 * activity class, the transfer_type extra, and the absence of noModifyAuthority. The three arrays
 * run in step, so entry i of each belongs to the same button.
 */
package com.quaredex.coolapp.transfer;

import android.app.Activity;
import android.content.Intent;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.activity.IntoStorageActivity;
import com.quaredex.coolapp.activity.InventoryDetailsActivity;
import com.quaredex.coolapp.activity.TransferBoxesActivity;
import com.quaredex.coolapp.activity.TransferOutStorageActivity;
import com.quaredex.coolapp.activity.TransferStatisticsActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class TransferMenuTest extends TransferSteps {

    @Test
    public void eachButtonOpensItsScreenWithItsTransferType() {
        // Opens the menu straight from login, without the goods category that transferMenu()
        // chooses first.
        Activity menu = open(login(), R.id.bt_transfer_cargo_manager);
        int[] buttons = {R.id.bt_transfer_cargo_into_storage, R.id.bt_self_transfer_cargo_into_storage,
                R.id.bt_transfer_process, R.id.bt_transfer_cargo_out_storage, R.id.bt_self_transfer_cargo_out_storage,
                R.id.bt_transfer_statistics, R.id.bt_self_transfer_statistics, R.id.bt_transfer_inventory,
                R.id.bt_self_transfer_inventory, R.id.bt_transfer_boxes, R.id.bt_self_transfer_boxes};
        Class<?>[] screens = {IntoStorageActivity.class, IntoStorageActivity.class, IntoStorageActivity.class,
                TransferOutStorageActivity.class, TransferOutStorageActivity.class, TransferStatisticsActivity.class,
                TransferStatisticsActivity.class, InventoryDetailsActivity.class, InventoryDetailsActivity.class,
                TransferBoxesActivity.class, TransferBoxesActivity.class};
        // Plain transfers pass 2, self transfers 1 and processing 3, while the two statistics
        // buttons pass 100 and -1. Since -1 is also the default read back below, that entry cannot
        // tell -1 apart from a missing extra.
        int[] types = {2, 1, 3, 2, 1, 100, -1, 2, 1, 2, 1};
        for (int i = 0; i < buttons.length; i++) {
            click(menu, buttons[i]);
            // getNextStartedActivity also removes the intent it returns, so each pass sees only
            // the one its own click started.
            Intent intent = Shadows.shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getIntExtra("transfer_type", -1));
            assertFalse(intent.hasExtra("noModifyAuthority"));
        }
    }
}
