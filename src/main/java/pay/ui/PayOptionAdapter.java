/*
 * Shows a list of PayChannel entries in a RecyclerView and uses each channel's type as the view
 * type: types 0 and 1 get a text-only row, and any other type gets a row with a title and an icon.
 * Each bound row gets a PayOptionClickListener carrying this adapter and the channel. That
 * listener reads host at click time to reach the checkout logic, so host must be set before clicks
 * can act.
 */
package pay.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.view.ViewInflater;

import com.prirerex.lite.vibe.app.R;
import com.base.paysdk.pay.model.PayChannel;

import java.util.ArrayList;

public final class PayOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Raw list that must hold only PayChannel objects; any other element fails the casts in
     * getItemViewType and onBindViewHolder.
     */
    public final ArrayList options = new ArrayList<>();
    /**
     * Read on each click. While null, clicks do nothing; the listener casts it to
     * PayOrderFragment, so any other implementation throws on click.
     */
    public PayOptionHost host;
    public final Resources resources;

    public static final class ItemViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView title;
        public final ImageView icon;

        public ItemViewHolder(View view)
        {
            super(view);
            this.title = (TextView) view.findViewById(R.id.ox7);
            this.icon = (ImageView) view.findViewById(R.id.okz);
        }
    }

    public static final class TextViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView title;

        public TextViewHolder(View view)
        {
            super(view);
            this.title = (TextView) view.findViewById(R.id.ox7);
        }
    }

    public PayOptionAdapter(Context context)
    {
        this.resources = context.getResources();
    }

    @Override
    public final int getItemCount()
    {
        return this.options.size();
    }

    @Override
    public final int getItemViewType(int position)
    {
        return ((PayChannel) this.options.get(position)).type;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index)
    {
        final PayChannel channel = (PayChannel) options.get(index);
        holder.itemView.setOnClickListener(new PayOptionClickListener(this, channel, index));
        String iconUrl;
        // The cases mirror onCreateViewHolder, so each cast matches the holder created for the
        // same view type.
        switch (channel.type)
        {
            case 0:
            case 1:
                TextViewHolder textViewHolder = (TextViewHolder) holder;
                String channelTitle = channel.name;
                textViewHolder.title.setText(channelTitle);
                break;

            default:
                ItemViewHolder optionHolder = (ItemViewHolder) holder;
                String title = channel.name;
                optionHolder.title.setText(title);
                Drawable drawable = channel.iconDrawable;
                boolean useFastIcon;
                if (drawable != null)
                {
                    useFastIcon = true;
                }
                else
                {
                    useFastIcon = false;
                }

                // A ready drawable is shown directly and the URL tag is cleared, so a recycled row
                // keeps no tag from an earlier channel.
                if (useFastIcon)
                {
                    optionHolder.icon.setTag(R.id.h34, (Object) null);
                    optionHolder.icon.setImageDrawable(drawable);
                }
                else
                {
                    iconUrl = channel.icon;
                    // Otherwise the channel's icon URL is stored as the tag and passed to
                    // ImageLoader together with a drawable resource.
                    optionHolder.icon.setTag(R.id.h34, iconUrl);
                    ImageLoader.loadImage(R.drawable.kb3, optionHolder.icon, iconUrl);
                }

                break;
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
        int type)
    {
        RecyclerView.ViewHolder holder;

        // Any type other than 0 and 1 gets the icon layout; the default branch being listed first
        // does not change which case matches.
        switch (type)
        {
            default:
                holder = new ItemViewHolder(
                    ViewInflater.inflate(parent, R.layout.sp4, parent, false));
                break;
            case 0:
            case 1:
                holder = new TextViewHolder(
                    ViewInflater.inflate(parent, R.layout.scu, parent, false));
        }

        return holder;
    }

    public interface PayOptionHost
    {
    }
}
