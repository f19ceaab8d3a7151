package app.live.ui

import app.service.ServiceLocator.getService
import host.HostService
import profile.ProfileService

/**
 * GiftDialogFragment2's init block, moved here unchanged: it only builds two
 * service suppliers that nothing reads, for `host.HostService` and `profile.ProfileService`, which are declared
 * nowhere in the tree. This file stays out of the build.
 */
internal class GiftDialogFragment2Internals {
    init {
        val HostServiceSupplier = { getService(HostService::class.java) }
        val ProfileServiceSupplier = { getService(ProfileService::class.java) }
    }
}
