package picker.folder;

/**
 * Mutable holder for one InstantScroller reference, null until assigned.
 */
public final class ScrollerHolder {

    public InstantScroller scroller;
}
