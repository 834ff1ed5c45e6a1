/*
 * Follows 10 boxes of 80# from 入库 through 库存明细 and 入库统计 to two 出库 screens. Both out screens are
 * opened before the first out. The stale one passes the client-side limit and is refused by the
 * server. The fresh one, after reloading its goods, refuses the same 7 boxes itself. All steps
 * share one storage menu reached after picking the 苹果-富士 category through settings.
 */
package com.quaredex.coolapp.storage;

import android.app.Activity;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.activity.IntoStorageActivity;
import com.quaredex.coolapp.activity.MainActivity;
import com.quaredex.coolapp.activity.StorageManageActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StorageFlowTest extends StorageBase {

    /** 10 boxes in, seen in stock and statistics, 4 out, 6 held, 7 more refused by the server. */
    @Test
    public void tenInFourOutSixHeldSevenRefused() {
        // The goods category, chosen in the settings.
        MainActivity main = category(login(), "苹果", "富士");
        StorageManageActivity menu = open(main, R.id.bt_case);

        IntoStorageActivity in = open(menu, R.id.bt_into_storage);
        newRole(in, R.id.et_select_customer_name, "张三", "13800000001");
        assertEquals("张三", text(in, R.id.et_select_customer_name));
        choose(in, R.id.goodsSpinner, "80#");
        line(in, "10", "200", "");
        waitForToast("入库成功!");
        // A list row shows owner, grade, store, box type, boxes and weight; the store and box type
        // come from the spinners' defaults.
        assertEquals("张三 80# 1号库-冷风 塑料筐 10 200", items(in, R.id.listview));

        Activity stock = open(menu, R.id.bt_inventory_details);
        assertEquals("级别: 苹果-富士-80# 箱数: 10", text(row(stock, R.id.rv_inventory, "苹果-富士-80#")));
        assertEquals("10", text(stock, R.id.tv_allbox));
        Activity stats = open(menu, R.id.bt_into_storage_statistic);
        // The fourth space-separated field of a statistics row is the box count.
        assertEquals("10", text(row(stats, R.id.rv_inventory, "张三")).split(" ")[3]);
        assertEquals("10", text(stats, R.id.tv_allbox));

        // A second out screen, opened before the first out, still offers all 10 boxes.
        Activity late = open(menu, R.id.bt_out_storage);
        role(late, R.id.et_select_customer_name, "张三");
        goods(late, "10");
        Activity out = open(menu, R.id.bt_out_storage);
        newRole(out, R.id.et_select_buyer_name, "李四", "13900000002");
        role(out, R.id.et_select_customer_name, "张三");
        goods(out, "10");
        out(out, "4", "82", "2", "3");
        waitForToast("出库成功!");

        stock = open(menu, R.id.bt_inventory_details);
        assertEquals("级别: 苹果-富士-80# 箱数: 6", text(row(stock, R.id.rv_inventory, "苹果-富士-80#")));

        role(late, R.id.et_select_buyer_name, "李四");
        out(late, "7", "140", "4", "3");
        // The stale screen still offers 10 boxes, so only the server's check catches that 6
        // remain.
        waitForToast("出库失败库存不足，现有库存 6 箱");
        // Picking the goods again shows the 6 left, so the screen itself refuses 7.
        goods(out, "6");
        out(out, "7", "140", "4", "3");
        waitForToast("超出库存箱数!");
        // Neither refused out adds a line; only the first out is listed.
        assertEquals(1, count(out, R.id.listview));
    }
}
