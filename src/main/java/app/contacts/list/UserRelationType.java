package app.contacts.list;

/**
 * SwipeCardAdapter's address click: the card's avatar click (AvatarClickListener) on the address view.
 */
public final class UserRelationType extends AvatarClickListener {
    public UserRelationType(android.widget.TextView view, SwipeCardAdapter.CardViewHolder holder, SwipeCardAdapter adapter) {
        super(view, holder, adapter);
    }
}
