/*
 * Holds one payment order as public string fields that Gson maps through their SerializedName keys
 * and that the Parcelable code copies between processes. Plain getters and setters expose each
 * field, while three maps hold extra data: a free-form info map and two maps from a TranOptionInfo
 * key to a pay type or a p_mid_group value. getTranType and getPMidGroup resolve a value per
 * option and string by trying the exact key, then the decoded default key, then the plain field.
 * printString builds a one-line text dump of the scalar fields.
 */
package com.renvero.yapsdk.yap.model;

import StringDecoder.StringDecoder;

import app.data.PayKeys;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.compose.runtime.fI;

import app.dispatch4.FieldAppender;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class TranOdr implements Parcelable {
    /**
     * Android uses this creator to rebuild orders from a Parcel; createFromParcel delegates to the
     * Parcel constructor, so the read order there is what decides each field's value.
     */
    public static final Parcelable.Creator<TranOdr> CREATOR = new Parcelable.Creator<TranOdr>() {
        @Override // android.os.Parcelable.Creator
        public final TranOdr createFromParcel(Parcel parcel) {
            return new TranOdr(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final TranOdr[] newArray(int i) {
            return new TranOdr[i];
        }
    };
    /**
     * The JSON key names come from SerializedName and differ from several field names, e.g.
     * pay_amount maps to tranAmt, so changing an annotation changes the JSON format even if the
     * field keeps its name.
     */
    @SerializedName("callback_url")
    public String callbackUrl;
    @SerializedName("channel_id")
    public String channelId;
    @SerializedName("checksum")
    public String checksum;
    /**
     * Deprecated, yet still parceled and printed, so it keeps its slot in the parcel order.
     */
    @SerializedName("client_type")
    @Deprecated
    public String clientType;
    @SerializedName("country")
    public String country;
    @SerializedName("email")
    public String email;
    @SerializedName("mid")
    public String mid;
    @SerializedName("m_order_id")
    public String mOdrId;
    /**
     * The three ext maps start empty so put calls work on a fresh order; having no SerializedName,
     * Gson would use their field names, and they can still become null because the fields are
     * public and are overwritten by the parcel read.
     */
    public HashMap<String, Object> mExtMap = new HashMap<>();
    public HashMap<TranOptionInfo, String> mExtTranType = new HashMap<>();
    public HashMap<TranOptionInfo, String> mExtPMidGroup = new HashMap<>();
    @SerializedName("order_name")
    public String odrName;
    @SerializedName("phone_number")
    public String phoneNumber;
    @SerializedName("product_id")
    public String productId;
    /**
     * Parceled as an int, 1 for true and 0 for false, because the write side uses writeInt.
     */
    public boolean isRealPhone = false;
    @SerializedName("return_url")
    public String returnUrl;
    @SerializedName("pay_amount")
    public String tranAmt;
    @SerializedName("pay_channel")
    public String tranChannel;
    @SerializedName("pay_type")
    public String tranType;
    @SerializedName("uid")
    public String uid;
    @SerializedName("unit")
    public String unit;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("p_mid_group")
    public String pMidGroup;

    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so adding, removing or moving a read on one side without the other shifts every later
     * value into the wrong field.
     */
    public TranOdr(Parcel parcel) {
        this.mid = parcel.readString();
        this.mOdrId = parcel.readString();
        this.uid = parcel.readString();
        this.tranAmt = parcel.readString();
        this.unit = parcel.readString();
        this.phoneNumber = parcel.readString();
        this.callbackUrl = parcel.readString();
        this.returnUrl = parcel.readString();
        this.tranType = parcel.readString();
        this.clientType = parcel.readString();
        this.channelId = parcel.readString();
        this.odrName = parcel.readString();
        this.checksum = parcel.readString();
        // Only the value 1 maps to true; any other int read here gives false.
        this.isRealPhone = parcel.readInt() == 1;
        this.country = parcel.readString();
        this.productId = parcel.readString();
        this.userName = parcel.readString();
        this.email = parcel.readString();
        this.pMidGroup = parcel.readString();
        this.tranChannel = parcel.readString();
        // The unchecked casts assume the parcel holds the HashMaps written by writeToParcel; a map
        // written as null comes back as null, which the ext accessors guard against.
        this.mExtMap = (HashMap) parcel.readSerializable();
        this.mExtTranType = (HashMap) parcel.readSerializable();
        this.mExtPMidGroup = (HashMap) parcel.readSerializable();
    }

    /**
     * Leaves every string null and the ext maps empty; callers fill the order through the setters
     * or Gson.
     */
    public TranOdr() {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String getCallbackUrl() {
        return this.callbackUrl;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public String getChecksum() {
        return this.checksum;
    }

    public String getClientType() {
        return this.clientType;
    }

    public String getCountry() {
        return this.country;
    }

    public String getEmail() {
        return this.email;
    }

    /**
     * Returns null both when the key is absent and when the map itself is null, so callers cannot
     * tell the two cases apart.
     */
    public Object getExtInfo(String str) {
        HashMap<String, Object> hashMap = this.mExtMap;
        if (hashMap != null) {
            return hashMap.get(str);
        }
        return null;
    }

    public String getExtPMidGroup(TranOptionInfo tranOptionInfo) {
        HashMap<TranOptionInfo, String> hashMap = this.mExtPMidGroup;
        if (hashMap != null) {
            return hashMap.get(tranOptionInfo);
        }
        return null;
    }

    public String getExtTranType(TranOptionInfo tranOptionInfo) {
        HashMap<TranOptionInfo, String> hashMap = this.mExtTranType;
        if (hashMap != null) {
            return hashMap.get(tranOptionInfo);
        }
        return null;
    }

    public String getMid() {
        return this.mid;
    }

    public String getOdrName() {
        return this.odrName;
    }

    /**
     * Lookup runs in three steps: the key built from the option and str, then the option with the
     * decoded default key, then the plain pMidGroup field. For example, str "vn" with no entry of
     * its own but an entry under the default key returns that entry; an empty str is replaced by
     * the default key first, so the second lookup is skipped and a miss falls straight to
     * pMidGroup.
     */
    public String getPMidGroup(TranOption tranOption, String str) {
        if (TextUtils.isEmpty(str)) {
            str = StringDecoder.decode("all");
        }
        String extPMidGroup = getExtPMidGroup(new TranOptionInfo(tranOption, str));
        // The equals check avoids repeating an identical lookup when str already is the default
        // key.
        if (TextUtils.isEmpty(extPMidGroup) && !StringDecoder.decode("all").equals(str)) {
            extPMidGroup = getExtPMidGroup(new TranOptionInfo(tranOption, StringDecoder.decode("all")));
        }
        // An empty mapped value counts as a miss, so a stored empty string also falls back to the
        // field.
        return TextUtils.isEmpty(extPMidGroup) ? getSelectPMidGroup() : extPMidGroup;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getReturnUrl() {
        return this.returnUrl;
    }

    public String getSelectPMidGroup() {
        return this.pMidGroup;
    }

    public String getSelectTranType() {
        return this.tranType;
    }

    public String getTranAmt() {
        return this.tranAmt;
    }

    public String getTranChannel() {
        return this.tranChannel;
    }

    /**
     * Same three-step resolution as getPMidGroup, but over mExtTranType and falling back to the
     * tranType field that getSelectTranType returns.
     */
    public String getTranType(TranOption tranOption, String str) {
        if (TextUtils.isEmpty(str)) {
            str = StringDecoder.decode("all");
        }
        String extTranType = getExtTranType(new TranOptionInfo(tranOption, str));
        if (TextUtils.isEmpty(extTranType) && !StringDecoder.decode("all").equals(str)) {
            extTranType = getExtTranType(new TranOptionInfo(tranOption, StringDecoder.decode("all")));
        }
        return TextUtils.isEmpty(extTranType) ? getSelectTranType() : extTranType;
    }

    public String getUid() {
        return this.uid;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getmOdrId() {
        return this.mOdrId;
    }

    public boolean isRealPhone() {
        return this.isRealPhone;
    }

    public void setCallbackUrl(String str) {
        this.callbackUrl = str;
    }

    public void setChannelId(String str) {
        this.channelId = str;
    }

    public void setChecksum(String str) {
        this.checksum = str;
    }

    @Deprecated
    public void setClientType(String str) {
        this.clientType = str;
    }

    public void setCountry(String str) {
        this.country = str;
    }

    public void setEmail(String str) {
        this.email = str;
    }

    /**
     * Puts are silently dropped when the map is null, e.g. after a parcel read restored it as
     * null; a repeated key replaces the earlier value.
     */
    public void putExtInfo(String str, Object obj) {
        HashMap<String, Object> hashMap = this.mExtMap;
        if (hashMap != null) {
            hashMap.put(str, obj);
        }
    }

    /**
     * Keys are matched by TranOptionInfo's equals and hashCode, so getPMidGroup only finds this
     * value through an equal option and string pair.
     */
    public void putExtPMidGroup(TranOptionInfo tranOptionInfo, String str) {
        HashMap<TranOptionInfo, String> hashMap = this.mExtPMidGroup;
        if (hashMap != null) {
            hashMap.put(tranOptionInfo, str);
        }
    }

    public void putExtTranType(TranOptionInfo tranOptionInfo, String str) {
        HashMap<TranOptionInfo, String> hashMap = this.mExtTranType;
        if (hashMap != null) {
            hashMap.put(tranOptionInfo, str);
        }
    }

    public void setMid(String str) {
        this.mid = str;
    }

    public void setOdrName(String str) {
        this.odrName = str;
    }

    public void setPMidGroup(String str) {
        this.pMidGroup = str;
    }

    public void setPhoneNumber(String str) {
        this.phoneNumber = str;
    }

    public void setProductId(String str) {
        this.productId = str;
    }

    public void setRealPhone(boolean isRealPhone) {
        this.isRealPhone = isRealPhone;
    }

    public void setReturnUrl(String str) {
        this.returnUrl = str;
    }

    public void setTranAmt(String str) {
        this.tranAmt = str;
    }

    public void setTranChannel(String str) {
        this.tranChannel = str;
    }

    public void setTranType(String str) {
        this.tranType = str;
    }

    public void setUid(String str) {
        this.uid = str;
    }

    public void setUnit(String str) {
        this.unit = str;
    }

    public void setUserName(String str) {
        this.userName = str;
    }

    public void setmOdrId(String str) {
        this.mOdrId = str;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.mid);
        parcel.writeString(this.mOdrId);
        parcel.writeString(this.uid);
        parcel.writeString(this.tranAmt);
        parcel.writeString(this.unit);
        parcel.writeString(this.phoneNumber);
        parcel.writeString(this.callbackUrl);
        parcel.writeString(this.returnUrl);
        parcel.writeString(this.tranType);
        parcel.writeString(this.clientType);
        parcel.writeString(this.channelId);
        parcel.writeString(this.odrName);
        parcel.writeString(this.checksum);
        // The boolean goes out as 1 or 0 because the reader compares the int with 1.
        parcel.writeInt(this.isRealPhone ? 1 : 0);
        parcel.writeString(this.country);
        parcel.writeString(this.productId);
        parcel.writeString(this.userName);
        parcel.writeString(this.email);
        parcel.writeString(this.pMidGroup);
        parcel.writeString(this.tranChannel);
        // The maps go through Java serialization, so their keys and values, TranOptionInfo
        // included, must be serializable for the write to succeed.
        parcel.writeSerializable(this.mExtMap);
        parcel.writeSerializable(this.mExtTranType);
        parcel.writeSerializable(this.mExtPMidGroup);
    }

    /**
     * Builds a single-line dump by passing each scalar field with a fixed label string to the
     * appenders in a set order, ending with tranChannel appended bare; the ext maps are not
     * included.
     */
    public String printString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("m d:i"));
        FieldAppender.append(sb, this.mid, ", d:mrd IO");
        FieldAppender.append(sb, this.mOdrId, ", uid :");
        FieldAppender.append(sb, this.uid, ",tAnm:rt a ");
        FieldAppender.append(sb, this.tranAmt, ", n tu:i");
        FieldAppender.append(sb, this.unit, ",upeeh:  nbmorN");
        FieldAppender.append(sb, this.phoneNumber, ",ccrba:  lUklla");
        FieldAppender.append(sb, this.callbackUrl, ",Ut  l:enrrru");
        FieldAppender.append(sb, this.returnUrl, ",pnrtay: T e");
        FieldAppender.append(sb, this.tranType, ",ytnr:oc u ");
        FieldAppender.append(sb, this.country, ",to  d:rcupId");
        FieldAppender.append(sb, this.productId, ",la  d:hencIn");
        FieldAppender.append(sb, this.channelId, ",eaNm:do r ");
        FieldAppender.append(sb, this.odrName, ",Tl ynetec pi:");
        FieldAppender.append(sb, this.clientType, ",uchces: k m");
        FieldAppender.append(sb, this.checksum, ",Pinas:  eohRel");
        // isRealPhone goes through a separate flag appender because it is the only boolean field
        // in the dump.
        fI.appendFlagAndLabel(sb, this.isRealPhone, ",mrsuea: N e");
        FieldAppender.append(sb, this.userName, ",: mlie a");
        FieldAppender.append(sb, this.email, ",oi  p:MrGpud");
        FieldAppender.append(sb, this.pMidGroup, ",ateCr:  nnnalh");
        return sb.append(this.tranChannel).toString();
    }

    public static final class TRAN_COUNTRY {
        public static final String ALL = "all";
        public static final String ID = "id";
        public static final String IN = "in";
        public static final String VN = "vn";
    }

    /**
     * Pay type names, each taken from a PayKeys field, so their values are set outside this class.
     */
    public static final class TRAN_TYPE {
        public static final String FC = PayKeys.prefixKey;
        public static final String FC_WEB = PayKeys.prefixKeyWb;
        public static final String GPLAY = PayKeys.appKey;
        public static final String HWTRAN = PayKeys.tokenKey;
        public static final String IPU = PayKeys.fileKey;
        public static final String MTP = PayKeys.hostKey;
        public static final String PMAX = PayKeys.wsKey;
        public static final String PYSION = PayKeys.queryKey;
        public static final String DALROREN = PayKeys.schemeKey;
        public static final String YAPU = PayKeys.pathKey;
    }
}
