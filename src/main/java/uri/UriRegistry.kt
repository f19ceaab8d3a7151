package uri

import com.prirerex.lib.appjoint.AppJoint

/** The app's [UriSupplier], as registered with AppJoint. */
object UriRegistry {
    @JvmStatic
    fun instance(): UriSupplier = AppJoint.Registry.get(UriSupplier::class.java)
}
