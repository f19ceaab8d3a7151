package app.photowall;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import gift.BagItemHolder;
import gift.GiftViewModel;

import app.adapter.ContentAdapterBase;
import app.im.tabs.ImChatListFragment;
import app.game.PagingLogger;
import search.SearchListFragment;
import app.banner3.PagedSearchModel;

/**
 * HomeFragmentCallbacks' refresh role (ImChatListFragment) and load-more role (SearchListFragment), moved unchanged
 * here: the tree constructs HomeFragmentCallbacks only in PhotoWallFragment3,
 * as its item-click listener, and these two bodies cannot compile: they name gift.BagItemHolder, gift.GiftViewModel,
 * ImChatListFragment.bagHolder and search.SearchListFragment, declared nowhere. This file stays out of the build.
 */
final class HomeFragmentCallbacksInternals implements SwipeRefreshLayout.OnRefreshListener, ContentAdapterBase.BannerClickListener {

    public final Fragment fragment;

    HomeFragmentCallbacksInternals(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {

        // Refresh only signals the paging differ. The log line is written only when level 3 is
        // loggable.
        BagItemHolder holder = ((ImChatListFragment) this.fragment).bagHolder;
        GiftViewModel imTipsListViewModel = holder.content.viewModel;
        // Serves only as a null check: a null view model throws NullPointerException before
        // refresh.
        imTipsListViewModel.getClass();
        if (PagingLogger.isLoggable(3)) {
            PagingLogger.log(3, "Refresh signal received");
        }
        imTipsListViewModel.differ.refresh();

    }

    @Override
    public final void onLoadMoreRequested() {

        SearchListFragment fragment = (SearchListFragment) this.fragment;
        // The page is advanced before the request, and nothing here rolls it back if the search
        // fails.
        fragment.page++;
        PagedSearchModel viewModel = fragment.searchModel;
        viewModel.search(fragment.page, fragment.keyword, fragment.filter);

    }

}
