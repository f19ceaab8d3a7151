/*
 * Binds bag items into a single-layout list whose row layout is chosen from the category key
 * passed to the constructor. getLayoutResId maps three recognised keys to their own layouts and
 * sends every other key, including null, to a default layout. bind shows the selection markers and
 * a tag for worn or new items, with worn taking priority. It also loads the item icon and sets its
 * name.
 */
package app.ui.binder;

import StringDecoder.StringDecoder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image4.ImageLoaderKt;
import app.ui14.SingleLayoutAdapter;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem;
import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagResItem;

public final class BagPropertyBinder extends SingleLayoutAdapter<BagPropertyItem> {
    public final String typeKey;

    // The item layout depends on the bag category key
    @Override
    public final int getLayoutResId() {
        String str = this.typeKey;
        if (str != null) {
            // The hash checks are only a fast prefilter, and equals still confirms each match, so
            // a different key that shares a hash falls through to the default layout.
            int hashCode = str.hashCode();
            if (hashCode != -1329087034) {
                if (hashCode != -726666409) {
                    if (hashCode == 582971289 && str.equals(StringDecoder.decode("en_rtyarebnn"))) {
                        return R.layout.s6v;
                    }
                } else if (str.equals(StringDecoder.decode("pfirmaef_eorl"))) {
                    return R.layout.s6s;
                }
            } else if (str.equals(StringDecoder.decode("cmaeaf_hrt"))) {
                return R.layout.s6x;
            }
        }
        // Both null keys and unrecognised keys reach this default.
        return R.layout.s6o;
    }

    public BagPropertyBinder(String str) {
        super(null);
        this.typeKey = str;
    }

    @Override
    public final void bind(View view, Object o) {
        BagPropertyItem bagPropertyItem = (BagPropertyItem) o;
        View selectedBackground = view.findViewById(R.id.dbs);
        ImageView selectedMark = (ImageView) view.findViewById(R.id.dbw);
        TextView tagView = (TextView) view.findViewById(R.id.d64);
        ImageView iconView = (ImageView) view.findViewById(R.id.d65);
        TextView nameView = (TextView) view.findViewById(R.id.d61);
        boolean isSelect = bagPropertyItem.isSelect();
        // 0 and 8 are View.VISIBLE and View.GONE, and both selection views follow the item's
        // selected flag together.
        selectedBackground.setVisibility(isSelect ? 0 : 8);
        selectedMark.setVisibility(isSelect ? 0 : 8);
        // A worn item (wearing == 1) shows the worn tag even when it is also new. Otherwise a new
        // item gets the new tag, and any other item hides the tag.
        if (bagPropertyItem.getWearing() == 1) {
            tagView.setText(tagView.getContext().getString( R.string.lzo));
            tagView.setBackgroundResource(R.drawable.bo3);
            tagView.setVisibility(0);
        } else if (bagPropertyItem.getNewRes()) {
            tagView.setText(tagView.getContext().getString( R.string.qq4));
            tagView.setBackgroundResource(R.drawable.bo_);
            tagView.setVisibility(0);
        } else {
            tagView.setVisibility(8);
        }
        BagResItem resItem = bagPropertyItem.getResItem();
        // A missing resource item passes a null URL to the loader, and the name then falls back to
        // the decoded default below.
        ImageLoaderKt.loadImage(iconView, resItem != null ? resItem.getIcon() : null, null);
        BagResItem resItem2 = bagPropertyItem.getResItem();
        String name = resItem2 != null ? resItem2.getName() : null;
        if (name == null) {
            name = StringDecoder.decode("");
        }
        nameView.setText(name);
    }
}
