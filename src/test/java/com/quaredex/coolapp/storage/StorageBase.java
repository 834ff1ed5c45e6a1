package com.quaredex.coolapp.storage;

import android.app.Activity;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;

import com.quaredex.coolapp.AppTest;
import com.quaredex.coolapp.R;
import com.quaredex.coolapp.activity.IntoStorageActivity;
import com.quaredex.coolapp.activity.StorageManageActivity;
import com.quaredex.coolapp.token.TokenManager;

import static org.junit.Assert.assertTrue;

/** Shared steps of the storage tests: the menu, picking people and goods, forms and lists. */
abstract class StorageBase extends AppTest {

    /** Logs in with 苹果-富士 as the goods category, kept as GoodsTypeNameActivity keeps it, and opens 库存管理. */
    static StorageManageActivity menu() {
        context().getSharedPreferences("SP", 0).edit().putString("parent_name", "苹果")
                .putInt("child_id", 2).putString("child_name", "富士").commit();
        return open(login(), R.id.bt_case);
    }

    /** Picks the listed role showing this name in the picker the view opens. */
    static void role(Activity caller, int viewId, String name) {
        Activity picker = open(caller, viewId);
        row(picker, R.id.rv_role, name).performClick();
        assertTrue(picker.isFinishing());
        returnResult(picker, caller);
    }

    /** Opens 入库 with customer name (added with this tel), once the grades, stores and boxes are in. */
    static IntoStorageActivity into(StorageManageActivity menu, String name, String tel) {
        IntoStorageActivity a = open(menu, R.id.bt_into_storage);
        newRole(a, R.id.et_select_customer_name, name, tel);
        choose(a, R.id.goodsSpinner, "80#");
        choose(a, R.id.storeSpinner, "1号库-冷风");
        choose(a, R.id.boxSpinner, "塑料筐");
        return a;
    }

    /** Posts one into-storage line and waits for its row. */
    static void line(IntoStorageActivity a, String boxes, String weight, String price) {
        int n = count(a, R.id.listview);
        type(a, R.id.et_caseNumber, boxes);
        type(a, R.id.et_weight, weight);
        type(a, R.id.et_unitprice, price);
        click(a, R.id.bt_into_storage);
        waitFor(() -> count(a, R.id.listview) == n + 1);
    }

    /** Picks in SelectGoodsActivity the goods row showing this text. */
    static void goods(Activity out, String text) {
        Activity picker = open(out, R.id.bt_select_goods);
        row(picker, R.id.rv_goods, text).performClick();
        returnResult(picker, out);
    }

    /** Fills the out form (the goods already picked; no prices when null), no deposit, and presses 出库. */
    static void out(Activity a, String boxes, String gross, String tare, String price) {
        type(a, R.id.et_case_number, boxes);
        type(a, R.id.et_grossweight, gross);
        type(a, R.id.et_tareweight, tare);
        if (price != null) {
            type(a, R.id.et_buyer_price, price);
            type(a, R.id.et_customer_price, price);
        }
        a.findViewById(R.id.free).performClick();
        click(a, R.id.bt_out_storage);
    }

    /** Waits until the spinner offers this text and selects it. */
    static void choose(Activity a, int spinnerId, String text) {
        AdapterView<?> s = a.findViewById(spinnerId);
        waitFor(() -> {
            for (int i = 0; s.getAdapter() != null && i < s.getAdapter().getCount(); i++) {
                if (shows(s.getAdapter().getView(i, null, s), text)) {
                    s.setSelection(i);
                    return true;
                }
            }
            return false;
        });
    }

    /** Texts of the rows a spinner or list view offers, joined by "|". */
    static String items(Activity a, int id) {
        Adapter ad = ((AdapterView<?>) a.findViewById(id)).getAdapter();
        StringBuilder b = new StringBuilder();
        for (int i = 0; ad != null && i < ad.getCount(); i++) {
            b.append(i > 0 ? "|" : "").append(text(ad.getView(i, null, new ListView(a))));
        }
        return b.toString();
    }

    /** The text of the spinner's selected row. */
    static String selected(Activity a, int id) {
        Spinner s = a.findViewById(id);
        return s.getSelectedItemPosition() < 0 ? "" : text(s.getAdapter().getView(s.getSelectedItemPosition(), null, s));
    }

    /** Makes the logged-in account one whose can_update_record is "0". */
    static void readOnly() {
        TokenManager.getInstance().getAuthModel().getCool().setCan_update_record("0");
    }

}
