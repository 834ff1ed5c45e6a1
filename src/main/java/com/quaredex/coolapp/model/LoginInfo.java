package com.quaredex.coolapp.model;

import java.io.Serializable;

/**
 * The last successful login, kept by LoginCache.
 */
public class LoginInfo implements Serializable {
    private String user_name;
    private String password;

    public LoginInfo(String user_name, String password) {
        this.user_name = user_name;
        this.password = password;
    }
}
