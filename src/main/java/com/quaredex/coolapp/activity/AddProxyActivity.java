/*
 * Opens the shared role form with role type "3", which AddRoleActivity maps to title index 2.
 */
package com.quaredex.coolapp.activity;

import android.os.Bundle;

public class AddProxyActivity extends AddRoleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mRoleType = "3";
        super.onCreate(savedInstanceState);
    }
}
