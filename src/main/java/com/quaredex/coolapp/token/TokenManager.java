package com.quaredex.coolapp.token;

import android.content.Context;

import com.quaredex.coolapp.app.CoolApplication;
import com.quaredex.coolapp.model.AuthModel;
import com.quaredex.coolapp.utils.ACache;

/**
 * Holds the login's AuthModel (token and cool config) and keeps it in an ACache, so a kept login
 * survives a restart. Before login, and after clearAuth, it hands out an empty AuthModel whose
 * getCool() is null.
 */
public class TokenManager {
    private static TokenManager instance;
    private static final String fileName = "tokencache";
    private AuthModel mAuthModel;
    /**
     * The application context mAuthModel belongs to; a new application reads the kept one again.
     */
    private Context mContext;

    public static TokenManager getInstance() {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager();
                }
            }
        }
        return instance;
    }

    public void setAuthModel(AuthModel authModel) {
        mContext = CoolApplication.getAppContext();
        mAuthModel = authModel;
        if (mContext != null) {
            ACache.get(mContext, fileName).put(this.getClass().getSimpleName(), authModel);
        }
    }

    public AuthModel getAuthModel() {
        Context context = CoolApplication.getAppContext();
        if (mAuthModel == null || context != mContext) {
            mContext = context;
            mAuthModel = null;
            if (context != null) {
                mAuthModel = (AuthModel) ACache.get(context, fileName).getAsObject(this.getClass().getSimpleName());
            }
            if (mAuthModel == null) {
                mAuthModel = new AuthModel();
            }
        }
        return mAuthModel;
    }

    public void clearAuth() {
        mContext = CoolApplication.getAppContext();
        mAuthModel = new AuthModel();
        if (mContext != null) {
            ACache.get(mContext, fileName).clear();
        }
    }
}
