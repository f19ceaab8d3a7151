/*
 * Declares the contract the chat screen drives an input panel through: binding and updating the
 * peer, presence, visibility and touch interception, on top of LifecycleHooks. PanelFactory builds
 * one. It first inflates the layout for the screen type into the panel's slot and then constructs
 * the matching panel, which looks up its views in its constructor, so this order is needed. After
 * that it binds the current user and decorates the bar for the screen type. In first review it
 * hides most of the bar's buttons.
 */
package app.chat.input

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import app.calltask.AppContext
import app.chat.sayhi.ChatUiState
import app.util8.AppUtils
import app.core4.CodeMatcher
import entry.ChatEntry as ChatEntryKind
import app.ui14.LifecycleHooks
import com.prirerex.lib.images.wrapper.ImageViewWrapper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.netease.nim.uikit.business.session.module.Container
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx
import kotlinx.coroutines.flow.StateFlow
import app.ui12.ViewAndNetUtil as ViewUtils
import app.media.send.MediaItemViewHolder
import app.media.send.StatusViewHolder
import app.chat.input.ChatMode as AnimEndCallback

interface PanelHost : LifecycleHooks {
    /**
     * The factory calls this once right after construction, passing userProvider's current value.
     */
    fun bindUser(user: UserInfo?, isOnline: Boolean, listener: AnimEndCallback)
    fun updateUser(user: UserInfo?, isOnline: Boolean, listener: AnimEndCallback)
    fun onUserChanged(user: UserInfo?)
    fun onPresenceChanged(isOnline: Boolean, userInfo: UserInfo)
    fun onPanelVisibility(show: Boolean)
    fun shouldIntercept(consume: Boolean): Boolean

    object PanelFactory {

        @JvmStatic
        fun create(
            panelRoot: View,
            lifecycleScope: LifecycleCoroutineScope,
            screenType: ChatScreenType,
            sessionId: String,
            container: Container,
            sendGate: (AppContext, Boolean) -> Boolean,
            extensionWriter: (MutableMap<String, Any?>) -> Unit,
            onDismiss: () -> Unit,
            fragmentManager: FragmentManager,
            userProvider: () -> UserInfo?,
            draftWriter: (Int) -> Unit,
            statusHolder: StatusViewHolder,
            sessionStore: MediaItemViewHolder,
            tracker: EventSink,
            onBound: AnimEndCallback,
            isOnline: Boolean,
            messageList: MessageListPanelEx?,
            hideCallback: () -> Unit,
            uiState: StateFlow<ChatUiState?>,
            stateHolder: ChatEntryKind?,
            parentView: FrameLayout?
        ): InputPanel {
            // Without an h4k slot nothing is inflated, and the panel still looks up its views
            // under panelRoot.
            val container2 = panelRoot.findViewById<ViewGroup>(R.id.h4k)
            if (container2 != null) {
                // Emptying the slot first keeps a repeated create from stacking a second bar into
                // it.
                container2.removeAllViews()
                val context = panelRoot.context
                val layoutRes = when (screenType) {
                    is ChatScreenType.Default -> R.layout.s9i
                    is ChatScreenType.LiveDialog -> R.layout.s9h
                }
                View.inflate(context, layoutRes, container2)
            }

            // Only Default's panel also gets the fragment manager, draft writer, status holder,
            // hide callback, entry kind and parent view.
            val panel = when (screenType) {
                is ChatScreenType.Default -> AudioCallPanel(
                    panelRoot, lifecycleScope, sessionId, container,
                    sendGate, extensionWriter, onDismiss, fragmentManager,
                    userProvider, draftWriter, statusHolder, sessionStore,
                    tracker, messageList, hideCallback, uiState,
                    stateHolder, parentView
                )

                is ChatScreenType.LiveDialog -> CallStateTransferChain(
                    panelRoot, lifecycleScope, container,
                    userProvider, sendGate, extensionWriter, onDismiss,
                    tracker, sessionStore, messageList, uiState
                )
            }

            panel.bindUser(userProvider.invoke(), isOnline, onBound)

            val layoutHelper = InputLayoutHelper(panelRoot, sessionStore)
            panelRoot.context?.let { ctx ->
                if (screenType == ChatScreenType.Default.INSTANCE) {
                    layoutHelper.inputLayout?.let { parent ->
                        if (parent.findViewById<View?>(R.id.o2c) == null) {
                            parent.findViewById<View?>(R.id.d92)?.let { btn ->
                                val icon = ImageViewWrapper(ctx).apply {
                                    setImageResource(R.mipmap.l_1)
                                    id = R.id.o2c
                                    visibility = View.GONE
                                }
                                val params = ConstraintLayout.LayoutParams(
                                    ViewUtils.dpToPxInt(28),
                                    ViewUtils.dpToPxInt(12)
                                ).apply {
                                    bottomToBottom = btn.id
                                    startToStart = btn.id
                                    endToEnd = btn.id
                                    bottomMargin = ViewUtils.dpToPxInt(2)
                                }
                                parent.addView(icon, params)
                            }
                        }
                    }
                    layoutHelper.applyTheme(ctx)
                } else if (screenType is ChatScreenType.LiveDialog) {
                    sessionStore.hide()
                    layoutHelper.applyTheme(ctx)
                    // The more button's icon depends on CodeMatcher's primary match.
                    val iconRes = if (CodeMatcher.INSTANCE.matchesPrimary()) R.drawable.ka1 else R.drawable.ka4
                    panelRoot.findViewById<ImageView?>(R.id.dfv)?.setImageResource(iconRes)
                }
            }

            // This runs after the per-type setup, so for either screen type these hides override
            // what was set above.
            if (AppUtils.isFirstReview()) {
                sessionStore.hide()
                panelRoot.findViewById<ImageView?>(R.id.dfv)?.visibility = View.GONE
                panelRoot.findViewById<View?>(R.id.dfo)?.visibility = View.GONE
                panelRoot.findViewById<View?>(R.id.d92)?.visibility = View.GONE
                panelRoot.findViewById<View?>(R.id.o47)?.visibility = View.GONE
                panelRoot.findViewById<View?>(R.id.hhs)?.visibility = View.GONE
                panelRoot.findViewById<View?>(R.id.dfs)?.visibility = View.GONE
                panelRoot.findViewById<View?>(R.id.dfq)?.visibility = View.GONE
            }

            return panel
        }
    }
}
