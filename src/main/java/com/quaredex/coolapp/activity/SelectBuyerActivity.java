/*
 * Sets up the shared QueryActivity screen for role type "2", with AddBuyerActivity as the class
 * for new entries, then calls onSearch.
 */
package com.quaredex.coolapp.activity;

import android.os.Bundle;

public class SelectBuyerActivity extends QueryActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRoleType = "2";
        mNewItemClass = AddBuyerActivity.class;
        onSearch();
    }
}
