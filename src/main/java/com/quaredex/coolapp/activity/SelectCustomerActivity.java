/*
 * Sets up the shared QueryActivity screen for role type "0", with AddCustomerActivity as the class
 * for new entries, then calls onSearch.
 */
package com.quaredex.coolapp.activity;

import android.os.Bundle;

public class SelectCustomerActivity extends QueryActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRoleType = "0";
        mNewItemClass = AddCustomerActivity.class;
        onSearch();
    }

}
