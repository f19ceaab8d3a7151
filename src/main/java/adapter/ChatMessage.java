package adapter;

/**
 * An entry of the chat list: the list adapter picks the row layout by its item type.
 */
public interface ChatMessage {
    int getItemType();
}
