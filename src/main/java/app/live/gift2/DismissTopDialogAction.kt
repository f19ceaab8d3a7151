package app.live.gift2

/**
 * The close action of a game-win popup: dismisses the newest popup on the controller's dialog stack
 * (GameWinShareController builds it per popup and hands it to [app.live.ui.ViewClickAction]).
 */
typealias DismissTopDialogAction = () -> Unit
