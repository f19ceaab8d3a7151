package analytics

import android.content.Context
import app.device2.DeviceIds

/** [AnalyticsService] over the device ids the app's events are sent with. */
class DeviceAnalyticsService(private val context: Context) : AnalyticsService {

    override fun getInfo(): String =
        "device=" + DeviceIds.getDeviceId(context) + ", version=" + DeviceIds.getVersionName(context)
}
