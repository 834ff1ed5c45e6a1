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

    /** Each button opens its screen in its mode; the statistics get noModifyAuthority 1 only for can_update_record "0". */
    @Test
    public void buttonsOpenTheirScreens() {
        StorageManageActivity menu = menu();
        Activity a = open(menu, R.id.bt_into_storage);
        assertTrue(a instanceof IntoStorageActivity);
        assertEquals("入库", a.getTitle());
        assertEquals(View.GONE, a.findViewById(R.id.bt_modify).getVisibility());
        a = open(menu, R.id.bt_out_storage);
        assertTrue(a instanceof OutStorageActivity);
        assertEquals("出库", a.getTitle());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_buyer).getVisibility());
        a = open(menu, R.id.bt_self_out_storage);
        assertEquals(View.GONE, a.findViewById(R.id.ll_buyer).getVisibility());
        assertEquals("自提出库", a.getTitle());
        assertTrue(open(menu, R.id.bt_inventory_details) instanceof InventoryDetailsActivity);
        a = open(menu, R.id.bt_into_storage_statistic);
        assertTrue(a instanceof IntoStorageStatisticActivity);
        assertEquals(-1, a.getIntent().getIntExtra("noModifyAuthority", -1));
        readOnly();
        assertEquals(1, open(menu, R.id.bt_into_storage_statistic).getIntent().getIntExtra("noModifyAuthority", -1));
        a = open(menu, R.id.bt_out_storage_statistic);
        assertTrue(a instanceof OutStorageStatisticActivity);
        assertEquals(1, a.getIntent().getIntExtra("noModifyAuthority", -1));
    }
}
