/*
 * Holds the login result: the access token that CoolApplication sends as a Bearer header, and the
 * cool settings whose can_update_record StorageManageActivity checks.
 */
package com.quaredex.coolapp.model;

import java.io.Serializable;

public class AuthModel implements Serializable {

    private String access_token;
    private CoolConfig cool;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public CoolConfig getCool() {
        return cool;
    }

    public void setCool(CoolConfig cool) {
        this.cool = cool;
    }
}
