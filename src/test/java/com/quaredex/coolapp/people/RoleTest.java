/*
 * Covers the role picker and the add-customer form. Roles are created directly through
 * AddCustomerActivity, and the picker's paging and search are exercised. The form's field checks
 * are tested, and a manager is added from inside the form. Each test ends by checking that the
 * chosen role's name and tel land in the lending form.
 */
package com.quaredex.coolapp.people;

import android.app.Activity;
import android.content.Intent;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.activity.AddCustomerActivity;

import org.junit.Test;

import stub.host.AppHost;

import static org.junit.Assert.assertEquals;

public class RoleTest extends PeopleFlows {

    /** Job 8: the customer picker lists the roles, pages to the last page, searches, returns a tap. */
    @Test
    public void pickerPagesSearchesAndReturnsTheTappedRole() {
        Activity cases = cases();
        // Creates eleven roles, 货主1 to 货主11, with tels 13800000001 to 13800000011. That is one
        // more than the picker's first page of 10 rows.
        for (int i = 1; i <= 11; i++) {
            // Skips the picker and passes the name as an extra, so only the tel is typed.
            Activity add = AppHost.start(new Intent(context(), AddCustomerActivity.class).putExtra("name", "货主" + i));
            type(add, R.id.et_add_role_tel, String.format("138000000%02d", i));
            click(add, R.id.bt_add_role);
            waitFor(add::isFinishing);
        }
        Activity lend = open(cases, R.id.bt_get_case);
        Activity picker = open(lend, R.id.et_select_customer_name);
        waitFor(() -> rows(picker, R.id.rv_role) == 10);
        // The scroll brings the 11th row; the next scroll must report that there is no more data.
        pageToEnd(picker, R.id.rv_role, 11);
        assertEquals(11, rows(picker, R.id.rv_role));
        assertEquals("货主11", text(row(picker, R.id.rv_role, 10), R.id.tv_role_name));

        type(picker, R.id.et_query_name, "货主1");
        click(picker, R.id.bt_query_search);
        // "货主1" matches 货主1, 货主10 and 货主11, so three rows remain; the tapped row 2 is expected to
        // be 货主11.
        waitFor(() -> rows(picker, R.id.rv_role) == 3);
        row(picker, R.id.rv_role, 2).performClick();
        returnResult(picker, lend);
        assertEquals("货主11", text(lend, R.id.et_select_customer_name));
        assertEquals("13800000011", text(lend, R.id.et_select_customer_tel));
    }

    /** Job 9: name and tel required, the mobile check, a manager picked (and added) for a customer. */
    @Test
    public void addCustomerChecksItsFieldsAndTakesAManager() {
        Activity lend = open(cases(), R.id.bt_get_case);
        Activity picker = open(lend, R.id.et_select_customer_name);
        Activity add = open(picker, R.id.bt_query_new);
        type(add, R.id.et_add_role_tel, "13800000001");
        // With the name missing, and then with the tel missing (at 987), both give the same toast.
        toast(add, R.id.bt_add_role, "姓名和电话必填!");
        type(add, R.id.et_add_role_name, "张三");
        type(add, R.id.et_add_role_tel, "");
        toast(add, R.id.bt_add_role, "姓名和电话必填!");
        // Ten digits fail the mobile check.
        type(add, R.id.et_add_role_tel, "1380000000");
        toast(add, R.id.bt_add_role, "手机号不合法");

        // The manager field opens its own picker, nested inside the add form, and afterwards shows
        // "name(tel)".
        newRole(add, R.id.et_add_manager, "赵经理", "13900000009");
        assertEquals("赵经理(13900000009)", text(add, R.id.et_add_manager));
        // The tel still holds the invalid ten digits, so a valid one is set before submitting.
        type(add, R.id.et_add_role_tel, "13800000001");
        click(add, R.id.bt_add_role);
        waitFor(add::isFinishing);
        returnResult(add, picker);
        returnResult(picker, lend);
        assertEquals("张三", text(lend, R.id.et_select_customer_name));
        assertEquals("13800000001", text(lend, R.id.et_select_customer_tel));
    }
}
