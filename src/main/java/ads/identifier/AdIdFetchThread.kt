/*
 * Resolves an advertising identifier on its own thread by trying three sources in turn and
 * reporting to an IdListener. run() first signals onReady, then queries the Play services
 * AdvertisingIdClient. It falls back to ServiceIdFetcher's direct service binding, then to the HMS
 * AdvertisingIdClient, each only while the value is still null or blank. Every source gets its
 * Application from AppJointHolder, and the final value, possibly null, goes to onIdResolved.
 */
package ads.identifier

import android.os.Looper
import util.AppUtils.launchWithDefaultScope
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import app.joint.ServiceLocator
import StringDecoder.StringDecoder

class AdIdFetchThread : Thread() {

    /**
     * Set only inside run(); stays null when no source yields an id.
     */
    var advertisingId: String? = null

    var listener: IdListener? = null

    override fun run() {
        super.run()
        // Sent before any lookup starts, so onReady never waits on the id sources.
        launchWithDefaultScope {
            listener?.onReady()
        }
        advertisingId = AppJointHolder.lazyAppJoint.let {
            // The main-looper check sits outside the try, so calling run() directly on the main
            // thread throws out of run() instead of falling through to the next source.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw IllegalThreadStateException(StringDecoder.decode("Cbdn!eihnl  er mnna ttl daoaiace "))
            }
            return@let try {
                AdvertisingIdClient.getAdvertisingIdInfo(AppJointHolder.lazyAppJoint.value)
            } catch (e: Exception) {
                e.printStackTrace()
                ServiceLocator.getService().e(
                    StringDecoder.decode("AidgrlUsinievtts"),
                    StringDecoder.decode("Aig osexvtinUde pgcneldatitigit re"),
                    e
                )
                // A failed lookup yields null, which leaves advertisingId null and lets the next
                // source run.
                null
            }
        }?.run {
            id.also {
                ServiceLocator.getService().d(
                    StringDecoder.decode("AidgrlUsinievtts"),
                    StringDecoder.decode("Ai dgit:elran ditg-si Uv") + it
                )
            }
        }
        if (advertisingId.isNullOrBlank()) {
            var id: String? = null
            try {
                // Any exception here, such as a missing package or failed binding inside fetch, is
                // printed and leaves id null.
                id = ServiceIdFetcher.fetch(AppJointHolder.lazyAppJoint.value).identifier
                ServiceLocator.getService().d(
                    StringDecoder.decode("gadi"),
                    StringDecoder.decode("g-t2dG--ei -a  ") + id,
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            advertisingId = id
        }
        // Reached when both earlier sources failed or returned a blank id.
        if (advertisingId.isNullOrBlank()) {
            advertisingId = AppJointHolder.lazyAppJoint.let {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw IllegalThreadStateException(StringDecoder.decode("Cbdn!eihnl  er mnna ttl daoaiace "))
                }
                return@let try {
                    com.huawei.hms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(AppJointHolder.lazyAppJoint.value)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ServiceLocator.getService().e(
                        StringDecoder.decode("AidgrlUsinievtts"),
                        StringDecoder.decode("Aig osexvtinUde pgcneldatitigit re"),
                        e
                    )
                    null
                }
            }?.run {
                id.also {
                    ServiceLocator.getService().d(
                        StringDecoder.decode("AidgrlUsinievtts"),
                        StringDecoder.decode("Ai dgit:elran ditg-si Uv") + it
                    )
                }
            }
        }
        launchWithDefaultScope {
            listener?.onIdResolved(advertisingId)
        }
    }

    interface IdListener {

        fun onReady()

        fun onIdResolved(id: String?)
    }
}
