package app.follow

import StringDecoder.StringDecoder
import app.api2.CallOptions
import app.core3.Result2
import app.core3.TimeRange
import app.dispatch2.AppUtils
import app.locator.feed.FeedService
import com.prirerex.lib.scommon.RPCReason
import rpc.firstResult

/**
 * [FeedService] over the follow-page RPC: a page of the follow list is one request for the page at
 * the caller's offset, sent as a user action, answered with the first reply as a Success (its
 * message, end time and headers) or a Failure with what went wrong (as ConfigStoreClient does).
 */
internal class FollowFeedService(private val client: FollowPageApi) : FeedService {

    override suspend fun fetchFollowPage(paging: TimeRange): Result2<FollowPage> =
        firstResult(client.fetchPages(PageMessage(AppUtils.toPage(paging)), RPCReason.RPC_REASON_USER_ACTION.value,
            null, null, CallOptions.MIDDLE, StringDecoder.decode("")))
}
