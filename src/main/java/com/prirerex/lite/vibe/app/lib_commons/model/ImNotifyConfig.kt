package com.prirerex.lite.vibe.app.lib_commons.model

import java.io.Serializable

/**
 * The anchor config's "im_notify_config" object: the chat notification settings.
 * No code in the tree reads a field of it, so it declares none; Gson fills it (or leaves it
 * null) and it travels with AnchorConfigData.
 */
class ImNotifyConfig : Serializable
