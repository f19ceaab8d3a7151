package app.model.data

import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.lib_commons.model.ReviewVersion
import model.pair.ChatEvents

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

    companion object {
        /**
         * Whether the latest applied review version (ChatEvents.updates, which upload4.ReviewVersionHandler sets) is a
         * review build; false until one is applied. The photo wall home page hides its search entry then.
         */
        @JvmStatic
        fun isEnabled(): Boolean = ChatEvents.updates.value?.reviewVersion?.isReview == true
    }
}
