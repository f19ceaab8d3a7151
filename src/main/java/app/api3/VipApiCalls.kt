package app.api3

import api.ApiResponse
import com.prirerex.lite.vibe.app.lib_commons.model.VipCardModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Suspend forms of the [VipApi.Defaults] helpers for Kotlin callers: each hands its continuation
 * to the helper, which fills in the defaulted fields and issues the request.
 */
suspend fun VipApi.getMonthlyCardCenterForUser(): ApiResponse<VipCardModel> =
    suspendCoroutineUninterceptedOrReturn { VipApi.Defaults.getMonthlyCardCenterForUser(this, it) }
