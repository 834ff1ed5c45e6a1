/*
 * Holds one box record: its box type, state, count and creation time. It has getters and setters
 * and no other logic.
 */
package com.quaredex.coolapp.model;

public class CaseStsDetailInfo {

    private String box_type;
    /**
     * state is a string, and no values are checked here.
     */
    private String state;
    /**
     * An int, so it reads 0 if it is never set.
     */
    private int box_count;
    private String created_at;

    public String getBox_type() {
        return box_type;
    }

    public void setBox_type(String box_type) {
        this.box_type = box_type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getBox_count() {
        return box_count;
    }

    public void setBox_count(int box_count) {
        this.box_count = box_count;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
