package model.pair

/**
 * The home screen's sub tabs a launch intent can open: IntentDispatchCoroutine matches the intent's
 * value against [value] (None when nothing matches) and posts a [SubTabEvent]. Constants in the order
 * the callers first name them; [value] is the constant's name (nothing in the tree puts that extra).
 */
enum class TabType {
    None,
    Intimacy,
    Party;

    fun value(): String = name
}
