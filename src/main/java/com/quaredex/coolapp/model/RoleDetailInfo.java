/*
 * Holds one page of Role objects with pagination info. Because the list is typed as Role, it can
 * carry Customer and Driver entries together.
 */
package com.quaredex.coolapp.model;

import java.util.ArrayList;

public class RoleDetailInfo {
    private PageInfo page_info;
    private ArrayList<Role> detail;

    public PageInfo getPage_info() {
        return page_info;
    }

    public void setPage_info(PageInfo page_info) {
        this.page_info = page_info;
    }

    public ArrayList<Role> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<Role> detail) {
        this.detail = detail;
    }
}
