package com.prirerex.lite.vibe.app.lib_commons.model

import java.io.Serializable

/**
 * The agency (union) the user belongs to, as the server answers it. The user manager only fetches
 * and hands it on, so nothing of it is read here.
 */
class Union : Serializable
