package app.image4

import android.view.View

/** Holds the click action a mic seat binding hands to GiftEffectHelper.bindBackground. */
class ViewClickHolder(@JvmField val listener: (View) -> Unit)
