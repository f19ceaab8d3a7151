package com.prirerex.lite.vibe.app.lib_commons.model

import java.io.Serializable

/**
 * An extra badge shown next to a user in a live room's profile card. The profile only carries and
 * compares it, so nothing of it is read here.
 */
class UserExtIcon : Serializable
