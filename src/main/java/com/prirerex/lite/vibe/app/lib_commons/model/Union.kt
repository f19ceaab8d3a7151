package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The agency (union) the user belongs to, as the server answers it. The user manager only fetches
 * and hands it on; the account settings screen shows its id.
 */
class Union : Serializable {
    @SerializedName("union_id")
    var unionId: String? = null
}
