package clicks

import android.view.View

/** Sets [action] as this view's click handler (the app's click tracking hooks into click listeners). */
fun View.onClickAndInstrument(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}
