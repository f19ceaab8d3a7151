package app.model.data

import app.settings4.CallAction as SettingKind

/**
 * Only last is required; first, second and third may each be null.
 */
data class ChannelInfo(
    val type: SettingKind,
    val first: String?,
    val second: String?,
    val third: String?,
    val last: String
)
