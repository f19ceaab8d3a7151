/*
 * Holds one payment order as string fields that Gson maps to and from JSON by their SerializedName
 * keys, and that Android can pass between components as a Parcelable. Beside the flat fields it
 * keeps three maps: a free-form ext map, and two maps keyed by PayOptionKey (a PayGroup plus a
 * scene string) that give a payType or pMidGroup per group and scene. resolvePayType and
 * resolvePMidGroup read those maps first and fall back to the flat field. writeToParcel and the
 * Parcel constructor must walk the fields in the same order, and buildLogString renders most
 * fields into one string for logging.
 */
package com.base.paysdk.pay.model;

import StringDecoder.StringDecoder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.pay3.PayManager;

import app.dispatch4.FieldAppender;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class PayOrder implements Parcelable {

    /**
     * Required by Parcelable: rebuilds an order through the Parcel constructor, and newArray
     * returns an array whose slots are all null.
     */
    public static final Creator<PayOrder> CREATOR = new Creator<PayOrder>() {
        @Override
        public PayOrder createFromParcel(Parcel source) {
            return new PayOrder(source);
        }

        @Override
        public PayOrder[] newArray(int size) {
            return new PayOrder[size];
        }
    };

    @SerializedName("mid")
    private String mid;
    @SerializedName("m_order_id")
    private String mOrderId;
    @SerializedName("uid")
    private String uid;
    @SerializedName("pay_amount")
    private String payAmount;
    @SerializedName("unit")
    private String unit;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("callback_url")
    private String callbackUrl;
    @SerializedName("return_url")
    private String returnUrl;
    @SerializedName("pay_type")
    private String payType;
    /** Sent with the order query only when set; nothing in the tree sets it (not parcelled). */
    private transient String notifyUrl;
    @SerializedName("country")
    private String country = StringDecoder.decode("in");
    @SerializedName("product_id")
    private String productId;
    @SerializedName("sku_type")
    private String skuType;
    @SerializedName("channel_id")
    private String channelId;
    @SerializedName("order_name")
    private String orderName;
    @SerializedName("client_type")
    @Deprecated
    private String clientType;
    @SerializedName("checksum")
    private String checksum;
    private boolean isRealPhone;
    @SerializedName("pay_channel")
    private String payChannel;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("email")
    private String email;
    @SerializedName("p_mid_group")
    private String pMidGroup;

    /**
     * Free-form extras; putExt only stores strings, but the map is typed Object, so getExt returns
     * Object.
     */
    private HashMap<String, Object> mExtMap = new HashMap<>();
    /**
     * Per group and scene pay types, read by resolvePayType ahead of the flat payType field;
     * mExtPMidGroup below plays the same role for pMidGroup.
     */
    private HashMap<PayOptionKey, String> mExtPayType = new HashMap<>();
    private HashMap<PayOptionKey, String> mExtPMidGroup = new HashMap<>();

    public PayOrder() {
        int initState = PayManager.initState;
    }

    public final String getChannelId() {
        return channelId;
    }

    public final String getChecksum() {
        return checksum;
    }

    public final String getCallbackUrl() {
        return callbackUrl;
    }

    public final String getClientType() {
        return clientType;
    }

    public final String getEmail() {
        return email;
    }

    /**
     * Returns null both for an absent key and when the map is null, so callers cannot tell the two
     * apart.
     */
    public final Object getExt(String key) {
        if (mExtMap != null) {
            return mExtMap.get(key);
        }
        return null;
    }

    public final String getCountry() {
        return country;
    }

    /**
     * 读取某个场景的支付group
     *
     * @param groupFor {@link PayOptionKey}
     * @return 支付群组id
     */
    public final String getPMidGroupFor(PayOptionKey groupFor) {
        // Each resolve call builds a new PayOptionKey, so a stored entry is found only if
        // PayOptionKey's equals and hashCode compare its contents.
        if (mExtPMidGroup != null) {
            return mExtPMidGroup.get(groupFor);
        }
        return null;
    }

    public final String getMid() {
        return mid;
    }

    public final String getOrderName() {
        return orderName;
    }

    public final String getPayAmount() {
        return payAmount;
    }

    /**
     * 读取类型
     *
     * @param payTypeFor {@link PayOptionKey}
     * @return 支付类型
     */
    public final String getPayTypeFor(PayOptionKey payTypeFor) {
        if (mExtPayType != null) {
            return mExtPayType.get(payTypeFor);
        }
        return null;
    }

    /**
     * Tries up to three sources in order: the exact group and scene, then the same group under the
     * default scene key, then the flat payType. Example: with only (g, default key) set to "A" and
     * payType "B", asking for scene "card" misses, then finds "A"; with no entries it returns "B".
     * An empty or null scene is replaced by the default key first.
     */
    public final String resolvePayType(PayGroup group, String paySceneType) {
        int initState = PayManager.initState;
        if (TextUtils.isEmpty(paySceneType)) {
            paySceneType = StringDecoder.decode("all");
        }
        String payType = getPayTypeFor(new PayOptionKey(group, paySceneType));
        // When the scene already equals the default key, the first lookup was that same key, so
        // the second lookup is skipped.
        if (TextUtils.isEmpty(payType) && !StringDecoder.decode("all").equals(paySceneType)) {
            payType = getPayTypeFor(new PayOptionKey(group, StringDecoder.decode("all")));
        }
        // An empty string in the map counts as missing here, so storing "" for a key does not
        // block the fallback to the flat field.
        return !TextUtils.isEmpty(payType) ? payType : this.payType;
    }

    public final String getPayChannel() {
        return payChannel;
    }

    public final String getPayType() {
        return payType;
    }

    public final String getProductId() {
        return productId;
    }

    public final String getReturnUrl() {
        return returnUrl;
    }

    public final String getNotifyUrl() {
        return notifyUrl;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final String getUnit() {
        return unit;
    }

    public final String getSkuType() {
        return skuType;
    }

    public final String getUserName() {
        return userName;
    }

    public final String getUid() {
        return uid;
    }

    public final String getOrderId() {
        return mOrderId;
    }

    // The same fields under the names the checkout and wallet-query code reads them by: the
    // merchant id, the country as region, the channel id as channel info, the uid as user id, the
    // order id as order number, the pay amount, the checksum as sign, the phone number and the
    // order name as product name.
    public final String getMerchantId() {
        return getMid();
    }

    public final String getRegion() {
        return getCountry();
    }

    public final String getChannelInfo() {
        return getChannelId();
    }

    public final String getUserId() {
        return getUid();
    }

    public final String getOrderNo() {
        return getOrderId();
    }

    public final String getAmount() {
        return getPayAmount();
    }

    public final String getSign() {
        return getChecksum();
    }

    public final String getPhone() {
        return getPhoneNumber();
    }

    public final String getProductName() {
        return getOrderName();
    }

    /**
     * Appends a decoded prefix, then hands each field with a label string to
     * FieldAppender.appendField, in nearly the same order as the Parcel code. notifyUrl and the
     * three maps are left out of the result.
     */
    public final String buildLogString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("m d:i"));
        FieldAppender.appendField(sb, mid, ",IdOmrr: e d");
        FieldAppender.appendField(sb, mOrderId, ", uid :");
        FieldAppender.appendField(sb, uid, ",uy  t:aompnA");
        FieldAppender.appendField(sb, payAmount, ", n tu:i");
        FieldAppender.appendField(sb, unit, ",upeeh:  nbmorN");
        FieldAppender.appendField(sb, phoneNumber, ",ccrba:  lUklla");
        FieldAppender.appendField(sb, callbackUrl, ",Ut  l:enrrru");
        FieldAppender.appendField(sb, returnUrl, ",eyTp:ap y ");
        FieldAppender.appendField(sb, payType, ",ytnr:oc u ");
        FieldAppender.appendField(sb, country, ",to  d:rcupId");
        FieldAppender.appendField(sb, productId, ",eyTp:ks u ");
        FieldAppender.appendField(sb, skuType, ",la  d:hencIn");
        FieldAppender.appendField(sb, channelId, ",ad  e:rNrome");
        FieldAppender.appendField(sb, orderName, ",Tl ynetec pi:");
        FieldAppender.appendField(sb, clientType, ",uchces: k m");
        FieldAppender.appendField(sb, checksum, ",Pinas:  eohRel");
        // The boolean goes through a separate helper, since FieldAppender.appendField is only
        // given string fields here.
        androidx.compose.runtime.fI.appendFlagAndLabel(sb, isRealPhone, ",mrsuea: N e");
        FieldAppender.appendField(sb, userName, ",: mlie a");
        FieldAppender.appendField(sb, email, ",oi  p:MrGpud");
        FieldAppender.appendField(sb, pMidGroup, ",na nhCalp ey:");
        // Appended directly with no label after it, so it closes the string; a null channel shows
        // as the text "null", as StringBuilder.append does for a null String.
        sb.append(payChannel);
        return sb.toString();
    }

    public final boolean isRealPhone() {
        return isRealPhone;
    }

    /**
     * A repeated key overwrites the earlier value; when the map is null the value is dropped
     * without any error.
     */
    public final void putExt(String key, String ext) {
        if (mExtMap != null) {
            mExtMap.put(key, ext);
        }
    }

    public final void putPMidGroup(PayOptionKey groupFor, String pMidGroup) {
        if (mExtPMidGroup != null) {
            mExtPMidGroup.put(groupFor, pMidGroup);
        }
    }

    public final void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }

    public final void setOrderId(String orderId) {
        this.mOrderId = orderId;
    }

    public final void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * The key should carry the same group and scene that resolvePayType will later ask for; a null
     * map drops the entry silently.
     */
    public final void putPayType(PayOptionKey payTypeFor, String payType) {
        if (mExtPayType != null) {
            mExtPayType.put(payTypeFor, payType);
        }
    }

    public final void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    @Deprecated
    public final void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public final void setMid(String mid) {
        this.mid = mid;
    }

    /**
     * Sets the last fallback of resolvePMidGroup, used only when neither the scene entry nor the
     * default-key entry gives a non-empty group.
     */
    public final void setPMidGroup(String pMidGroup) {
        this.pMidGroup = pMidGroup;
    }

    public final void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public final void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public final void setPayType(String payType) {
        this.payType = payType;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final void setUnit(String unit) {
        this.unit = unit;
    }

    public final void setSkuType(String skuType) {
        this.skuType = skuType;
    }

    /**
     * Same three-step lookup as resolvePayType, over mExtPMidGroup and the flat pMidGroup field:
     * exact scene, then the default scene key, then the field.
     */
    public final String resolvePMidGroup(PayGroup groupFor, String paySceneType) {
        int initState = PayManager.initState;
        if (TextUtils.isEmpty(paySceneType)) {
            paySceneType = StringDecoder.decode("all");
        }
        String pMidGroup = getPMidGroupFor(new PayOptionKey(groupFor, paySceneType));
        if (TextUtils.isEmpty(pMidGroup) && !StringDecoder.decode("all").equals(paySceneType)) {
            pMidGroup = getPMidGroupFor(new PayOptionKey(groupFor, StringDecoder.decode("all")));
        }
        return !TextUtils.isEmpty(pMidGroup) ? pMidGroup : this.pMidGroup;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written into the Parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The Parcel holds no field names, only a sequence, so this order must match the Parcel
        // constructor entry for entry; a new field has to go in at the same spot in both methods.
        // notifyUrl is not written.
        dest.writeString(this.mid);
        dest.writeString(this.mOrderId);
        dest.writeString(this.uid);
        dest.writeString(this.payAmount);
        dest.writeString(this.unit);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.callbackUrl);
        dest.writeString(this.returnUrl);
        dest.writeString(this.payType);
        dest.writeString(this.clientType);
        dest.writeString(this.channelId);
        dest.writeString(this.orderName);
        dest.writeString(this.checksum);
        // Parcel here stores the boolean as an int: 1 for true, 0 for false.
        dest.writeInt(this.isRealPhone ? 1 : 0);
        dest.writeString(this.country);
        dest.writeString(this.productId);
        dest.writeString(this.skuType);
        dest.writeString(this.userName);
        dest.writeString(this.email);
        dest.writeString(this.pMidGroup);
        dest.writeString(this.payChannel);
        // The maps go through Java serialization, so their keys and values must be Serializable
        // for the write to succeed.
        dest.writeSerializable(this.mExtMap);
        dest.writeSerializable(this.mExtPayType);
        dest.writeSerializable(this.mExtPMidGroup);
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them; a mismatch would put values
     * into the wrong fields or fail partway through.
     */
    public PayOrder(Parcel in) {
        int initState = PayManager.initState;
        this.mid = in.readString();
        this.mOrderId = in.readString();
        this.uid = in.readString();
        this.payAmount = in.readString();
        this.unit = in.readString();
        this.phoneNumber = in.readString();
        this.callbackUrl = in.readString();
        this.returnUrl = in.readString();
        this.payType = in.readString();
        this.clientType = in.readString();
        this.channelId = in.readString();
        this.orderName = in.readString();
        this.checksum = in.readString();
        // Only the value 1 reads back as true, matching the 1 or 0 that writeToParcel stores.
        this.isRealPhone = in.readInt() == 1;
        this.country = in.readString();
        this.productId = in.readString();
        this.skuType = in.readString();
        this.userName = in.readString();
        this.email = in.readString();
        this.pMidGroup = in.readString();
        this.payChannel = in.readString();
        // These reads replace the empty maps made by the field initializers; the casts are
        // unchecked, so a wrong stored type would surface later, when a value is used.
        this.mExtMap = (HashMap<String, Object>) in.readSerializable();
        this.mExtPayType = (HashMap<PayOptionKey, String>) in.readSerializable();
        this.mExtPMidGroup = (HashMap<PayOptionKey, String>) in.readSerializable();
    }
}
