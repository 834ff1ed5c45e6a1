/*
 * Sets up the shared QueryActivity screen for role type "4", with AddManagerActivity as the class
 * for new entries, and starts no search itself.
 */
package com.quaredex.coolapp.activity;

import android.os.Bundle;

public class SelectManagerActivity extends QueryActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRoleType = "4";
        mNewItemClass = AddManagerActivity.class;
    }
}
