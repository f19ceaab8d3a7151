/*
 * A ViewPager2 adapter that creates one RecoVideoFragment per recommended video in items. Each
 * fragment receives its entity as a Serializable and its position in an argument bundle. Stable
 * ids come from the video URL's hash. containsItem scans the same list with the same hash, so the
 * pager can tell which existing fragments still belong to the list.
 */
package app.contacts.list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import StringDecoder.StringDecoder;
import app.tallara.RecoVideoFragment;
import com.prirerex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity;

import java.util.ArrayList;
import java.util.Iterator;

public final class RecoVideoPagerAdapter extends FragmentStateAdapter {
    /**
     * The constructor does not set this; it must be assigned before the pager asks for the item
     * count.
     */
    public ArrayList<RecoVideoEntity> items;

    @Override
    public final Fragment createFragment(int position) {
        int state = RecoVideoFragment.STATE_IDLE;
        RecoVideoEntity recoVideoEntity = this.items.get(position);
        Fragment recoVideoFragment = new RecoVideoFragment();
        Bundle bundle = new Bundle();
        // The entity goes into the bundle as a Serializable under this key, next to the position
        // key below.
        bundle.putSerializable(StringDecoder.decode("ke_tayad"), recoVideoEntity);
        bundle.putInt(StringDecoder.decode("kto_ypinosei"), position);
        recoVideoFragment.setArguments(bundle);
        return recoVideoFragment;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        int hashCode;
        String videoUrl = this.items.get(position).getVideoUrl();
        if (videoUrl != null) {
            // A null URL gives id 0. Otherwise the id is the string's int hash widened to long.
            hashCode = videoUrl.hashCode();
        } else {
            hashCode = 0;
        }
        return (long) hashCode;
    }

    @Override
    public final boolean containsItem(long itemId) {
        int hashCode;
        Iterator<RecoVideoEntity> it = this.items.iterator();
        do {
            if (!it.hasNext()) {
                return false;
            }
            String videoUrl = it.next().getVideoUrl();
            if (videoUrl != null) {
                hashCode = videoUrl.hashCode();
            } else {
                hashCode = 0;
            }
        } while (((long) hashCode) != itemId);
        return true;
    }

    public RecoVideoPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }
}
