/*
 * Reports an ErrorInfo for one emoji: it writes an error log with the emoji id and message, then
 * sends a seven-field analytics event built from the emoji name, room parameters and channel.
 */
package app.live.invite

import app.message2.AnalyticsTracker
import app.dispatch2.AppUtils
import app.core4.Logger
import app.error.ErrorInfo
import image.glide.GlideOptionsFactory
import app.live.model2.EmojiInfo
import StringDecoder.StringDecoder

/**
 * 记录错误日志并上报统计事件。
 */
class RoomInfoLogger(
    private val roomSession: EmojiInfo,
    private val host: RoomContentPresenter
) : (ErrorInfo) -> Unit {

    override fun invoke(error: ErrorInfo) {
        Logger.e(
            StringDecoder.decode("RetoolRoclionniMgoreCmr"),
            StringDecoder.decode("smjBen doE:iijmdgiIoe") +
                roomSession.getEmojiId() +
                StringDecoder.decode(", rroe:r") +
                error.message
        )

        // Missing room parameters pass through toString on a null value, so they are sent as the
        // text "null" rather than failing. The role field depends on whether the current user is
        // an interviewee.
        AnalyticsTracker.sendSevenFieldsThree(
            StringDecoder.decode("ccikl"),
            GlideOptionsFactory.appendPair("fli:a", StringBuilder(), error.message),
            roomSession.getName(),
            host.roomParams?.getGifUrl().toString(),
            StringDecoder.decode(if (AppUtils.isCurrentUserInterviewee()) "aconrh" else "usre"),
            host.roomParams?.getLiveId().toString(),
            host.roomViewModel.getChannel().toString()
        )
    }
}
