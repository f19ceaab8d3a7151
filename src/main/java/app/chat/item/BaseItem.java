/*
 * Holds the title, subtitle and ChatUserState shared by the items that extend it, each set once in
 * the constructor.
 */
package app.chat.item;

public class BaseItem {
    public final ChatUserState info;
    public final String subtitle;
    public final String title;

    public BaseItem(String str, String str2, ChatUserState chatUserState) {
        this.title = str;
        this.subtitle = str2;
        this.info = chatUserState;
    }
}
