/*
 * Shows a centered, wrap-content dialog whose body is a ComposeView hosting DialogContent, and
 * finishes a daily task through the live service when the UI asks for it. The task id comes from
 * the arguments that show writes. The Compose callbacks call submitTask and
 * dismissAllowingStateLoss on this instance. An analytics event is sent once the view has been
 * created.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.message2.AnalyticsTracker
import app.fragment2.FragmentArgumentNullable
import kotlinx.coroutines.CoroutineStart
import live.service.ServiceHub.liveService
import StringDecoder.StringDecoder as AppStrings
import app.media5.FlowUtils as AppUtils
import app.compose.noop.ThemeHost.AppTheme
import app.ui14.BaseDialogFragment

class TaskDialogFragment : BaseDialogFragment() {

    /**
     * The id can be null, because show stores whatever id it is given; submitTask then uses a
     * fixed fallback string.
     */
    private val taskId by FragmentArgumentNullable(String::class.java, AppStrings.decode("task_id"))

    override fun getGravity(): Int = Gravity.CENTER

    fun isFullScreen(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // MATCH_PARENT width inside the dialog window, which getWidth keeps at WRAP_CONTENT.
        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setContent {
                AppTheme {
                    DialogContent(this@TaskDialogFragment)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.sendEvent(AppStrings.decode("shwo"))
    }

    override fun getWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Runs the finish request in the activity's lifecycle scope rather than this dialog's, so
     * dismissing the dialog right afterwards does not cancel it; when clearEvents is true, each
     * success event posts a TaskSubmittedEvent.
     */
    fun submitTask(clearEvents: Boolean) {
        val task = AppUtils
            .wrapFlowWithBuffer(liveService().finishDailyTask(taskId ?: AppStrings.decode("")))
        task.loadOn(requireActivity().lifecycleScope, CoroutineStart.DEFAULT)

        if (clearEvents) {
            task.successEvents.observe(null, EventDispatchAction)
        }
    }

    companion object {
        /**
         * Shows at most one instance: it does nothing when the manager's state is already saved,
         * where show would throw, or when a fragment with the same tag is already present.
         */
        fun show(fm: FragmentManager, taskId: String?) {
            val tag = AppStrings.decode("RsaDnoiaTklitagg")
            if (fm.isStateSaved.not() && fm.findFragmentByTag(tag) == null) {
                TaskDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString(AppStrings.decode("task_id"), taskId)
                    }
                }.show(fm, tag)
            }
        }
    }
}
