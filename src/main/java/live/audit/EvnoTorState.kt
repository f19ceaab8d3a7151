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
    val auditInfo: AdminEvnoTorInfo? = null
)
