/*
 * Live screen state; each refresh emission replaces it whole, which resets the flags and message.
 */
package app.upload4

import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

internal data class LiveUiState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val data: RefreshInfo<UserInfo>? = null,
    val message: String? = null
)
