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

    // The author's fields below use the names the server gives them on a user (UserInfo).
    @SerializedName("avatar_url")
    val avatarUrl: String? = null,

    @SerializedName("country")
    val country: String = "",

    @SerializedName("language")
    val language: String = "",

    @SerializedName("age")
    val age: Int = 0,

    @SerializedName("follow_status")
    var followStatus: String? = null,

    @SerializedName("greeting_status")
    var greetingStatus: Int = -1,

    @SerializedName("video_call_price")
    val videoCallPrice: String? = null,

    @SerializedName("can_experience_call")
    val canExperienceCall: Boolean = false,

    @SerializedName("specie_level")
    val specieLevel: Int = -1,

    @SerializedName("is_living_status")
    val isLivingStatus: Boolean = false,
) : Serializable {
    /** How playing this video went in the feed. */
    class PlayState : Serializable {
        var playError: Boolean = false
        var isPlaying: Boolean = false
        var mHasRenderSuccess: Boolean = false
        var mHasPlayEnd: Boolean = false

        fun reset() {
            playError = false
            isPlaying = false
            mHasRenderSuccess = false
            mHasPlayEnd = false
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
