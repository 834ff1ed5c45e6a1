/*
 * Tests the 库存明细 screen over stock from three into-storage lines. It checks the grade view and the
 * store view chosen by wareRoomSpinner, with their drill-downs. It also checks the owner-name
 * filter, the customer-type filter and the paging of a drill-down. Stock is posted on one 入库
 * screen, and each later opening of the details screen from the menu shows it.
 */
package com.quaredex.coolapp.storage;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.activity.IntoStorageActivity;
import com.quaredex.coolapp.activity.StorageManageActivity;

import org.junit.Test;

import stub.host.AppHost;

import static org.junit.Assert.assertEquals;

public class InventoryDetailsTest extends StorageBase {

    /** 库存明细 by grade and by store, each drilled down, the customer and vip filters, a drill-down's pages. */
    @Test
    public void byGradeAndByStore() {
        StorageManageActivity menu = menu();
        IntoStorageActivity a = into(menu, "张三", "13800000001");
        // The stock is 张三 with 10 boxes of 80# in 1号库-冷风 and 5 boxes of 85# under air, plus 王五
        // with 3 boxes of 80# back under air_cooled: 18 boxes in two grades.
        line(a, "10", "200", "");
        choose(a, R.id.goodsSpinner, "85#");
        a.findViewById(R.id.air).performClick();
        line(a, "5", "100", "");
        newRole(a, R.id.et_select_customer_name, "王五", "13800000003");
        choose(a, R.id.goodsSpinner, "80#");
        a.findViewById(R.id.air_cooled).performClick();
        line(a, "3", "60", "");

        Activity d = open(menu, R.id.bt_inventory_details);
        waitFor(() -> rows(d, R.id.rv_inventory) == 2);
        assertEquals("18", text(d, R.id.tv_allbox));
        assertEquals("级别: 苹果-富士-85# 箱数: 5", text(row(d, R.id.rv_inventory, "苹果-富士-85#")));
        // The 80# drill-down lists its two owners: 张三 with 10 and 王五 with 3.
        Activity info = drill(d, "苹果-富士-80#");
        assertEquals("苹果-富士-80#统计明细", info.getTitle());
        assertEquals("张三 13800000001 10", text(row(info, R.id.rv_inventory_detail, "张三")));
        assertEquals(2, rows(info, R.id.rv_inventory_detail));

        ((Spinner) d.findViewById(R.id.wareRoomSpinner)).setSelection(1);
        // 1号库-冷风 holds both 80# lines, 10 + 3 = 13 boxes.
        assertEquals("库洞: 1号库-冷风 箱数: 13", text(row(d, R.id.rv_inventory, "1号库-冷风")));
        info = drill(d, "1号库-冷风");
        assertEquals("1号库-冷风库洞统计明细", info.getTitle());
        assertEquals("级别: 苹果-富士-80# 箱数: 13", text(row(info, R.id.rv_inventory_detail, "苹果-富士-80#")));

        role(d, R.id.et_inventory_name, "王五");
        click(d, R.id.bt_inventory_search);
        // Filtering by 王五 leaves only his 3 boxes.
        waitFor(() -> text(d, R.id.tv_allbox).equals("3"));
        info = drill(d, "1号库-冷风");
        assertEquals("级别: 苹果-富士-80# 箱数: 3", text(row(info, R.id.rv_inventory_detail, "苹果-富士-80#")));

        ((Spinner) d.findViewById(R.id.customerTypeSpinner)).setSelection(2);
        // Customer-type position 2 matches none of the current owners, so the total is 0 and the
        // empty view shows.
        waitFor(() -> text(d, R.id.tv_allbox).equals("0"));
        assertEquals(View.VISIBLE, d.findViewById(R.id.empty_view).getVisibility());

        for (int i = 0; i < 9; i++) { // eleven customers hold 80#
            newRole(a, R.id.et_select_customer_name, "客" + i, "1370000000" + i);
            line(a, "1", "10", "");
        }
        Activity pages = drill(open(menu, R.id.bt_inventory_details), "苹果-富士-80#");
        // The first page holds 10 of the 11 owners; pageFails then pageToEnd load the last one.
        waitFor(() -> rows(pages, R.id.rv_inventory_detail) == 10);
        pageFails(pages, R.id.rv_inventory_detail);
        pageToEnd(pages, R.id.rv_inventory_detail, 11);
    }

    /**
     * Clicks the row showing the name and returns the screen it started.
     */
    private static Activity drill(Activity d, String name) {
        row(d, R.id.rv_inventory, name).performClick();
        return AppHost.next(d);
    }
}
