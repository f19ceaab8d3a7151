package livetool;

import adapter.ChatMessage;

/**
 * One entry of the live room's tool menu (LiveMenuPanel): its title, the row type the menu's
 * adapter lays it out with, its icon, and the two markers a tool can carry, the "new" badge and
 * the red dot. The panel finds entries by title and redraws a row when a marker changes.
 */
public final class ToolItem implements ChatMessage {
    private final String title;
    private final int itemType;
    private int iconRes;
    private boolean newShown;
    private boolean dotShown;

    public ToolItem(String title, int itemType) {
        this.title = title;
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public boolean isNewShown() {
        return newShown;
    }

    public void setNewShown(boolean newShown) {
        this.newShown = newShown;
    }

    public boolean isDotShown() {
        return dotShown;
    }

    public void setDotShown(boolean dotShown) {
        this.dotShown = dotShown;
    }
}
