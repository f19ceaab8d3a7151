// Stand-in for Compose's pointer-input types (AwaitPointerEventScope, PointerEventPass, PointerEvent,
// PointerInputChange) in the shape the app's gesture code calls them.
package input

/** One pointer's change within an event. */
interface PointerChange {
    fun isConsumed(): Boolean
    val wasDown: Boolean
    val isDown: Boolean
}
