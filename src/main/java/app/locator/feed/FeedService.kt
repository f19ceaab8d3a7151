package app.locator.feed

import app.core3.Result2
import app.core3.TimeRange
import app.follow.FollowPage

/** The feed service (FeedServiceHolder.serviceLazy). */
interface FeedService {
    /**
     * One page of the follow list from the offset [paging] (FollowListLoader sends the view
     * model's paging and reads the followed and recommended users of the page).
     */
    suspend fun fetchFollowPage(paging: TimeRange): Result2<FollowPage>
}
