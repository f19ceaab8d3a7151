package app.settings4

import android.content.ContentResolver
import app.compat.AppBootstrap
import app.context5.AppContextHolder2
import com.prirerex.lite.vibe.app.R
import app.config15.ConfigReader
import app.service.ServiceLocator
import unnamed.ReflectionUtils

object ServerEndpoints {

    /**
     * Resolved once, on first access. The config value read at that moment is kept for as long as
     * the object lives.
     */
    val base by lazy {
        AppBootstrap.resolve(
            "/tt99-cl/v99ssug99ssra9x=d/.rha9oe/?erg//pnpaji-9ye99ota/s9s",
            ReflectionUtils.toText((ServiceLocator.get(ConfigReader::class.java) as ConfigReader).value())
        )
    }

    /**
     * The official account's avatar as a URL: the app's fixed official icon (the image the chat
     * and call screens show for that account), addressed as an app resource.
     */
    val officialAvatarUrl: Lazy<String> = lazy {
        ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + AppContextHolder2.application.packageName + "/" + R.mipmap.swy
    }
}
