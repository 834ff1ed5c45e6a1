/*
 * Checks that each storage-menu button opens its screen in the right mode. 入库 opens as a new entry
 * with bt_modify hidden, 出库 shows the buyer block, and 自提出库 hides it. The three statistics buttons
 * open their own activity classes. Every screen is opened from one menu reached through
 * StorageBase.menu.
 */
package com.quaredex.coolapp.storage;

import android.app.Activity;
import android.view.View;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.activity.IntoStorageActivity;
import com.quaredex.coolapp.activity.IntoStorageStatisticActivity;
import com.quaredex.coolapp.activity.InventoryDetailsActivity;
import com.quaredex.coolapp.activity.OutStorageActivity;
import com.quaredex.coolapp.activity.OutStorageStatisticActivity;
import com.quaredex.coolapp.activity.StorageManageActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StorageManageTest extends StorageBase {

    /** Each button opens its screen in its mode, under its title. */
    @Test
    public void buttonsOpenTheirScreens() {
        StorageManageActivity menu = menu();
        Activity a = open(menu, R.id.bt_into_storage);
        assertTrue(a instanceof IntoStorageActivity);
        assertEquals("入库", a.getTitle());
        // bt_modify is hidden when 入库 opens as a new entry rather than an edit.
        assertEquals(View.GONE, a.findViewById(R.id.bt_modify).getVisibility());
        a = open(menu, R.id.bt_out_storage);
        assertTrue(a instanceof OutStorageActivity);
        assertEquals("出库", a.getTitle());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_buyer).getVisibility());
        a = open(menu, R.id.bt_self_out_storage);
        // 自提出库 opens the out screen without its buyer block.
        assertEquals(View.GONE, a.findViewById(R.id.ll_buyer).getVisibility());
        assertEquals("自提出库", a.getTitle());
        assertTrue(open(menu, R.id.bt_inventory_details) instanceof InventoryDetailsActivity);
        assertTrue(open(menu, R.id.bt_into_storage_statistic) instanceof IntoStorageStatisticActivity);
        assertTrue(open(menu, R.id.bt_out_storage_statistic) instanceof OutStorageStatisticActivity);
    }
}
