package app.referrer

import ads.identifier.PrefsStore
import android.content.Context
import app.analytics.AppHost
import app.analytics.Logger
import app.config.api.ConfigSyncer
import app.livecall.TextBuilders
import app.serialize.AppHelper
import app.util.AppUtils
import com.prirerex.lib.appjoint.AppJoint
import com.huawei.hms.ads.installreferrer.api.InstallReferrerClient
import com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener
import com.huawei.hms.ads.installreferrer.api.ReferrerDetails
import params.ConfigHolder
import params.UrlParamsParser
import StringDecoder.StringDecoder as StringCodec
import tracking.TrackerCallback

/**
 * This class reads the install referrer from the Huawei install referrer service, stores it and passes it on
 * to the config
 */
class ReferrerTracker : ConfigHolder(), InstallReferrerStateListener, ConfigSyncer {

	/**
	 * Install referrer client object used to connect to the referrer service
	 */
	var referrerClient : InstallReferrerClient? = null

	/**
	 * Logger looked up through AppJoint, fails if no implementation can be obtained
	 */
	private val logger : Logger by lazy {
		// The AppJoint cache is checked first, and the registered class is only instantiated on a
		// miss, so later lookups reuse one instance. Any exception is printed and swallowed. This
		// lazy then throws IllegalStateException, and because a failed lazy is not cached, the
		// next access tries again.
		val key = StringCodec.decode("_iujaot_p_felptnad_")
		var instance : Logger? = null
		try {
			val appJoint = AppJoint.Holder.instance
			var found = appJoint.serviceCache()?.get(Logger::class.java, key) as? Logger
			if (found == null) {
				// Create the registered implementation and cache it
				val serviceClass = appJoint.serviceRegistry().get(Logger::class.java, key) as Class<*>?
				found = serviceClass?.newInstance() as? Logger
				// Only a created instance is cached, so a missing registration is looked up again
				// on the next attempt.
				if (found != null) appJoint.serviceCache()?.put(Logger::class.java, key, found)
			}
			instance = found
		} catch (e : Throwable) {
			e.printStackTrace()
		}
		instance ?: throw IllegalStateException(
			TextBuilders.joinWithClass("Nlp ei emd", StringBuilder(), Logger::class.java, " caenreift")
		)
	}

	/**
	 * Context of the app host looked up through AppJoint, fails if no implementation can be obtained
	 */
	private val context : Context by lazy {
		// This is the same lookup as the logger's, but only the host's context is kept.
		val key = StringCodec.decode("_iujaot_p_felptnad_")
		var host : AppHost? = null
		try {
			val appJoint = AppJoint.Holder.instance
			var found = appJoint.serviceCache()?.get(AppHost::class.java, key) as? AppHost
			if (found == null) {
				// Create the registered implementation and cache it
				val serviceClass = appJoint.serviceRegistry().get(AppHost::class.java, key) as Class<*>?
				found = serviceClass?.newInstance() as? AppHost
				if (found != null) appJoint.serviceCache()?.put(AppHost::class.java, key, found)
			}
			host = found
		} catch (e : Throwable) {
			e.printStackTrace()
		}
		(host ?: throw IllegalStateException(
			TextBuilders.joinWithClass("Nlp ei emd", StringBuilder(), AppHost::class.java, " caenreift")
		)).context
	}

	/**
	 * A referrer stored earlier is applied again right away
	 */
	init {
		val savedReferrer = PrefsStore.getString(StringCodec.decode("hrefrrr_eeu"), StringCodec.decode(""))
		// A null or blank stored referrer skips restoring entirely.
		if (!savedReferrer.isNullOrBlank()) {
			updateUrl(savedReferrer)
			// Restoring overwrites the stored state code and resets both stored timestamps to 0,
			// so only the referrer itself carries over.
			PrefsStore.putInt(StringCodec.decode("hnueed_opsor_cse"), 4)
			PrefsStore.getString(StringCodec.decode("hrefrrr_eeu"), StringCodec.decode(""))
			PrefsStore.putLong(StringCodec.decode("h_lumieckc_ti"), 0L)
			PrefsStore.putLong(StringCodec.decode("hl_ttiemus_lnia"), 0L)
		}
	}

	/**
	 * Create an instance of config with specified param
	 */
	override fun createConfig(url : String) : TrackerCallback {
		return UrlParamsParser(60003, url)
	}

