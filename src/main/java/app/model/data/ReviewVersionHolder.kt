package app.model.data

import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.lib_commons.model.ReviewVersion

class ReviewVersionHolder {
    lateinit var reviewVersion: ReviewVersion

    /**
     * equals, hashCode and toString all read reviewVersion. Each throws
     * UninitializedPropertyAccessException until reviewVersion is assigned.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ReviewVersionHolder) {
            return false
        }
        return reviewVersion == other.reviewVersion
    }

    override fun hashCode(): Int {
        return reviewVersion.hashCode()
    }

    override fun toString(): String {
        return StringDecoder.decode("Rrnw=s(revViesevvreeVeEinowneioit") + reviewVersion + ")"
    }
}
