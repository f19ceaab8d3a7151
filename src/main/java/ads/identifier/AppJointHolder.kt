/*
 * Defers AppJointInitializer until first value access; default lazy synchronizes that call.
 */
package ads.identifier

object AppJointHolder {

    val lazyAppJoint = lazy(AppJointInitializer)
}
