package com.quaredex.coolapp.people;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.activity.GetCaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import stub.host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BoxTest extends PeopleFlows {

    /** The receipt's text, with its order number and time put as N and T. */
    private String receipt(int i) {
        // Waits until at least i + 1 receipts have arrived, so receipt(1) blocks until the reprint
        // is in.
        waitFor(() -> printer.receipts().size() > i);
        // The lookahead leaves "单号:null" unmasked, so a missing order number still fails the
        // comparison. A real number becomes 单号:N, and each yyyy-MM-dd HH:mm:ss time becomes T.
        return printer.receipts().get(i).replaceAll("单号:(?!null)\\S+", "单号:N")
                .replaceAll("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d", "T");
    }

    /** Clicks 重新打印: the same receipt again, printed a second time. */
    private void reprint(Activity form) {
        click(form, R.id.again_print);
        // Called only to wait for the second receipt; its masked value is unused.
        receipt(1);
        // Compares the raw texts, so apart from 第 1 次 turning into 第 2 次, the reprint must match
        // exactly, order number and time included.
        assertEquals(printer.receipts().get(0).replace("第 1 次", "第 2 次"), printer.receipts().get(1));
    }

    /** Jobs 10 and 23: lending boxes needs customer, type and count; prints the receipt, reprints it. */
    @Test
    public void lendBoxesPrintsTheReceiptAndReprintsIt() {
        Activity lend = open(cases(), R.id.bt_get_case);
        // Nothing has been lent yet, so there is no record to reprint.
        toast(lend, R.id.again_print, "没有重新打印的记录!");
        // With no customer, type or count, submitting is refused with this toast.
        toast(lend, R.id.bt_get_case, "货主必选、箱子类型必选、箱子数量必填!");
        newRole(lend, R.id.et_select_customer_name, "张三", "13800000001");
        newRole(lend, R.id.bt_select_driver, "李四", "13900000002");
        newRole(lend, R.id.bt_select_proxy, "钱六", "13600000006");
        // submit only waits for a selected box type and never changes it, so the spinner's default
        // is what gets lent; the receipt shows it as 塑料筐.
        submit(lend, R.id.sp_select_type_case, R.id.et_case_count, "5", R.id.bt_get_case, "领取成功!");
        String first = "鲜果冷库\n货主领取箱子凭证\n单号:N\n\n姓名:张三\n电话:13800000001\n\n箱子类型:塑料筐\n数量:5\n"
                + "司机:李四\n电话:13900000002\n代理:钱六\n电话:13600000006\n操作员:管理员\n领取时间:T\n打印次数: 第 1 次\n签字:\n\n\n";
        assertEquals(first, receipt(0));
        // A successful lend empties the count field.
        assertEquals("", text(lend, R.id.et_case_count));
        reprint(lend);
    }

    /** Job 10 with the screen recreated (as on a rotation): the box types come again, the chosen one and the driver stay. */
    @Test
    public void lendBoxesAfterTheScreenIsRecreated() {
        Activity cases = cases();
        click(cases, R.id.bt_get_case);
        // Built from the started intent instead of open(), so the controller can recreate this
        // activity later.
        ActivityController<GetCaseActivity> screen = Robolectric.buildActivity(GetCaseActivity.class,
                Shadows.shadowOf(cases).getNextStartedActivity()).setup();
        Activity lend = screen.get();
        newRole(lend, R.id.et_select_customer_name, "张三", "13800000001");
        newRole(lend, R.id.bt_select_driver, "李四", "13900000002");
        // Waits for both box types to load; index 1 is chosen so the recreated screen has a
        // non-default selection to keep.
        waitFor(() -> count(lend, R.id.sp_select_type_case) == 2);
        ((Spinner) lend.findViewById(R.id.sp_select_type_case)).setSelection(1);
        // recreate() tears the activity down and builds it again; the customer, the driver and
        // selection 1 (纸箱) must survive this.
        Activity again = screen.recreate().get();
        submit(again, R.id.sp_select_type_case, R.id.et_case_count, "5", R.id.bt_get_case, "领取成功!");
        String r = receipt(0);
        // contains rather than equals, since only the fields kept across recreation matter here.
        assertTrue(r, r.contains("姓名:张三\n电话:13800000001\n\n箱子类型:纸箱\n数量:5\n司机:李四\n"));
    }

    /** Jobs 11 and 23: taking boxes back needs its fields; prints the receipt, reprints it. */
    @Test
    public void returnBoxesPrintsTheReceiptAndReprintsIt() {
        Activity back = open(cases(), R.id.bt_return_case);
        toast(back, R.id.bt_return_case, "货主必选、箱子类型必选、箱子数量必填!");
        newRole(back, R.id.et_select_customer_name, "张三", "13800000001");
        // This form's box-type spinner is bt_select_case_type, and its count field is case_number.
        submit(back, R.id.bt_select_case_type, R.id.case_number, "2", R.id.bt_return_case, "归还成功!");
        String first = "鲜果冷库\n货主归还箱子凭证\n单号:N\n\n姓名:张三\n电话:13800000001\n\n箱子类型:塑料筐\n数量:2\n"
                + "操作员:管理员\n归还时间:T\n打印次数: 第 1 次\n签字:\n\n\n";
        assertEquals(first, receipt(0));
        reprint(back);
    }

    /** Job 12: lending 5 and taking 2 back leaves the customer holding 3; a tap lists both records. */
    @Test
    public void statisticsShowTheBoxesHeldAndTheRecords() {
        Activity cases = cases();
        Activity lend = open(cases, R.id.bt_get_case);
        newRole(lend, R.id.et_select_customer_name, "王五", "13700000003");
        submit(lend, R.id.sp_select_type_case, R.id.et_case_count, "5", R.id.bt_get_case, "领取成功!");
        Activity back = open(cases, R.id.bt_return_case);
        // Takes the first listed customer; the statistics row below expects this to be 王五.
        pickCustomer(back);
        submit(back, R.id.bt_select_case_type, R.id.case_number, "2", R.id.bt_return_case, "归还成功!");

        Activity stats = open(cases, R.id.bt_statistic_case);
        View row = row(stats, R.id.rv_case_sts, 0);
        // 5 lent minus 2 returned leaves 3 held.
        assertEquals("王五 13700000003 3", text(row, R.id.tv_case_sts_item_name) + " "
                + text(row, R.id.tv_case_sts_item_tel) + " " + text(row, R.id.tv_case_sts_item_count));
        assertEquals("3", text(stats, R.id.tv_allbox));
        row.performClick();
        Activity detail = AppHost.next(stats);
        // Exactly two records, newest first: the return at row 0, the lend at row 1.
        waitFor(() -> rows(detail, R.id.rv_case_sts_detail) == 2);
        assertEquals("3", text(detail, R.id.tv_allbox));
        assertEquals("归还 2 塑料筐", record(row(detail, R.id.rv_case_sts_detail, 0)));
        assertEquals("领取 5 塑料筐", record(row(detail, R.id.rv_case_sts_detail, 1)));
    }

    /**
     * Joins state, count and box type with spaces, for example "领取 5 塑料筐".
     */
    private static String record(View row) {
        return text(row, R.id.tv_case_sts_detail_item_state) + " " + text(row, R.id.tv_case_sts_detail_item_count)
                + " " + text(row, R.id.tv_case_sts_detail_item_box_type);
    }
}
