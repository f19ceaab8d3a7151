package app.contacts.list;

import android.widget.ImageView;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import adapter.QuickAdapter;
import adapter.QuickViewHolder;
import avatar.AvatarLoader;
import StringDecoder.StringDecoder;
import res.ResHelper;
import text.Concat;

/**
 * Nearby users list with avatar, online status icon, distance, greet button and name.
 */
public final class NearbyUserAdapter extends QuickAdapter {
    public NearbyUserAdapter() {
        super(R.layout.s60, null);
    }

    @Override
    public final void convert(QuickViewHolder holder, Object item) {
        UserInfo info = (UserInfo) item;
        if (info != null && holder != null) {
            ImageView avatarView = (ImageView) holder.getView(R.id.ivAvatar);
            ImageView statusView = (ImageView) holder.getView(R.id.o3v);
            TextView nameView = (TextView) holder.getView(R.id.tvName);
            TextView distanceView = (TextView) holder.getView(R.id.hp1);
            ImageView greetView = (ImageView) holder.getView(R.id.o40);
            if (avatarView != null) {
                AvatarLoader.load(avatarView, info);
            }
            statusView.setImageResource(ResHelper.statusIcon(info.getUserOnlineStatus()));
            distanceView.setText(info.getDistance());
            // hasGreeted 0 or 2 shows l16. A null or any other value shows l3a.
            Integer hasGreeted = info.getHasGreeted();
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
            // Taps on the greet button are reported through the adapter's child click handling.
            holder.addClickListener(R.id.o40);
            String displayName = info.getDisplayName();
            // Long names are cut to ten characters
            if (displayName.length() > 0 && displayName.length() > 10) {
                displayName = displayName.substring(0, 10).concat(StringDecoder.decode("..."));
            }
            // The comma and age are added when age is positive or the user is male or female. So
            // age 0 with a known gender still appends 0.
            nameView.setText(info.getAge() > 0 || info.isMale() || info.isFemale()
                    ? Concat.startWith(displayName, ',').append(info.getAge()).toString() : displayName);
        }
    }
}
