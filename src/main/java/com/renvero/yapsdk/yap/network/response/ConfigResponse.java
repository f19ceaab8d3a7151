package com.renvero.yapsdk.yap.network.response;

import com.base.paysdk.pay.model.KycInfo;
import com.google.gson.annotations.SerializedName;
import com.renvero.yapsdk.yap.model.NativeListData;

import java.util.List;

/**
 * The gateway's pay config reply (Gson): status 1 = usable, the UI type, the default tran type and p-mid
 * group, the pay-method rows, and the KYC settings.
 */
public class ConfigResponse {
    @SerializedName("status")
    private Integer status;
    @SerializedName("ui_type")
    private String uiType;
    @SerializedName("default_sdk_pay_type")
    private String defaultSdkTranType;
    @SerializedName("default_p_mid_group")
    private String defaultPMidGroup;
    @SerializedName("config")
    private List<NativeListData> configList;
    @SerializedName("ext_obj")
    private KycInfo extObj;

    public Integer getStatus() {
        return status;
    }

    public String getUiType() {
        return uiType;
    }

    public String getDefaultSdkTranType() {
        return defaultSdkTranType;
    }

    public String getDefaultPMidGroup() {
        return defaultPMidGroup;
    }

    public List<NativeListData> getConfigList() {
        return configList;
    }

    public KycInfo getExtObj() {
        return extObj;
    }
}
