/*
 * Shows nearby users as rows with an avatar, online status icon, distance, greet button and name
 * with age, and adds paging and a post-change callback on top of the base adapter. Binding the
 * last row asks loadMoreListener for a page. loadingMore blocks further requests until
 * loadMoreComplete, loadMoreEnd or setNewData, and loadMoreEnded blocks them until setNewData.
 * Each setNewData or addData posts multiCallback to the attached RecyclerView.
 */
package app.contacts.list;

import android.widget.ImageView;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ContentAdapterBase;
import app.adapter.ItemViewHolder;
import app.image5.ImageLoader;
import StringDecoder.StringDecoder;
import app.util7.UiHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NearbyUserAdapter extends ContentAdapterBase {
    /** Asked for the next page when the last row is bound (once until loadMoreComplete). */
    public Function0<Unit> loadMoreListener;
    /** Told after new rows are laid out (the owner reports the rows now visible). */
    public Function0<Unit> multiCallback;
    /**
     * Set from the moment a page is requested until one of the three reset points clears it, so
     * repeated binds of the last row ask only once.
     */
    private boolean loadingMore;
    private boolean loadMoreEnded;
    /**
     * Held only while attached, so notifyRowsShown has something to post to; null otherwise.
     */
    private RecyclerView recyclerView;

    public NearbyUserAdapter() {
        super(R.layout.s60, null);
        addChildClickViewIds(R.id.o40);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Example: with 20 items, binding position 19 requests a page. Binding 19 again before
        // loadMoreComplete does nothing.
        if (loadMoreListener != null && !loadingMore && !loadMoreEnded && position == getItemCount() - 1) {
            loadingMore = true;
            loadMoreListener.invoke();
        }
    }

    /** The requested page has arrived: the next bind of the last row may ask again. */
    public void loadMoreComplete() {
        loadingMore = false;
    }

    /** No more pages: load-more stays off until new data replaces the list. */
    public void loadMoreEnd(boolean gone) {
        loadingMore = false;
        loadMoreEnded = true;
    }

    @Override
    public void setNewData(java.util.List<?> newData) {
        // Both flags reset because a fresh list may have further pages again.
        loadingMore = false;
        loadMoreEnded = false;
        super.setNewData(newData);
        notifyRowsShown();
    }

    @Override
    public void addData(java.util.Collection<?> items) {
        super.addData(items);
        notifyRowsShown();
    }

    private void notifyRowsShown() {
        RecyclerView list = recyclerView;
        if (multiCallback != null && list != null) {
            // Posting defers the callback to a later turn of the main thread. The listener is
            // checked again inside because it may be cleared in between. With no attached list
            // nothing is posted at all.
            list.post(() -> {
                if (multiCallback != null) {
                    multiCallback.invoke();
                }
            });
        }
    }

    @Override
    public final void convert(ItemViewHolder holder, Object item) {
        UserInfo info = (UserInfo) item;
        if (info != null && holder != null) {
            ImageView avatarView = (ImageView) holder.getView(R.id.ivAvatar);
            ImageView statusView = (ImageView) holder.getView(R.id.o3v);
            TextView nameView = (TextView) holder.getView(R.id.tvName);
            TextView distanceView = (TextView) holder.getView(R.id.hp1);
            ImageView greetView = (ImageView) holder.getView(R.id.o40);
            if (avatarView != null) {
                ImageLoader.INSTANCE.loadAvatar(avatarView.getContext(), avatarView, info.getAvatarUrl(), R.mipmap.st_);
            }
            statusView.setImageResource(UiHelper.INSTANCE.getStatusIconRes(info.getUserOnlineStatus()));
            distanceView.setText(info.getDistance());
            Integer hasGreeted = info.getHasGreeted();
            // hasGreeted 0 or 2 shows l16, and null or any other value shows l3a. Example: 1 gives
            // l3a, 2 gives l16.
            if (hasGreeted == null || hasGreeted.intValue() != 0) {
                Integer greeted = info.getHasGreeted();
                if (greeted == null || greeted.intValue() != 2) {
                    greetView.setImageResource(R.mipmap.l3a);
                } else {
                    greetView.setImageResource(R.mipmap.l16);
                }
            } else {
                greetView.setImageResource(R.mipmap.l16);
            }
            String displayName = info.getDisplayName();
            // Long names are cut to ten characters
            if (displayName.length() > 0 && displayName.length() > 10) {
                displayName = displayName.substring(0, 10).concat(StringDecoder.decode("..."));
            }
            // The age is appended after a comma when it is positive or the user is marked male or
            // female. So a user with a gender and age 0 shows as "name,0".
            nameView.setText(info.getAge() > 0 || info.isMale() || info.isFemale()
                    ? new StringBuilder(displayName).append(',').append(info.getAge()).toString() : displayName);
        }
    }
}
