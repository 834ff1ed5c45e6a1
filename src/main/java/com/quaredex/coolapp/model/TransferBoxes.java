/*
 * Serializable holder for one box type together with two separate counts.
 */
package com.quaredex.coolapp.model;

import java.io.Serializable;

public class TransferBoxes implements Serializable {

    private String box_type;
    /**
     * Kept independent of empty_box_count; nothing here makes one part of the other or keeps
     * either non-negative.
     */
    private int box_count;
    private int empty_box_count;

    public String getBox_type() {
        return box_type;
    }

    public void setBox_type(String box_type) {
        this.box_type = box_type;
    }

    public int getBox_count() {
        return box_count;
    }

    public void setBox_count(int box_count) {
        this.box_count = box_count;
    }

    public int getEmpty_box_count() {
        return empty_box_count;
    }

    public void setEmpty_box_count(int empty_box_count) {
        this.empty_box_count = empty_box_count;
    }
}
