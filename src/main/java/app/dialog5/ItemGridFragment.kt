/*
 * Shows a bottom-anchored, undimmed dialog with a room's cover, title, subtitle, a count line with
 * an optional fee icon, and a four-column grid of privilege entries. Launcher.show checks its
 * inputs and then does one of three things: shows a toast and a pay check, removes an existing
 * dialog with the same tag, or adds a new one with its arguments bundled. After onContentReady
 * loads the room detail into the view model's detailData, the observers in setupListeners fill the
 * views. The click handlers open a room sheet, send a follow request or open a rules web dialog.
 */
package app.dialog5

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics4.EventBuilder
import kotlinx.coroutines.CoroutineStart
import app.core4.AppResources
import app.core4.ClickUtils
import app.core4.Logger
import app.core4.ToastHelper
import app.repository.LiveRepository
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import app.net.convert.toRequest
import app.image5.ImageLoader
import live.audit.WebViewDialog
import app.live.gift2.RechargeRewardHolder
import app.live.model2.RoomDetail
import app.net.FlowRequest
import app.service.ServiceLocator
import span.RoundedImageSpan
import request.RequestRunner
import app.ticket.observer.DetailErrorHandler
import app.ticket.observer.DetailSuccessHandler
import app.ticket.observer.TicketViewModel
import app.ui14.BaseDialogFragment
import app.dialog5.PrivilegeAdapter as ItemAdapter
import util.ActivityUtils
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.FANS_CLUE_RULE_URL
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import log.api.Analytics

class ItemGridFragment : BaseDialogFragment() {

    private lateinit var subtitleView: TextView
    private lateinit var nameView: TextView
    private lateinit var listView: RecyclerView
    private lateinit var submitLayout: LinearLayout
    private lateinit var avatarView: ImageView
    private lateinit var countView: TextView
    private lateinit var helpIcon: ImageView

    private val viewModel: TicketViewModel by viewModels()
    private val adapter by lazy { ItemAdapter() }

    /**
     * These keys must match the ones Launcher.show writes; a missing or null string falls back to
     * empty.
     */
    val itemId by lazy { arguments?.getString("k_vied_yile") ?: "" }
    val sourceId by lazy { arguments?.getString("ke_orymf") ?: "" }
    /**
     * This holds the scene value passed to Launcher.show and is -1 when it is absent.
     */
    private val position by lazy { arguments?.getInt("k_repye_moyto", -1) ?: -1 }
    /**
     * Bundle.getInt without a default returns 0 for a missing key, so MODE_NONE is used only when
     * arguments itself is null.
     */
    val modeType by lazy {
        arguments?.getInt("k_mepye_edyto") ?: RoomModeType.MODE_NONE.value
    }


    override fun getGravity() = Gravity.BOTTOM

    override fun getDimAmount(): Float = 0f

    override fun getLayoutResId(): Int = R.layout.s_x

    override fun initViews() {
        rootView?.let { v ->
            listView = v.findViewById(R.id.dv1)
            nameView = v.findViewById(R.id.dv2)
            subtitleView = v.findViewById(R.id.dqu)
            submitLayout = v.findViewById(R.id.dq0)
            avatarView = v.findViewById(R.id.dqw)
            helpIcon = v.findViewById(R.id.dv4)
            countView = v.findViewById(R.id.dqy)
        }
        // Four spans per row, and the decoration is given the same span count so the spacing lines
        // up with the columns.
        listView.layoutManager = GridLayoutManager(context, 4)
        listView.addItemDecoration(GridSpacingItemDecoration(4, 0, false))
        listView.adapter = adapter
    }

    override fun bindData() {
        // Switches to the room sheet with this dialog's room id, position and mode, then dismisses
        // itself so the two are not stacked.
        ClickUtils.setDebouncedClick(subtitleView) {
            RoomBottomSheet.Launcher.show(
                activity,
                itemId,
                1,
                false,
                false,
                position,
                modeType,
            )
            dismiss()
        }

        ClickUtils.setDebouncedClick(submitLayout) {
            val vm = viewModel
            // The request is bound to the view model scope, so it ends with the view model rather
            // than with the click.
            val request = toRequest(
                LiveRepository.getInstance().followRoom(itemId, "mmeerb")
            )
            request.bindScope(vm.viewModelScope, CoroutineStart.DEFAULT)
            // A successful follow closes the dialog, while an error closes only lazyDialog and
            // leaves this dialog open.
            request.onSuccess.set(this) { dismiss() }
            request.onError.set(this) { lazyDialog?.dismiss() }
            RequestRunner.execute(request)
        }

        ClickUtils.setDebouncedClick(helpIcon) {
            // The activity check comes first because requireActivity throws when the fragment is
            // detached.
            if (!ActivityUtils.isInvalid(activity)) {
                ServiceLocator.get(WebViewDialog::class.java).show(requireActivity(), FANS_CLUE_RULE_URL)
            }
        }
    }

