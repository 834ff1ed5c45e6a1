/*
 * Holds an order number and its creation time, both as strings, with only getters and setters.
 */
package com.quaredex.coolapp.model;

public class GetCaseOrder {

    private String order_number;
    private String created_at;

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
