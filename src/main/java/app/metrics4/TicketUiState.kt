package app.metrics4

import com.prirerex.lite.vibe.app.lib_commons.model.TicketInfo
import app.live.model2.FreeTicketInfo

/**
 * 优惠券 UI 状态
 */
data class TicketUiState(
    val status: FreeTicketInfo?,
    val enabled: Boolean,
    val ticket: TicketInfo?
)
