package app.loadmore

import app.adapter.ContentAdapterBase
import app.me.ProfileFragment
import app.user3.UserManager

/**
 * The profile screen's picture grid asks for more: the next page of the signed-in user's content
 * is requested as ActionRouter does for ContentListFragment (mode -1, 32 a page, the fragment's
 * current page value); the page arrives in the view model's refreshLiveData.
 */
class PictureListEventHandler(private val owner: ProfileFragment) : ContentAdapterBase.Listener {
    override fun onLoadMoreRequested() {
        owner.settingsViewModel.loadContents(UserManager.getUserId(), -1, owner.tabState)
    }
}
