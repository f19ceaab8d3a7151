package app.userinfo

/**
 * The live room screen's end state: the room screen puts 0 here when it sets up or releases the room, and 1 when
 * the room has ended.
 */
object UserInfoHolder {
    @JvmField
    var currentTime: Int = 0
}
