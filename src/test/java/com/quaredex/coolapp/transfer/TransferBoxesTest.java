/*
 * Drives the self box-taking screen after a three-box self transfer-in. It checks the fixed owner,
 * each refusal toast in the order the checks fire, the receipt and its reprint, and how the held
 * and empty counts drop after each take. pickBoxes goes through the box picker and returns the
 * chosen row's counts.
 */
package com.quaredex.coolapp.transfer;

import android.app.Activity;
import android.view.View;

import com.quaredex.coolapp.R;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class TransferBoxesTest extends TransferSteps {

    @Test
    public void selfTakingBoxesOutIsRefusedPastTheEmptyCountAndPrinted() {
        Activity menu = transferMenu();
        transferIn(open(menu, R.id.bt_self_transfer_cargo_into_storage), "3");
        Activity boxes = open(menu, R.id.bt_self_transfer_boxes);
        assertEquals("鲜果冷库", text(boxes, R.id.et_select_customer_name));
        // With no box type picked, the take is refused with 选择箱子! before the count is checked.
        toast(boxes, R.id.bt_get_case, "选择箱子!");
        assertEquals(asList("塑料筐", "500", "497"), pickBoxes(boxes));
        assertEquals("塑料筐", text(boxes, R.id.bt_select_boxes));
        toast(boxes, R.id.bt_get_case, "请输入箱数!");
        type(boxes, R.id.et_case_number, "498");
        // 498 is one past the 497 empty boxes, so the take is refused even though 500 are held.
        toast(boxes, R.id.bt_get_case, "超出可提取箱数!");
        type(boxes, R.id.et_case_number, "20");
        type(boxes, R.id.et_out_storage_note, "换箱");
        // A successful take prints a receipt by itself, and the print button adds a second copy
        // whose print count reads 2.
        toast(boxes, R.id.bt_get_case, "提箱子成功!");
        assertHas(receipt(1), "自提取箱子凭证", "单号:TX", "姓名:鲜果冷库", "箱子类型:塑料筐", "数量:20", "备注:换箱",
                "操作员:管理员", "打印次数: 第 1 次");
        click(boxes, R.id.bt_print);
        assertHas(receipt(2), "数量:20", "打印次数: 第 2 次");
        // Both counts fall by the 20 taken: 500 to 480 and 497 to 477.
        assertEquals(asList("塑料筐", "480", "477"), pickBoxes(boxes));
        type(boxes, R.id.et_case_number, "2");
        toast(boxes, R.id.bt_get_case, "提箱子成功!");
        // The earlier note 换箱 does not carry over, so this receipt has no 备注 line.
        assertFalse(receipt(3), receipt(3).contains("备注"));
        type(boxes, R.id.et_case_number, "2");
        // A successful take clears the picked box type, so the same count is now refused with
        // 选择箱子!. The take before this one worked only because pickBoxes picked the type again.
        toast(boxes, R.id.bt_get_case, "选择箱子!");
    }

    /** Opens 选择箱子 and picks the first box type; gives its type, held and empty counts. */
    private static java.util.List<String> pickBoxes(Activity screen) {
        Activity picker = open(screen, R.id.bt_select_boxes);
        View row = row(picker, R.id.rv_boxes, 0);
        row.performClick();
        // The counts are read from the picker's row view after the result has been handed back to
        // the boxes screen.
        returnResult(picker, screen);
        return asList(text(row, R.id.boxType), text(row, R.id.boxNumber), text(row, R.id.emptyBoxNumber));
    }
}
