/*
 * Persists entries in a SharedPreferences file: session tokens keyed by app key and nid, file
 * entries as raw JSON strings, and UploadRecord objects serialized to JSON. Every accessor first
 * calls openPreferences, which rebuilds the file name from the device id, device model and SDK app
 * key, so a change in any of those selects a different file. Writes use apply, so they reach disk
 * asynchronously while later reads in the process already see the new value.
 */
package com.netease.nimlib.net.cache;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.net.upload.core.model.UploadRecord;

import unnamed.StringBuilders;

public class PrefCache {


    /**
     * 根据appKey和nid从本地缓存中获取会话令牌
     */
    public String getSessionToken(String appKey, Long nid) {
        // Returns null when no token was stored for this pair; the key joins appKey, a decoded
        // infix and nid in that order, the same order putSessionToken uses.
        return openPreferences().getString(StringBuilders.of(appKey).append(StringDecoder.decode("_tksno_e")).append(nid).toString(), null);
    }


    public void removeFileEntry(String fileId) {
        SharedPreferences.Editor editor = openPreferences().edit();
        editor.remove(StringDecoder.decode("f/c") + fileId);
        editor.apply();
    }


    public UploadRecord getObject(String obj) {
        String objJson = openPreferences().getString(StringDecoder.decode("b/o") + obj, null);
        // A missing entry yields null without calling UploadRecord.parse.
        return objJson != null ? UploadRecord.parse(objJson) : null;
    }


    public void removeObject(String obj) {
        SharedPreferences.Editor editor = openPreferences().edit();
        editor.remove(StringDecoder.decode("b/o") + obj);
        editor.apply();
    }


    /**
     * 绑定appKey和nid到会话令牌的对应关系，并将其存入本地缓存。
     */
    public void putSessionToken(String appKey, Long nid, String sessionTicket) {
        SharedPreferences.Editor editor = openPreferences().edit();
        editor.putString(StringBuilders.of(appKey).append(StringDecoder.decode("_tksno_e")).append(nid).toString(), sessionTicket);
        editor.apply();
    }


    public String getFileEntry(String fileId) {
        return openPreferences().getString(StringDecoder.decode("f/c") + fileId, null);
    }


    public void putFileEntry(String fileId, String json) {
        SharedPreferences.Editor editor = openPreferences().edit();
        editor.putString(StringDecoder.decode("f/c") + fileId, json);
        editor.apply();
    }


    public void putObject(String obj, UploadRecord record) {
        SharedPreferences.Editor editor = openPreferences().edit();
        // The record is stored as the JSON text produced by UploadRecord.toJson.
        editor.putString(strings.StringConcat.join("b/o", new StringBuilder(), obj), UploadRecord.toJson(record));
        editor.apply();
    }


    private SharedPreferences openPreferences() {
        // The name is rebuilt and logged on every call rather than cached; the three arguments
        // fill the format's placeholders in order.
        String name = String.format(StringDecoder.decode("NO__sNs%Di%_%S_SmsK"), com.netease.nimlib.push.DeviceIdStore.getDeviceId(), Build.MODEL,
                com.netease.nimlib.SdkContext.getAppKey());
        TaggedLogger.logDebug(StringDecoder.decode("UcCdaeolhap"), StringDecoder.decode("getSp: ") + name);
        return com.netease.nimlib.SdkContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
