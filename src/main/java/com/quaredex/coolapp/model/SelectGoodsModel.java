/*
 * Serializable record of one selected goods line: box type, store name, category family and id, a
 * count and a deposit. It only stores values.
 */
package com.quaredex.coolapp.model;

import java.io.Serializable;

public class SelectGoodsModel implements Serializable{
    private String box_type; //套筐类型
    private String store_name; //仓库名称
    private String category_family;
    private int category_id; //商品id
    /**
     * Held as a String, so it must be parsed before arithmetic. Empty or non-numeric text is not
     * guarded against here.
     */
    private String count; //商品总数
    /**
     * Also a String, so it needs parsing before it can be summed with other amounts.
     */
    private String guarantee_deposit; //押金

    public String getBox_type() {
        return box_type;
    }

    public void setBox_type(String box_type) {
        this.box_type = box_type;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getCategory_family() {
        return category_family;
    }

    public void setCategory_family(String category_family) {
        this.category_family = category_family;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getGuarantee_deposit() {
        return guarantee_deposit;
    }

    public void setGuarantee_deposit(String guarantee_deposit) {
        this.guarantee_deposit = guarantee_deposit;
    }
}
