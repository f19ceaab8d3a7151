package app.api3

import api.ApiResponse
import com.prirerex.lite.vibe.app.lib_commons.model.AnchorConfigData
import com.prirerex.lite.vibe.app.lib_commons.model.UserConfigData
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Suspend forms of the [UserApi.Defaults] helpers for Kotlin callers: each hands its continuation
 * to the helper, which fills in the defaulted fields and issues the request.
 */
suspend fun UserApi.getAnchorConfigsDefault(): ApiResponse<AnchorConfigData> =
    suspendCoroutineUninterceptedOrReturn { UserApi.Defaults.getAnchorConfigsDefault(this, it) }

suspend fun UserApi.getUserConfigsDefault(
    hasSimCard: Boolean,
    isRoot: Boolean,
    isVpn: Boolean,
    payAbility: String
): ApiResponse<UserConfigData> =
    suspendCoroutineUninterceptedOrReturn {
        UserApi.Defaults.getUserConfigsDefault(this, hasSimCard, isRoot, isVpn, payAbility, it)
    }
