package com.base.paysdk.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Parcel order is enable, channel, detail, then the recommended UPI list. The reader and writer
 * must stay in step.
 */
public class QuickConfig implements Parcelable {

    @SerializedName("quick_pay_channel_detail")
    private String quickPayChannelDetail;

    @SerializedName("quick_pay_channel")
    private String quickPayChannel;

    @SerializedName("enable")
    private int enable;

    @SerializedName("recommend_upi_list")
    private List<String> recommendUpiList;

    /**
     * Reads in writeToParcel order. createStringArrayList pairs with writeStringList.
     */
    public QuickConfig(Parcel in) {
        enable = in.readInt();
        quickPayChannel = in.readString();
        quickPayChannelDetail = in.readString();
        recommendUpiList = in.createStringArrayList();
    }

    /** The enable flag: 1 when quick pay is on (PayRouter passes the config on only then). */
    public final int getMode() {
        return enable;
    }

    public final String getQuickPayChannel() {
        return quickPayChannel;
    }

    public final String getQuickPayChannelDetail() {
        return quickPayChannelDetail;
    }

    public static final Creator<QuickConfig> CREATOR = new Creator<QuickConfig>() {
        @Override
        public QuickConfig createFromParcel(Parcel in) {
            return new QuickConfig(in);
        }

        @Override
        public QuickConfig[] newArray(int size) {
            return new QuickConfig[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(enable);
        dest.writeString(quickPayChannel);
        dest.writeString(quickPayChannelDetail);
        // A null list survives the round trip: createStringArrayList returns null for it.
        dest.writeStringList(recommendUpiList);
    }

    public final int getEnable() {
        return enable;
    }

    public final List<String> getRecommendUpiList() {
        return recommendUpiList;
    }

    // The same fields under the names the pay result screen reads: the quick-pay channel is the
    // pay method (its group, e.g. wallets), the channel detail the channel code, enable the
    // status (1 = quick pay on) and the recommended UPI apps the UPI list.
    public final String getPayMethod() {
        return quickPayChannel;
    }

    public final String getChannelCode() {
        return quickPayChannelDetail;
    }

    public final int getStatus() {
        return enable;
    }

    public final List<String> getUpiList() {
        return recommendUpiList;
    }
}
