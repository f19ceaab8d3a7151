/*
 * Wraps a PrivateRoomThemeInfo list; the no-arg form holds an empty list.
 */
package app.privateroom

import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomThemeInfo

data class PrivateRoomThemes(val themes: List<PrivateRoomThemeInfo>) {
    constructor() : this(themes = emptyList())
}
