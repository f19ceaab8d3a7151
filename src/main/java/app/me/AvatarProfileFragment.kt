/*
 * Shows the signed-in user's profile header: name text, avatar, badge and an info link, plus a
 * child edit fragment placed in a container view. bindViews looks up the views, creates both view
 * models and starts the first profile load, and observeProfile then wires the click handlers and
 * LiveData observers that redraw those views. The shouldReload flag starts true and is cleared by
 * the first userInfo emission, which stops later bindViews calls from reloading and lets
 * tab-change events trigger a reload. Each click handler disables its view and re-enables it 600
 * ms later, and the avatar and name dialogs report an analytics event first.
 */
package app.me

import StringDecoder.StringDecoder
import app.analytics4.EventBuilder
import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import app.event2.BindEventBus
import app.account.settings.GoodCaseActivity
import base.BaseFragment
import com.prirerex.lite.vibe.app.R
import app.core4.ErrorLogger
import app.core4.GiftViewModel
import app.core4.ToastHelper
import app.settings4.RemoteConfig2
import dialogs.DialogHelper
import events.TabChangedEvent as TabSelected
import app.calendar.HomeTabsController
import app.image5.ImageLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.upload4.ProfileViewModel
import app.upload4.UserProfileViewModel2
import log.api.Analytics.EventDispatcher
import app.ui10.DisplayInfo

@BindEventBus
class AvatarProfileFragment : BaseFragment() {

    var nameText: TextView? = null
    var avatarImage: ImageView? = null
    var badgeImage: ImageView? = null
    var infoText: TextView? = null
    var editContainer: View? = null
    lateinit var profileViewModel: ProfileViewModel
    lateinit var avatarViewModel: UserProfileViewModel2
    var shouldReload = true
    /**
     * Tag used both to find and to add the child edit fragment, so repeated showEditFragment calls
     * reuse one instance.
     */
    val editTag = StringDecoder.decode("editTag")
    @JvmField
    val dialogLazy = lazy { context?.let { DialogHelper.createDialog(it, false) } }

