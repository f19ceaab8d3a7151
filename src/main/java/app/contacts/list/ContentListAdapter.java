/*
 * Shows content items as rows. A footer item draws a fixed background and its own icon. Other
 * items load the first attachment's image from a local path or a remote URL, depending on whether
 * the item is local. Each row's o_9 icon gets a debounced click handler built from this adapter
 * and the item. The footer helpers treat index 0 as the footer's slot and work directly on the
 * data list the base adapter renders.
 */
package app.contacts.list;

import android.widget.ImageView;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.dialog.ContentItemClickAction;
import com.prirerex.lite.vibe.app.lib_commons.model.ContentAttach;
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData;

import app.adapter.ContentAdapterBase;
import app.adapter.ItemViewHolder;
import app.core4.ClickUtils;
import app.image5.ImageLoader;
import app.ui12.ViewAndNetUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;

public final class ContentListAdapter extends ContentAdapterBase {
    /**
     * The click action passed to the constructor, cast to a Kotlin function that takes the tapped
     * item.
     */
    public final Function1<ContentData, Unit> clickCallback;

    @Override
    public final void convert(ItemViewHolder itemViewHolder, Object obj) {
        ContentData contentData = (ContentData) obj;
        // A null item or holder skips binding altogether.
        if (contentData != null && itemViewHolder != null) {
            ImageView imageView = (ImageView) itemViewHolder.getView(R.id.odd);
            ImageView imageView2 = (ImageView) itemViewHolder.getView(R.id.o2i);
            ImageView imageView3 = (ImageView) itemViewHolder.getView(R.id.o_9);
            // The two icons are mutually exclusive: footers show o2i and hide o_9, and other items
            // do the reverse.
            ViewAndNetUtil.setVisibleOrGone(imageView2, contentData.isFooter());
            ViewAndNetUtil.setVisibleOrGone(imageView3, !contentData.isFooter());
            // Registered for footer rows too, even though o_9 is hidden for them.
            ClickUtils.setDebouncedClick(imageView3, new ContentItemClickHandler(this, contentData));
            if (contentData.isFooter()) {
                // Footers return here, so no image is loaded into odd for them.
                imageView.setBackgroundResource(R.drawable.bki);
                return;
            }
            Collection attachment = contentData.getAttachment();
            if (attachment != null && !attachment.isEmpty()) {
                ArrayList<ContentAttach> attachments = contentData.getAttachment();
                ContentAttach contentAttach;
                if (attachments != null) {
                    // getOrNull returns null rather than throwing when index 0 is missing.
                    contentAttach = (ContentAttach) kotlin.collections.CollectionsKt.getOrNull(attachments, 0);
                } else {
                    contentAttach = null;
                }
                String path;
                // Local items use the attachment's local path and others use its image URL. A
                // missing attachment passes a null path to the loader.
                if (contentData.isLocal()) {
                    path = contentAttach != null ? contentAttach.getLocalPath() : null;
                } else {
                    path = contentAttach != null ? contentAttach.getImgUrl() : null;
                }
                ImageLoader.loadImageWithDefaults(this.context, imageView, path, R.mipmap.st5, null, null, null, 112);
            }
        }
    }

    public final boolean isFooterShown() {
        ContentData item = (ContentData) getItem(0);
        // Checks row 0 only, so a footer at any other index is not detected. A null row counts as
        // no footer.
        return item != null && item.isFooter();
    }

    /** The rows as the content items they are. */
    @Override
    @SuppressWarnings("unchecked")
    public final java.util.List<ContentData> getItems() {
        // This is a cast of the same list, not a copy, so changes made through it alter the rows
        // directly and still need a notify call.
        return (java.util.List<ContentData>) (java.util.List<?>) data;
    }

    /** Puts this item in the footer's slot (index 0); without a footer nothing changes. */
    public final void replaceFooter(ContentData item) {
        if (isFooterShown()) {
            data.set(0, item);
            notifyItemChanged(0);
        }
    }

    /** The row-tap listener (the picker dialog opens the picker from a footer tap). */
    public final ContentAdapterBase.Listener getActionListener() {
        // These two methods wrap the base adapter's getOnItemClickListener and
        // setOnItemClickListener, so both names read and write the same listener.
        return getOnItemClickListener();
    }

    public final void setActionListener(ContentAdapterBase.Listener listener) {
        setOnItemClickListener(listener);
    }

    public ContentListAdapter(ContentItemClickAction contentItemClickAction) {
        super(R.layout.saf, null);
        // The cast requires the action object to implement Function1; otherwise construction
        // throws ClassCastException.
        this.clickCallback = (Function1) contentItemClickAction;
    }
}
