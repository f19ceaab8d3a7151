package app.contacts.list;

/**
 * SwipeCardAdapter's backdrop click: the card's avatar click (AvatarClickListener) on the backdrop view.
 */
public final class RoomOverlayHost extends AvatarClickListener {
    public RoomOverlayHost(android.widget.ImageView view, SwipeCardAdapter.CardViewHolder holder, SwipeCardAdapter adapter) {
        super(view, holder, adapter);
    }
}
