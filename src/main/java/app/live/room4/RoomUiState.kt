/*
 * Holds the room screen's state as one immutable value. Every flag defaults to false except
 * isMuted, which starts true; the lists and texts start null, and selectedIndex starts at 0.
 */
package app.live.room4

import app.live.model2.GameMode
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo

data class RoomUiState(
    val gameOptions: List<GameMode>? = null,
    val games: List<GameInfo>? = null,
    val recentGames: List<GameInfo>? = null,
    val isLoading: Boolean = false,
    val isConnected: Boolean = false,
    val isRefreshing: Boolean = false,
    val isSelectable: Boolean = false,
    val isEnabled: Boolean = false,
    val isMuted: Boolean = true,
    val isVisible: Boolean = false,
    val isExpanded: Boolean = false,
    val selectedIndex: Int = 0,
    val title: String? = null,
    val subtitle: String? = null,
)
