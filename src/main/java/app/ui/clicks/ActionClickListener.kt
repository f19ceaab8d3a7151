/*
 * Dispatches a click by actionId, with target cast to the type that action needs: 0 expects a
 * TextDetailActivity and handles its close button, and 1 expects a HomeFragment and checks or
 * requests permissions. A target of the wrong type throws ClassCastException on click, and any
 * other actionId does nothing.
 */
package app.ui.clicks

import app.analytics4.EventBuilder
import android.view.View
import androidx.fragment.app.Fragment
import app.text.detail.TextDetailActivity
import com.prirerex.lib.images.CacheManager
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.IMMessageIgnoreLambda
import com.prirerex.lite.vibe.app.internal.dialog.VoiceRecordState
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import app.text.LogChain as LogHelpers
import log.api.Analytics as EventReporter
import app.settings4.AppFlags
import app.chat.list.HomeFragment
import logging.ErrorLogger
import app.permission.PermissionUtils
import StringDecoder.StringDecoder
import app.update.UpdateDialog
import app.ui12.ViewAndNetUtil

class ActionClickListener(@JvmField val target: Any, @JvmField val actionId: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                val detailActivity = target as TextDetailActivity
                // Disabling the close view first stops repeat taps from reporting the event again
                // and re-running the dialog check.
                detailActivity.closeView.isClickable = false
                EventReporter.report(EventBuilder(StringDecoder.decode("uocfkcale_ercdp_ti")), false, 3)
                detailActivity.closeView.background = CacheManager.getDrawable(detailActivity, R.drawable.bg_close_clicked)
                try {
                    // AppFlags.enabled chooses between shouldShow and canShow; a null listener
                    // turns either call into a no-op.
                    if (AppFlags.enabled) {
                        UpdateDialog.listener?.shouldShow(detailActivity)
                    } else {
                        UpdateDialog.listener?.canShow(detailActivity)
                    }
                } catch (e: Exception) {
                    val tag = StringDecoder.decode("UleadtereHpp")
                    LogHelpers.withError("UloHre=rtpreraepd e", StringBuilder(), e, ErrorLogger, tag)
                }
            }
            1 -> {
                val fragment: Fragment = target as HomeFragment
                val tabTitleIds = HomeFragment.tabTitleIds
                // If the fragment is not attached to an activity, the click does nothing.
                fragment.activity?.let { activity ->
                    val permissions = arrayOf(
                        StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn"),
                        *ViewAndNetUtil.getPermissions()
                    )
                    // When hasPermissions reports the list as granted, the click only reports an
                    // event and shows the granted tip. Otherwise it requests the same list with a
                    // rationale string and request code 2349.
                    if (PermissionUtils.hasPermissions(activity, *permissions)) {
                        EventReporter.report(EventBuilder(StringDecoder.decode("g_uccb_tiorlpk")), false, 3)
                        VoiceRecordState.show(activity, R.string.permissions_granted_tip, null, IMMessageIgnoreLambda)
                    } else {
                        val string = activity.getString(R.string.permission_request_reason)
                        val requested = arrayOf(
                            StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn"),
                            *ViewAndNetUtil.getPermissions()
                        )
                        PermissionUtils.requestPermissions(activity, string, 2349, *requested)
                    }
                }
            }
        }
    }
}
