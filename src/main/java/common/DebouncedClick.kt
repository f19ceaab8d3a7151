package common

import android.view.View
import app.core4.setDebouncedClick

/** Runs [action] on a click, ignoring the quick repeats the app's debounced click drops. */
fun View.onDebouncedClick(action: (View) -> Unit) = setDebouncedClick(this, action)
