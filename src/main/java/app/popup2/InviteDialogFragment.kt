/*
 * Shows a bottom-anchored, full-width dialog whose Compose content lets the user pick a gift for a
 * relationship invite. Launcher.show creates the dialog and passes target, type and source
 * arguments. A picked Gift is converted to GiftInfo and sent through the injected
 * DialogEventSource as a GiftSelection. setupListeners watches the view model's uiState and the
 * event source's results, and closes the dialog on a Dismiss event or a successful result.
 * initViews sets a SessionConfig override and analytics hooks, and onDestroyView clears the
 * override again.
 */
package app.popup2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.layout.bmq
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.binding.BaseLiveRoomPresenter as InviteViewModel
import app.calltask.SessionConfig
import app.dialog.api.DialogEventSource
import app.dialog.api.GiftSelection
import app.dialog.api.GiftState
import app.dialog.internal.CombinedAction
import app.core4.LogModule
import app.message2.AnalyticsTracker
import app.state4.RelationshipType
import app.state4.UiEvent
import StringDecoder.StringDecoder
import app.theme.Theme
import app.ui14.BaseDialogFragment
import com.prirerex.lite.vibe.app.data.model.gift.Gift
import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class InviteDialogFragment : BaseDialogFragment() {

    private val viewModel by viewModels<InviteViewModel>()

    /**
     * The fragment itself is passed as the injection parameter, so the event source is built for
     * this dialog instance.
     */
    private val messageBus by inject<DialogEventSource> { parametersOf(this) }

    /**
     * Set only on GiftState.Success; the dismiss callback reads it to tell a result-driven close
     * from a user close.
     */
    private var resultReceived: Boolean = false

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.setContent {
        Theme { 
            SelectionScreen(
                Modifier.fillMaxWidth().wrapContentHeight(), 
                getViewModelState(), 
                remember(this@InviteDialogFragment) {
                { gift: Gift ->
                    val info = GiftInfo(
                        gift.amount.toInt(),
                        gift.amount.toInt(),
                        giftName = gift.giftName ?: StringDecoder.decode(""),
                        iconUrl = gift.giftIcon ?: StringDecoder.decode(""),
                        giftId = gift.giftId.toString(),
                        giftType = gift.giftType ?: StringDecoder.decode("gmonrltfa_i")
                    )
                    val targetId = getViewModelState().targetId
                    // With no targetId nothing is submitted and the dialog stays open.
                    if (targetId != null) {
                        messageBus.submitResult(
                            GiftSelection(
                                info,
                                targetId,
                                getViewModelState().state.value.source.description,
                                StringDecoder.decode("rsiovneptenitaihl_i")
                            )
                        )
                    }
                }
                }, 
                remember(this@InviteDialogFragment) { { dismiss() } }
            )
        }
        }
        return view
    }

    object Launcher {
        fun show(fragmentManager: FragmentManager,
                 type: RelationshipType,
                 targetId: String?,
                 sourceId: String?) {
            val tag = StringDecoder.decode("RsteiiiiavtDhganIeonolpl")
            // Showing after state is saved would commit a fragment transaction too late, and an
            // existing fragment under the same tag means the dialog is already up, so both cases
            // return without showing.
            if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(tag) != null) return

            val op = InviteDialogFragment()
            op.arguments = bundleOf(StringDecoder.decode("udi") to targetId,
                StringDecoder.decode("tyep") to type.code,
                StringDecoder.decode("frmo") to sourceId
            )
            op.show(fragmentManager, tag)
        }
    }
    
    override fun setupListeners() {
        // The safe call means that if this returns null, neither collector below is started.
        bmq.p1(this@InviteDialogFragment)?.launch {
            val lifecycleScope = this
            getViewModelState().uiState.onEach {
                if (it is UiEvent.Dismiss) {
                    dismiss()
                }
            }.launchIn(lifecycleScope)

            messageBus.getEvents().onEach { result ->
                LogModule.d(StringDecoder.decode("RsteiiiiavtDhganIeonolpl"), StringDecoder.decode("stee tvfi ndneg ") + result)
                when (result) {
                    // Loading and Failure leave the dialog open with no further handling here.
                    GiftState.Loading -> { }
                    GiftState.Failure -> { }
                    is GiftState.Success -> {
                        // The flag must be set before dismiss() so the dismiss callback sees it
                        // and skips the close-click event.
                        resultReceived = true
                        dismiss()
                    }
                }
            }.launchIn(lifecycleScope)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the SessionConfig.update made in initViews, so the override lasts only while the
        // view exists.
        SessionConfig.clearOverride()
    }

    override fun initViews() {
        SessionConfig.update(null, StringDecoder.decode("rsilppneo_iev_ithnpoiat"), 1)
        AnalyticsTracker.sendTripleTwentyTwo(StringDecoder.decode("shwo"), StringDecoder.decode(""), getViewModelState().sourceId ?: StringDecoder.decode(""))
        // Report the close click unless a gift result already dismissed the dialog
        onDismissCallback = CombinedAction(onDismissCallback) {
            if (!resultReceived) {
                AnalyticsTracker.sendTripleTwentyTwo(StringDecoder.decode("ccikl"), StringDecoder.decode("csoel"), getViewModelState().sourceId ?: StringDecoder.decode(""))
            }
        }
    }

    /**
     * Returns the same fragment-scoped view model that the Compose content, listeners and
     * analytics calls all share.
     */
    fun getViewModelState(): InviteViewModel = viewModel

}
