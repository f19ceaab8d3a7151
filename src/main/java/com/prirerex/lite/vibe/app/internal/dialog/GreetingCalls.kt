package com.prirerex.lite.vibe.app.internal.dialog

import app.call.message.GreetingRepository
import com.prirerex.lite.vibe.app.lib_commons.model.GreetingData
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** GreetingRepository's Java continuation call as a Kotlin suspend call (as app.api3.VipApiCalls does for its API). */
internal suspend fun GreetingRepository.fetchGreeting(): GreetingData? =
    suspendCoroutineUninterceptedOrReturn { fetchGreeting(it) } as GreetingData?
