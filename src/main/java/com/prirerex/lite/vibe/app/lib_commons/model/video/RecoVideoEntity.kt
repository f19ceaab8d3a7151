package com.prirerex.lite.vibe.app.lib_commons.model.video

import app.settings4.UserStatus2
import com.google.gson.annotations.SerializedName
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties
import java.io.Serializable

/**
 * A video in the recommended-videos feed: whose it is, where to play it (the HLS address when
 * there is one, else the file), its cover, and the feed's own state for it: how playing went and
 * whether its show event was reported. The video page gets it in its arguments.
 */
data class RecoVideoEntity(
    @SerializedName("item_id")
    val itemId: String = "",

    @SerializedName("uid")
    val uid: String? = null,

    @SerializedName("nickname")
    val nickname: String? = null,

    @SerializedName("video_url")
    val videoUrl: String? = null,

    @SerializedName("hls")
    val hls: String? = null,

    @SerializedName("cover_url")
    val coverUrl: String? = null,

    @SerializedName("is_real")
    val isReal: Boolean = false,

    @SerializedName("user_status")
    val userStatus: Int = 0,
) : Serializable {
    /** How playing this video went in the feed. */
    class PlayState : Serializable {
        var playError: Boolean = false

        fun reset() {
            playError = false
        }
    }

    @Transient
    var playState: PlayState = PlayState()
        get() {
            // Gson skips transient fields, so a parsed entity starts without one.
            @Suppress("SENSELESS_COMPARISON")
            if (field == null) field = PlayState()
            return field
        }

    @Transient
    var hasReportShowEvent: Boolean = false

    val userOnlineStatus: UserStatus2
        get() = UserProperties.getUserStatus(userStatus)
}
