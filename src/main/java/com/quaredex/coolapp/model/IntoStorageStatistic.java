/*
 * Holds one page of IntoStorageStatisticDetail rows, the total count and pagination info. It only
 * stores values through plain getters and setters, with no checks.
 */
package com.quaredex.coolapp.model;

import java.util.ArrayList;

public class IntoStorageStatistic {
    private PageInfo page_info;
    /**
     * An int that stays 0 until setTotal is called.
     */
    private int total;
    private ArrayList<IntoStorageStatisticDetail> detail;

    public PageInfo getPage_info() {
        return page_info;
    }

    public void setPage_info(PageInfo page_info) {
        this.page_info = page_info;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<IntoStorageStatisticDetail> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<IntoStorageStatisticDetail> detail) {
        this.detail = detail;
    }
}
