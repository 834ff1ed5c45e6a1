/*
 * Builds eleven self transfer-in records and one processing record, then checks the statistics
 * screen: filtering by type, deleting by long press, paging to the end and narrowing by date.
 * Queries finish later, so each check waits for the box total to reach its expected value.
 * pickDate sets a date through the app's own dialog and waits until the button shows it.
 */
package com.quaredex.coolapp.transfer;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaredex.coolapp.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TransferStatisticsTest extends TransferSteps {

    @Test
    public void inStatisticsFilterByTypeAndDatePageToTheEndAndDelete() {
        LocalDate today = LocalDate.now(); // taken before the records, so a run past midnight still finds them
        Activity menu = transferMenu();
        Activity self = open(menu, R.id.bt_self_transfer_cargo_into_storage);
        // Records of 1 to 11 boxes, 66 in all. The tare of 10 equals the gross of 10 that
        // transferIn types.
        for (int i = 1; i <= 11; i++) transferIn(self, String.valueOf(i), "10"); // no net weight
        Activity process = open(menu, R.id.bt_transfer_process);
        newRole(process, R.id.et_select_customer_name, "李四", TEL);
        transferIn(process, "7");
        click(process, R.id.bt_print);
        assertHas(receipt(1), "调货加工凭证", "货主:李四");

        Activity stats = open(menu, R.id.bt_transfer_statistics);
        assertEquals(asList("调货", "自调货", "调货加工"), items(stats, R.id.typeSpinner));
        // The screen opens on type 调货, which has no records here, so the total is 0 and the empty
        // view shows.
        waitFor(() -> "0".equals(text(stats, R.id.tv_allbox))
                && stats.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, stats.findViewById(R.id.ll_allbox).getVisibility());
        select(stats, R.id.typeSpinner, 2);
        waitFor(() -> "7".equals(text(stats, R.id.tv_allbox)));
        // A long press asks for confirmation and deletes the processing record. Unlike a tap, it
        // must start no detail screen.
        longPress(row(stats, R.id.rv_inventory, 0));
        confirm();
        waitForToast("删除成功");
        assertNull(Shadows.shadowOf(stats).getNextStartedActivity());
        waitFor(() -> "0".equals(text(stats, R.id.tv_allbox)));

        select(stats, R.id.typeSpinner, 1);
        waitFor(() -> "66".equals(text(stats, R.id.tv_allbox)));
        // Only 10 of the 11 records arrive in the first page.
        assertEquals(10, rows(stats, R.id.rv_inventory));
        RecyclerView list = stats.findViewById(R.id.rv_inventory);
        // The list has child views only after a measure and layout, which the loop below needs.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) { // the deleted record's weight is not shown again
            View weight = list.getChildAt(i).findViewById(R.id.ll_weight);
            assertTrue(weight == null || weight.getVisibility() == View.GONE);
        }
        pageFails(stats, R.id.rv_inventory);
        pageToEnd(stats, R.id.rv_inventory, 11);
        // The last row holds 1 box, the first record posted, so the list runs newest first.
        assertEquals("1", text(row(stats, R.id.rv_inventory, 10), R.id.boxNumber));

        // A start date of today keeps all 66 boxes.
        pickDate(stats, R.id.bt_startDate, today);
        click(stats, R.id.bt_inventory_search);
        waitFor(() -> "66".equals(text(stats, R.id.tv_allbox)));
        // An end date of yesterday lies before the start date of today, so nothing matches.
        pickDate(stats, R.id.bt_endDate, today.minusDays(1));
        click(stats, R.id.bt_inventory_search);
        waitFor(() -> "0".equals(text(stats, R.id.tv_allbox)));
    }

    private static void pickDate(Activity stats, int buttonId, LocalDate date) {
        click(stats, buttonId);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, hence the minus one.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        confirm();
        // The button shows the month padded to two digits but the day unpadded, so the ninth shows
        // as -9.
        String shown = String.format("%d-%02d-%d", date.getYear(), date.getMonthValue(), date.getDayOfMonth());
        waitFor(() -> shown.equals(text(stats, buttonId)));
    }
}
