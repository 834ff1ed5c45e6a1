package com.quaredex.coolapp.model;

import java.io.Serializable;

/**
 * A person the storage deals with. type: 0 货主, 1 司机, 2 客商, 3 代收人, 4 分管经理; the
 * subclasses set it. Passed between screens as a Serializable extra.
 */
public class Role implements Serializable {
    public int id;
    public int type;
    public String name;
    public String tel;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }
}
