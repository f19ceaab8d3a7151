/*
 * Serializable counter record for request statistics that Gson maps onto snake_case JSON keys. It
 * holds page-view, failure, success and error totals, response-time bucket counts and an API key.
 * Counters start at zero and change only through setters; this class has no increment logic, so
 * callers compute the values and set them.
 */
package app.stats2;

import StringDecoder.StringDecoder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class RequestStats implements Serializable{
    /**
     * SerializedName fixes the JSON key, so renaming a Java field keeps the wire format, while
     * changing the annotation value breaks compatibility with existing data.
     */
    @SerializedName("pv")
    private int pageViews;
    @SerializedName("sum_fail")
    private int sumFail;
    @SerializedName("sum_succ")
    private int sumSucc;
    @SerializedName("sum_error")
    private int sumError;
    /**
     * These are response-time bucket counters keyed sum_rt200 through sum_rtmore; this class only
     * stores them, and the caller decides which bucket a request belongs to.
     */
    @SerializedName("sum_rt200")
    private int sumRt200;
    @SerializedName("sum_rt500")
    private int sumRt500;
    @SerializedName("sum_rt1000")
    private int sumRt1000;
    @SerializedName("sum_rt2000")
    private int sumRt2000;
    @SerializedName("sum_rt5000")
    private int sumRt5000;
    @SerializedName("sum_rtmore")
    private int sumRtmore;

    /**
     * It starts as a decoded default and has a setter but no getter in this class, so its value is
     * read through serialization.
     */
    @SerializedName("apikey")
    private String apiKey = StringDecoder.decode("");

    public final int getSumError() {return sumError;}
    public final int getSumSucc() {return sumSucc;}
    public final int getSumFail() {return sumFail;}
    public final int getPageViews() {return pageViews;}
    public final int getSumRt1000() {return sumRt1000;}
    public final int getSumRt200() {return sumRt200;}
    public final int getSumRt2000() {return sumRt2000;}
    public final int getSumRt500() {return sumRt500;}
    public final int getSumRtmore() {return sumRtmore;}
    public final int getSumRt5000() {return sumRt5000;}

    public final void setApiKey(String value) {apiKey = value;}
    public final void setSumRt200(int value) {sumRt200 = value;}
    public final void setSumFail(int value) {sumFail = value;}
    public final void setSumRt2000(int value) {sumRt2000 = value;}
    public final void setSumRt1000(int value) {sumRt1000 = value;}
    public final void setSumRt500(int value) {sumRt500 = value;}
    public final void setSumRtmore(int value) {sumRtmore = value;}
    public final void setSumSucc(int value) {sumSucc = value;}
    public final void setSumRt5000(int value) {sumRt5000 = value;}

    public final void setPageViews(int value) {pageViews = value;}
    public final void setSumError(int value) {sumError = value;}
}
