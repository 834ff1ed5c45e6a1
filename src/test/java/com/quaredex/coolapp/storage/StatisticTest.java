/*
 * Tests the 入库统计 and 出库统计 screens. They cover paging to the last record, the box total and the
 * name search. A tap opens the record for editing, and a long press deletes it. The end-date
 * filter and the can_update_record flag are checked too. Records are first posted through the into
 * and out screens, then read back through the statistics screens opened from the same storage
 * menu. The private helpers check paging, search, delete and refusal the same way for both
 * screens.
 */
package com.quaredex.coolapp.storage;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.activity.IntoStorageActivity;
import com.quaredex.coolapp.activity.StorageManageActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stub.host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StatisticTest extends StorageBase {

    /** 入库统计: paging to the last page, total, name, tap → edit, long press → delete, dates, the authority flag. */
    @Test
    public void intoStatistics() {
        StorageManageActivity menu = menu();
        IntoStorageActivity a = into(menu, "张三", "13800000001");
        // Together with 王五 below this gives 12 records and 11 + 2 = 13 boxes, so pages checks 12
        // rows against a total of 13.
        for (int i = 0; i < 11; i++) line(a, "1", "10", "");
        newRole(a, R.id.et_select_customer_name, "王五", "13800000003");
        choose(a, R.id.goodsSpinner, "85#");
        a.findViewById(R.id.air).performClick();
        choose(a, R.id.boxSpinner, "纸箱");
        line(a, "2", "20", "");
        Activity s = open(menu, R.id.bt_into_storage_statistic);
        pages(s, "13");
        search(s, "王五", "2");
        assertTrue(text(row(s, R.id.rv_inventory, "王五")).startsWith("王五 13800000003 富士-85# 2 "));

        row(s, R.id.rv_inventory, "王五").performClick();
        IntoStorageActivity e = AppHost.next(s);
        // The edit screen loads the record after opening, so the test waits until every field
        // shows the stored values.
        waitFor(() -> selected(e, R.id.goodsSpinner).equals("85#") && selected(e, R.id.storeSpinner).equals("2号库-气调")
                && selected(e, R.id.boxSpinner).equals("纸箱") && text(e, R.id.et_caseNumber).equals("2"));
        assertEquals("王五 20", text(e, R.id.et_select_customer_name) + " " + text(e, R.id.et_weight));
        // In edit mode the into button is hidden and bt_modify saves instead.
        assertEquals(View.GONE, e.findViewById(R.id.bt_into_storage).getVisibility());
        type(e, R.id.et_caseNumber, "3");
        click(e, R.id.bt_modify);
        waitForToast("修改成功");
        // A successful edit closes the edit screen, and searching again shows the new 3 boxes.
        assertTrue(e.isFinishing());
        search(s, "王五", "3");
        delete(s, "王五");

        // An empty name lists every record left, the 11 boxes of 张三.
        search(s, "", "11");
        click(s, R.id.bt_endDate);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2020, 2, 5);
        confirm();
        // DatePickerDialog months start at 0, so month 2 shows as 03, and the day is not
        // zero-padded.
        assertEquals("2020-03-5", text(s, R.id.bt_endDate));
        // An end date before the records were made leaves none.
        search(s, "", "0");

        refused(menu, R.id.bt_into_storage_statistic, "张三");
    }

    /** 出库统计: paging, total, name, tap → edit (past the stock refused by the server), long press → delete, the authority flag. */
    @Test
    public void outStatistics() {
        StorageManageActivity menu = menu();
        line(into(menu, "张三", "13800000001"), "20", "400", "");
        Activity a = open(menu, R.id.bt_out_storage);
        newRole(a, R.id.et_select_buyer_name, "李四", "13900000002");
        role(a, R.id.et_select_customer_name, "张三");
        // Eleven outs of one box go to 李四 with net 20 − 2 = 18; the twelfth goes to 赵六 with net 30
        // − 2 = 28.0.
        for (int i = 1; i <= 12; i++) {
            if (i == 12) newRole(a, R.id.et_select_buyer_name, "赵六", "13900000004");
            goods(a, "80#");
            out(a, "1", i == 12 ? "30" : "20", "2", "2");
            // Choosing a new buyer starts a new list, so after the twelfth out the list holds only
            // its one line.
            int n = i == 12 ? 1 : i;
            waitFor(() -> count(a, R.id.listview) == n);
        }
        Activity s = open(menu, R.id.bt_out_storage_statistic);
        pages(s, "12");
        search(s, "赵六", "1");
        // An out row starts with owner, owner tel, buyer, buyer tel, grade, boxes and net weight.
        assertTrue(text(row(s, R.id.rv_inventory, "赵六")).startsWith("张三 13800000001 赵六 13900000004 富士-80# 1 28.0 "));

        row(s, R.id.rv_inventory, "赵六").performClick();
        Activity e = AppHost.next(s);
        waitFor(() -> text(e, R.id.et_case_number).equals("1"));
        assertEquals("出库修改 赵六  (13900000004) 28.0", e.getTitle() + " " + text(e, R.id.et_select_buyer_name) + " " + text(e, R.id.et_netweight));
        type(e, R.id.et_case_number, "10");
        click(e, R.id.bt_modify);
        // Of 20 boxes in, 12 are out, leaving 8; editing this record puts back its own 1, so 9 are
        // available and the server refuses 10.
        waitForToast("修改失败：库存不足，现有库存 9 箱");
        type(e, R.id.et_case_number, "3");
        click(e, R.id.bt_modify);
        waitForToast("修改成功");
        search(s, "赵六", "3");
        delete(s, "赵六");

        Activity in = open(menu, R.id.bt_into_storage_statistic);
        // The into record still has outs against it, so the server refuses to delete it.
        row(in, R.id.rv_inventory, "张三").performLongClick();
        confirm();
        waitForToast("删除失败 \n错误信息:该入库货物已出库，删除后库存不足");
        refused(menu, R.id.bt_out_storage_statistic, "张三");
    }

    /** Of the 12 records the first page shows 10 and the total; scrolling loads the rest, after a failed try too, and then says there is no more. */
    private static void pages(Activity s, String total) {
        // The first page holds 10 rows, while the total counts boxes, not records.
        waitFor(() -> rows(s, R.id.rv_inventory) == 10);
        assertEquals(total, text(s, R.id.tv_allbox));
        pageFails(s, R.id.rv_inventory);
        pageToEnd(s, R.id.rv_inventory, 12);
    }

    /**
     * Types the owner or buyer name, searches and waits for the given box total.
     */
    private static void search(Activity s, String name, String total) {
        type(s, R.id.et_people, name);
        click(s, R.id.bt_inventory_search);
        waitFor(() -> text(s, R.id.tv_allbox).equals(total));
    }

    /** A long press asks to delete, and opens no edit screen. */
    private static void delete(Activity s, String name) {
        longPress(row(s, R.id.rv_inventory, name));
        confirm();
        waitForToast("删除成功");
        assertNull(Shadows.shadowOf(s).getNextStartedActivity());
        waitFor(() -> text(s, R.id.tv_allbox).equals("0"));
        assertEquals(View.VISIBLE, s.findViewById(R.id.empty_view).getVisibility());
    }

    /** With can_update_record "0" the statistics opened from the menu refuse edit and delete. */
    private static void refused(StorageManageActivity menu, int button, String name) {
        // The flag is changed before the screen opens, so a newly opened statistics screen sees
        // it.
        readOnly();
        Activity s = open(menu, button);
        row(s, R.id.rv_inventory, name).performClick();
        waitForToast("您没有修改的权限！");
        row(s, R.id.rv_inventory, name).performLongClick();
        waitForToast("您没有删除的权限！");
        assertNull(Shadows.shadowOf(s).getNextStartedActivity());
    }
}
