package app.contacts.list;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.ContentAttach;
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData;

import app.adapter.ContentAdapterBase;
import app.adapter.ItemViewHolder;
import app.footer.FooterProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The feedback screen's attachment list (WebLoginActivity): the tree's quick-adapter base with the
 * content row (saf) that the picker dialog's list (ContentListAdapter) uses. A footer row (the "add"
 * cell) is drawn by the {@link FooterProvider} the screen sets; any other row shows the picture of
 * its first attachment, and its remove icon takes it out of the list. Row taps go to
 * {@link #getClickListener()}.
 */
public final class ContentAdapter extends ContentAdapterBase {

    private FooterProvider footerProvider;

    public ContentAdapter() {
        super(R.layout.saf, null);
    }

    @Override
    public final void convert(ItemViewHolder holder, Object obj) {
        ContentData item = (ContentData) obj;
        if (item == null || holder == null) {
            return;
        }
        if (item.isFooter()) {
            if (footerProvider != null) {
                footerProvider.bind(holder);
            }
            return;
        }
        ImageView image = (ImageView) holder.getView(R.id.odd);
        ImageView remove = (ImageView) holder.getView(R.id.o_9);
        View footerImage = holder.getView(R.id.o2i);
        if (footerImage != null) {
            footerImage.setVisibility(View.GONE);
        }
        remove.setVisibility(View.VISIBLE);
        remove.setOnClickListener(v -> {
            int position = data.indexOf(item);
            if (position >= 0) {
                remove(position);
            }
        });
        ArrayList<ContentAttach> attachments = item.getAttachment();
        ContentAttach attach = attachments == null || attachments.isEmpty() ? null : attachments.get(0);
        String path = attach == null ? null : (item.isLocal() ? attach.getLocalPath() : attach.getImgUrl());
        Glide.with(image).load(path).placeholder(R.mipmap.st5).error(R.mipmap.st5).into(image);
    }

    /** The rows as the content items they are. */
    @Override
    @SuppressWarnings("unchecked")
    public final List<ContentData> getItems() {
        return (List<ContentData>) (List<?>) data;
    }

    /** The row-tap listener (a footer tap opens the picker, another row its preview). */
    public final ContentAdapterBase.Listener getClickListener() {
        return getOnItemClickListener();
    }

    public final void setClickListener(ContentAdapterBase.Listener listener) {
        setOnItemClickListener(listener);
    }

    public final FooterProvider getFooterProvider() {
        return footerProvider;
    }

    public final void setFooterProvider(FooterProvider provider) {
        this.footerProvider = provider;
    }
}
