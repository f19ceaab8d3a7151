/*
 * Serializable Gson model whose snake_case JSON keys map to a uid, text content, item ids, send
 * time, click count, click status and a list of ContentData items. The string and list fields
 * start non-null and momentId starts at -1. A key missing from the JSON keeps these defaults,
 * while the setters accept any value, null included.
 */
package com.prirerex.lite.vibe.app.lib_commons.model;

import StringDecoder.StringDecoder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class DynamicInfo implements Serializable {
    public static final int $stable = 8;

    @SerializedName("click_num")
    private long clickNum;

    @SerializedName("click_status")
    private boolean clickStatus;

    @SerializedName("items")
    private ArrayList<ContentData> contentDataList = new ArrayList<>();

    @SerializedName("content")
    private String dynamicContent = StringDecoder.decode("");

    @SerializedName("item_ids")
    private String itemIds = StringDecoder.decode("");

    /**
     * Starts at -1 rather than 0, so an object deserialized without moment_id can be told apart
     * from one whose id is 0.
     */
    @SerializedName("moment_id")
    private long momentId = -1;

    @SerializedName("send_time")
    private long sendTime;

    @SerializedName("uid")
    private String uid = StringDecoder.decode("");

    public final long getClickNum() {
        return this.clickNum;
    }

    public final boolean getClickStatus() {
        return this.clickStatus;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this object.
     */
    public final ArrayList<ContentData> getContentDataList() {
        return this.contentDataList;
    }

    public final String getDynamicContent() {
        return this.dynamicContent;
    }

    public final String getItemIds() {
        return this.itemIds;
    }

    public final long getMomentId() {
        return this.momentId;
    }

    public final long getSendTime() {
        return this.sendTime;
    }

    public final String getUid() {
        return this.uid;
    }

    public final void setClickNum(long j) {
        this.clickNum = j;
    }

    public final void setClickStatus(boolean z) {
        this.clickStatus = z;
    }

    /**
     * Stores the given list as it is; passing null makes getContentDataList return null.
     */
    public final void setContentDataList(ArrayList<ContentData> arrayList) {
        this.contentDataList = arrayList;
    }

    public final void setDynamicContent(String str) {
        this.dynamicContent = str;
    }

    public final void setItemIds(String str) {
        this.itemIds = str;
    }

    public final void setMomentId(long j) {
        this.momentId = j;
    }

    public final void setSendTime(long j) {
        this.sendTime = j;
    }

    public final void setUid(String str) {
        this.uid = str;
    }
}
