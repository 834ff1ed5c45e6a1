/*
 * Holds an id, name, tel and total_count, with getters and setters and no other logic.
 */
package com.quaredex.coolapp.model;

public class CaseStsInfo {

    private int id;
    private String name;
    private String tel;
    /**
     * An int, so it reads 0 when it has not been set.
     */
    private int total_count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
