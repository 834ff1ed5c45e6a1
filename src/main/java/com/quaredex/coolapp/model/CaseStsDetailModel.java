/*
 * Holds one page of detail rows together with a total and pagination info. It has no logic beyond
 * its getters and setters.
 */
package com.quaredex.coolapp.model;

import java.util.ArrayList;

public class CaseStsDetailModel {

    /**
     * An int here, while the sibling CaseStsModel keeps its total as a String.
     */
    private int total;
    private ArrayList<CaseStsDetailInfo> detail;
    private PageInfo page_info;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<CaseStsDetailInfo> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<CaseStsDetailInfo> detail) {
        this.detail = detail;
    }

    public PageInfo getPage_info() {
        return page_info;
    }

    public void setPage_info(PageInfo page_info) {
        this.page_info = page_info;
    }
}
