package service

import StringDecoder.StringDecoder

/**
 * The user-type check the party mic view's level badge reads (RoomVideoPartyMicRegionView
 * highlights the badge for these types): true when [userType] is one of the three special user
 * types, compared as UserInfo.isSpecialUserType compares them (case-sensitive; null never matches).
 */
object ServiceLocator {
    @JvmStatic
    fun matches(userType: String?): Boolean =
        userType == StringDecoder.decode("t_noharc") ||
            userType == StringDecoder.decode("c_noharc") ||
            userType == StringDecoder.decode("l_noharc")
}
