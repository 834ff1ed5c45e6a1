/*
 * Plain data holder for one statistics row, holding category, box, weight, price, store and party
 * fields. It has only getters and setters and does no validation or conversion, so every check
 * falls to its callers. Its numeric-looking String fields must be parsed before any math, and its
 * int fields read 0 until they are set.
 */
package com.quaredex.coolapp.model;

public class OutStorageStatisticDetail {

    /**
     * An int code with no meaning fixed by this class. It stays 0 until set.
     */
    private int type;
    private String category_family;
    /**
     * This id and the other int ids below read 0 until their setters run, which makes 0
     * indistinguishable from an id that was never given.
     */
    private int businessman_id;
    private String shipper_name;
    private String shipper_tel;
    private int shipper_id;
    private int category_id;
    /**
     * Free text; nothing here limits it to a fixed set of values.
     */
    private String box_type;
    /**
     * This weight and the two below are Strings, so callers parse them before any arithmetic and
     * must handle empty or non-numeric text.
     */
    private String mao_weight;
    private String pi_weight;
    private String clean_weight;
    /**
     * Both prices are Strings and are never converted here, so they need parsing first.
     */
    private String businessman_price;
    private String shipper_price;
    /**
     * A name only; no store id is kept alongside it.
     */
    private String store_name;
    private String businessman_name;
    private String businessman_tel;
    /**
     * A name and phone pair kept apart from the businessman and shipper pairs; nothing here
     * relates the three.
     */
    private String role_name;
    private String role_tel;
    private String category_name;
    /**
     * A plain int count with no lower bound enforced by the setter.
     */
    private int box_count;
    /**
     * Kept as raw text with no parsing or formatting.
     */
    private String created_at;
    private int id;
    private String note;
    /**
     * A flag held as text rather than a boolean, so callers compare its string value.
     */
    private String is_deposit;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCategory_family() {
        return category_family;
    }

    public void setCategory_family(String category_family) {
        this.category_family = category_family;
    }

    public int getBusinessman_id() {
        return businessman_id;
    }

    public void setBusinessman_id(int businessman_id) {
        this.businessman_id = businessman_id;
    }

    public String getShipper_name() {
        return shipper_name;
    }

    public void setShipper_name(String shipper_name) {
        this.shipper_name = shipper_name;
    }

    public String getShipper_tel() {
        return shipper_tel;
    }

    public void setShipper_tel(String shipper_tel) {
        this.shipper_tel = shipper_tel;
    }

    public int getShipper_id() {
        return shipper_id;
    }

    public void setShipper_id(int shipper_id) {
        this.shipper_id = shipper_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getBox_type() {
        return box_type;
    }

    public void setBox_type(String box_type) {
        this.box_type = box_type;
    }

    public String getMao_weight() {
        return mao_weight;
    }

    public void setMao_weight(String mao_weight) {
        this.mao_weight = mao_weight;
    }

    public String getPi_weight() {
        return pi_weight;
    }

    public void setPi_weight(String pi_weight) {
        this.pi_weight = pi_weight;
    }

    public String getClean_weight() {
        return clean_weight;
    }

    public void setClean_weight(String clean_weight) {
        this.clean_weight = clean_weight;
    }

    public String getBusinessman_price() {
        return businessman_price;
    }

    public void setBusinessman_price(String businessman_price) {
        this.businessman_price = businessman_price;
    }

    public String getShipper_price() {
        return shipper_price;
    }

    public void setShipper_price(String shipper_price) {
        this.shipper_price = shipper_price;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getBusinessman_name() {
        return businessman_name;
    }

    public void setBusinessman_name(String businessman_name) {
        this.businessman_name = businessman_name;
    }

    public String getBusinessman_tel() {
        return businessman_tel;
    }

    public void setBusinessman_tel(String businessman_tel) {
        this.businessman_tel = businessman_tel;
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

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getIs_deposit() {
        return is_deposit;
    }

    public void setIs_deposit(String is_deposit) {
        this.is_deposit = is_deposit;
    }
}
