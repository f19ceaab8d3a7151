/*
 * Base screen for an incoming call. It ties the answer button and two secondary views to internal
 * events and analytics, keeps the avatar clear of the navigation bar, adds the subclass layout to
 * a container, and loads the caller's profile. onStartTracking finds the views and sets the click
 * handlers. onEndTracking registers with the event bus and inflates getLayoutResId(). onSaveState
 * fetches the caller off the main thread and binds it on the main thread. Analytics and the fetch
 * read the call from result, so they get null values until result is set.
 */
package app.call.ui5

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.analytics4.EventBuilder
import app.call.state.CallState
import app.call.ui.UserViewBinder
import app.layout3.CallFragment.PlaceholderImageProvider
import app.call2.CallViewModel
import app.core4.Logger
import app.core4.ToastHelper
import app.event2.EventBus.INSTANCE as EventBus
import app.event2.Subscribe
import app.ui14.DelegatingPresenter
import app.ui14.WindowInsetsUtils
import app.user3.UserRepository2
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.widget.CallAnswerButton
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import StringDecoder.StringDecoder as StringDecoder2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.api.Analytics

/**
 * 接听来电界面基类
 *
 * 功能：
 * - 展示来电用户头像和资料
 * - 接听按钮与其他操作按钮投递内部事件并上报埋点
 * - 将 getLayoutResId() 提供的布局注入到 R.id.opv 容器中
 */
@Subscribe
abstract class CallAnswerFragment : DelegatingPresenter<CallState>() {

    /**
     * Open so subclasses can log under their own tag; every log call in this class passes it.
     */
    open val logTag = StringDecoder2.decode("BnlnoCecoCmepetltronaenCfo")

    // ========== View hierarchy ==========
    var hintView: View? = null
    var avatarView: ImageView? = null
    var infoPanel: View? = null
    var callButton: CallAnswerButton? = null
    var extraButton: View? = null
    var actionView: View? = null

    // ========== Data ==========
    var viewModel: CallViewModel? = null
    /**
     * Written by the IO coroutine in onSaveState, then read by bindUserInfo on the main thread.
     */
    var userInfo: UserInfo? = null

    /** The call this screen shows (the presenter's result), under the name the answer screens read. */
    val callState: CallState? get() = result

    // ========== Lifecycle ==========

