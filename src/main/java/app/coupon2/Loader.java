/*
 * Package-private interface whose one method returns a LoadResult.
 */
package app.coupon2;

interface Loader {
    LoadResult load();
}
