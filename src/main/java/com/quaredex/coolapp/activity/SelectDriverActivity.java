/*
 * Sets up the shared QueryActivity screen for role type "1", with AddDriverActivity as the class
 * for new entries, then calls onSearch.
 */
package com.quaredex.coolapp.activity;

import android.os.Bundle;

public class SelectDriverActivity extends QueryActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRoleType = "1";
        mNewItemClass = AddDriverActivity.class;
        onSearch();
    }
}
