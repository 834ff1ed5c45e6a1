/*
 * A Role whose constructor sets the inherited type field to 1.
 */
package com.quaredex.coolapp.model;

public class Driver extends Role {
    public Driver(){
        type = 1;
    }
}
