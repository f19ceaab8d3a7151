package tracking

/**
 * What happened to the beauty settings when a live ended (the room presenter reports the face beauty
 * and the make-up settings on release). No server reads these values here; they are numbered in the
 * order the callers first name them.
 */
enum class Event2 {
    CONTINUE_LIVING,
    CONTINUE_X,
}
