package app.whitelist;

import CPq.eu;

/**
 * The part of {@link WhitelistItem} moved unchanged here: its header named the
 * shrunk list-adapter item interface {@code CPq.eu}, which is no public type, so the header no longer names it and
 * the one member that implemented only it (getItemType; nothing in the tree calls it, the public itemType field
 * carries the same value) stands here. This file stays out of the build.
 */
final class WhitelistItemInternals {
    // from: public final class WhitelistItem implements eu

    @Override
    public final int getItemType() {
        return itemType;
    }

}
