/*
 * Gson-mapped holder of a single kyc int, which stays 0 when the JSON has no value.
 */
package com.base.paysdk.pay.model;

import com.google.gson.annotations.SerializedName;

public class KycInfo {

    @SerializedName("kyc")
    private int kyc = 0;

    public final int getKyc() {
        return kyc;
    }
}
