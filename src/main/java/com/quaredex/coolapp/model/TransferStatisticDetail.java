/*
 * Holds one detail record: an id, a role's name and tel, a box count, a clean_weight, a supply
 * address, stock and order numbers, a note and a creation time. Each field has a plain getter and
 * setter, and no value is checked or converted.
 */
package com.quaredex.coolapp.model;

public class TransferStatisticDetail {

    /**
     * An int, so it reads 0 until set.
     */
    private int id;
    private String role_name;
    private String role_tel;
    /**
     * Stays 0 until set; nothing here prevents negative counts.
     */
    private int box_count;
    /**
     * A double, so fractional values are kept; it defaults to 0.0.
     */
    private double clean_weight;
    private String supply_address;
    private String stock_number;
    private String order_number;
    private String note;
    /**
     * Kept as text and handed through unparsed; ordering or formatting it is up to the caller.
     */
    private String created_at;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getRole_tel() {
        return role_tel;
    }

    public void setRole_tel(String role_tel) {
        this.role_tel = role_tel;
    }

    public int getBox_count() {
        return box_count;
    }

    public void setBox_count(int box_count) {
        this.box_count = box_count;
    }

    public double getClean_weight() {
        return clean_weight;
    }

    public void setClean_weight(double clean_weight) {
        this.clean_weight = clean_weight;
    }

    public String getSupply_address() {
        return supply_address;
    }

    public void setSupply_address(String supply_address) {
        this.supply_address = supply_address;
    }

    public String getStock_number() {
        return stock_number;
    }

    public void setStock_number(String stock_number) {
        this.stock_number = stock_number;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
