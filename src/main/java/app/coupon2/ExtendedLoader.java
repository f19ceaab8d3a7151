/*
 * Marker interface that adds no members to Loader's load.
 */
package app.coupon2;

public interface ExtendedLoader extends Loader {
}
