package com.quaredex.coolapp.app;

import android.app.Application;
import android.content.Context;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.token.TokenManager;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpHeaders;

/**
 * Keeps the app context, points EasyHttp at the server from R.string.server_url and, when a login
 * was kept, puts back the headers LoginActivity sets after login.
 */
public class CoolApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        EasyHttp.getInstance().setBaseUrl(getString(R.string.server_url));

        String token = TokenManager.getInstance().getAuthModel().getAccess_token();
        if (token != null && !token.equals("")) {
            HttpHeaders headers = new HttpHeaders();
            headers.put("Authorization", "Bearer " + token);
            headers.put("Accept", "application/json");
            headers.put("X-Requested-With", "XMLHttpRequest");
            EasyHttp.getInstance().addCommonHeaders(headers);
        }
    }

    public static Context getAppContext() {
        return context;
    }
}
