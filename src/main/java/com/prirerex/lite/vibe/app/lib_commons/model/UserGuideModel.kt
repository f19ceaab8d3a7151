package com.prirerex.lite.vibe.app.lib_commons.model

import java.io.Serializable

/** The answer to the user-guide request. Nothing of it is read yet. */
class UserGuideModel : Serializable
