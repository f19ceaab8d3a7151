package app.live.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.banner3.BagItemViewModel
import app.banner3.LevelCheck
import app.banner3.TimerEvent
import app.ui14.BaseDialogFragment
import com.bumptech.glide.Glide
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.dialog.RoomBackgroundDetailDialogParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The room background's detail sheet, opened by [RoomBackgroundFragment] for a loaded row with its
 * [RoomBackgroundDetailDialogParams] under the arguments key the list uses. It shows the background's
 * picture and a use button. The button runs the list's level check (banner3.LevelCheck with the item id and
 * required level on the list's [BagItemViewModel], at most one at a time — what ui11.DispatchClickListener's
 * kind 2, now in its Internals, does for this sheet under the name RoomBackgroundViewModel). A Success event
 * runs [itemClickListener] and closes the sheet.
 */
class RoomBackgroundDetailDialog : BaseDialogFragment() {

    /** Set by the list on every row click ([ClickHandler]); runs after a successful use. */
    var itemClickListener: (() -> Unit)? = null

    /** The list sheet's view model (the parent fragment's store), so the check works on the same bag. */
    val stateFlow: Lazy<BagItemViewModel> = viewModels(ownerProducer = { requireParentFragment() })

    fun getParams(): RoomBackgroundDetailDialogParams? = arguments?.let {
        BundleCompat.getParcelable(it, StringDecoder.StringDecoder.decode("prmasa"), RoomBackgroundDetailDialogParams::class.java)
    }

    override fun getLayoutResId(): Int = R.layout.dialog_room_background_detail

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initViews() {
        val root = rootView ?: return
        val params = getParams()
        val preview = root.findViewById<ImageView>(R.id.room_background_preview)
        // The detail picture when the row has one, else the row's icon.
        if (params != null) {
            Glide.with(this).load(params.detailUrl.ifEmpty { params.imgUrl }).into(preview)
        }
        root.findViewById<View>(R.id.room_background_use).setOnClickListener { useItem() }
    }

    override fun setupListeners() {
        viewLifecycleOwner.lifecycleScope.launch {
            stateFlow.value.events.collect { event ->
                if (event is TimerEvent.StatusEvent.Success) {
                    itemClickListener?.invoke()
                    dismiss()
                }
            }
        }
    }

    private fun useItem() {
        val params = getParams() ?: return
        val viewModel = stateFlow.value
        val job = viewModel.loadJob
        // Taps while a check runs are ignored; a finished job is replaced.
        if (job == null || job.isCompleted) {
            @Suppress("UNCHECKED_CAST")
            viewModel.loadJob = viewModel.viewModelScope.launch(
                block = LevelCheck(params.itemId, params.requireLevel, viewModel, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
