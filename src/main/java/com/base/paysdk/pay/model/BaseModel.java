/*
 * Base for Gson-mapped models: holds a serialized name, two int type constants and constructors
 * that set the name.
 */
package com.base.paysdk.pay.model;

import com.google.gson.annotations.SerializedName;

public class BaseModel {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_VALUE = 2;

    @SerializedName("name")
    protected String name;

    public BaseModel() {
    }

    public BaseModel(String name) {
        this.name = name;
    }
}
