/*
 * Stores and reads one LoginInfo, a user name with a password, in an ACache opened under the name
 * "logincache" and keyed by this class's simple name. getInstance builds one shared instance
 * lazily behind double-checked locking. The constructor opens the cache only when the application
 * context exists, save retries that lookup later, and get returns null while no cache has been
 * opened.
 */
package com.quaredex.coolapp.model;

import com.quaredex.coolapp.app.CoolApplication;
import com.quaredex.coolapp.utils.ACache;

public class LoginCache {
    private static LoginCache instance;
    private static final String fileName="logincache";
    private ACache mAcache=null;
    public LoginCache() {
        if (CoolApplication.getAppContext()!=null){
            // Skipped when the context is null, which leaves mAcache null until save succeeds in
            // opening it.
            mAcache = ACache.get(CoolApplication.getAppContext(), fileName);
        }
    }
    public static LoginCache getInstance(){
        if (instance == null)
        {
            synchronized (LoginCache .class)
            {
                if (instance == null)
                {
                    // Only the first caller to reach this point inside the lock creates the
                    // instance, and later calls return that same object.
                    instance = new LoginCache();
                }
            }
        }
        return instance;
    }

    public void save(String user_name, String password){
        if (mAcache!=null){
            // The key is always "LoginCache", so each save replaces the previous entry.
            mAcache.put(this.getClass().getSimpleName(),new LoginInfo(user_name,password));
        }else {
            if (CoolApplication.getAppContext()!=null){
                 // Late open for when the context was not ready at construction. If it is still
                 // null, the save is dropped without any error.
                 mAcache = ACache.get(CoolApplication.getAppContext(), fileName);
                 mAcache.put(this.getClass().getSimpleName(),new LoginInfo(user_name,password));
            }
        }
    }

    public LoginInfo get(){
        if (mAcache==null){
            return null;
        }
        // The cast assumes that whatever was stored under this key is a LoginInfo.
        return (LoginInfo) mAcache.getAsObject(this.getClass().getSimpleName());
    }

    public void clear(){
        if (mAcache!=null){
            mAcache.clear();
        }
    }

}
