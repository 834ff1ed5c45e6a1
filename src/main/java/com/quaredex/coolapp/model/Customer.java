/*
 * A Role whose constructor sets the inherited type field to 0.
 */
package com.quaredex.coolapp.model;

public class Customer extends Role {
    public Customer(){
        type = 0;
    }
}
