package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd;

import com.google.gson.annotations.SerializedName;

/**
 * Custom notification sent when a payment succeeded: who paid, what was bought, the amounts each
 * ad platform is told and the purchase milestones. Parsed by NotificationParser and posted on the
 * event bus; fields the payload omits keep their Java defaults.
 */
public class PaySuccessCmd extends NotificationCmd {
    @SerializedName("uid")
    private String uid;

    @SerializedName("product_id")
    private String productId;

    @SerializedName("callback_type")
    private String callbackType;

    @SerializedName("product_kind")
    private int productKind;

    @SerializedName("vip_card_type")
    private String vipCardType;

    @SerializedName("continuous_times")
    private int continuousTimes;

    @SerializedName("price")
    private double price;

    @SerializedName("facebook_price")
    private double facebookPrice;

    @SerializedName("firebase_price")
    private double firebasePrice;

    @SerializedName("kochava_price")
    private double kochavaPrice;

    @SerializedName("is_facebook")
    private boolean facebook;

    @SerializedName("is_firebase")
    private boolean firebase;

    @SerializedName("is_kochava")
    private boolean kochava;

    @SerializedName("is_adjust")
    private boolean adjust;

    @SerializedName("is_first_pay")
    private boolean firstPay;

    @SerializedName("is_first_purchase_d0")
    private boolean firstPurchaseD0;

    @SerializedName("is_repurchase_d0")
    private boolean repurchaseD0;

    @SerializedName("is_new_roi_d0")
    private boolean newRoiD0;

    @SerializedName("is_re_roi_d0")
    private boolean reRoiD0;

    @SerializedName("total_purchase_times")
    private int totalPurchaseTimes;

    @SerializedName("products_change")
    private boolean productsChange;

    @SerializedName("use_coupon")
    private int useCoupon;

    /** The paying user. */
    public final String getUid() {
        return uid;
    }

    public final String getProductId() {
        return productId;
    }

    /** "vip" for a VIP card purchase. */
    public final String getCallbackType() {
        return callbackType;
    }

    public final int getProductKind() {
        return productKind;
    }

    public final String getVipCardType() {
        return vipCardType;
    }

    public final int getContinuousTimes() {
        return continuousTimes;
    }

    public final double getPrice() {
        return price;
    }

    public final double getFacebookPrice() {
        return facebookPrice;
    }

    public final double getFirebasePrice() {
        return firebasePrice;
    }

    public final double getKochavaPrice() {
        return kochavaPrice;
    }

    public final boolean isFacebook() {
        return facebook;
    }

    public final boolean isFirebase() {
        return firebase;
    }

    public final boolean isKochava() {
        return kochava;
    }

    public final boolean isAdjust() {
        return adjust;
    }

    public final boolean isFirstPay() {
        return firstPay;
    }

    public final boolean isFirstPurchaseD0() {
        return firstPurchaseD0;
    }

    public final boolean isRepurchaseD0() {
        return repurchaseD0;
    }

    public final boolean isNewRoiD0() {
        return newRoiD0;
    }

    public final boolean isReRoiD0() {
        return reRoiD0;
    }

    public final int getTotalPurchaseTimes() {
        return totalPurchaseTimes;
    }

    /** True when the product list changed and must be fetched again. */
    public final boolean getProductsChange() {
        return productsChange;
    }

    /** 1 when a coupon was used. */
    public final int getUseCoupon() {
        return useCoupon;
    }
}
