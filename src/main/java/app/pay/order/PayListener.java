/*
 * Empty marker for a checkout view; shown callers cast it to PayOrderFragment.
 */
package app.pay.order;

public interface PayListener<K> {
}
