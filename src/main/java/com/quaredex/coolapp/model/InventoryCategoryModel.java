/*
 * Holds one page of InventoryCategoryInfo rows, a total count and pagination info. It only stores
 * values through getters and setters and does no checking.
 */
package com.quaredex.coolapp.model;

import java.util.ArrayList;

public class InventoryCategoryModel {
    /**
     * Named total_count here, unlike the total field used by several sibling models.
     */
    private int total_count;
    private ArrayList<InventoryCategoryInfo> detail;
    private PageInfo page_info;

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public ArrayList<InventoryCategoryInfo> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<InventoryCategoryInfo> detail) {
        this.detail = detail;
    }

    public PageInfo getPage_info() {
        return page_info;
    }

    public void setPage_info(PageInfo page_info) {
        this.page_info = page_info;
    }
}
