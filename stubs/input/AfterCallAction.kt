// Stand-in for Compose's pointer-input types (AwaitPointerEventScope, PointerEventPass, PointerEvent,
// PointerInputChange) in the shape the app's gesture code calls them.
package input

/** A scope that suspends until the next pointer event arrives in the given pass. */
interface AfterCallAction {
    suspend fun awaitEvent(pass: ChatPanelMode): Any
}
