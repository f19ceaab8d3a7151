/*
 * Gives internal callers one shared PrivateRoomService, created on the first read of audioService
 * through the AuditScene entry point and reused on every later read.
 */
package app.entry

import app.analytics.AppHost
import app.offline.ResourceCache
import com.prirerex.lib.appjoint.AppJoint

/** Lazily resolves the [PrivateRoomService] from the application's [AuditScene] entry point. */
internal object AudioServiceHolder {
    private val audioServiceLazy = lazy(AudioServiceInitializer)

    /**
     * JvmStatic lets Java code call AudioServiceHolder.getAudioService() directly, without going
     * through INSTANCE.
     */
    @JvmStatic
    val audioService: PrivateRoomService
        get() = audioServiceLazy.value

    private object AudioServiceInitializer : Function0<PrivateRoomService> {
        override fun invoke(): PrivateRoomService {
            val appContext = AppJoint
                .get(AppHost::class.java)
                .application
            val entryPoint = ResourceCache.createWithApplication(
                appContext,
                AuditScene::class.java,
            )
            return entryPoint.audioService()
        }
    }
}
