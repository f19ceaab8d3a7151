/*
 * Cleans up after a dismissed dialog: empties the card container, posts IndexedFlag(false, 1) on
 * the event bus, then runs the supplied callback.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.content.DialogInterface
import androidx.cardview.widget.CardView
import app.event2.EventBus
import app.model.data.IndexedFlag
import kotlin.jvm.internal.Ref

internal class CardCleanupDismissListener(
    private val containerRef: Ref.ObjectRef<*>,
    private val callback: Function0<Unit>,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        (containerRef.element as CardView?)?.removeAllViews()
        EventBus.post(IndexedFlag(false, 1))
        callback.invoke()

    }

}
