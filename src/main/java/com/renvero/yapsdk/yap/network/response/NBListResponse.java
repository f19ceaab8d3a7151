package com.renvero.yapsdk.yap.network.response;

import com.google.gson.annotations.SerializedName;
import com.renvero.yapsdk.yap.model.NBModel;

import java.util.List;

/**
 * The gateway's net-banking list (NbListRequest's reply, read by NativeListCallback): every bank
 * and the popular ones. The JSON keys are not given by the tree.
 */
public class NBListResponse {

    @SerializedName("all_list")
    public List<NBModel> allList;

    @SerializedName("popular_list")
    public List<NBModel> popularList;

    public List<NBModel> getAllList() {
        return allList;
    }

    public List<NBModel> getPopularList() {
        return popularList;
    }
}
