package com.prirerex.lite.vibe.app.lib_commons.model;

import StringDecoder.StringDecoder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One photo or video a user put on the profile, with its files. Lists add a footer item (the "add"
 * or "more" cell) and items picked on the device before upload (local); select marks it in a
 * picker.
 */
public final class ContentData implements Serializable {
    @SerializedName("item_id")
    private String itemId;

    @SerializedName("type")
    private String attachmentType = StringDecoder.decode("");

    @SerializedName("attachment")
    private ArrayList<ContentAttach> attachment;

    /** The review state of the item: "1" approved, "-1" rejected (how its readers compare it). */
    @SerializedName("review_status")
    private String reviewStatus;

    /** Who may see the item: 1 = locked (shown with a lock), anything else open. */
    @SerializedName("visibility")
    private int visibility;

    /** The owner's uid (the chat's post card reads it from its first item); nothing in the tree sets it yet. */
    private String uid;

    private transient boolean footer;

    private transient boolean select;

    private transient boolean local;

    public final String getUid() {
        return this.uid;
    }

    public final String getItemId() {
        return this.itemId;
    }

    public final void setItemId(String str) {
        this.itemId = str;
    }

    public final String getAttachmentType() {
        return this.attachmentType;
    }

    public final void setAttachmentType(String str) {
        this.attachmentType = str;
    }

    public final ArrayList<ContentAttach> getAttachment() {
        return this.attachment;
    }

    public final void setAttachment(ArrayList<ContentAttach> arrayList) {
        this.attachment = arrayList;
    }

    public final String getReviewStatus() {
        return this.reviewStatus;
    }

    public final void setReviewStatus(String str) {
        this.reviewStatus = str;
    }

    public final int getVisibility() {
        return this.visibility;
    }

    public final void setVisibility(int i) {
        this.visibility = i;
    }

    public final boolean isFooter() {
        return this.footer;
    }

    public final boolean getFooter() {
        return this.footer;
    }

    public final void setFooter(boolean z) {
        this.footer = z;
    }

    public final boolean isSelect() {
        return this.select;
    }

    public final void setSelect(boolean z) {
        this.select = z;
    }

    /**
     * Whether this video is one of the popular videos (the upload screen's review-limit check counts
     * them). The data the tree reads carries no such flag and nothing sets one, so false.
     */
    public final boolean isPopularVideo() {
        return false;
    }

    public final boolean isLocal() {
        return this.local;
    }

    public final void setLocal(boolean z) {
        this.local = z;
    }

    /**
     * The first file as a preview entry: its type, its big image or play address, and its cover.
     * Without files the entry has only the item id.
     */
    public final PreviewMediaData toPreviewMediaData() {
        String id = this.itemId == null ? StringDecoder.decode("") : this.itemId;
        if (this.attachment == null || this.attachment.isEmpty()) {
            return new PreviewMediaData(StringDecoder.decode(""), this.attachmentType, StringDecoder.decode(""), StringDecoder.decode(""), id, 0, 0);
        }
        ContentAttach first = this.attachment.get(0);
        String url = first.getUrl();
        String mediaUrl = url == null || url.isEmpty() ? first.getImgBigUrl() : url;
        String cover = first.getImgUrl();
        return new PreviewMediaData(StringDecoder.decode(""), first.getCtype(), mediaUrl == null ? StringDecoder.decode("") : mediaUrl,
                cover == null ? StringDecoder.decode("") : cover, id, first.getWidth(), first.getHeight());
    }
}
