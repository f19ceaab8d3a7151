package com.prirerex.lite.vibe.app.lib_commons.model.live

import java.io.Serializable

/**
 * The play address block the server attaches to a live user (live_play_url). The code only
 * carries it from the user status to the room parameters and compares it, so nothing of it is
 * read here.
 */
class LivePlayUrlEntity : Serializable
