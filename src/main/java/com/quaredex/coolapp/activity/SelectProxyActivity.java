/*
 * Sets up the shared QueryActivity screen for role type "3", with AddProxyActivity as the class
 * for new entries, then calls onSearch.
 */
package com.quaredex.coolapp.activity;

import android.os.Bundle;

public class SelectProxyActivity extends QueryActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRoleType = "3";
        mNewItemClass = AddProxyActivity.class;
        onSearch();
    }
}
