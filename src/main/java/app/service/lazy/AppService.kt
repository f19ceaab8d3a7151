package app.service.lazy

import app.core3.Result2
import app.proto2.CallRebateMessage
import app.proto2.RebateQuery
import app.proto2.RebateSettings

/**
 * The app service AppServiceHolder hands out: the call-rebate requests of the crush-bonus screens.
 * Each answer is a Success with the server's message or a Failure.
 */
interface AppService {
    /** The rebate the current user holds now (the bonus screen shows its minutes). */
    suspend fun fetchRebate(): Result2<CallRebateMessage>

    /** The rebate settings for [query] (whether a rebate can be received, and its prices). */
    suspend fun queryRebate(query: RebateQuery): Result2<RebateSettings>
}
