/*
 * Scroll listener whose scroll-state callback calls the base RecyclerView.OnScrollListener version
 * and catches and prints any Exception it throws instead of passing it on.
 */
package app.photowall;

import androidx.recyclerview.widget.RecyclerView;

public final class SafeRecyclerScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        try {
            super.onScrollStateChanged(recyclerView, newState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
