/*
 * Immutable row data for WhitelistAdapter. itemType selects the layout and branch, and kind
 * selects the extra behaviour for input rows.
 */
package app.whitelist;

/**
 * 白名单页列表的单个条目，按 {@link #itemType} 分发渲染。
 */
public final class WhitelistItem {

    public final int itemType;

    /** 主文案（输入项中用作输入框的 hint）。 */
    public final String text;

    /** 输入项的提示文案。 */
    public final String subtitle;

    /** 输入项的类型标识。 */
    public final int kind;

    /**
     * Argument order is text, itemType, kind, subtitle, which differs from the order of the
     * fields, so callers must match it by position.
     */
    public WhitelistItem(String text, int itemType, int kind,
                         String subtitle) {
        this.itemType = itemType;
        this.text = text;
        this.kind = kind;
        this.subtitle = subtitle;
    }

    @Override
    public final String toString() {
        return super.toString();
    }

}
