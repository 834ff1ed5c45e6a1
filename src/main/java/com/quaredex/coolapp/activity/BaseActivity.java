/*
 * Base for the app's screens. In onCreate it starts LoginActivity in a new, cleared task when
 * there is no cached login or when the app's version code has risen since it was last stored. It
 * also gives subclasses a shared toast, title and back-arrow helpers, and two-place rounding.
 * Subclasses call super.onCreate before setting their own layout.
 */
package com.quaredex.coolapp.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.Toast;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.model.LoginCache;
import com.quaredex.coolapp.model.LoginInfo;

import java.math.BigDecimal;

public class BaseActivity extends AppCompatActivity {
    /**
     * Static, so every screen shares one toast, and a new message cancels the one still showing.
     */
    private static Toast myToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        LoginInfo loginInfo = LoginCache.getInstance().get();

        // isNewVersion runs first and saves the new version code, so an upgrade forces the login
        // redirect only once per version increase.
        if (isNewVersion() || loginInfo == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    private boolean isNewVersion() {
        // If the package lookup fails, the code stays 0, which never exceeds the stored value, so
        // no upgrade is reported.
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // On a first install the stored value defaults to 0, so any positive version code counts
        // as new and sends the user to login.
        int last_version = sp.getInt("app_version", 0);
        if (last_version < versionCode) {
            editor.putInt("app_version", versionCode);
            editor.apply();
            return true;
        } else {
            return false;
        }
    }

    protected void showToast(String text) {
        if (myToast != null) {
            myToast.cancel();
            myToast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        } else {
            myToast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        }
        myToast.show();
    }

    void setMyTitle(String title) {
        // Depends on the theme providing a support action bar; setBack has the same requirement.
        getSupportActionBar().setTitle(title);
    }

    void setBack() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow set by setBack simply finishes the current screen.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected double decimal(String str) {
        // Parses with Double.parseDouble, so a non-numeric or null string throws. It then rounds
        // half up to two places: "3.14159" gives 3.14 and "0.125" gives 0.13.
        return new BigDecimal(Double.parseDouble(str)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
