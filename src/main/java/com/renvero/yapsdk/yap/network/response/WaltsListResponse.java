package com.renvero.yapsdk.yap.network.response;

import com.google.gson.annotations.SerializedName;
import com.renvero.yapsdk.yap.model.Walts;

import java.util.List;

/**
 * The gateway's wallet list (WaltsRequest's reply, read by WaltsCallback). The JSON key is not
 * given by the tree.
 */
public class WaltsListResponse {

    @SerializedName("all_list")
    public List<Walts> allList;

    public List<Walts> getAllList() {
        return allList;
    }
}
