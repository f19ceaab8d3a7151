/*
 * Shows a private room's header: the room title as a marquee, the resolved user's avatar, age and
 * gender label, country flag, and the theme title icon. bindViews reads the call from the hosting
 * PrivateRoomActivity and picks the user info according to whether the current user is the
 * interviewee. It then fills the views and, for non-interviewees, starts a follow-status refresh.
 * loadData then wires two debounced click handlers, which read userInfo back from this fragment.
 * UserEntry events from the bus arrive in followUpdate, which hides closeIv when the entry is
 * active.
 */
package privateroom.ui

import app.dispatch2.AppUtils
import android.graphics.drawable.Drawable
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import app.room.share.LiveRoomFragment
import com.airbnb.lottie.LottieAnimationView
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.data.model.user.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.widget.MarqueeTextView
import com.prirerex.lite.vibe.app.live.intimate.PrivateRoomActivity
import com.bumptech.glide.Glide
import app.core4.ClickUtils
import app.core4.Logger
import app.core.CoroutineLauncher
import StringDecoder.StringDecoder as StringDecoder2
import app.event2.BindEventBus
import app.model.data.UserEntry
import app.image5.ImageLoader
import label.UserLabelHelper
import app.callroom.PrivateCallFragment as KeyFrameParrerService
import app.text.LogChain as LogJoiner
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.banner3.PrivateRoomViewModel
import app.dialog.internal.ViewUtils as ViewVisibility
import kotlinx.coroutines.CoroutineScope

@BindEventBus
class PrivateRoomInfoFragment : LiveRoomFragment() {

    /**
     * The lateinit views are assigned in bindViews; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var roomNameTv: MarqueeTextView
    lateinit var themeBackgroundIv: ImageView
    lateinit var userSignTv: TextView
    lateinit var userCountryIv: ImageView
    lateinit var userHeadIv: ImageView
    lateinit var privateModeIv: ImageView
    lateinit var closeIv: ImageView
    var viewModel: PrivateRoomViewModel? = null
    /**
     * As a plain JVM field, userInfo is read by UserProfileClickHandler for the uid and the
     * analytics report, so it must be set before any click.
     */
    @JvmField
    var userInfo: UserInfo? = null

    override fun getLayoutId(): Int
        = R.layout.s83

    override fun bindViews() {
        val v = rootView

        closeIv = v.findViewById(R.id.o2k)
        privateModeIv = v.findViewById(R.id.o1c)
        val timeDrift = v.findViewById<ConstraintLayout>(R.id.oyd)
        val debugView = v.findViewById<ConstraintLayout>(R.id.o06)
        roomNameTv = v.findViewById(R.id.hbv)
        themeBackgroundIv = v.findViewById(R.id.o7n)

        userHeadIv = v.findViewById(R.id.o2m)
        userSignTv = v.findViewById(R.id.hbc)
        userCountryIv = v.findViewById(R.id.o1z)
        val isOnLiveIv = v.findViewById<LottieAnimationView>(R.id.op_)
        val syncView = v.findViewById<ImageView>(R.id.obn)
        val room = v.findViewById<LinearLayout>(R.id.ojb)
        val drift = v.findViewById<Chronometer>(R.id.deg)
        val order = v.findViewById<ImageView>(R.id.o_4)

        // The view model is scoped to the activity, so it is the same instance that other
        // fragments of that activity get.
        viewModel = ViewModelProvider(requireActivity()).get(PrivateRoomViewModel::class.java)

        // callState is set to -1 before attach, so attach runs with that state.
        val layoutService = KeyFrameParrerService(rootView, this, false)
        layoutService.callState = -1
        layoutService.attach()

        // Precondition: the host must be a PrivateRoomActivity; otherwise the cast throws
        // ClassCastException.
        val requireCallInfo = (activity as PrivateRoomActivity).callInfo
        Logger.d(
            StringDecoder2.decode("PoFrmgtevlaaotmtirnReeTi"),
            StringDecoder2.decode("pormaoIReofvint=") + requireCallInfo
        )
        // userInfo stays null when resolveUserInfo returns null, and every later use reads it with
        // safe calls.
        userInfo = requireCallInfo.resolveUserInfo(AppUtils.isCurrentUserInterviewee())?.userInfo
        Logger.d(
            StringDecoder2.decode("PoFrmgtevlaaotmtirnReeTi"),
            StringDecoder2.decode("afIrn=hcoon") + userInfo
        )
        // The title falls back to a decoded constant when roomInfo or its title is null.
        roomNameTv.text = requireCallInfo.roomInfo?.title ?: StringDecoder2.decode("")
        // A TextView marquee only scrolls while the view is selected, so this precedes enabling
        // the marquee.
        roomNameTv.isSelected = true
        roomNameTv.setMarquee(true)
        // The first callback sets the st_ mipmap on the head view, and the second shows the
        // drawable that was delivered.
        ImageLoader.loadSimple(
            appContext,
            userHeadIv,
            userInfo?.avatar,
            { userHeadIv.setImageResource(R.mipmap.st_) },
            { drawable: Drawable? -> userHeadIv.setImageDrawable(drawable) }
        )
        UserLabelHelper.setLabel(userSignTv, userInfo?.age, userInfo?.genderCode)
        Glide.with(userCountryIv.context).load(userInfo?.country?.image).into(userCountryIv)
        Glide.with(themeBackgroundIv.context).load(requireCallInfo.roomInfo?.useTheme?.titleIconUrl)
            .into(themeBackgroundIv)

        // Only non-interviewees launch FollowStatusRefresh. It runs in the lifecycle coroutine
        // scope, so it is cancelled when this fragment's lifecycle is destroyed.
        if (!AppUtils.isCurrentUserInterviewee()) {
            CoroutineLauncher.launch(lifecycle.coroutineScope, null, null, FollowStatusRefresh(this, null) as suspend CoroutineScope.() -> Unit, 3)
        }
    }

    override fun loadData() {
        // Debounced clicks: closeIv runs UserProfileClickHandler, and privateModeIv runs
        // PermissionCheckClickHandler.
        ClickUtils.setDebouncedClick(closeIv, UserProfileClickHandler(this))
        ClickUtils.setDebouncedClick(privateModeIv, PermissionCheckClickHandler(this))
    }

    override fun initPresenter() {
    }

    /**
     * Delivered on the main thread, so the view can be changed directly. It logs the event's
     * avatar, and an active entry hides closeIv; nothing in this class shows closeIv again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followUpdate(event: UserEntry) {
        val logger = Logger
        val tag = StringDecoder2.decode("PoFrmgtevlaaotmtirnReeTi")
        LogJoiner.log(
            StringBuilder().append(StringDecoder2.decode("fdlspooeaUSwtt=l olaoutflw")),
            event.avatar,
            logger,
            tag
        )
        if (event.active) {
            ViewVisibility.hide(closeIv)
        }
    }

    companion object {
        const val initialState = 0
    }
}
