package app.model.data

import app.model.data.ChannelInfo.Type as SettingKind

/**
 * Only last is required; first, second and third may each be null.
 *
 * The call-signal event posted on the event bus: [type] says whether the other side cancelled the
 * call or the signal failed; the builder fills first = the other side's uid, second = the channel
 * id, third = the reason text ([payload]) and last = the call scene's value ([title]).
 */
data class ChannelInfo(
    val type: SettingKind,
    val first: String?,
    val second: String?,
    val third: String?,
    val last: String
) {
    /** What a call-signal event reports; the screens act on these two. */
    enum class Type {
        Cancel,
        Error
    }

    /** The call scene's value the signal was sent from (e.g. a call back). */
    val title: String get() = last

    /** The reason the other side gave ("busy", "reject", "time_out", ...). */
    val payload: String? get() = third

    /** The call (session) the signal is about: the channel id the builder puts in [second]. */
    val callId: String? get() = second
}
