package app.feature

import com.prirerex.lib.comm.api.platform.activation.ClientInfo
import com.prirerex.lib.comm.api.platform.activation.SubmitFeaturesReq
import com.prirerex.lib.comm.api.platform.activation.SubmitFeaturesRsp

/*
 * The feature-submit messages' fields under the names the submit reports use.
 */

/** The device/client block of the request. */
internal val SubmitFeaturesReq.cliInfo: ClientInfo?
    get() = client_info

/** Device model. */
internal val ClientInfo.hardware: String
    get() = mod

/** System language. */
internal val ClientInfo.region: String
    get() = slan

/** Sub channel. */
internal val ClientInfo.partner: String
    get() = sub

/** Network operator (ISP) code. */
internal val ClientInfo.sdkInt: Int
    get() = isp

/** Network type. */
internal val ClientInfo.carrier: String
    get() = net

/** Time zone. */
internal val ClientInfo.osVersion: String
    get() = time_zone

/** Whether a VPN is on. */
internal val ClientInfo.isEmulator: Boolean
    get() = is_vpn

/** Where the app was installed from. */
internal val ClientInfo.packageName: String
    get() = install_source

/** Whether the device is jailbroken (rooted). */
internal val ClientInfo.isDebuggable: Boolean
    get() = is_jailbroken

/** The audit switch of the response. */
internal val SubmitFeaturesRsp.enabled: Boolean
    get() = audit_toggle

/** Whether this is the first publish. */
internal val SubmitFeaturesRsp.isPrimary: Boolean
    get() = is_first_pub

/** Whether the client is on the intranet. */
internal val SubmitFeaturesRsp.isRestricted: Boolean
    get() = is_intranet

/**
 * A submit job for [submitter] (request type [type]; [failedAttempts] is the job's mode slot, 0 =
 * the feature submit), under the argument names the retry path uses.
 */
internal fun FeatureSubmitTask(type: Int, failedAttempts: Int, submitter: FeatureSubmitter): FeatureSubmitTask =
    FeatureSubmitTask(type, failedAttempts, submitter as Any)
