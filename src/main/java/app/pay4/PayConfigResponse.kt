/*
 * Holds a payment configuration response that Gson fills from JSON using the keys in
 * @SerializedName, so renaming a key here changes what is read. Every field except status has a
 * private setter and is set only through deserialization or from inside the class, while status
 * can be written from outside. equals, hashCode and toString all use the same seven fields, so
 * equal objects always get equal hash codes.
 */
package app.pay4

import com.base.paysdk.pay.model.KycInfo
import com.base.paysdk.pay.model.PayChannel
import com.base.paysdk.pay.model.QuickConfig
import com.google.gson.annotations.SerializedName

class PayConfigResponse {
    @SerializedName("default_sdk_pay_type")
    var defaultSdkPayType: String? = null
        private set

    @SerializedName("default_p_mid_group")
    var defaultPMidGroup: String? = null
        private set

    @SerializedName("ui_type")
    var uiType: String? = null
        private set

    @SerializedName("config")
    var configList: List<PayChannel>? = null
        private set

    /**
     * Unlike the other fields, status has a public setter, so changing it after deserialization
     * also changes what equals and hashCode return.
     */
    @SerializedName("status")
    var status: Int? = null

    @SerializedName("quick_config")
    var quickConfig: QuickConfig? = null
        private set

    @SerializedName("ext_obj")
    var extObj: KycInfo? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PayConfigResponse) {
            return false
        }

        if (uiType != other.uiType) {
            return false
        }
        if (defaultSdkPayType != other.defaultSdkPayType) {
            return false
        }
        if (defaultPMidGroup != other.defaultPMidGroup) {
            return false
        }
        // List equality compares elements in order with PayChannel's own equals, so the same
        // channels in a different order are unequal.
        if (configList != other.configList) {
            return false
        }
        if (extObj != other.extObj) {
            return false
        }
        if (status != other.status) {
            return false
        }
        return quickConfig == other.quickConfig
    }

    override fun hashCode(): Int {
        // A null field adds 0, and each step multiplies the running result by 31 before adding the
        // next field's hash.
        var result = if ((uiType != null)) uiType.hashCode() else 0
        result = 31 * result + (if ((defaultSdkPayType != null)) defaultSdkPayType.hashCode() else 0)
        result = 31 * result + (if ((defaultPMidGroup != null)) defaultPMidGroup.hashCode() else 0)
        result = 31 * result + (if ((configList != null)) configList.hashCode() else 0)
        result = 31 * result + (if ((extObj != null)) extObj.hashCode() else 0)
        result = 31 * result + (if ((status != null)) status.hashCode() else 0)
        result = 31 * result + (if ((quickConfig != null)) quickConfig.hashCode() else 0)
        return result
    }

    override fun toString(): String {
        return "PayConfigResponse(uiType=" + uiType + ", defaultSdkPayType=" + defaultSdkPayType + ", defaultPMidGroup=" + defaultPMidGroup + ", configList=" + configList + ", extObj=" + extObj + ", status=" + status + ", quickConfig=" + quickConfig + ")"
    }
}
