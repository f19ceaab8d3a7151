/*
 * Shows chat messages as selectable user rows in a RecyclerView list adapter. A bind writes the
 * sender's nickname when the sender is a UserSender, a string resource formatted with the userId,
 * and the avatar through ChatMessageHelper. The check view's selected state depends on whether
 * selectedIds contains that userId. Taps go to a SelectionClickListener built from the check view,
 * this adapter and the message, and ItemDiffCallback drives list diffing.
 */
package app.contacts.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.design.component.image.RoundImageView;

import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.chat.message.ChatMessageHelper;
import app.util7.ItemDiffCallback;
import app.session7.ChatDataSource;
import app.ui14.SimpleViewHolder;
import app.view.ViewInflater;
import im.message.ChatMessage;
import im.message.MessageSender;

public final class SelectableListAdapter extends ListAdapter<ChatMessage, RecyclerView.ViewHolder> {
    public final ChatDataSource listener;
    public final LinkedHashSet selectedIds;
    public Function1<? super Integer, Unit> selectionCallback;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SimpleViewHolder holder = (SimpleViewHolder) viewHolder;
        ChatMessage user = getItem(position);
        // A null item leaves the row as it was last bound.
        if (user != null) {
            Context context = holder.itemView.getContext();
            String userId = user.userId;
            MessageSender sender = user.sender;
            MessageSender.UserSender uSender = sender instanceof MessageSender.UserSender ? (MessageSender.UserSender) sender : null;

            holder.setText(R.id.hiv, uSender != null ? uSender.nickname : null);
            holder.setText(R.id.hjb, context.getString(R.string.qdz, userId));

            RoundImageView imageView = (RoundImageView) holder.getView(R.id.ivAvatar);
            if (imageView != null) {
                ChatMessageHelper.loadAvatar(imageView, user);
            }

            View checkView = holder.getView(R.id.o7v);
            // Selection is reapplied on every bind because RecyclerView reuses holders across
            // positions, so a selected row that scrolls off and back keeps its check.
            checkView.setSelected(selectedIds.contains(userId));
            holder.itemView.setOnClickListener(new SelectionClickListener(checkView, this, user));
            // Each bound position is reported to the data source.
            listener.scrollTo(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.s70, parent, false);
        return new SimpleViewHolder(view);
    }

    public SelectableListAdapter(ChatDataSource listener) {
        super(ItemDiffCallback.INSTANCE);
        this.listener = listener;
        // LinkedHashSet keeps each selected id once, in insertion order.
        this.selectedIds = new LinkedHashSet();
    }
}
