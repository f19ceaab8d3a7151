package app.contacts.list;

/**
 * SwipeCardAdapter's nickname click: the card's avatar click (AvatarClickListener) on the nickname view.
 */
public final class NicknameClickListener extends AvatarClickListener {
    public NicknameClickListener(android.widget.TextView view, SwipeCardAdapter.CardViewHolder holder, SwipeCardAdapter adapter) {
        super(view, holder, adapter);
    }
}
