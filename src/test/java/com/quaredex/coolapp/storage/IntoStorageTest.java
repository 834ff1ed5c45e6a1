/*
 * Tests the 入库 screen. They cover the order of its required-field toasts and how the store list
 * follows the cooling mode. They also cover adding a grade through the options menu and printing
 * every line of the current customer on one receipt with a print counter. A last case shows what
 * happens when no goods category is set. Forms are filled through the StorageBase helpers newRole,
 * choose and line, and printed receipts are read from the printer field of the base test.
 */
package com.quaredex.coolapp.storage;

import android.app.Activity;
import android.view.Menu;
import android.widget.PopupMenu;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.activity.IntoStorageActivity;
import com.quaredex.coolapp.activity.SettingActivity;

import org.junit.Test;

import stub.host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class IntoStorageTest extends StorageBase {

    /** Required fields, the store split, two lines (one of a grade added on the spot) on one receipt, reprint, new customer. */
    @Test
    public void linesGoOnOneReceipt() {
        IntoStorageActivity a = open(menu(), R.id.bt_into_storage);
        // On an empty form the owner check comes first, and print reports that there is no record
        // yet.
        click(a, R.id.bt_into_storage);
        waitForToast("请选择货主!");
        click(a, R.id.bt_print);
        waitForToast("没有打印的记录!");
        newRole(a, R.id.et_select_customer_name, "张三", "13800000001");
        choose(a, R.id.boxSpinner, "纸箱");
        choose(a, R.id.goodsSpinner, "85#");
        assertEquals("80#|85#", items(a, R.id.goodsSpinner));
        choose(a, R.id.storeSpinner, "1号库-冷风");
        // The store list depends on the mode: clicking air swaps 1号库-冷风 for 2号库-气调, while 3号库 is
        // offered under both modes.
        assertEquals("1号库-冷风|3号库", items(a, R.id.storeSpinner));
        a.findViewById(R.id.air).performClick();
        assertEquals("2号库-气调|3号库", items(a, R.id.storeSpinner));
        // The checks then run in this order: box count missing, box count zero, weight missing;
        // line supplies the rest.
        click(a, R.id.bt_into_storage);
        waitForToast("请输入箱数!");
        type(a, R.id.et_caseNumber, "0");
        click(a, R.id.bt_into_storage);
        waitForToast("箱子数量不能为零!");
        type(a, R.id.et_caseNumber, "5");
        click(a, R.id.bt_into_storage);
        waitForToast("请输入重量!");
        // 5 boxes, 50.5 kg at price 1.2 give the receipt amount 60.6 = 50.5 × 1.2.
        line(a, "5", "50.5", "1.2");

        Activity add = addGrade(a);
        type(add, R.id.et_add_grade, "90#");
        click(add, R.id.bt_add_grade);
        waitFor(add::isFinishing);
        // The add screen's result goes back to the form, which reloads its grades to three and
        // selects the new one.
        returnResult(add, a);
        waitFor(() -> count(a, R.id.goodsSpinner) == 3);
        assertEquals("90#", selected(a, R.id.goodsSpinner));
        // 100 × 2 = 200.0 for this line, so the totals are 15 boxes, 150.5 kg and 60.6 + 200.0 =
        // 260.6.
        line(a, "10", "100", "2");
        assertEquals("张三 85# 2号库-气调 纸箱 5 50.5|张三 90# 2号库-气调 纸箱 10 100", items(a, R.id.listview));

        click(a, R.id.bt_print);
        // Two presses print two receipts of the same lines; only the print counter differs.
        click(a, R.id.bt_print);
        waitFor(() -> printer.receipts().size() == 2);
        String r = printer.receipts().get(0);
        for (String s : new String[]{"鲜果冷库", "入库凭证", "货主:张三", "电话:13800000001", "级别:85#", "冷库:2号库-气调",
                "箱子类型:纸箱", "箱数:5", "重量:50.5 (千克)", "单价:1.2 (元/斤)", "金额:60.6 (元)", "级别:90#",
                "箱数:10", "金额:200.0 (元)", "总箱数:15", "总重量:150.5 (千克)", "总金额:260.6 (元)", "打印次数: 第 1 次"}) {
            assertTrue(s + " in\n" + r, r.contains(s + "\n"));
        }
        assertTrue(printer.receipts().get(1).contains("打印次数: 第 2 次\n"));

        // Picking another customer clears the list, so print has nothing left.
        newRole(a, R.id.et_select_customer_name, "王五", "13800000003");
        assertEquals(0, count(a, R.id.listview));
        click(a, R.id.bt_print);
        waitForToast("没有打印的记录!");
    }

    /** With no category chosen in the settings there is no grade, and 添加级别 points to the settings. */
    @Test
    public void noCategoryNoGrade() {
        // Reaching the screen without StorageBase.menu leaves the "SP" category unset, so the
        // grade spinner stays empty.
        IntoStorageActivity a = open(open(login(), R.id.bt_case), R.id.bt_into_storage);
        newRole(a, R.id.et_select_customer_name, "张三", "13800000001");
        choose(a, R.id.boxSpinner, "塑料筐");
        click(a, R.id.bt_into_storage);
        waitForToast("货物级别必选!");
        Activity add = addGrade(a);
        type(add, R.id.et_add_grade, "90#");
        click(add, R.id.bt_add_grade);
        // Adding a grade without a category ends in a dialog whose confirmation opens
        // SettingActivity.
        confirm();
        assertTrue(AppHost.next(add) instanceof SettingActivity);
    }

    /** Chooses the options-menu item 添加级别. */
    private static Activity addGrade(IntoStorageActivity a) {
        // The PopupMenu only supplies an empty Menu to fill through onCreateOptionsMenu; its
        // anchor view does not matter.
        Menu menu = new PopupMenu(a, a.findViewById(R.id.bt_print)).getMenu();
        a.onCreateOptionsMenu(menu);
        assertEquals("添加级别", menu.getItem(0).getTitle());
        a.onOptionsItemSelected(menu.getItem(0));
        return AppHost.next(a);
    }
}
