/*
 * Serializable settings holder whose String fields start non-null and whose user type starts at 1.
 * Without a setter call, a getter returns these defaults, so nothing has to be null-checked until
 * a caller explicitly sets a null.
 */
package com.quaredex.coolapp.model;

import java.io.Serializable;

public class CoolConfig implements Serializable {
    private String cool_name="";
    private String user_name="";
    /**
     * Non-empty default unit label, used until setWeight_unit replaces it.
     */
    private String weight_unit="千克";
    /**
     * Defaults to 1 before any setUser_type call.
     */
    private int user_type=1;
    /**
     * Holds a flag as text rather than a boolean, so callers compare the string value.
     */
    private String can_update_record="";

    public String getCan_update_record() {
        return can_update_record;
    }

    public void setCan_update_record(String can_update_record) {
        this.can_update_record = can_update_record;
    }

    public String getWeight_unit() {
        return weight_unit;
    }

    public void setWeight_unit(String weight_unit) {
        this.weight_unit = weight_unit;
    }

    public String getCool_name() {
        return cool_name;
    }

    public void setCool_name(String cool_name) {
        this.cool_name = cool_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }


    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }
}