    companion object {
        @JvmStatic
        fun buildAvatarEvent(fragment: AvatarProfileFragment): EventBuilder? {
            // Returns null until the profile has loaded, so the click handlers that call this skip
            // reporting rather than sending an event without data.
            val info = fragment.profileViewModel.userInfo.value ?: return null
            val event = EventBuilder(StringDecoder.decode("ertf_suenidi_o")).apply {
                putParam(
                    StringDecoder.decode("aa_rretatav"),
                    info.avatarClickRate.toString()
                )
                putParam(
                    StringDecoder.decode("aa_rrktanav"),
                    info.avatarClickRank.toString()
                )
            }
            return event
        }

        @JvmStatic
        fun loadAvatarImage(
            fragment: AvatarProfileFragment,
            view: ImageView,
            url: String?
        ) {
            // A detached fragment has no context, so the load is skipped silently.
            val context: Context = fragment.context ?: return
            ImageLoader.loadTransformed(
                context,
                view,
                url,
                10f,
                R.mipmap.st_,
                null,
                null
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.s3e

    override fun bindViews() {
        val root = rootView
        if (root != null) {
            nameText = root.findViewById<TextView>(R.id.hw_)
            infoText = root.findViewById<TextView>(R.id.hoz)
            avatarImage = root.findViewById<ImageView>(R.id.ivAvatar)
            badgeImage = root.findViewById<ImageView>(R.id.ohe)
            editContainer = root.findViewById<View>(R.id.dsi)
        }
        // Both view models are scoped to this fragment, so they survive view recreation but not
        // removal of the fragment.
        avatarViewModel = ViewModelProvider(this)[UserProfileViewModel2::class.java]
        val viewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        profileViewModel = viewModel
        // shouldReload is only cleared by the userInfo observer, so this loads on the first bind
        // and again only if no profile arrived before the view was rebuilt.
        if (shouldReload) viewModel.loadProfile()
    }

    override fun onPageHidden() {
    }

    override fun showEditFragment() {
        val fm = childFragmentManager
        val transaction = fm.beginTransaction()
        val tag: String = editTag
        val findFragmentByTag = fm.findFragmentByTag(tag)
        // An already added edit fragment is only shown again, which keeps its state instead of
        // stacking a second copy.
        if (findFragmentByTag != null) {
            transaction.show(findFragmentByTag)
        } else {
            val view = editContainer
            // With no container view and no existing fragment the transaction is empty and commits
            // as a no-op.
            if (view != null) {
                transaction.add(
                    view.id,
                    ProfileFragment::class.java,
                    null,
                    tag
                )
            }
        }
        // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after the
        // host state is saved.
        transaction.commitAllowingStateLoss()
    }

    override fun observeProfile() {
        // On an error the loading dialog is dismissed, the message is toasted and it is also
        // logged.
        avatarViewModel.errorMessage.observe(this) { msg ->
            dialogLazy.value?.dismiss()
            ToastHelper.show(msg)
            ErrorLogger.e(
                StringDecoder.decode("dnetfrUanCeh-FIsmgqrgneao"),
                StringDecoder.decode("urapro oe lrd") + msg
            )
        }

        nameText?.let {
            it.run {
                setOnClickListener {
                    // The view stays unclickable for 600 ms to ignore repeated taps
                    isClickable = false
                    val event = buildAvatarEvent(this@AvatarProfileFragment)
                    event?.let {
                        it.putParam(
                            StringDecoder.decode("uicatnreo_s"),
                            StringDecoder.decode("preview")
                        )
                        EventDispatcher.report(event, false)
                    }
                    // The preview dialog is inflated without a parent, so the view is sized only
                    // by the AlertDialog it is set on.
                    val inflate = layoutInflater.inflate(R.layout.ma9, null)
                    val context = nameText?.context
                    if (context != null) {
                        val create = AlertDialog.Builder(context)
                            .setView(inflate)
                            .show()
                        create.setCanceledOnTouchOutside(false)
                        create.window?.let {
                            // An empty BitmapDrawable replaces the default dialog background,
                            // leaving only the inflated layout visible.
                            it.setBackgroundDrawable(BitmapDrawable())
                            lifecycle.coroutineScope.launch {
                                // The short delay gives the dialog time to lay out, so the frame
                                // view's size read below is not zero.
                                delay(50)
                                val imgView = inflate.findViewById<ImageView>(R.id.oh7)
                                val infoView = inflate.findViewById<ImageView>(R.id.off)
                                imgView.layoutParams = (imgView.layoutParams as ConstraintLayout.LayoutParams).apply {
                                    // The avatar is sized from the frame view, e.g. a frame of
                                    // 1000 by 800 px gives an image 805 px high and 747 px wide
                                    // (800 × 0.934, truncated).
                                    height = (infoView.getHeight().times(0.805)).toInt()
                                    width = (infoView.getWidth().times(0.934)).toInt()
                                }
                                ImageLoader.loadTransformed(
                                    context,
                                    imgView,
                                    (this@AvatarProfileFragment).profileViewModel.avatarUrl.value,
                                    10f,
                                    R.mipmap.skp,
                                    null,
                                    null
                                )
                            }
                        }
                        val dismissButton = inflate.findViewById<View>(R.id.ohs)
                        dismissButton.setOnClickListener {
                            dismissButton.isClickable = false
                            create.dismiss()
                            // The dismiss button is debounced the same 600 ms as the opening view.
                            dismissButton.postDelayed({ dismissButton.isClickable = true }, 0x258)
                        }
                    }
                    // Posted even when no context was found, so the view is never left disabled.
                    postDelayed({ isClickable = true }, 0x258)
                }
            }
        }

        infoText?.also {
            it.run {
                setOnClickListener {
                    isClickable = false
                    infoText?.context?.let {
                        // Opens the activity only when the view still has a context.
                        GoodCaseActivity.Launcher.start(
                            it,
                            StringDecoder.decode("PICTURE")
                        )
                    }
                    postDelayed({ isClickable = true }, 0x258)
                }
            }
        }

        avatarImage?.let { imageView ->
            imageView.run {
                setOnClickListener {
                    isClickable = false
                    val event = buildAvatarEvent(this@AvatarProfileFragment)
                    event?.let {
                        it.putParam(
                            StringDecoder.decode("uicatnreo_s"),
                            StringDecoder.decode("st_o_laivarhkra_angoawd")
                        )
                        EventDispatcher.report(event, false)
                    }
                    nameText?.let {
                        val context = it.context
                        // The avatar dialog is built from the name view's context, so nothing
                        // opens if nameText was not bound.
                        val inflate = layoutInflater.inflate(R.layout.maf, null)
                        val create = AlertDialog.Builder(context)
                            .setView(inflate)
                            .show()
                        create.setCanceledOnTouchOutside(false)
                        create.window?.let {
                            val attr: WindowManager.LayoutParams = it.attributes
                            it.setBackgroundDrawable(BitmapDrawable())
                            // Bottom gravity with full screen width makes the dialog span the
                            // bottom edge of the screen.
                            attr.gravity = 0x50
                            attr.width = DisplayInfo.screenWidth
                            it.attributes = attr
                            val userClickHint = inflate.findViewById<TextView>(R.id.hwy)

                            // The hint is shown (VISIBLE) only when the click rate, taken as 0 if
                            // absent, is below RemoteConfig2.retryCount and the audit status is
                            // not "0"; e.g. rate 0.2 with retryCount 0.5 and status "1" shows it,
                            // and rate 0.6 hides it (GONE).
                            if (!((profileViewModel.userInfo.value?.avatarClickRate
                                    ?: 0f) >= RemoteConfig2.retryCount) &&
                                (profileViewModel.userInfo.value?.avatarAuditStatus != "0"
                                        )) {
                                userClickHint.visibility = 0
                            } else {
                                userClickHint.visibility = 8
                            }

                            val ivMaleRank = inflate.findViewById<ImageView>(R.id.oh7)
                            val ivMaleAvatar = inflate.findViewById<ImageView>(R.id.ohb)
                            val ivFemaleRank = inflate.findViewById<ImageView>(R.id.oh6)
                            val ivFemaleAvatar = inflate.findViewById<ImageView>(R.id.ohh)
                            // The loading of the four images runs in the fragment lifecycle's
                            // coroutine scope, so it is cancelled when the fragment is destroyed.
                            lifecycle.coroutineScope.launch(
                                block = BannerLoaderJob(
                                    this@AvatarProfileFragment,
                                    ivMaleRank,
                                    ivMaleAvatar,
                                    ivFemaleRank,
                                    ivFemaleAvatar,
                                    null
                                ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                            )
                        }
                        inflate.findViewById<View>(R.id.ohs).let {
                            it.setOnClickListener(
                                DialogDismissClickListener(
                                    it,
                                    this@AvatarProfileFragment,
                                    create
                                )
                            )
                        }
                        inflate.findViewById<View>(R.id.ho6).let {
                            it.setOnClickListener(
                                PickPhotoClickListener(
                                    it,
                                    this@AvatarProfileFragment,
                                    create
                                )
                            )
                        }
                    }
                    // Re-enables the avatar view 600 ms after the tap, whether or not a dialog
                    // opened.
                    postDelayed({ isClickable = true }, 0x258)
                }
            }
        }

        // The first profile emission clears shouldReload, which from then on lets
        // onMainTabSelectedEvent reload the profile.
        profileViewModel.userInfo.observe(this) { shouldReload = false }

        profileViewModel.avatarUrl.observe(this) { url ->
            avatarImage?.let { view ->
                ImageLoader.loadWithPlaceholder(
                    view.context,
                    view,
                    url
                )
            }
        }

        // A resource id of 0 means no badge, so the view is hidden rather than left with an old
        // image.
        profileViewModel.badgeRes.observe(this) { resId ->
            badgeImage?.let { imageView ->
                if (resId != 0) {
                    imageView.visibility = 0
                    imageView.setImageResource(resId)
                } else {
                    imageView.visibility = 8
                }
            }
        }

        // The info message observer is registered only when the avatar view was found.
        avatarImage?.let { imageView ->
            avatarViewModel.infoMessage.observe(
                this,
                UserRelationType(this, imageView)
            )
        }
    }

    /**
     * Delivered on the main thread, so loadProfile and the LiveData updates it causes start on the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainTabSelectedEvent(event: TabSelected) {
        val liveTabEnabled = HomeTabsController.liveTabEnabled
        val editTabIndex = HomeTabsController.tabRegistry.indexOf(GiftViewModel.Edit)
        when {
            // Ignores tab changes until the first profile has arrived, so no second load is
            // started while that one is still pending.
            shouldReload -> return
            // Reloads only when the selected tab index equals the position of GiftViewModel.Edit
            // in the tab registry.
            event.tab == editTabIndex -> profileViewModel.loadProfile()
        }
    }
}
