package com.prirerex.lite.vibe.app.lib_commons.model

import java.io.Serializable

/**
 * The anchor config's "global_switch_config" object: the app-wide switches.
 * No code in the tree reads a field of it, so it declares none; Gson fills it (or leaves it
 * null) and it travels with AnchorConfigData.
 */
class GlobalSwitchConfig : Serializable
