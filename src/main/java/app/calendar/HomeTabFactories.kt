package app.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.chat.filter.BaseFragment
import app.chat.list.HomeFragment
import app.clicks.TaskBonusFragment
import app.core4.GiftViewModel
import app.follow2.FollowTabsFragment
import app.ixbenia.IxbeNiaFragment2
import app.live4.LiveTabFragmentFactory
import app.me.AvatarProfileFragment
import app.me.MeFragment
import app.pay.guide.VideoUploadFragment
import app.photowall.PhotoWallFragment
import app.photowall.PhotoWallFragment2
import app.recommend.VideoWallFragment

// The home pager's page suppliers, one per tab key (HomeTabsController's tabTitles). Each call
// builds a new page; the pager adapter asks again whenever it needs one.

/** SelnoRel (the interviewee's photo wall): the plain user grid. */
object GiftFactory : () -> BaseFragment {
    override fun invoke(): BaseFragment = PhotoWallFragment2()
}

/** SelnoRelMain (everyone else's photo wall). */
object AgoraFactory : () -> BaseFragment {
    override fun invoke(): BaseFragment = PhotoWallFragment()
}

/** Message: the chat list screen. */
object TabFactory : () -> BaseFragment {
    override fun invoke(): BaseFragment = HomeFragment()
}

/** Me: the user's own page. */
object ProxyFactory : () -> BaseFragment {
    override fun invoke(): BaseFragment = MeFragment()
}

/** Edit: the avatar/profile editing page. */
object MediaFactory : () -> BaseFragment {
    override fun invoke(): BaseFragment = AvatarProfileFragment()
}

/** LiveWall: the live tab, with the arguments LiveTabFragmentFactory gives it. */
object WalletFactory : () -> BaseFragment {
    override fun invoke(): BaseFragment = LiveTabFragmentFactory() as BaseFragment
}

/** Video: the video wall. */
object ChatFactory : () -> BaseFragment {
    override fun invoke(): BaseFragment = VideoWallFragment()
}

/** IxbeNia's page id: the tab's ordinal, as OrdinalProvider gives the other tabs. */
object GameLobbyDelay : () -> Long {
    override fun invoke(): Long = GiftViewModel.IxbeNia.ordinal().toLong()
}

/** IxbeNia: the game lobby. */
object GameLobbyFragmentFactory : () -> BaseFragment {
    override fun invoke(): BaseFragment = IxbeNiaFragment2()
}

/** AnchorTask: the anchor's task page. */
object ThxFactory : () -> BaseFragment {
    override fun invoke(): BaseFragment = TaskBonusFragment()
}

/** VideoRecordUpload: the video upload page. */
object ProfileFactory : () -> BaseFragment {
    override fun invoke(): BaseFragment = VideoUploadFragment()
}

/** Follow: the follow tabs. */
object SocketFactory : () -> BaseFragment {
    override fun invoke(): BaseFragment = FollowTabsFragment()
}

/** The page of a tab that has no supplier: an empty page. */
object StateHolderFactory : () -> BaseFragment {
    override fun invoke(): BaseFragment = EmptyTabFragment()
}

/** An empty page (the pager needs every page to have a view). */
class EmptyTabFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState) ?: FrameLayout(inflater.context)
}

/**
 * Reselects [tab] once the pager has laid out the pages added by loadConfig (its index may have
 * shifted), then stops listening. A tab no longer shown is left alone.
 */
class TabSelectionListener(
    val tab: GiftViewModel,
    val controller: HomeTabsController,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        controller.viewPager.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val position = HomeTabsController.indexOf(tab)
        if (position != -1) {
            controller.scrollTo(position)
        }
    }
}
