/*
 * Handles each page selected in the MatchFragment's pager. It cancels the fragment's followJob and
 * clears pendingAdvance. It asks the view model to load more users when the end of the list is
 * near, hides the success view past the first page, then starts PlaySvgaOnPage for the new page.
 */
package app.match;

import kotlinx.coroutines.Job;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.contacts.list.UserGridAdapter;
import app.upload4.LoadUsersCoroutine;
import app.upload4.UserListViewModel;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MatchFragment fragment;

    public PageChangeListener(MatchFragment matchFragment) {
        super();
        this.fragment = matchFragment;
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        // A null followJob is skipped. Otherwise it is cancelled so it stops running once its page
        // has been left.
        Job job = this.fragment.followJob;
        if (job != null) {
            job.cancel(null);
        }
        this.fragment.pendingAdvance = false;
        MatchFragment matchFragment2 = this.fragment;
        // With 10 users, selecting index 7 leaves 3 pages, which is below 4, so LoadUsersCoroutine
        // is launched in the view model scope. Index 6 leaves 4 and loads nothing. A null adapter
        // skips loading.
        UserGridAdapter userGridAdapter = matchFragment2.pagerAdapter;
        // Load more users when fewer than four pages remain
        if (userGridAdapter != null && userGridAdapter.users.size() - i < 4) {
            UserListViewModel userListViewModel = matchFragment2.viewModel;
            app.core.CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(userListViewModel), null, null, new LoadUsersCoroutine(userListViewModel, null), 3);
        }
        // Page 0 keeps the success view as it is, and any later page sets it to GONE.
        if (i > 0) {
            View e = this.fragment.successView;
            e.setVisibility(8);
        }
        // PlaySvgaOnPage waits 200 ms before it looks up the selected page's view holder.
        app.core.CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.fragment), null, null, new PlaySvgaOnPage(this.fragment, null), 3);
    }
}
