package com.prirerex.lite.vibe.app.lib_commons.model

import java.io.Serializable

/** The answer to the guide-task request. Nothing of it is read yet. */
class GuideTaskModel : Serializable
