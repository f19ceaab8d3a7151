/*
 * Holds a command payload describing a user plus call, channel and video details, mostly bound to
 * snake_case JSON keys through @SerializedName. toUserInfo copies the profile subset into a new
 * UserInfo and substitutes defaults for a missing uid or age. downloadStatus, downloadTime and
 * videoFilePath have no annotation, so Gson matches them by field name, and setters let code
 * update them later. isDownloadSuccess and isValidDownloadTime turn the download fields into
 * checks, and isVideo is exposed both as the raw int and as the isVideoCall flag.
 */
package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.google.gson.annotations.SerializedName;

public final class ServerCallCmd extends NotificationCmd {

    /**
     * Matched by field name; toUserInfo substitutes a decoded default when it is null.
     */
    private String uid;

    @SerializedName("utype")
    private String uType;

    @SerializedName("nickname")
    private String nickName;

    @SerializedName("avatar_url")
    private String avatarUrl;

    private String gender;

    private String country;

    /**
     * Boxed so that an absent JSON age stays null; toUserInfo turns that null into 0.
     */
    private Integer age;

    private String state;

    private String city;

    private String rate;

    @SerializedName("display_rate")
    private String displayRate;

    @SerializedName("income_level")
    private String incomeLevel;

    @SerializedName("specie_level")
    private String specieLevel;

    //下载状态，成功为1
    private int downloadStatus;

    //视频下载的次数
    private int downloadTime;

    private String videoFilePath = StringDecoder.decode("");

    //视频时长
    @SerializedName("video_duration")
    private int videoDuration;

    //是否是视频通话
    @SerializedName("is_video")
    private int isVideo;

    private String event;

    private String callTagId = StringDecoder.decode("");

    @SerializedName("channel_id")
    private String channelId;

    @SerializedName("skip_channel_check")
    private int skipChannelCheck;

    /**
     * Boxed, so a missing value stays null rather than becoming 0.
     */
    private Integer expire;

    @SerializedName("hover_video")
    private String hoverVideo;

    @SerializedName("intro_video")
    private String introVideo;

    /**
     * Builds a new UserInfo from the profile fields: a null uid falls back to a decoded string and
     * a null age becomes 0, while the other values pass through unchanged, nulls included. Call,
     * download, channel and video fields are not copied, and only rate is copied, not displayRate.
     */
    public final UserInfo toUserInfo() {
        UserInfo userInfo = new UserInfo();
        userInfo.setUid(uid != null ? uid : StringDecoder.decode(""));
        userInfo.setUtype(uType);
        userInfo.setNickName(nickName);
        userInfo.setAvatarUrl(avatarUrl);
        userInfo.setGender(gender);
        // Unboxing a null Integer would throw NullPointerException, so null is mapped to 0 first.
        userInfo.setAge((age != null ? age : 0));
        userInfo.setCountry(country);
        userInfo.setState(state);
        userInfo.setCity(city);
        userInfo.setRate(rate);
        userInfo.setIncomeLevel(incomeLevel);
        userInfo.setSpecieLevel(specieLevel);
        return userInfo;
    }

    /**
     * May return null, unlike toUserInfo, which maps a null age to 0.
     */
    public final Integer getAge() {
        return age;
    }

    public final String getAvatarUrl() {
        return avatarUrl;
    }

    public final int getDownloadStatus() {
        return downloadStatus;
    }

    public final int getDownloadTime() {
        return downloadTime;
    }

    public final String getCallTagId() {
        return callTagId;
    }

    public final String getChannelId() {
        return channelId;
    }

    public final String getCity() {
        return city;
    }

    public final String getCountry() {
        return country;
    }

    public final String getDisplayRate() {
        return displayRate;
    }

    public final String getEvent() {
        return event;
    }

    /**
     * Null when the JSON carried no expire value.
     */
    public final Integer getExpire() {
        return expire;
    }

    public final String getHoverVideo() {
        return hoverVideo;
    }

    public final String getIntroVideo() {
        return introVideo;
    }

    public final String getGender() {
        return gender;
    }

    public final String getIncomeLevel() {
        return incomeLevel;
    }

    public final String getNickName() {
        return nickName;
    }

    public final String getRate() {
        return rate;
    }

    public final int getSkipChannelCheck() {
        return skipChannelCheck;
    }

    public final String getSpecieLevel() {
        return specieLevel;
    }

    public final String getState() {
        return state;
    }

    public final int getVideoDuration() {
        return videoDuration;
    }

    public final String getVideoFilePath() {
        return videoFilePath;
    }

    public final String getUType() {
        return uType;
    }

    public final String getUid() {
        return uid;
    }

    /**
     * Any value other than 1, including the default 0, reads as not successful.
     */
    public final boolean isDownloadSuccess() {
        return downloadStatus == 1;
    }

    /**
     * Only the upper bound is checked: 0 to 3 pass, 4 fails, and negative counts also pass.
     */
    public final boolean isValidDownloadTime() {
        return downloadTime <= 3;
    }

    /**
     * Returns the raw int; isVideoCall reduces it to true only for 1.
     */
    public final int isVideo() {
        return isVideo;
    }

    public final boolean isVideoCall() {
        return isVideo == 1;
    }

    public final void setAge(Integer integer) {
        age = integer;
    }

    public final void setAvatarUrl(String str) {
        avatarUrl = str;
    }

    public final void setCallTagId(String str) {
        callTagId = str;
    }

    public final void setChannelId(String str) {
        channelId = str;
    }

    public final void setCity(String str) {
        city = str;
    }

    public final void setCountry(String str) {
        country = str;
    }

    public final void setDisplayRate(String str) {
        displayRate = str;
    }

    /**
     * isValidDownloadTime compares this value against 3.
     */
    public final void setDownloadTime(int time) {
        downloadTime = time;
    }

    /**
     * Storing 1 makes isDownloadSuccess return true.
     */
    public final void setDownloadStatus(int status) {
        downloadStatus = status;
    }

    public final void setEvent(String str) {
        event = str;
    }

    public final void setExpire(Integer integer) {
        expire = integer;
    }

    public final void setGender(String str) {
        gender = str;
    }

    public final void setHoverVideo(String str) {
        hoverVideo = str;
    }

    public final void setIncomeLevel(String str) {
        incomeLevel = str;
    }

    public final void setIntroVideo(String str) {
        introVideo = str;
    }

    public final void setNickName(String str) {
        nickName = str;
    }

    public final void setRate(String str) {
        rate = str;
    }

    public final void setSkipChannelCheck(int skipChannelCheck) {
        this.skipChannelCheck = skipChannelCheck;
    }

    public final void setSpecieLevel(String str) {
        specieLevel = str;
    }

    public final void setState(String str) {
        state = str;
    }

    public final void setUType(String str) {
        uType = str;
    }

    public final void setUid(String str) {
        uid = str;
    }

    /**
     * Sets the field read by isVideo and isVideoCall; only a value of 1 makes isVideoCall return
     * true.
     */
    public final void setVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    public final void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public final void setVideoFilePath(String videoFilePath) {
        this.videoFilePath = videoFilePath;
    }
}
