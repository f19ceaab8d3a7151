/*
 * Concrete label provider that keeps every LabelProvider default: all call types are supported and
 * the base labels are used.
 */
package app.mediatype;

public final class AutoCallLabelProvider extends LabelProvider {

}
