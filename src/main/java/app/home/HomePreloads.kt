package app.home

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import api.gson.ServiceFactory
import app.analytics4.EventBuilder
import app.api3.AssetsApi
import app.api3.ContentApi
import app.context5.AppContextHolder2
import app.core4.Logger
import app.core4.LevelIcons
import app.live.api.LiveApiService
import app.live.model2.EmojiListResponse
import kotlinx.coroutines.flow.firstOrNull
import log.api.Analytics
import storage.Storage

// What the home screen loads or sets up in the background once it has started.

/** The gift list, loaded once so the gift panels open at once. */
object GiftRepository {
    @Volatile
    var gifts: Any? = null
        private set

    suspend fun preload() {
        try {
            val response = ServiceFactory.create(AssetsApi::class.java, true, true).getGiftList("home", "", 1)
            if (response.isSuccess()) gifts = response.data
        } catch (e: Exception) {
            Logger.e("GiftRepository", e.toString())
        }
    }
}

/** The banners of the home page, loaded once. */
object BannerRepository {
    @Volatile
    var banners: List<Any> = emptyList()
        private set

    suspend fun preload() {
        try {
            val list = ServiceFactory.create(ContentApi::class.java, true, true).getBanners("home").firstOrNull()
            if (list != null) banners = list
        } catch (e: Exception) {
            Logger.e("BannerRepository", e.toString())
        }
    }
}

/** The big emojis of the live rooms, loaded once so the emoji panel opens at once. */
object EmojiRepository {
    @Volatile
    var emojis: EmojiListResponse? = null
        private set

    suspend fun preload() {
        try {
            val list = ServiceFactory.getService(LiveApiService::class.java, true, true).getEmojiList("").firstOrNull()
            if (list != null) emojis = list
        } catch (e: Exception) {
            Logger.e("EmojiRepository", e.toString())
        }
    }
}

/** The notification channels the app posts to (Android 8 and later). */
object NotificationChannels {
    const val DEFAULT_CHANNEL = "default"

    fun create() {
        if (Build.VERSION.SDK_INT < 26) return
        val context = AppContextHolder2.appContext ?: return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        if (manager.getNotificationChannel(DEFAULT_CHANNEL) != null) return
        manager.createNotificationChannel(
            NotificationChannel(DEFAULT_CHANNEL, context.applicationInfo.loadLabel(context.packageManager),
                NotificationManager.IMPORTANCE_HIGH),
        )
    }
}

/** Reports whether the user allows notifications (once per start). */
object PermissionChecker {
    fun check(activity: Activity) {
        val enabled = NotificationManagerCompat.from(activity).areNotificationsEnabled()
        Analytics.report(EventBuilder("notification_permission").apply { put("enabled", enabled.toString()) })
    }
}

/** Opens the app's page in the store so the user can update. */
object AppUpdater {
    fun open(activity: Activity) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            Logger.e("AppUpdater", e.toString())
        }
    }
}

/** Reports this device once per start (its id), so the server can tell devices apart. */
object DeviceFingerprint {
    fun upload() {
        val id = Storage.deviceId()
        if (id.isEmpty()) return
        Analytics.report(EventBuilder("device_fingerprint").apply { put("device_id", id) })
    }
}

/** Reports that the signed-in user is active, under the given key. */
object ActiveReporter {
    fun report(key: String) {
        Analytics.report(EventBuilder(key))
    }
}

/** The user and anchor level configs (their badges), read from storage and refreshed once per start. */
object LevelRepository {
    fun preload() {
        LevelIcons.loadLevels()
    }
}

/**
 * Asks the app store whether a newer version of the app is out. No store answers here, so no
 * update is ever found; the server's new-version notice (NewVersionEvent) still opens the
 * update dialog.
 */
object UpdateChecker {
    fun check(activity: Activity) {
        Logger.i("UpdateChecker", "no store to ask for an update of " + activity.packageName)
    }
}

/**
 * The store's local prices of the coin packages, asked once per start. No billing store answers
 * here, so the recharge pages show the server's prices.
 */
object PriceRepository {
    fun preload() {
        Logger.i("PriceRepository", "no billing store to ask for prices")
    }
}
