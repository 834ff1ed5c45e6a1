/*
 * Holds a name, a tel and a count, with getters and setters only.
 */
package com.quaredex.coolapp.model;

public class InventoryCategoryInfo {

    private String name;
    private String tel;
    /**
     * An int, so it reads 0 if it is never set.
     */
    private int count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
