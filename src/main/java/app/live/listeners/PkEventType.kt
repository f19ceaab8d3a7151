package app.live.listeners

/**
 * The steps of a PK that EventLogger reports, in the order a PK goes through them.
 * value is the text the report carries for the step: the constant's name.
 */
enum class PkEventType {
    PK_MATCHING,
    PK_LINK_MATCHING,
    PK_START,
    PK_AGAIN_START,
    PK_GOING,
    PK_RESULT;

    val value: String
        get() = name
}
