/*
 * Tests the 出库 and 自提出库 screens. The first test presses 出库 after each field is filled, which shows
 * the order of the required-field toasts. It also covers the stock limit, the net weight, and two
 * outs printed on one receipt with deposit and price sums. The self-pickup test shows the form
 * without a buyer or prices, accepts 0 boxes, and starts a new receipt for another owner. Each
 * test first puts 10 boxes of 80# in stock for 张三.
 */
package com.quaredex.coolapp.storage;

import android.app.Activity;
import android.view.View;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.activity.StorageManageActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OutStorageTest extends StorageBase {

    /** Required fields in order, net weight, two outs on one receipt with deposit and price sums, reprint. */
    @Test
    public void outsGoOnOneReceipt() {
        StorageManageActivity menu = menu();
        line(into(menu, "张三", "13800000001"), "10", "200", "");
        Activity a = open(menu, R.id.bt_out_storage);
        expect(a, "请输选择客商!");
        newRole(a, R.id.et_select_buyer_name, "李四", "13900000002");
        expect(a, "请选择货主!");
        click(a, R.id.bt_select_goods);
        // Opening the goods picker before an owner is chosen only toasts.
        waitForToast("请选择货主");
        role(a, R.id.et_select_customer_name, "张三");
        expect(a, "请选择货物!");
        // Goods rows are picked by their box count, here the 10 in stock; the button then shows
        // the full grade name.
        goods(a, "10");
        assertEquals("苹果-富士-80#", text(a, R.id.bt_select_goods));
        expect(a, "请输入箱数!");
        type(a, R.id.et_case_number, "11");
        // 11 is above the 10 boxes in stock.
        expect(a, "超出库存箱数!");
        type(a, R.id.et_case_number, "4");
        expect(a, "请输入毛重!");
        type(a, R.id.et_grossweight, "45.5");
        expect(a, "请输入皮重!");
        type(a, R.id.et_tareweight, "5.3");
        // Net weight is gross minus tare: 45.5 − 5.3 = 40.2.
        assertEquals("40.2", text(a, R.id.et_netweight));
        type(a, R.id.et_grossweight, "."); // a number begun with its point
        type(a, R.id.et_grossweight, "45.5");
        expect(a, "请输入客商价格!");
        type(a, R.id.et_buyer_price, "1.5");
        expect(a, "请输入货主价格!");
        type(a, R.id.et_customer_price, "1");
        expect(a, "请选择是否收取押金!");
        // With receive chosen the first out is charged a deposit of 40.0 for its 4 boxes.
        a.findViewById(R.id.receive).performClick();
        expect(a, "出库成功!");
        // After 4 boxes out only 6 remain, so the goods row now shows 6.
        goods(a, "6");
        // 2 boxes, gross 20, tare 1 give net 19.0; out chooses free, so this line adds no deposit.
        out(a, "2", "20", "1", "1.5");
        waitFor(() -> count(a, R.id.listview) == 2);
        assertEquals("李四 张三 80# 4 40.2|李四 张三 80# 2 19.0", items(a, R.id.listview));

        click(a, R.id.bt_print);
        click(a, R.id.bt_print);
        waitFor(() -> printer.receipts().size() == 2);
        String r = printer.receipts().get(0);
        // Amounts are net × price: 40.2 × 1.5 = 60.3 and 19.0 × 1.5 = 28.5, summing to 88.8 over
        // 59.2 kg and 6 boxes, with only the first deposit.
        for (String s : new String[]{"出库凭证", "客商:李四", "电话:13900000002", "货主:张三", "级别:80#", "箱数:4",
                "净重:40.2 （千克)", "押金:40.0 （元）", "单价:1.5 （元/斤）", "金额:60.3 （元）", "箱数:2", "金额:28.5 （元）",
                "总箱数:6", "总重:59.2 (千克)", "总金额:88.8 (元)", "总押金:40.0 (元)", "打印次数: 第 1 次"}) {
            assertTrue(s + " in\n" + r, r.contains(s + "\n"));
        }
        assertTrue(printer.receipts().get(1).contains("打印次数: 第 2 次\n"));
    }

    /** Self-pickup: no buyer or prices, under one box as 0, its own receipt, a new one for another owner. */
    @Test
    public void selfPickup() {
        StorageManageActivity menu = menu();
        line(into(menu, "张三", "13800000001"), "10", "200", "");
        Activity a = open(menu, R.id.bt_self_out_storage);
        assertEquals("自提出库", a.getTitle());
        assertEquals(View.GONE, a.findViewById(R.id.ll_buyer).getVisibility());
        role(a, R.id.et_select_customer_name, "张三");
        goods(a, "10");
        // 0 boxes are accepted here; net is 8 − 0.5 = 7.5, and no price gives an amount of 0.0.
        out(a, "0", "8", "0.5", null);
        waitForToast("出库成功!");
        assertEquals("张三 张三 80# 0 7.5", items(a, R.id.listview));
        click(a, R.id.bt_print);
        waitFor(() -> printer.receipts().size() == 1);
        String r = printer.receipts().get(0);
        assertTrue(r, r.contains("自提出库凭证\n货主:张三\n电话:13800000001\n"));
        assertTrue(r, r.contains("级别:80#\n净重:7.5 （千克)\n金额:0.0 （元）\n备注:\n\n总重:7.5 (千克)\n操作员:管理员\n"));
        // The self-pickup receipt prints no box counts at all.
        assertFalse(r, r.contains("箱数"));
        newRole(a, R.id.et_select_customer_name, "王五", "13800000003"); // another owner starts a new receipt
        toast(a, R.id.bt_print, "没有打印的记录!");
    }

    /** Presses 出库 and waits for the toast. */
    private static void expect(Activity a, String toast) {
        click(a, R.id.bt_out_storage);
        waitForToast(toast);
    }
}
