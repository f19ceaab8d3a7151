/*
 * Shows a bottom-anchored dialog listing users for a room, filled from one network request made
 * when content is ready. Launcher.show checks its inputs, stores a room id, a user id and an image
 * URL in the arguments, then reuses the tagged dialog or adds a new one. The fragment's lazy
 * properties read those same keys back. initViews must run before bindData and onContentReady,
 * since both touch the lateinit views it assigns. A successful response is observed both by a
 * handler fed the view model and by the list, which switches between the empty text and the rows.
 */
package app.live.mic3

import account.AccountService
import adapters.MicUserAdapter
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import app.ui14.BaseDialogFragment
import app.ui14.RecyclerViewExtensions
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo
import app.core4.ToastHelper
import app.core4.setDebouncedClick
import kotlinx.coroutines.CoroutineStart
import StringDecoder.StringDecoder
import helpers.RequestRegistry
import app.dialog.internal.ViewUtils
import app.image5.ImageLoader
import models.MicUserPage
import network.RequestFactory
import app.service.ServiceLocator
import app.ui12.ActivityHelper
import app.ui12.ViewAndNetUtil
import viewmodels.MicUserListErrorHandler
import viewmodels.MicUserListResultHandler
import app.viewmodel3.TextViewModel

class LiveMicListFragment : BaseDialogFragment() {

    /**
     * Created on first access, so the same adapter instance is attached in initViews and read by
     * the item click listener.
     */
    private val adapter by lazy {
        MicUserAdapter()
    }

    private lateinit var userList: RecyclerView
    private lateinit var coverImage: ImageView
    private lateinit var iconImage: ImageView
    private lateinit var emptyText: TextView

    private val viewModel by viewModels<TextViewModel>()

    /**
     * Read lazily from the arguments; a missing bundle or key falls back to the decoded default
     * instead of throwing.
     */
    private val roomId by lazy {
        arguments?.getString(
            StringDecoder.decode("k_vied_yile")
        ) ?: StringDecoder.decode("")
    }
    /**
     * Launcher stores the seat user's avatar URL under this key, so despite the name this holds an
     * image URL.
     */
    private val userName by lazy {
        arguments?.getString(
            StringDecoder.decode("ka_avci_tyeamr")
        ) ?: StringDecoder.decode("")
    }
    private val userId by lazy {
        arguments?.getString(
            StringDecoder.decode("kuci_d_yime")
        ) ?: StringDecoder.decode("")
    }

    override fun getLayoutResId(): Int {
        return R.layout.s_y
    }

    override fun initViews() {
        val root = rootView
        if (root != null) {
            userList = root.findViewById(R.id.dgq)
            coverImage = root.findViewById(R.id.h3l)
            iconImage = root.findViewById(R.id.dgv)
            emptyText = root.findViewById(R.id.h9j)
        }
        userList.adapter = adapter

        // Uses the URL read into userName, not a name, which is why the value must come from
        // Launcher's arguments.
        ImageLoader.loadWithPlaceholder(
            context = coverImage.context,
            view = coverImage,
            url = userName,
            placeholderRes = R.mipmap.st_
        )
    }

    override fun bindData() {
        iconImage.setDebouncedClick {
            viewModel.text?.let { ToastHelper.show(it) }
        }

        RecyclerViewExtensions.setOnItemClickListener(
            userList,
            true
        ) { _, position ->
            val userInfo = adapter.items?.getOrNull(position) ?: return@setOnItemClickListener
            ServiceLocator.getService(AccountService::class.java).openUserProfile(
                activity,
                userInfo.uid ?: StringDecoder.decode("")
            )
        }
    }

    override fun onContentReady() {
        val model = viewModel
        // Loads the mic user list; the view model and the list below both observe the result
        val request = RequestFactory.create(
            ApiClient.getService().getMicUserList(roomId, userId, 1)
        )
        val onSuccess = request.onSuccess
        onSuccess.observe(null, MicUserListResultHandler(model))
        request.onError.observe(null, MicUserListErrorHandler)
        // Handlers are registered before launch, and viewModelScope ties the request's lifetime to
        // the view model rather than to the dialog's view.
        request.launch(model.viewModelScope, CoroutineStart.DEFAULT)
        onSuccess.observe(this) { response: MicUserPage? ->
            if (response?.items.isNullOrEmpty()) {
                ViewUtils.show(emptyText)
                ViewUtils.hide(userList)
            } else {
                adapter.setItems(response?.items)
                ViewUtils.hide(emptyText)
                ViewUtils.show(userList)
            }
        }
        RequestRegistry.register(request)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWidth(): Int {
        return ViewAndNetUtil.dpToPxFloat(498).toInt()
    }

    override fun getHeight(): Int {
        // Full window height with no dimming, so the content behind stays fully visible.
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    object Launcher {
        fun show(
            activity: FragmentActivity?,
            roomId: String,
            userInfo: LiveMicUserInfo
        ) {
            // A null or blank uid aborts before any fragment work, which is why id's fallback
            // never applies here.
            if (userInfo.uid.isNullOrBlank()) return

            val id = userInfo.uid ?: StringDecoder.decode("")
            val avatarUrl = userInfo.micSeatUserInfo?.getAvatarUrl() ?: StringDecoder.decode("")
            // A destroyed activity or a blank room id also aborts, so no transaction is begun on a
            // dead host.
            if (ActivityHelper.isDestroyed(activity) || roomId.isBlank()) return

            val fragmentManager = activity?.supportFragmentManager
            val transaction = fragmentManager?.beginTransaction()
            val tag = StringDecoder.decode("CtigigtaonlRnnuraiobkniDo")
            // Reuses the dialog already registered under the tag, else adds a new one
            val dialog = fragmentManager?.findFragmentByTag(tag)
            if (dialog != null) {
                transaction?.Dz(dialog)
            } else {
                // Keys match the lazy readers above: room id, user id, and the avatar URL read
                // back as userName.
                LiveMicListFragment().apply {
                    arguments = Bundle().apply {
                        putString(StringDecoder.decode("k_vied_yile"), roomId)
                        putString(StringDecoder.decode("kuci_d_yime"), id)
                        putString(
                            StringDecoder.decode("ka_avci_tyeamr"),
                            avatarUrl
                        )
                    }
                }.also { transaction?.add(ZERO_INDEX, it, tag) }
            }
            // Commits even after the host saved its state; the transaction may then be lost on
            // restore instead of throwing.
            transaction?.commitAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Passed to add as the container view id, so the dialog is added without a container view.
         */
        private const val ZERO_INDEX: Int = 0
    }
}
