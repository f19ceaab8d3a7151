package app.melrara

import com.prirerex.lite.vibe.app.data.model.melrara.MelraRaInfo

data class MelraRaState(
    val info: MelraRaInfo? = null,
    val message: String = "",
    val createdTime: Long = 0L
) {
    /**
     * True only for PROCESSING or RESULT; a null info gives false.
     */
    @get:JvmName("inProgress")
    val isInProgress: Boolean
        get() =
            info?.status == MelraRaStatus.PICK_ME_STATUS_PROCESSING || info?.status == MelraRaStatus.PICK_ME_STATUS_RESULT

    /** [isInProgress] as the function the gift and live menu panels call. */
    fun isInProgress(): Boolean = isInProgress
}
