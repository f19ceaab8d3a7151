/*
 * Feeds a ViewPager2 with one PreviewFragment per media item. The item and the shared auto-play
 * flag are passed in the fragment's arguments. A page's identity is the hash code of its media
 * URL: getItemId derives it, and containsItem scans the list for a match. FragmentStateAdapter
 * uses these two methods to keep or drop saved fragments when the list changes.
 */
package app.contacts.list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.prirerex.lite.vibe.app.lib_commons.model.PreviewMediaData;

import app.me.PreviewFragment;

import java.util.ArrayList;

/**
 * ViewPager2 adapter for media preview pages.
 */
public final class MediaPagerAdapter extends FragmentStateAdapter {

    public final ArrayList<PreviewMediaData> mediaList;
    public final boolean autoPlay;

    public MediaPagerAdapter(androidx.fragment.app.FragmentActivity activity,
                      ArrayList<PreviewMediaData> mediaList,
                      boolean autoPlay) {
        super(activity);
        this.mediaList = mediaList;
        this.autoPlay = autoPlay;
    }

    @Override
    public final int getItemCount() {
        return mediaList.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        int mode = PreviewFragment.ZERO_INDEX;
        // mediaList is read directly, so any change to it has to be followed by a notify call on
        // this adapter.
        PreviewMediaData data = mediaList.get(position);
        Fragment fragment = new PreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(StringDecoder.StringDecoder.decode("keetct_tnna_ydoa"), data);
        bundle.putBoolean(StringDecoder.StringDecoder.decode("k_ownp_teohoayersi"), autoPlay);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final boolean containsItem(long itemId) {
        for (PreviewMediaData data : mediaList) {
            String mediaUrl = data.getMediaUrl();
            // A null URL counts as 0, the same id getItemId gives it, so all items without a URL
            // share one id.
            long h = mediaUrl != null ? mediaUrl.hashCode() : 0;
            if (h == itemId)
                return true;
        }
        return false;
    }

    @Override
    public final long getItemId(int position) {
        String mediaUrl = mediaList.get(position).getMediaUrl();
        // Widening the int hash to long keeps its sign. For example, a hash of -5 becomes -5L,
        // which matches the comparison in containsItem.
        return mediaUrl != null ? (long) mediaUrl.hashCode() : 0L;
    }
}
