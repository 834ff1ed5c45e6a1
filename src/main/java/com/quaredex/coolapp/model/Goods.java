package com.quaredex.coolapp.model;

import java.io.Serializable;

/**
 * A goods category (kind, variety or grade).
 */
public class Goods implements Serializable {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
