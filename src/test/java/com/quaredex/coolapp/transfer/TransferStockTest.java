/*
 * Posts 3 self boxes and 7 boxes for 赵六. It then checks that the transfer stock counts only 赵六's 7
 * and the self stock only the 3. Choosing a warehouse room regroups the transfer stock by store,
 * and opening that store lists its goods.
 */
package com.quaredex.coolapp.transfer;

import android.app.Activity;
import android.view.View;

import com.quaredex.coolapp.R;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

public class TransferStockTest extends TransferSteps {

    @Test
    public void customersTransferStockIsApartFromTheStoragesAndDrillsDownPerStore() {
        Activity menu = transferMenu();
        transferIn(open(menu, R.id.bt_self_transfer_cargo_into_storage), "3");
        Activity into = open(menu, R.id.bt_transfer_cargo_into_storage);
        newRole(into, R.id.et_select_customer_name, "赵六", TEL);
        transferIn(into, "7");

        Activity stock = open(menu, R.id.bt_transfer_inventory);
        waitFor(() -> "7".equals(text(stock, R.id.tv_allbox)));
        // The 3 self boxes posted first do not count here.
        assertEquals(asList("苹果-富士-80#", "7"), firstRow(stock, R.id.rv_inventory));
        // Room position 1 switches the first column of each row from goods name to store name.
        select(stock, R.id.wareRoomSpinner, 1);
        waitFor(() -> "1号库-冷风".equals(firstRow(stock, R.id.rv_inventory).get(0)));
        Activity store = openRow(stock, R.id.rv_inventory, 0);
        waitFor(() -> asList("苹果-富士-80#", "7").equals(firstRow(store, R.id.rv_inventory_detail)));

        Activity self = open(menu, R.id.bt_self_transfer_inventory);
        waitFor(() -> "3".equals(text(self, R.id.tv_allbox)));
        assertEquals(asList("苹果-富士-80#", "3"), firstRow(self, R.id.rv_inventory));
        // The self stock hides the search_people view.
        assertEquals(View.GONE, self.findViewById(R.id.search_people).getVisibility());
    }

    /** Name and box count of the first row. */
    private static java.util.List<String> firstRow(Activity screen, int listId) {
        View row = row(screen, listId, 0);
        return asList(text(row, R.id.tv_goods_type), text(row, R.id.tv_box_number));
    }
}
