package com.prirerex.lite.vibe.app.lib_commons.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A gift campaign banner on the gift panel: its picture, text and arrow, or a banner drawn by the
 * campaign itself, and where a tap leads.
 */
public final class GiftActivityInfo implements Serializable {
    @SerializedName("banner_image")
    private String bannerImage;

    @SerializedName("banner_content")
    private String bannerContent;

    @SerializedName("banner_arrow_image")
    private String bannerArrowImage;

    @SerializedName("is_custom_banner")
    private boolean customBanner;

    @SerializedName("deeplink")
    private String deeplink;

    @SerializedName("is_week_star")
    private boolean weekStar;

    public final String getBannerImage() {
        return this.bannerImage;
    }

    public final String getBannerContent() {
        return this.bannerContent;
    }

    public final String getBannerArrowImage() {
        return this.bannerArrowImage;
    }

    public final boolean isCustomBanner() {
        return this.customBanner;
    }

    /** True for the week-star gift activity. */
    public final boolean isWeekStar() {
        return weekStar;
    }

    public final String getDeeplink() {
        return this.deeplink;
    }
}
