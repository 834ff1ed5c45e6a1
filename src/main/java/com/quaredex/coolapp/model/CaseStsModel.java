/*
 * Holds one page of CaseStsInfo rows plus a total and pagination info. It only stores values
 * through plain getters and setters.
 */
package com.quaredex.coolapp.model;

import java.util.ArrayList;

public class CaseStsModel {

    /**
     * Kept as a String, so a caller must parse it before doing any arithmetic.
     */
    private String total;
    private ArrayList<CaseStsInfo> detail;
    private PageInfo page_info;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public ArrayList<CaseStsInfo> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<CaseStsInfo> detail) {
        this.detail = detail;
    }

    public PageInfo getPage_info() {
        return page_info;
    }

    public void setPage_info(PageInfo page_info) {
        this.page_info = page_info;
    }

}
