/*
 * Describes one push token (type number, token text, token name and an extra value) and turns it
 * into the string that BizManager stores. PushManager builds a record from a type and a token when
 * a token arrives. isValid gates hashing and serializing, and save stores the decoded default
 * string for a null or invalid record. The fields are volatile, so a write made on one thread is
 * seen by reads on others.
 */
package com.netease.nimlib.mixpush.model;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.dispatch4.FieldAppender;

import com.netease.nimlib.biz.BizManager;
import com.netease.nimlib.mixpush.MixPushManager;
import com.netease.nimlib.util.CommonUtils;
import com.netease.nimlib.sdk.mixpush.model.MixPushToken;
import com.netease.nimlib.sdk.mixpush.model.MixPushTypeEnum;

import org.json.JSONException;
import org.json.JSONObject;

public class PushTokenRecord implements MixPushToken {

    private volatile int pushType;
    private volatile String token;
    private volatile String tokenName;
    private volatile String extra;

    public PushTokenRecord () {
        reset();
    }

    /**
     * The extra value is taken from MixPushManager.getContentType() at construction time, so two
     * records built under different content types are not equal.
     */
    public PushTokenRecord(int pushType, String tokenName, String token) {
        this(pushType, tokenName, token, MixPushManager.getContentType());
    }

    private PushTokenRecord(int pushType, String tokenName, String token, String extra) {
        this.pushType = pushType;
        this.token = token;
        this.tokenName = tokenName;
        this.extra = extra;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final PushTokenRecord that = (PushTokenRecord) obj;

        // Compares all four fields. The precondition is that this record's token, tokenName and
        // extra are non-null, because equals is called on each of them.
        return ((this.pushType == that.pushType) &&
            (this.token.equals(that.token)) &&
            (this.tokenName.equals(that.tokenName)) &&
            (this.extra.equals(that.extra)));
    }

    @Override
    public int hashCode() {
        // Every invalid record hashes to -1 without touching the strings. A valid record sums its
        // three string hashes and pushType, so records that are equal here hash the same. The int
        // sum wraps on overflow, which does not matter for a hash.
        if (isInvalid()) {
            return -1;
        }
        int i = token.hashCode();
        i += tokenName.hashCode();
        i += extra.hashCode();
        i += pushType;
        return i;
    }

    @Override
    public String toString() {
        StringBuilder statement = new StringBuilder();
        statement.append(StringDecoder.decode("tep y"));
        BuilderAppender.appendInt(statement, pushType, " mNna koeet");
        FieldAppender.appendValue(statement, tokenName, " token ");
        return statement.append(token).toString();
    }

    /**
     * Puts the record back in a state that isValid rejects, because pushType becomes 0.
     */
    public void reset() {
        pushType = 0;
        token = StringDecoder.decode("");
        tokenName = StringDecoder.decode("");
        extra = StringDecoder.decode("");
    }

    /**
     * A record counts only when its type is non-zero and both token and tokenName are non-empty.
     * The extra value is not checked.
     */
    public boolean isValid() {
        return pushType != 0
                && CommonUtils.isNotEmpty(token)
                && CommonUtils.isNotEmpty(tokenName);
    }

    public boolean isInvalid() {
        return !isValid();
    }

    /**
     * A null record, an invalid record or a JSON failure all return decode(""). Otherwise the
     * result is the type number, then the decoded separator, then a JSON object holding name,
     * token, a default push value and, only when non-empty, extra.
     */
    public static String serialize(PushTokenRecord record) {
        if (record == null || record.isInvalid()) {
            return StringDecoder.decode("");
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode("naem"), record.tokenName);
            jsonObject.put(StringDecoder.decode("tekno"), record.token);
            // getDefaultPushType() always returns 0, so this key holds 0 for every record.
            jsonObject.put(StringDecoder.decode("pushkit"), record.getDefaultPushType());
            if (!TextUtils.isEmpty(record.extra)) {
                jsonObject.put(StringDecoder.decode("cstotsntnueToCepPmyhu"), record.extra);
            }
        } catch (JSONException e) {
            return StringDecoder.decode("");
        }

        // Example: a valid record with pushType 5 serializes as "5", followed by the decoded
        // separator, followed by the JSON text.
        return record.pushType + StringDecoder.decode("+") + jsonObject.toString();
    }

    public static void save(PushTokenRecord record) {
        save(record, null);
    }

    /**
     * Stores the record the server has taken (null after an unregister): the token managers' name for
     * save, called at the same points as PushRequestQueue/MixPushManager2 call save.
     */
    public static void saveUploaded(PushTokenRecord record) {
        save(record);
    }

    /**
     * sp is handed to BizManager unchanged. The one-argument overload, and saveUploaded through
     * it, pass null.
     */
    public static void save(PushTokenRecord record, SharedPreferences sp) {
        String value;
        value = serialize(record);
        BizManager.saveMixPushToken(value, sp);
    }

    /* ********************************** 数据读取接口 ********************************************** */

    public int getPushTypeValue() {
        return pushType;
    }

    @Override
    public MixPushTypeEnum getPushType() {
        return MixPushTypeEnum.typeOfValue(pushType);
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getTokenName() {
        return tokenName;
    }

    private int getDefaultPushType() {
        return 0;
    }
}
