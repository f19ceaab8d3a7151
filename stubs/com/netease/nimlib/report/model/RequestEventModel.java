/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.nimlib.apm.model.BaseEventModel;
import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.report.extension.ReportExtensionItem;

import java.util.Map;

/**
 * The report of one login request (ReportTracker2): its request id, the address it went to and
 * the kind of that address, with one extension item per step.
 */
public class RequestEventModel extends BaseEventModel<ReportExtensionItem> {

    private String requestId;

    private String address;

    private LbsAddress.AddressType addressType;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public LbsAddress.AddressType getAddressType() {
        return addressType;
    }

    public void setAddressType(LbsAddress.AddressType addressType) {
        this.addressType = addressType;
    }

    @Override
    public Map<String, Object> toMap(Map<String, Object> map) {
        if (getAction() != null) {
            map.put("action", getAction());
        }
        if (requestId != null) {
            map.put("request_id", requestId);
        }
        if (address != null) {
            map.put("address", address);
        }
        if (addressType != null) {
            map.put("address_type", addressType.name());
        }
        map.put("succeed", isSucceed());
        map.put("start_time", getStartTime());
        map.put("stop_time", getStopTime());
        if (getExtension() != null) {
            map.put("extension", getExtension().toString());
        }
        return map;
    }

    @Override
    public Parcelable.Creator<ReportExtensionItem> getCreator() {
        return EXTENSION_CREATOR;
    }

    @Override
    public String getEventKey() {
        return "login_request";
    }

    private static final Parcelable.Creator<ReportExtensionItem> EXTENSION_CREATOR = new Parcelable.Creator<ReportExtensionItem>() {
        @Override
        public ReportExtensionItem createFromParcel(Parcel in) {
            ReportExtensionItem item = ReportExtensionItem.newInstance();
            item.readFromParcel(in);
            return item;
        }

        @Override
        public ReportExtensionItem[] newArray(int size) {
            return new ReportExtensionItem[size];
        }
    };
}
