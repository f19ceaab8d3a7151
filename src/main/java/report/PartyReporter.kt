package report

import app.message2.AnalyticsTracker

/**
 * Party wall analytics: each report is one event, named after the report, carrying the action and
 * the given values in order. Events go to [AnalyticsTracker] (the analytics backend is not rebuilt,
 * so they are logged). Values a call leaves out are sent empty.
 */
object PartyReporter {
    /**
     * An [action] on the party wall (shown, scrolled, an item shown ...) with the wall's and, for an
     * item, the room's details.
     */
    @JvmStatic
    fun reportPartyWall(
        action: String,
        isFollowPage: String = "",
        partyType: String = "",
        modeType: String = "",
        userId: String = "",
        userPic: String = "",
        themeId: String = "",
        fromPage: String = "",
        roomType: String = "",
        loadState: String = "",
        roomModeType: Any? = null,
        isRecommend: String = "",
    ) = AnalyticsTracker.record(
        "reportPartyWall", action, isFollowPage, partyType, modeType, userId, userPic, themeId,
        fromPage, roomType, loadState, roomModeType, isRecommend,
    )

    /** The pay lock over the followed rooms' page was shown or clicked ([action]). */
    @JvmStatic
    fun reportFollowRoomLock(action: String) = AnalyticsTracker.record("reportFollowRoomLock", action)

    /** The pay lock over the party wall was shown or clicked ([action]). */
    @JvmStatic
    fun reportPartyWallLock(action: String) = AnalyticsTracker.record("reportPartyWallLock", action)
}
