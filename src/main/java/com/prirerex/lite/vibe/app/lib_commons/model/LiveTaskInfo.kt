package com.prirerex.lite.vibe.app.lib_commons.model

import java.io.Serializable

/**
 * A live task entry of [AnchorTaskStatusInfo] (the bonus task or the live task), as the server sends it; nothing reads its fields yet.
 */
class LiveTaskInfo : Serializable
