/*
 * A shared no-op callback, passed where a listener is required.
 */
package app.bag.coupon

object UnitAction : () -> Unit {
  override fun invoke() {
  }
}
