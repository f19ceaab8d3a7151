/*
 * Carries a nullable list of user profiles and a show_update_at string from JSON; both default to
 * null when not supplied.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder

class UpdateList(
    @SerializedName("list")
    val list: List<UserProfile4>? = null,
    @SerializedName("show_update_at")
    val showUpdateAt: String? = null
) {
    override fun toString(): String {
        return StringDecoder.decode("Re(mI=cteooiAsiodfnuln") + list +
            StringDecoder.decode(",dseUh=t wtaoAp") + showUpdateAt + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateList) return false
        // List equality compares elements pairwise in order using UserProfile4's equals, so the
        // same users in a different order make two instances unequal.
        if (list != other.list) return false
        if (showUpdateAt != other.showUpdateAt) return false
        return true
    }

    override fun hashCode(): Int {
        var result = list?.hashCode() ?: 0
        result = 31 * result + (showUpdateAt?.hashCode() ?: 0)
        return result
    }

}
