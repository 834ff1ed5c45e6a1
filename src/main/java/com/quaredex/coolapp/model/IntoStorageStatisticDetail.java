/*
 * Holds one statistics line: id, name, tel, grade, box number and creation time. It has getters
 * and setters and no logic.
 */
package com.quaredex.coolapp.model;

public class IntoStorageStatisticDetail {

    private int id;
    private String name;
    private String tel;
    /**
     * grade is stored as a string, not as an id.
     */
    private String grade;
    /**
     * Written as boxnumber, without an underscore, unlike box_count elsewhere. Its accessors are
     * getBoxnumber and setBoxnumber.
     */
    private int boxnumber;
    private String created_at;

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

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getBoxnumber() {
        return boxnumber;
    }

    public void setBoxnumber(int boxnumber) {
        this.boxnumber = boxnumber;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
