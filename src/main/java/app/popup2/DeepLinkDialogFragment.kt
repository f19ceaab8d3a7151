/*
 * Centered Compose dialog that shows IntroduceLayout and, on the join button, opens a stored deep
 * link. The companion's showIntroduceIfEligible checks the current user and a stored next-show
 * time. If both allow it, the popup schedule is fetched on the IO dispatcher and passed to
 * IntroduceDisplayAction on Main. That action creates and shows this fragment and moves the stored
 * time forward. Once shown, initViews logs a show event and wraps the dismiss callback, and the
 * dismissed flag separates join-button closes from all other closes.
 */
package app.popup2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import app.config16.ConfigHolder.config
import app.dialog.internal.CombinedAction
import app.flow.AppScope
import app.fragment2.FragmentArgumentNullable
import app.message2.AnalyticsTracker
import app.popup.PopupType
import app.ui12.KvStore as AppStorage
import app.theme.Theme
import app.ui14.BaseDialogFragment
import app.user3.UserManager
import app.util8.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeepLinkDialogFragment : BaseDialogFragment() {

    /**
     * DismissClickAction sets this to true before calling dismiss(), so the wrapped dismiss
     * callback sends its close event only for closes that did not come from the join button.
     */
    var dismissed: Boolean = false
    /**
     * IntroduceDisplayAction sets deepLink and trackingSource on the new instance before show();
     * either may be null, and trackingSource falls back to an empty string in analytics calls.
     */
    var deepLink by FragmentArgumentNullable<String>()
    var trackingSource by FragmentArgumentNullable<String>()

    companion object {
        suspend fun showIntroduceIfEligible(manager: FragmentManager, source: String) {
            if (!canShowPopup()) return

            val store = AppStorage.store
            // Earliest time (in seconds) at which the popup may be shown again
            val nextShowTime = store.getLong("nsdese_e_e_tncolxoenlsi_dncrnifos", 0L)
            val currentTimestamp = System.currentTimeMillis() / 1000
            // The default of 0 means an unset key always passes. A time in the future blocks the
            // popup; for example, a stored 1000 with a current time of 999 is skipped, and a
            // current time of 1000 shows it. A negative stored value never passes.
            if (nextShowTime in 0..currentTimestamp) {
                withContext(Dispatchers.IO) {
                    val result = config.fetchPopup(PopupType.POPUP_TYPE_CLOSE_FRIENDS_FUNC_INTRODUCE)
                    // Eligibility is checked again after the fetch because the user state may have
                    // changed while the request was running; if it fails, nothing is shown and the
                    // next-show time is left untouched.
                    if (!canShowPopup()) return@withContext
                    withContext(Dispatchers.Main) {
                        IntroduceDisplayAction(result, manager, source).run()
                    }
                }
            }
        }

        // Returns false when there is no current user. Otherwise the user must not be an admin,
        // and all three AppUtils review flags must be false.
        private fun canShowPopup() =
            UserManager.getCurrentUser()?.let { user ->
                !user.isAdmin() && !AppUtils.isReviewEnabled() && !AppUtils.isReviewVersionEnabled() && !AppUtils.isFirstReview()
            } ?: false
    }

    override fun getGravity() = Gravity.CENTER

    override fun initViews() {
        AppScope.scope.launch(block = CloseFriendsPopupJob(2, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        AnalyticsTracker.sendWithTarget("shwo", "", trackingSource ?: "")

        // Wraps the previous onDismissCallback instead of replacing it, so any existing dismiss
        // handling still runs along with the close-event tracking.
        onDismissCallback = CombinedAction(onDismissCallback) {
            if (!dismissed) AnalyticsTracker.sendWithTarget(
                "ccikl",
                "csoel",
                trackingSource ?: ""
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setContent {

                Theme {

                    // The ComposeView (the apply receiver) is passed to the click action so that
                    // it can read a Context when it opens the deep link.
                    IntroduceLayout(
                        context = requireContext(),
                        onDismiss = { dismiss() },
                        onJoinClick = DismissClickAction(this@DeepLinkDialogFragment, this)
                    )

                }
            }
        }
    }

    override fun getWidth() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getHeight() = ViewGroup.LayoutParams.WRAP_CONTENT
}
