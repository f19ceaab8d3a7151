/*
 * Binds one row of a blocked-user list from a BlockInfo item. Its display name goes into a text
 * view, and its avatar URL is loaded into an image view with a default mipmap.
 */
package app.contacts.list;

import android.widget.ImageView;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.BlockInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

import app.image5.ImageLoader;
import app.adapter.ContentAdapterBase;
import app.adapter.ItemViewHolder;

public final class BlockUserDelegate extends ContentAdapterBase {

    public BlockUserDelegate() {
        super(R.layout.sal, null);
        // The dox click reaches the adapter's child listener (the base wires child clicks when it
        // creates a holder).
        addChildClickViewIds(R.id.dox);
    }

    @Override
    public final void bind(ItemViewHolder holder, Object item) {
        // The cast throws if the list holds any other item type. A null item returns before any
        // view is touched, so a reused row keeps its previous content.
        UserProperties userProperties = (BlockInfo) item;
        if (userProperties == null) {
            return;
        }
        if (holder != null) {
            holder.setText(R.id.h0_, userProperties.getDisplayName());
        }
        ImageView ivAvatar = holder != null 
                ? (ImageView) holder.getView(R.id.oah) 
                : null;
        if (ivAvatar != null) {
            kotlin.Lazy loaderLazy = ImageLoader.lazyInstance;
            // Only the context, view, URL and default mipmap are supplied here. The other
            // arguments are the three nulls and the fixed 112, passed as given.
            ImageLoader.loadImageWithDefaults(context, ivAvatar, userProperties.getAvatarUrl(), 
                    R.mipmap.st5, null, null, null, 112);
        }
    }
}
