/*
 * Holds a name, a count and a category_id, with getters and setters only.
 */
package com.quaredex.coolapp.model;

public class InventoryDetailInfo {

    private String name;
    private int count;
    /**
     * An int id, which reads 0 if it is never set.
     */
    private int category_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }
}
