package com.prirerex.lite.vibe.app.lib_commons.model

import java.io.Serializable

/** Chat material (stickers, quick phrases) the server offers. Nothing of it is read yet. */
class ImMaterial : Serializable
