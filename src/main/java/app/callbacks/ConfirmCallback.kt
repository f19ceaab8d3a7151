package app.callbacks

/**
 * What a confirm dialog runs when its confirm button is tapped (the room dialogs pass their
 * confirm tasks, plain `() -> Unit` lambdas).
 */
typealias ConfirmCallback = () -> Unit