	/**
	 * Connect to the install referrer service
	 */
	override fun apply() {
		// Create install referrer client if needed and connect to referrer service
		AppUtils.launchWithIoScope {
			// The client is built once per tracker and reused on later apply calls. The lazy
			// context is first resolved here, inside the launched block.
			if (referrerClient == null)
				referrerClient = InstallReferrerClient.newBuilder(context).build()
			try {
				// This tracker is the listener, so both setup and disconnect results arrive here.
				referrerClient?.startConnection(this@ReferrerTracker)
			} catch (e : Exception) {
				e.printStackTrace()
			}
		}
	}

	/**
	 * When service is disconnected, we only log it
	 */
	override fun onInstallReferrerServiceDisconnected() {
		logger.i(StringCodec.decode("HseltrwRplmlarneIruIfeiea"), StringCodec.decode("olrDctretleonecsrefsRienSIecinnredva"))
	}

	/**
	 * When setup is done, we read the referrer details, store them and update the config
	 * @param stateCode Result code of the setup, if it's not zero, we only log it
	 */
	override fun onInstallReferrerSetupFinished(stateCode : Int) {
		AppUtils.launchWithIoScope {
			// Referrer details from the referrer service
			var data : ReferrerDetails? = null
			// Switch and look over return code
			when (stateCode) {
				// Only code 0 reads details. Every other code just logs, so data stays null,
				// nothing is stored and the listener is not notified.
				0 -> {
					try {
						logger.i(StringCodec.decode("HseltrwRplmlarneIruIfeiea"), StringCodec.decode("IecdfnteertrsoRacenl rlne"))
						data = referrerClient?.installReferrer
					} catch (e : Throwable) {
						e.printStackTrace()
					}
					try {
						// The connection is ended even when reading the details threw, because
						// that read has its own try.
						referrerClient?.endConnection()
					} catch (e : Exception) {
						e.printStackTrace()
					}
				}
				2 -> {
					logger.w(StringCodec.decode("HseltrwRplmlarneIruIfeiea"), StringCodec.decode("FNOUUASTP_DR_TPEERTOE"))
				}
				1 -> {
					logger.w(StringCodec.decode("HseltrwRplmlarneIruIfeiea"), StringCodec.decode("SUBEA_EVIELILVANRAC"))
				}
				else -> {
					logger.w(StringCodec.decode("HseltrwRplmlarneIruIfeiea"), StringCodec.decode("rCp:osneesedo ") + stateCode)
				}
			}
			// We don't process referrer info if no details were obtained
			if (data != null) {
				// Try get install referrer string and store it
				try {
					// Extract data from the referrer response object
					if (data.installReferrer != null) logger.i(
						StringCodec.decode("HseltrwRplmlarneIruIfeiea"), StringCodec.decode("Ie fsrlt:rnlreaeR") + data.installReferrer + StringCodec.decode(",rtei c:lr efem rkcei ") + data.referrerClickTimestampSeconds + StringCodec.decode(",rl iieleaft  mts :erenr") + data.installBeginTimestampSeconds
					)
					// We get click time stamp
					val clickTime = data.referrerClickTimestampSeconds * 1000
					// We get install time stamp
					val installTime = data.installBeginTimestampSeconds * 1000
					val referrerUrl = data.installReferrer
					// We store the result code, referrer, click time and installation time
					PrefsStore.putValue(stateCode, StringCodec.decode("hnueed_opsor_cse"))
					PrefsStore.putValue(data.installReferrer, StringCodec.decode("hrefrrr_eeu"))
					PrefsStore.putValue(clickTime, StringCodec.decode("h_lumieckc_ti"))
					PrefsStore.putValue(installTime, StringCodec.decode("hl_ttiemus_lnia"))
					// The config is updated from the same referrer just stored, so the next
					// construction's init applies the same value again.
					updateUrl(data.installReferrer)
					AppHelper.sendEventPair(StringCodec.decode("irnfaee_lertsrlr"), StringCodec.decode("reeerfrr"), data.installReferrer)
				} catch (ignored : Exception) {
					ignored.printStackTrace()
				}
				// This sits outside the try, so the listener is notified even if storing or
				// updating threw. With no listener nothing happens.
				listener?.onConfigChanged(config)
			}
		}
	}

	override fun refresh() {
		throw NullPointerException()
	}
}
