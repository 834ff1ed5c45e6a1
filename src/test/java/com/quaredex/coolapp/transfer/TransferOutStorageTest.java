/*
 * Transfers 10 boxes in for 王五, then opens two out-storage screens on that stock. The first adds
 * all 10 but does not post; the second posts 6 and prints. The first screen's post is then refused
 * by the server with 4 left, and the statistics show only the 6. pickGoods goes through the goods
 * picker and returns the count it listed.
 */
package com.quaredex.coolapp.transfer;

import android.app.Activity;
import android.view.View;

import com.quaredex.coolapp.R;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

public class TransferOutStorageTest extends TransferSteps {

    @Test
    public void transferOutIsPrintedAndTheServerRefusesOutPastTheTransferStock() {
        Activity menu = transferMenu();
        Activity into = open(menu, R.id.bt_transfer_cargo_into_storage);
        newRole(into, R.id.et_select_customer_name, "王五", TEL);
        transferIn(into, "10");

        Activity first = open(menu, R.id.bt_transfer_cargo_out_storage);
        // Goods cannot be chosen before an owner is.
        toast(first, R.id.bt_select_goods, "请选择货主");
        pickCustomer(first);
        assertEquals("王五  (" + TEL + ")", text(first, R.id.et_select_customer_name));
        toast(first, R.id.bt_out_storage, "请添加货物!");
        assertEquals("10", pickGoods(first));
        type(first, R.id.et_case_number, "10");
        click(first, R.id.bt_add);

        Activity second = open(menu, R.id.bt_transfer_cargo_out_storage);
        pickCustomer(second);
        // The first screen's line was never posted, so it holds nothing back and the second screen
        // still sees all 10.
        assertEquals("10", pickGoods(second));
        type(second, R.id.et_case_number, "11");
        // 11 exceeds the 10 listed, so the screen refuses the line itself without asking the
        // server.
        toast(second, R.id.bt_add, "超出库存箱数!");
        type(second, R.id.et_case_number, "6");
        click(second, R.id.bt_add);
        // The picker now lists 4: the 10 less the 6 already on this screen's list, though nothing
        // has been posted yet.
        assertEquals("4", pickGoods(second));
        type(second, R.id.et_out_storage_note, "加急"); // typed after the last add
        toast(second, R.id.bt_out_storage, "出库成功!");
        click(second, R.id.bt_print);
        assertHas(receipt(1), "调货出库凭证", "单号:DC", "货主:王五", "电话:" + TEL, "备注:加急", "级别:80#", "箱数:6");

        // The first screen checked its 10 against the 10 it saw. Only the server, which now holds
        // 4 after the 6 were posted, refuses them.
        toast(first, R.id.bt_out_storage, "出库失败调货库存不足，苹果-富士-80# 现有 4 箱");
        Activity stats = open(menu, R.id.bt_self_transfer_statistics);
        waitFor(() -> "6".equals(text(stats, R.id.tv_allbox)));
        View record = row(stats, R.id.rv_inventory, 0);
        // The refused post leaves no record, so the only row is the 6-box one.
        assertEquals(asList("王五", "6"), asList(text(record, R.id.tv_customer), text(record, R.id.boxNumber)));
    }

    /** Opens 选择货物, reads the first goods row's box count and picks it. */
    private static String pickGoods(Activity out) {
        Activity goods = open(out, R.id.bt_select_goods);
        View row = row(goods, R.id.rv_goods, 0);
        String count = text(row, R.id.boxNumber);
        row.performClick();
        returnResult(goods, out);
        return count;
    }
}
