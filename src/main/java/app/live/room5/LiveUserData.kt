package app.live.room5

/**
 * Bus event of the hourly ranking dialog's type list (ItemSelectListener posts it on a tap): the
 * ranking code now selected, which the HourRankFragment pages switch to.
 */
class LiveUserData(@JvmField val value: Int)
