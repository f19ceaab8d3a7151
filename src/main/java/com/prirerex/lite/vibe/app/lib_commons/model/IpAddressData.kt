package com.prirerex.lite.vibe.app.lib_commons.model

import java.io.Serializable

/** The answer to the IP-address lookup. Callers only check that it arrived, so nothing of it is read here. */
class IpAddressData : Serializable
