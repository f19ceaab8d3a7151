/*
 * Shows a bottom-anchored dialog where the user builds a set of photos in a three-column grid that
 * starts with a single footer item. openPicker configures a single-image gallery pick with
 * cropping and hands the result to PickerResultCallback. Each image published on
 * uploadViewModel.imageLiveData is inserted into the grid, re-enables or disables the confirm
 * button against PhotoRequirements.minPhotoCount(), and, when it has a large-image URL and an id,
 * starts a request on mediaViewModel. If mediaViewModel.flowState then asks for it, a countdown
 * dialog stores a removal callback for the flagged id in pendingCallback and reopens the picker.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui14.BaseDialogFragment
import app.ui11.MultiCallbackAdapter
import StringDecoder.StringDecoder as TextCodec
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData
import app.dispatch2.AppUtils
import config.PhotoRequirements
import app.contacts.list.ContentListAdapter
import app.account.settings.GoodCaseActivity
import dialogs.DialogHelper
import com.luck.picture.lib.PictureSelector as MediaPicker
import app.ui3.applyDefaults
import app.ui3.config
import app.ui3.setCropFrameShown
import com.prirerex.lite.vibe.app.internal.dialog.DialogFactory2.createCountdownDialog
import app.core4.AppResources.getFormattedString
import app.core4.AppResources.getString as getPlainString
import app.upload4.UploadViewModel
import app.upload4.UserProfileViewModel2
import app.dispatch2.AppUtils as FeatureFlags
import app.core4.LogModule
import app.core4.ToastHelper as ToastUtils
import app.core4.setDebouncedClick

class ImagePickerDialog : BaseDialogFragment() {

    /**
     * Layout resource handed back by getLayoutResId.
     */
    private val layoutId: Int = R.layout.mll

    internal val uploadViewModel by viewModels<UploadViewModel>()
    private val mediaViewModel by viewModels<UserProfileViewModel2>()
    /**
     * The adapter is built on first use with no synchronization, so it is only read from lifecycle
     * and observer callbacks.
     */
    private val adapterLazy = lazy(LazyThreadSafetyMode.NONE) { ContentListAdapter(ContentItemClickAction(this)) }
    private val adapter: ContentListAdapter by adapterLazy
    /**
     * If context is null on first access, the lazy keeps that null, so every later dismiss call
     * through it does nothing.
     */
    internal val dialogLazy by lazy {
        context?.let { DialogHelper.createLoadingDialog(it, false, 62) }
    }
    lateinit var titleText: TextView
    lateinit var confirmButton: TextView
    lateinit var closeIcon: ImageView
    lateinit var recyclerView: RecyclerView
    lateinit var countText: TextView
    /**
     * Assigned by the countdown dialog's action and not run anywhere in this class.
     */
    var pendingCallback: Function0<Unit>? = null

    override fun getLayoutResId(): Int {
        return layoutId
    }

    /**
     * rootView must be set before this runs, or the lateinit views stay unassigned and the
     * recyclerView access below throws.
     */
    override fun initViews() {
        rootView?.apply {
            titleText = findViewById(R.id.hex)
            confirmButton = findViewById(R.id.tvConfirm)
            closeIcon = findViewById(R.id.o1c)
            findViewById<TextView>(R.id.hkw)
            countText = findViewById(R.id.haw)
            recyclerView = findViewById(R.id.oza)
        }
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.adapter = adapter
        // The span's length is the number of digits in the count. For a minimum of 3 it colors one
        // character, and for 10 it colors two.
        val remainCount = PhotoRequirements.minPhotoCount()
        val msg = getFormattedString(R.string.jlk, remainCount)
        val spannable = SpannableString(msg)
        val color = ForegroundColorSpan(Color.parseColor(TextCodec.decode("#FF7728")))
        val template = getPlainString(R.string.jlk)
        // Highlight the count where the placeholder sits in the template
        val index = template.indexOf(TextCodec.decode("%1d\$"))
        // Because the span is SPAN_EXCLUSIVE_INCLUSIVE, text inserted at its end also takes the
        // color.
        spannable.setSpan(
            color,
            index,
            index + PhotoRequirements.minPhotoCount().toString().length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        countText.text = spannable
        // The grid starts with only the footer item.
        adapter.addData(ContentData().apply { this.footer = true })
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun bindData() {
        adapter.actionListener = MultiCallbackAdapter(this, 3)
        titleText.setDebouncedClick {
            GoodCaseActivity.Launcher.start(requireActivity(), TextCodec.decode("PICTURE"))
        }
        confirmButton.setDebouncedClick {
            dismissAllowingStateLoss()
        }
        closeIcon.setDebouncedClick {
            dismissAllowingStateLoss()
        }
    }

    override fun setupListeners() {
        // The state, image and error observers all close the loading dialog, so any outcome of an
        // upload ends the spinner.
        uploadViewModel.stateLiveData.observe(this) {
            dialogLazy?.dismiss()
        }
        uploadViewModel.imageLiveData.observe(this) {
            dialogLazy?.dismiss()

            // The size includes the footer. With 5 photos and the footer there are 6 items, so the
            // footer is replaced and the grid holds 6 photos. When 6 items are reached without a
            // footer, the new image is not added.
            if (adapter.items.size >= 6) {
                if (adapter.isFooterShown()) {
                    adapter.replaceFooter(it)
                }
            } else {
                // Below the limit, the footer is restored at position 0 and each new image goes to
                // position 1, right after it.
                if (!adapter.isFooterShown()) {
                    adapter.addData(0, ContentData().apply { this.footer = true })
                }
                adapter.addData(1, it)
            }

            // The footer is left out, so only real photos count toward the minimum.
            val curAdapterSize =
                if (adapter.isFooterShown()) adapter.items.size - 1 else adapter.items.size
            updateConfirmState(curAdapterSize)

            // Only the first attachment's URL is checked. With no attachments, no request is
            // started.
            val mUrl: String? = it.attachment?.get(0)?.imgBigUrl

            val itemId = it.itemId
            if (mUrl != null && itemId != null) {
                UserProfileViewModel2.launchRequest(mediaViewModel, mUrl, itemId)
            }
        }

        uploadViewModel.errorMessage.observe(this) {
            dialogLazy?.dismiss()
            if (!it.isNullOrEmpty()) {
                ToastUtils.show(it)
            }
        }

        // The countdown dialog gets the score and content from the check. Its action records the
        // flagged id for later removal and opens the picker again.
        mediaViewModel.flowState.observe(this) { lastCheck ->
            val context = context
            if (lastCheck != null) {
                val mediaUpLoadCheck = lastCheck.kind
                if (mediaUpLoadCheck != null && mediaUpLoadCheck.is_show_content && context != null) {
                    createCountdownDialog(
                        context, mediaUpLoadCheck.current_score,
                        mediaUpLoadCheck.show_content, {
                            lastCheck.detail?.let { id ->
                                pendingCallback = RemoveByIdRunnable(
                                    this,
                                    id
                                )
                            }
                            val i = DEFAULT_INDEX
                            openPicker()
                        },
                    ).show()
                }
            }
        }
    }

    fun openPicker() {
        val activity = activity
        // Returns early only when an existing activity is unavailable. A null activity still lets
        // the picker open.
        if (activity != null && AppUtils.isActivityUnavailable(activity)) {
            return
        }
        val numberOfItems = 1
        val release =
            MediaPicker.create(this)
                .openGallery(numberOfItems)
        release.applyDefaults()
        val c = release.config
        // Picks one image with GIFs off, compression at quality 30, a fixed 3:4 crop with its
        // frame shown and rotation off. Users matched by isCurrentUserInterviewee also lose
        // free-style crop and the camera.
        c.selectionMode = 1
        c.freeStyleCropEnabled = !FeatureFlags.isCurrentUserInterviewee()
        c.isGif = false
        c.isCompress = true
        c.compressQuality = 30
        release.withAspectRatio(3, 4)
        c.rotateEnabled = false
        release.setCropFrameShown(true)
        c.enableCrop = true
        if (FeatureFlags.isCurrentUserInterviewee()) {
            c.isCamera = false
        }
        release.forResult(PickerResultCallback(this))
    }

    /**
     * With a minimum of 3, a count of 2 shows the br5 background and disables confirm, while a
     * count of 3 shows bvg and enables it.
     */
    private fun updateConfirmState(i: Int) {
        val remainCount = PhotoRequirements.minPhotoCount()
        if (i < remainCount) {
            confirmButton.setBackgroundResource(R.drawable.br5)
            confirmButton.isEnabled = false
        } else {
            confirmButton.setBackgroundResource(R.drawable.bvg)
            confirmButton.isEnabled = true
        }
    }

    /**
     * Reports the id first and then removes the first grid item with that id. An unknown id gives
     * index -1, so nothing is removed, but the footer check and the button update still run.
     */
    internal fun removeItemById(id: String) {
        mediaViewModel.reportUsers(id)
        val index = adapter.items
            .indexOfFirst { it.itemId == id }
        LogModule.d("e2", TextCodec.decode("dteelti m ee") + id + TextCodec.decode(" index ") + index)
        if (index >= 0 && index < adapter.items.size) {
            adapter.items.removeAt(index)
            adapter.notifyItemRemoved(index)
        }
        if (!adapter.isFooterShown()) {
            adapter.addData(0, ContentData().apply { this.footer = true })
        }
        val curAdapterSize =
            if (adapter.isFooterShown()) adapter.items.size - 1 else adapter.items.size
        updateConfirmState(curAdapterSize)
    }

    companion object {
        /**
         * Read into a local by the countdown action and not used beyond that.
         */
        const val DEFAULT_INDEX = 0
    }
}
