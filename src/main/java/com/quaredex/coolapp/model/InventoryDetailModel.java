/*
 * Holds one page of InventoryDetailInfo rows, their total and pagination info. Values are only
 * stored and returned, with no checks.
 */
package com.quaredex.coolapp.model;

import java.util.ArrayList;

public class InventoryDetailModel {

    /**
     * An int that stays 0 until setTotal is called.
     */
    private int total;
    private ArrayList<InventoryDetailInfo> detail;
    private PageInfo page_info;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<InventoryDetailInfo> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<InventoryDetailInfo> detail) {
        this.detail = detail;
    }

    public PageInfo getPage_info() {
        return page_info;
    }

    public void setPage_info(PageInfo page_info) {
        this.page_info = page_info;
    }

}
