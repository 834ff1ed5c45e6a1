/*
 * Covers transfer-in from the cargo screen through to the reports. A self transfer-in of two cargo
 * lines has its totals checked on the receipt, in the transfer statistics and in the self stock.
 * An ordinary transfer-in has its validation toasts checked one input at a time before it posts.
 * Lines are added on the screen that cargo() opens, and returnResult carries them back to the
 * into-storage screen, which posts them and prints.
 */
package com.quaredex.coolapp.transfer;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.quaredex.coolapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class TransferIntoStorageTest extends TransferSteps {

    @Test
    public void selfTransferInOfTwoLinesIsPrintedAndLandsInStatisticsAndStock() {
        Activity menu = transferMenu();
        Activity into = open(menu, R.id.bt_self_transfer_cargo_into_storage);
        assertEquals("鲜果冷库", text(into, R.id.et_select_customer_name));
        // The self screen fixes the owner to 鲜果冷库 and disables the field. It shows the delivery
        // address but hides the price row.
        assertFalse(into.findViewById(R.id.et_select_customer_name).isEnabled());
        assertEquals(View.VISIBLE, into.findViewById(R.id.ll_delivery_address).getVisibility());
        assertEquals(View.GONE, into.findViewById(R.id.ll_price).getVisibility());

        Activity cargo = cargo(into);
        // The store list follows the storage kind chosen. The default lists 1号库-冷风 and 3号库, and
        // pressing air swaps the first for 2号库-气调.
        assertEquals(asList("1号库-冷风", "3号库"), items(cargo, R.id.storeSpinner));
        type(cargo, R.id.et_grossweight, "12.5");
        type(cargo, R.id.et_tareweight, "1.25");
        // Net weight is worked out while typing: 12.5 gross less 1.25 tare gives 11.25.
        assertEquals("11.25", text(cargo, R.id.et_netweight));
        type(cargo, R.id.et_grossweight, "."); // a number begun with its point
        line(cargo, "10", "12.5", "1.25", "");
        // Here the unit price is required, while the ordinary transfer-in below adds lines with no
        // price at all.
        waitForToast("单价必填!");
        line(cargo, "10", "12.5", "1.25", "2");
        waitForToast("添加成功");
        cargo.findViewById(R.id.air).performClick();
        assertEquals(asList("2号库-气调", "3号库"), items(cargo, R.id.storeSpinner));
        select(cargo, R.id.goodsSpinner, 1);
        select(cargo, R.id.boxSpinner, 1);
        // Second line: 5 boxes, 17.01 gross less 2 tare gives 15.01 kg net, and at price 2 that is
        // 30.02 yuan.
        line(cargo, "5", "17.01", "2", "2");
        click(cargo, R.id.bt_return);
        returnResult(cargo, into);

        ListView list = into.findViewById(R.id.listview);
        // The second row shows the grade, store and box type chosen through the spinners, not the
        // defaults.
        assertEquals(2, count(into, R.id.listview));
        View second = list.getAdapter().getView(1, null, list);
        assertEquals(asList("85#", "2号库-气调", "纸箱", "5"), asList(text(second, R.id.grade),
                text(second, R.id.storeName), text(second, R.id.boxType), text(second, R.id.boxNumber)));
        type(into, R.id.et_delivery_address, "东街");
        toast(into, R.id.bt_into_storage, "入库成功!");
        click(into, R.id.bt_print);
        String receipt = receipt(1);
        // Weights and amounts are per line, not per box. The totals are 11.25 + 15.01 = 26.26 kg,
        // 22.5 + 30.02 = 52.52 yuan and 10 + 5 = 15 boxes.
        assertHas(receipt, "自调货入库凭证", "货主:鲜果冷库", "送货地址:东街", "级别:80#", "冷库:1号库-冷风",
                "总重量:11.25 (千克)", "总金额:22.5(元)", "级别:85#", "冷库:2号库-气调", "总重量:15.01 (千克)",
                "总金额:30.02(元)", "总箱数:15", "总重量:26.26 (千克)", "总金额:52.52 (元)", "打印次数: 第 1 次");
        assertFalse(receipt.contains("电话:"));

        Activity stats = open(menu, R.id.bt_transfer_statistics);
        select(stats, R.id.typeSpinner, 1);
        // Type position 1 is 自调货 in the spinner list that TransferStatisticsTest checks. Its box
        // total becomes 15 only once the query returns.
        waitFor(() -> "15".equals(text(stats, R.id.tv_allbox)));
        View record = row(stats, R.id.rv_inventory, 0);
        assertEquals(asList("鲜果冷库", "26.26", "东街"), asList(text(record, R.id.tv_customer),
                text(record, R.id.weight), text(record, R.id.address)));
        // The record's detail keeps the lines in the order they were added: the 10-box line first,
        // then the 15.01 kg line.
        Activity detail = openRow(stats, R.id.rv_inventory, 0);
        assertEquals("10", text(row(detail, R.id.rw_detail, 0), R.id.boxNumber));
        assertEquals("15.01", text(row(detail, R.id.rw_detail, 1), R.id.weight));

        Activity stock = open(menu, R.id.bt_self_transfer_inventory);
        waitFor(() -> "15".equals(text(stock, R.id.tv_allbox)));
        // Self stock has one row per grade, so the 85# line shows as the second row with its 5
        // boxes.
        View grade = row(stock, R.id.rv_inventory, 1);
        assertEquals(asList("苹果-富士-85#", "5"), asList(text(grade, R.id.tv_goods_type), text(grade, R.id.tv_box_number)));
    }

    @Test
    public void transferInNeedsCustomerAndCargoAndEachCargoLineItsCountAndWeights() {
        Activity menu = transferMenu();
        Activity into = open(menu, R.id.bt_transfer_cargo_into_storage);
        // Checks fire in order: the owner first, then the cargo.
        toast(into, R.id.bt_into_storage, "请选择货主!");
        newRole(into, R.id.et_select_customer_name, "张三", TEL);
        assertEquals("张三", text(into, R.id.et_select_customer_name));
        toast(into, R.id.bt_into_storage, "请添加货物!");

        Activity cargo = cargo(into);
        assertEquals(View.GONE, cargo.findViewById(R.id.ll_price).getVisibility());
        // Each row is rejected in turn: empty count, zero count, missing gross, missing tare. Only
        // the last, 3 boxes of 10 gross and 1 tare, is added, with no price.
        String[][] lines = {{"", "", ""}, {"0", "", ""}, {"3", "", ""}, {"3", "10", ""}, {"3", "10", "1"}};
        String[] toasts = {"箱子数量必填!", "箱子数量不能为零!", "请输入毛重!", "请输入皮重!", "添加成功"};
        for (int i = 0; i < lines.length; i++) {
            // Clears the toasts Robolectric has recorded, so each pass starts from none.
            ShadowToast.reset();
            line(cargo, lines[i][0], lines[i][1], lines[i][2], "");
            waitForToast(toasts[i]);
        }
        click(cargo, R.id.bt_return);
        returnResult(cargo, into);
        type(into, R.id.et_into_storage_note, "加急");
        toast(into, R.id.bt_into_storage, "入库成功!");
        // A successful post empties the owner field.
        assertEquals("", text(into, R.id.et_select_customer_name));
        click(into, R.id.bt_print);
        String receipt = receipt(1);
        // 10 gross less 1 tare gives 9.0 kg for the whole 3-box line. With no price, the receipt
        // has no amount lines.
        assertHas(receipt, "调货入库凭证", "货主:张三", "电话:" + TEL, "备注:加急", "级别:80#", "数量:3", "总箱数:3",
                "总重量:9.0 (千克)");
        assertFalse(receipt.contains("金额"));
    }
}
