// Stand-in for Compose's pointer-input types (AwaitPointerEventScope, PointerEventPass, PointerEvent,
// PointerInputChange) in the shape the app's gesture code calls them.
package input

/** One pointer event: its type bits and the pointer changes it carries. */
class EventRegistry(val type: Int, val changes: List<PointerChange>)
