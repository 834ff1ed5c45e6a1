/*
 * Holds a page number and the address of the next page, with plain getters and setters and no
 * checks.
 */
package com.quaredex.coolapp.model;

public class PageInfo {

    private int current_page;
    /**
     * Null until set; this class itself does not decide whether a next page exists.
     */
    private String next_page_url;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public String getNext_page_url() {
        return next_page_url;
    }

    public void setNext_page_url(String next_page_url) {
        this.next_page_url = next_page_url;
    }
}
