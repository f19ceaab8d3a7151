package app.animation

/**
 * The work a debounced click runs (app.live.views.DebouncedClickListener calls it once per
 * accepted tap).
 */
interface ClickCallback : () -> Unit
