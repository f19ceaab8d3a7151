package app.settings4

import android.content.ContentResolver
import app.context5.AppContextHolder2
import com.prirerex.lite.vibe.app.R

object ServerEndpoints {

    /**
     * The official account's avatar as a URL: the app's fixed official icon (the image the chat
     * and call screens show for that account), addressed as an app resource.
     */
    val officialAvatarUrl: Lazy<String> = lazy {
        ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + AppContextHolder2.application.packageName + "/" + R.mipmap.swy
    }
}
