/*
 * Serializable media attachment model filled by Gson, with snake_case keys mapped to the image URL
 * and resource id fields. The getters for ctype, imgBigUrl, imgUrl, resourceId and url replace
 * null with a decoded default. hls and uuid are returned as stored and may be null.
 */
package com.prirerex.lite.vibe.app.lib_commons.model;

import StringDecoder.StringDecoder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ContentAttach implements Serializable {
    public static final int $stable = 8;
    /**
     * Stored as received; use getCtype for a non-null value.
     */
    private String ctype;
    private int duration;
    private int height;
    /**
     * getHls does no null substitution, unlike the URL getters around it.
     */
    private String hls;

    @SerializedName("img_big_url")
    private String imgBigUrl;

    @SerializedName("img_url")
    private String imgUrl;

    @SerializedName("resource_id")
    private String resourceId;
    /**
     * May be null in storage; only getUrl applies the fallback.
     */
    private String url;
    /**
     * Returned as stored by getUuid, so callers must handle null.
     */
    private String uuid;
    private int width;
    /**
     * Because the class has an implicit no-arg constructor that runs field initializers, a key
     * missing from the JSON leaves this default in place; setThumbUrl still accepts null.
     */
    private String thumbUrl = StringDecoder.decode("");
    /**
     * Has no SerializedName annotation, so Gson matches it by field name; like thumbUrl it starts
     * from a decoded default.
     */
    private String localPath = StringDecoder.decode("");

    public final String getCtype() {
        String str = this.ctype;
        return str == null ? StringDecoder.decode("") : str;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final int getHeight() {
        return this.height;
    }

    public final String getHls() {
        return this.hls;
    }

    public final String getImgBigUrl() {
        String str = this.imgBigUrl;
        return str == null ? StringDecoder.decode("") : str;
    }

    public final String getImgUrl() {
        String str = this.imgUrl;
        return str == null ? StringDecoder.decode("") : str;
    }

    public final String getLocalPath() {
        return this.localPath;
    }

    public final String getResourceId() {
        String str = this.resourceId;
        return str == null ? StringDecoder.decode("") : str;
    }

    public final String getThumbUrl() {
        return this.thumbUrl;
    }

    public final String getUrl() {
        String str = this.url;
        return str == null ? StringDecoder.decode("") : str;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setCtype(String str) {
        this.ctype = str;
    }

    public final void setDuration(int i) {
        this.duration = i;
    }

    public final void setHeight(int i) {
        this.height = i;
    }

    public final void setHls(String str) {
        this.hls = str;
    }

    public final void setImgBigUrl(String str) {
        this.imgBigUrl = str;
    }

    public final void setImgUrl(String str) {
        this.imgUrl = str;
    }

    public final void setLocalPath(String str) {
        this.localPath = str;
    }

    public final void setResourceId(String str) {
        this.resourceId = str;
    }

    public final void setThumbUrl(String str) {
        this.thumbUrl = str;
    }

    public final void setUrl(String str) {
        this.url = str;
    }

    public final void setUuid(String str) {
        this.uuid = str;
    }

    public final void setWidth(int i) {
        this.width = i;
    }
}