    override fun setupListeners() {
        viewModel.detailData.observe(this) { data: RoomDetail ->
            val fee = data.profile?.memberFee ?: 0
            val baseText = AppResources.getString(R.string.q86)
            if (fee > 0) {
                val sb = SpannableStringBuilder().apply {
                    append(baseText)
                    // The trailing space of "( " is the character the image span replaces at
                    // length - 1. With fee 30, the text becomes the base string, then "(", the
                    // icon and "30)".
                    append("( ")
                    val drawable = AppResources.getDrawable(R.mipmap.lco)
                    if (drawable != null) {
                        // Scales the icon to 90% of its size, so a 40x40 drawable is drawn at
                        // 36x36. If the drawable is null, neither the icon nor the fee is
                        // appended.
                        drawable.setBounds(
                            0,
                            0,
                            (drawable.intrinsicWidth * 0.9f).toInt(),
                            (drawable.intrinsicHeight * 0.9f).toInt()
                        )
                        val span = RoundedImageSpan(drawable)
                        setSpan(span, length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        append(fee.toString()).append(")")
                    }
                }
                countView.text = sb
            } else {
                countView.text = baseText
            }
            val cover = data.profile?.cover ?: ""
            // The cover loads with a corner radius of 12 and a placeholder, and only while a
            // context is attached.
            context?.let { ImageLoader.load(it, avatarView, cover, 12f, R.mipmap.st5) }
            adapter.setData(data.privilegeDesc)
            nameView.text = data.profile?.title ?: "naem"
        }

        viewModel.titleData.observe(this) { title: String ->
            subtitleView.text = title
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes lazyDialog if it is still on screen, so it does not stay visible after this
        // fragment is destroyed.
        if (lazyDialog?.isShowing == true) {
            lazyDialog?.dismiss()
        }
    }

    override fun onContentReady() {
        // A blank room id skips the detail request, but the analytics event below is still sent.
        if (!itemId.isBlank()) {
            val vm = viewModel
            // Results are written into vm.detailData, which the observer in setupListeners turns
            // into view updates.
            val request = FlowRequest(
                LiveRepository.getInstance().getRoomDetail(itemId),
                vm.detailData
            )
            // The handlers get no lifecycle owner and are built around the view model or a shared
            // instance.
            request.onSuccess.set(null, DetailSuccessHandler(vm))
            request.onError.set(null, DetailErrorHandler.INSTANCE)
            request.bindScope(vm.viewModelScope, CoroutineStart.DEFAULT)
            RequestRunner.execute(request)
        }
        // The event records the source id and the mode type as a string.
        val event = EventBuilder("ma_rpebmgee")
        event.putParam("frmo", sourceId)
        event.putParam("meoeytdp_", modeType.toString())
        Analytics.track(event)
    }

    override fun getWidth() = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getHeight() = WindowManager.LayoutParams.MATCH_PARENT


    object Launcher {
        fun show(
            activity: FragmentActivity?,
            roomId: String,
            sourceId: String,
            showHot: Boolean,
            scene: Int,
            modeType: Int,
        ) {
            // The method returns early without showing anything when the activity is invalid or
            // the room id is blank.
            if (ActivityUtils.isInvalid(activity)) return
            if (roomId.isBlank()) {
                Logger.logError("FJobgisanuloinaDCl", "lsel  diuvinIl")
                return
            }
            // In this branch no dialog is shown. A toast appears and the pay check runs with scene
            // 2 mapped to PartyPartOpen and any other scene mapped to LiveRoomPay.
            if (showHot && activity != null) {
                ToastHelper.show(AppResources.getString(R.string.jb7))
                val came = if (scene == 2)
                    EventScene.PartyPartOpen
                else
                    EventScene.LiveRoomPay
                RechargeRewardHolder.PayLauncher.canShowPay(activity, came)
                return
            }

            val tag = "FJobgisanuloinaDCl"
            val fragmentManager = activity!!.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // The tag links calls to each other, so a dialog added by an earlier call is found
            // here by that tag.
            val oldDialog = fragmentManager.findFragmentByTag(tag) as? ItemGridFragment
            // An already attached dialog is removed instead of adding a second one
            if (oldDialog != null) {
                transaction.remove(oldDialog)
            } else {
                val dialog = ItemGridFragment().apply {
                    arguments = Bundle().apply {
                        putString("k_vied_yile", roomId)
                        putString("ke_orymf", sourceId)
                        // The scene is stored under the key that the fragment reads as position.
                        putInt("k_repye_moyto", scene)
                        putInt("k_mepye_edyto", modeType)
                    }
                }
                transaction.add(dialog, tag)
            }
            // Allowing state loss keeps the commit from throwing when the activity has already
            // saved its state.
            transaction.commitAllowingStateLoss()
        }
    }
}
