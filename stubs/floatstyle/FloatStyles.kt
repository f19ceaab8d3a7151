// Stand-in for the floating-window library's display options (which screens show the window,
// which screen edge it keeps to, how it moves); the library itself is not served by a registry.
package floatstyle

/** Where a floating window is shown: over every screen of the app, or only the screen that made it. */
enum class DisplayScope { CURRENT_ACTIVITY, APP }

/** The screen edge a floating window sticks to. */
enum class EdgeSide { DEFAULT, LEFT, RIGHT, TOP, BOTTOM, LEFT_OR_TOP, RIGHT_OR_TOP, LEFT_OR_BOTTOM, RIGHT_OR_BOTTOM }

/** How a floating window appears and disappears. */
enum class MotionStyle { None, Normal }