    override fun onStartTracking() {
        super.onStartTracking()

        // Every lookup is null-safe: if the layout lacks one of these ids, that field stays null
        // and its listener or binding is skipped.
        avatarView = view?.findViewById(R.id.o5o)
        hintView = view?.findViewById(R.id.dpa)
        callButton = view?.findViewById(R.id.o6n)
        extraButton = view?.findViewById(R.id.o6r)
        infoPanel = view?.findViewById(R.id.dpl)
        actionView = view?.findViewById(R.id.o68)

        // Shared by extraButton and actionView, so both send the same bus event and analytics
        // event; the room, caller and tag ids are read from result at click time, so a null result
        // sends null params.
        val onExtraAction: () -> Unit = {
            Logger.logBodyEnforcer(logTag, StringDecoder2.decode("hnuapg"))
            forwardEvent(StringDecoder2.decode("all"), StringDecoder2.decode("hnuapg"), true)

            // 埋点
            Analytics.send(EventBuilder(StringDecoder2.decode("i_cnnopuniahmgg")).apply {
                putParam(StringDecoder2.decode("chat_id"), result?.roomId)
                putParam(StringDecoder2.decode("tiudrtea_g"), result?.callerId)
                putParam(StringDecoder2.decode("c_atgdlli_a"), result?.extraInfo?.callTagId)
            })
        }

        callButton?.setOnClickListener {
            // Disabled at once and enabled again 600 ms later, so a double tap inside that window
            // sends the toast, events and analytics only once.
            it.isClickable = false
            Logger.logBodyEnforcer(logTag, StringDecoder2.decode("asenrw"))

            // 先给本地一个确认反馈
            ToastHelper.showToast(R.string.qdp)

            // 发送内部事件
            forwardEvent(StringDecoder2.decode("clct__ddeognmnaonic"), StringDecoder2.decode("senngtwdLnocaohoCi"), true)
            // Sent after the first event, with the same first argument the extra action uses but a
            // different second argument.
            forwardEvent(StringDecoder2.decode("all"), StringDecoder2.decode("asenrw"), true)

            // 埋点
            Analytics.send(EventBuilder(StringDecoder2.decode("i_csnoreninamwg")).apply {
                putParam(StringDecoder2.decode("chat_id"), result?.roomId)
                putParam(StringDecoder2.decode("tiudrtea_g"), result?.callerId)
                putParam(StringDecoder2.decode("c_atgdlli_a"), result?.extraInfo?.callTagId)
            })

            it.postDelayed({ it.isClickable = true }, 600)
        }

        extraButton?.setOnClickListener {
            it.isClickable = false
            onExtraAction()
            it.postDelayed({ it.isClickable = true }, 600)
        }

        actionView?.setOnClickListener {
            it.isClickable = false
            onExtraAction()
            it.postDelayed({ it.isClickable = true }, 600)
        }

        // 显示提示
        hintView?.isVisible = true

        // 头像底部留出导航栏高度
        avatarView?.run {
            // Root insets are only available once the view is attached, so the margin is set now
            // or deferred to the first attach.
            if (isAttachedToWindow) {
                ViewCompat.getRootWindowInsets(this)?.let { insets ->
                    val navBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = navBarInsets.bottom
                    // Reassigning layoutParams lays the view out again with the new margin; for
                    // example, a 48 px navigation bar gives a 48 px bottom margin.
                    layoutParams = params
                }
            } else {
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // Removed first, so the margin is applied on the first attach only and not
                        // on later reattaches.
                        removeOnAttachStateChangeListener(this)
                        ViewCompat.getRootWindowInsets(v)?.let { insets ->
                            val navBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                            val params = v.layoutParams as ViewGroup.MarginLayoutParams
                            params.bottomMargin = navBarInsets.bottom
                            v.layoutParams = params
                        }
                    }
                    override fun onViewDetachedFromWindow(v: View) {}
                })
            }
        }

    }

    /**
     * Final, so subclasses only supply getLayoutResId(); the bus registration made here is undone
     * in onDestroy.
     */
    final override fun onEndTracking() {
        super.onEndTracking()
        EventBus.autoRegister(this)

        // Throws if no host activity is set.
        val inflater = LayoutInflaterProvider.get(hostActivity!!)
        // Inflated without a parent, so its root layout params are dropped and replaced by the
        // match-parent size given to addView; if the container is missing, the view is inflated
        // but never added.
        val inflaterView = inflater.inflate(getLayoutResId(), null)
        view?.findViewById<ViewGroup>(R.id.opv)?.addView(inflaterView, ViewGroup.LayoutParams(-1, -1))
        WindowInsetsUtils.applyPadding(inflaterView, false, true, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.autoUnregister(this)
    }

    override fun onSaveState() {
        super.onSaveState()

        // Scoped to the host activity, so every fragment of that activity shares one
        // CallViewModel.
        viewModel = ViewModelProvider(hostActivity!!)[CallViewModel::class.java]

        hostActivity?.lifecycleScope?.launch(Dispatchers.IO) {
            userInfo = UserRepository2.fetchUser(result?.callerId)
            // Binding touches views, so it switches to Main; loadPeerProfile runs only after
            // binding returns.
            withContext(Dispatchers.Main) {
                bindUserInfo(userInfo)
            }

            viewModel?.loadPeerProfile()
        }
    }

    // ========== Data Binding ==========

    open suspend fun bindUserInfo(userInfo: UserInfo?) {
        // Reads the field rather than the parameter; the avatar is skipped when it is null, but
        // the profile view is still bound with null user info and the caller id from result.
        this.userInfo?.let { UserViewBinder.loadTransformedAvatar(avatarView, it, PlaceholderImageProvider) }
        infoPanel?.let { UserViewBinder.bindProfileView(it, this.userInfo, result?.callerId) }
    }
}
