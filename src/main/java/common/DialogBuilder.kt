package common

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core4.DialogFactory
import app.ui14.RtlDialog

/** Builds the centred dialogs of the startup guides over a content view. */
object DialogBuilder {

    /**
     * A centred dialog over [view] (DialogFactory's defaults). With [dismissWhenInactive] the dialog closes itself
     * when [activity] is destroyed, so it never outlives its screen.
     */
    @JvmStatic
    fun create(activity: FragmentActivity, view: View, dismissWhenInactive: Boolean = false): RtlDialog {
        val dialog = DialogFactory.createDialog(activity, view)
        if (dismissWhenInactive) {
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    owner.lifecycle.removeObserver(this)
                    if (dialog.isShowing) dialog.dismiss()
                }
            })
        }
        return dialog
    }
}
