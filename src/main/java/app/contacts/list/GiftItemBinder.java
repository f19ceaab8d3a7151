/*
 * Binds a user gift row. The item's level picks both the row background and a badge image, and
 * then the gift icon, coin amount and gift count are filled in. Levels 2 to 5 each have their own
 * pair of resources; any other level falls back to a shared default pair.
 */
package app.contacts.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.user.UserGiftItem;

import app.image5.ImageLoader;
import app.ui14.SingleLayoutAdapter;

public final class GiftItemBinder extends SingleLayoutAdapter<UserGiftItem> {
    public GiftItemBinder() {
        super(null);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.sae;
    }

    @Override
    public final void bind(View view, Object obj) {
        int backgroundRes;
        UserGiftItem userGiftItem = (UserGiftItem) obj;
        ImageView imageView = (ImageView) view.findViewById(R.id.dwv);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.oda);
        TextView textView = (TextView) view.findViewById(R.id.hg9);
        TextView textView2 = (TextView) view.findViewById(R.id.hee);
        // For example, level 3 gives background li2 and badge l5z, while level 1 or level 7 gives
        // li1 and l12.
        switch (userGiftItem.getLevel()) {
            case 2:
                backgroundRes = R.mipmap.li5;
                break;
            case 3:
                backgroundRes = R.mipmap.li2;
                break;
            case 4:
                backgroundRes = R.mipmap.lpu;
                break;
            case 5:
                backgroundRes = R.mipmap.lpz;
                break;
            default:
                backgroundRes = R.mipmap.li1;
                break;
        }
        view.setBackgroundResource(backgroundRes);
        ImageLoader.loadImage(imageView, userGiftItem.getGiftIcon(), R.drawable.k3a);
        int level = userGiftItem.getLevel();
        // Uses the same level split as the switch above, written as nested ternaries: 2 gives l5u,
        // 3 gives l5z, 4 gives l5y, 5 gives l50, and anything else gives l12.
        imageView2.setBackgroundResource(level != 2 ? level != 3 ? level != 4 ? level != 5 ? R.mipmap.l12 : R.mipmap.l50 : R.mipmap.l5y : R.mipmap.l5z : R.mipmap.l5u);
        textView.setText(userGiftItem.getCoin());
        textView2.setText(userGiftItem.getGiftCount());
    }
}
