/*
 * Holds one record of source, title, content, count, extra, timestamp, label and app key, plus a
 * valid flag, and converts records to and from JSON, one at a time or as a JSON array. Every
 * conversion goes through toJsonObject and fromJson, which use the same key for each field. The
 * JSON methods neither write nor read the valid flag, so a record built by parse or parseList has
 * valid false until setValid is called.
 */
package com.netease.nimlib.net.upload.core.model;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import com.netease.nimlib.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadRecord {
    private String source;             //来源
    private String title;              //标题
    private String content;            //内容
    private int count;                 //计数
    private String extra;
    private long timestamp;
    private String label;              //标识
    private String appKey;             //appKey
    /**
     * Starts false and is changed only through setValid, never by the JSON conversion.
     */
    private boolean valid = false;

    public UploadRecord() {
    }

    public boolean isValid() {
        return valid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }

    public String getLabel() {
        return label;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setTimestamp(long time) {
        this.timestamp = time;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public static UploadRecord parse(String json) {
        // If JsonUtils.parseObject returns null, fromJson returns null, so parse gives null too.
        JSONObject object = JsonUtils.parseObject(json);
        return fromJson(object);
    }

    public static String toJson(UploadRecord record) {
        JSONObject object = toJsonObject(record);
        // A null record gives a null string instead of an exception.
        return object == null ? null : object.toString();
    }

    public static ArrayList<UploadRecord> parseList(String json) {
        ArrayList<UploadRecord> records = new ArrayList<>();
        // Any exception stops parsing and is swallowed, and the records already added are kept, so
        // a bad third element returns the first two.
        try {
            // Null or empty input gives an empty list, never null.
            if (!TextUtils.isEmpty(json)) {
                JSONArray array = JsonUtils.parseArray(json);
                for (int i = 0; i < array.length(); i++) {
                    UploadRecord record = fromJson(array.getJSONObject(i));
                    if (record != null) {
                        records.add(record);
                    }
                }
            }
        } catch (Exception e) {
        }
        return records;
    }

    public static String toJsonArray(List<UploadRecord> recordList) {
        JSONArray array = new JSONArray();
        // recordList itself must not be null, and null entries are skipped because toJsonObject
        // returns null for them.
        for (UploadRecord record : recordList) {
            JSONObject object = toJsonObject(record);
            if (object != null) {
                array.put(object);
            }
        }
        return array.toString();
    }


    private static JSONObject toJsonObject(UploadRecord record) {
        if (record == null) {
            return null;
        }
        JSONObject object = new JSONObject();
        JsonUtils.putString(object, StringDecoder.decode("bceutk"), record.content);
        JsonUtils.putString(object, StringDecoder.decode("tekno"), record.title);
        JsonUtils.putString(object, StringDecoder.decode("ojb"), record.source);
        JsonUtils.putInt(object, StringDecoder.decode("eprxei"), record.count);
        JsonUtils.putString(object, StringDecoder.decode("sneec"), record.extra);
        JsonUtils.putLong(object, StringDecoder.decode("fixepeelr_i"), record.timestamp);
        // The label key is written only when the label is non-empty, so an empty or null label
        // leaves the key out of the output.
        if (!TextUtils.isEmpty(record.label)) {
            JsonUtils.putString(object, StringDecoder.decode("slhru_ort"), record.label);
        }
        JsonUtils.putString(object, StringDecoder.decode("app_key"), record.getAppKey());
        return object;
    }


    private static UploadRecord fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        // Every field is read whether or not its key is present, so what a missing key yields is
        // decided by JsonUtils.
        UploadRecord record = new UploadRecord();
        record.content = JsonUtils.getString(jsonObject, StringDecoder.decode("bceutk"));
        record.title = JsonUtils.getString(jsonObject, StringDecoder.decode("tekno"));
        record.source = JsonUtils.getString(jsonObject, StringDecoder.decode("ojb"));
        // count and timestamp use the int and long getters, which match putInt and putLong in
        // toJsonObject.
        record.count = JsonUtils.getInt(jsonObject, StringDecoder.decode("eprxei"));
        record.extra = JsonUtils.getString(jsonObject, StringDecoder.decode("sneec"));
        record.timestamp = JsonUtils.getLong(jsonObject, StringDecoder.decode("fixepeelr_i"));
        record.label = JsonUtils.getString(jsonObject, StringDecoder.decode("slhru_ort"));
        record.appKey = JsonUtils.getString(jsonObject, StringDecoder.decode("app_key"));
        return record;
    }

}
