package model.pair

/**
 * Events of the home and chat tabs that are posted on the app's event bus; subscribers take
 * them by class.
 */
object ChatEvents {

    /** The server's party sub-tab list changed (the config fetch stored a new one). */
    class PartySubTabChanged

    /** The server's live sub-tag list changed (the config fetch stored a new one). */
    class LiveSubTagChanged

    /** The home screen's tab [tab] became visible (true) or was left (false). */
    data class TabSwitchEvent(val tab: Int, val visible: Boolean)
}
