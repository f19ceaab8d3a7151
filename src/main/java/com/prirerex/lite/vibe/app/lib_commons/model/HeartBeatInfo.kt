package com.prirerex.lite.vibe.app.lib_commons.model

import java.io.Serializable

/** The answer to the app's heartbeat request. Callers only wait for it, so nothing of it is read here. */
class HeartBeatInfo : Serializable
