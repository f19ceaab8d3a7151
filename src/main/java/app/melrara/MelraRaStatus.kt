package app.melrara

/**
 * Stage of a pick-me round as the app's data model keeps it (MelraRaInfo.status), one constant for
 * each of the wire's PICK_ME_STATUS_* values; a Parcel stores the constant's name.
 */
enum class MelraRaStatus {
    PICK_ME_STATUS_NONE,
    PICK_ME_STATUS_PROCESSING,
    PICK_ME_STATUS_RESULT,
    PICK_ME_STATUS_END
}
