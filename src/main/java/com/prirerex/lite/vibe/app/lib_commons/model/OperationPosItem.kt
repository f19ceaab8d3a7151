package com.prirerex.lite.vibe.app.lib_commons.model

import java.io.Serializable

/**
 * One entry of an [OperationPos] list, as the server sends it; nothing reads its fields yet.
 */
class OperationPosItem : Serializable
