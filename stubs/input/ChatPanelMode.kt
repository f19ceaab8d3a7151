// Stand-in for Compose's pointer-input types (AwaitPointerEventScope, PointerEventPass, PointerEvent,
// PointerInputChange) in the shape the app's gesture code calls them.
package input

/** The pass an event is awaited in. */
enum class ChatPanelMode { Initial, Main, Final }
