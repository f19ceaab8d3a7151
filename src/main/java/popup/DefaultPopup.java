/*
 * Popup preset to wrap-content size, closing on outside touches, with no resize after layout.
 */
package popup;

public final class DefaultPopup extends BasePopup<DefaultPopup> {
    public DefaultPopup() {
        super();
        this.width = -2;
        this.height = -2;
        this.outsideTouchable = true;
        this.layoutPending = false;
        this.updateOnLayout = false;
    }
}
