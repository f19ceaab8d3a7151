/*
 * Undoes a card dialog's setup on dismissal. It detaches the stored lifecycle observer from the
 * activity and clears the channel's room listener if it is still the stored one. It then empties
 * the card container, posts IndexedFlag(false, 1) and finally runs the callback.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.content.DialogInterface
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import app.event2.EventBus
import app.live.listeners.ChannelHelper
import app.live.listeners.EventCallback
import app.model.data.IndexedFlag
import kotlin.jvm.internal.Ref

internal class LifecycleCardDismissListener(
    private val observerRef: Ref.ObjectRef<*>,
    private val adRef: Ref.ObjectRef<*>,
    private val containerRef: Ref.ObjectRef<*>,
    private val callback: Function0<Unit>,
    private val lifecycleOwner: FragmentActivity,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        (observerRef.element as LifecycleObserver?)?.let { lifecycleOwner.lifecycle.removeObserver(it) }
        (adRef.element as EventCallback?)?.let { listener ->
            if (ChannelHelper.channelState.roomListener === listener) {
                ChannelHelper.channelState.roomListener = null
            }
        }
        (containerRef.element as CardView?)?.removeAllViews()
        EventBus.post(IndexedFlag(false, 1))
        callback.invoke()
    }

}
