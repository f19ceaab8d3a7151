package live.audit

import com.prirerex.lite.vibe.app.lib_commons.model.audit.AdminEvnoTorInfo

/**
 * title and notes are mutable, so equals and hashCode can change after creation.
 */
data class EvnoTorState(
    val isEnabled: Boolean = false,
    val isMuted: Boolean = false,
    val isPrivate: Boolean = false,
    val viewerCount: Int = 0,
    val roomId: String? = null,
    var title: String? = null,
    var notes: String? = null,
    val auditInfo: AdminEvnoTorInfo? = null,
    /** The operation id of the list entry the room was opened from (0 when it has none). */
    val liveSource: Int = 0,
    /** The operation tag of the list entry the room was opened from. */
    val liveTag: String? = null,
    /** Set when the room is opened for an interview. */
    val isInterview: Boolean = false,
    /** Set together with isInterview once the interview step succeeded. */
    val isSuccess: Boolean = false,
    /** Extra report text the room's report carries. */
    val reportExt: String? = null
)
