package app.live.base

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.banner3.LiveRoomViewModel
import app.permission.PermissionUtils
import app.ui14.BaseActivity
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams

/**
 * Base of the live-room screens. On top of [BaseActivity]'s build order it reads the room's launch
 * parameters from the intent (under the key the room presenters read them with, see
 * [RoomPresenter]), holds the room's shared [LiveRoomViewModel] (one per activity, the one the
 * room's presenters get), and once the content is set runs [onBeforeBind] with the room type and
 * then [onBindViews], where a room screen creates its panels. It receives the permission results
 * its screen hands to [PermissionUtils.notifyPermissionResults].
 */
abstract class BaseLiveRoomActivity : BaseActivity(), PermissionUtils.PermissionListener {

    /** The room's launch parameters; empty ones when the screen was opened without them. */
    var roomParams: BaseRoomParams = BaseRoomParams()

    /** The room's shared view model. */
    val roomViewModel: LiveRoomViewModel by lazy { ViewModelProvider(this)[LiveRoomViewModel::class.java] }

    /** The same view model, under the name the room screens read the room's info with. */
    val roomInfo: LiveRoomViewModel get() = roomViewModel

    /**
     * The root view of the room's bottom fragment, handed over by the fragment once its holders are
     * built on it and cleared when its view is destroyed; room panels look up their entry views in it.
     */
    var bottomRootView: View? = null

    /**
     * The room's stat tracker: the room fragments reset it when they are destroyed and the room's
     * main fragment releases it (read as a field from the Java room fragments).
     */
    @JvmField
    var statTracker: app.live.gift2.UserStatusFetcher? = app.live.gift2.UserStatusFetcher()

    /** The room's picture-in-picture state last set (0: none, 1 or 2: the pip mode). */
    @JvmField
    var roomState: Int = 0

    /** The room's main presenter, created by the screen when its views are bound. */
    var roomPresenter: RoomPresenter? = null
        protected set

    override fun onPreCreate() {
        super.onPreCreate()
        roomParams = intent?.getParcelableExtra(StringDecoder.decode("raomadot_")) ?: BaseRoomParams()
    }

    override fun onAfterContent() {
        super.onAfterContent()
        onBeforeBind(roomParams?.getRoomType() ?: -1)
        onBindViews()
    }

    /** Runs right before [onBindViews] with the room type (-1 without launch parameters). */
    open fun onBeforeBind(type: Int) {}

    /** Creates the screen's panels once the content is set. */
    open fun onBindViews() {
        onPrepareViews()
    }

    /** Creates the panels of a screen that builds them without [onBindViews] (run by its default). */
    open fun onPrepareViews() {}

    /** The room asks to be left; hasFocus and flag tell how (a room screen may ignore them). */
    open fun onPrepareViews(hasFocus: Boolean, flag: Boolean) {}

    /**
     * The room asks to be left, with a confirmation first when [needConfirm] is set; [forceExit] asks
     * to leave even a room that has its own leave flow. By default it is [onPrepareViews] with both.
     */
    open fun setLayoutMode(needConfirm: Boolean, forceExit: Boolean) {
        onPrepareViews(needConfirm, forceExit)
    }

    /** Leaves the room, asking first when [needConfirm] is set. */
    open fun exit(needConfirm: Boolean) {
        setLayoutMode(needConfirm, false)
    }

    /** The room's chat panel, once the screen has created it. */
    var chatPanelView: panels.ChatPanelView? = null

    /** The room's type changed to [type] (a new launch of the same screen); the tabs follow it. */
    open fun onRoomTypeChanged(type: Int) {
        updateTabVisibility(type)
    }

    /** Shows the tabs room type [type] has; the base screen has none. */
    open fun updateTabVisibility(type: Int) {}

    /** Records the room's picture-in-picture state. */
    open fun setRoomState(state: Int) {
        roomState = state
    }

    /** Closes the dialogs and sheets shown over the room (the fragments the room's panels are stay). */
    fun removeCurrentFragments() {
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is DialogFragment) {
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: ArrayList<*>) {}

    override fun onPermissionsDenied(requestCode: Int, list: List<String>) {}
}
