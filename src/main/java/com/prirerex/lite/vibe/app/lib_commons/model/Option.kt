package com.prirerex.lite.vibe.app.lib_commons.model

import java.io.Serializable

/**
 * One of the options a [Choose] offers, as the server sends it; nothing reads its fields yet.
 */
class Option : Serializable
