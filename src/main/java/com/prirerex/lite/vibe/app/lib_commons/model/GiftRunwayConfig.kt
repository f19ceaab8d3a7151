package com.prirerex.lite.vibe.app.lib_commons.model

import java.io.Serializable

/**
 * The anchor config's "gift_runway_config" object: the gift runway settings (ConfigFetcher hands
 * the object on whole).
 * No code in the tree reads a field of it, so it declares none; Gson fills it (or leaves it
 * null) and it travels with AnchorConfigData.
 */
class GiftRunwayConfig : Serializable
