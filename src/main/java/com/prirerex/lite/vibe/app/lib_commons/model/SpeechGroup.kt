package com.prirerex.lite.vibe.app.lib_commons.model

import java.io.Serializable

/** A group of suggested phrases from the recommendation service. Nothing of it is read yet. */
class SpeechGroup : Serializable
