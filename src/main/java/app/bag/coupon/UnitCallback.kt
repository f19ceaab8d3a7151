/*
 * Another no-op callback, used as a required but empty listener.
 */
package app.bag.coupon

object UnitCallback : () -> Unit {
  override fun invoke() {
  }
}
