/*
 * Starts one of two payment SDKs once per process, returns its shared state object, and picks a
 * PlatformConfig. The enabled flag selects the path: PayProcessor with Sdk.init, or PayManager
 * with the lifecycle PayManager's init. Both paths read a URL from ConfigReader and use default
 * settings when it is empty. They mark the shared object's inProgress flag so later calls skip
 * initialisation, and a failed init clears the flag so the next call retries.
 */
package app.sdk

import api.ServiceType
import app.billing7.PayManager
import app.config15.ConfigReader
import app.config15.Listener
import app.config3.Settings2
import app.context2.Sdk
import app.context5.AppContextHolder2
import app.core4.Logger as LogModule
import app.pay5.PayProcessor
import payment.PaymentService
import app.platform.PlatformConfig
import app.lifecycle.PayManager as PaySdk
import pay.net.ServerConfig
import app.service.ServiceLocator
import StringDecoder.StringDecoder

class SdkController {
    fun getSdkState(): PaymentService {
        return if (enabled) {
            LogModule.log(
                StringDecoder.decode("PcreyivSedaruBeli"),
                StringDecoder.decode("by diivleayNrecaP PSu")
            )
            val payProcessor = stateLazy.value
            val appContext = AppContextHolder2.App.instance
            // The flag is raised before init starts, so any later call sees it and goes straight
            // to returning the processor.
            if (!payProcessor.inProgress) {
                payProcessor.inProgress = true
                LogModule.log(StringDecoder.decode("NlueaoMPdy"), StringDecoder.decode("sd inkti"))
                try {
                    val config = ServiceLocator.get(ConfigReader::class.java).readConfig()
                    // A null or empty config gives Sdk.init a default Settings2; any other value
                    // is passed through as secondaryUrl.
                    if (config == null || config.isEmpty()) {
                        Sdk.init(
                            appContext,
                            Settings2.Builder().build(),
                            ServiceLocator.get(Listener::class.java).getResult()
                        )
                    } else {
                        Sdk.init(
                            appContext,
                            Settings2.Builder().apply {
                                secondaryUrl = config
                            }.build(),
                            ServiceLocator.get(Listener::class.java).getResult()
                        )
                    }
                } catch (e: Exception) {
                    // Lowering the flag lets the next getSdkState call attempt init again instead
                    // of skipping it.
                    payProcessor.inProgress = false
                    LogModule.d(
                        StringDecoder.decode("NlueaoMPdy"),
                        StringDecoder.decode("inSnya t kipd") + e
                    )
                    e.printStackTrace()
                }
            }
            // The same process-wide PayProcessor is returned whether init succeeded, failed or was
            // skipped.
            stateLazy.value
        } else {
            LogModule.log(
                StringDecoder.decode("PcreyivSedaruBeli"),
                StringDecoder.decode("by diivleayGrecaP PSu")
            )
            val payManager = configLazy.value
            val appContext = AppContextHolder2.App.instance
            if (!payManager.inProgress) {
                LogModule.log(StringDecoder.decode("xsghp_"), StringDecoder.decode("sd inkti"))
                // Double-checked: the unlocked test avoids the lock once init is done, and the
                // second test under payManager.lock stops two threads that both passed the first
                // test from initialising twice.
                synchronized(payManager.lock) {
                    if (!payManager.inProgress) {
                        try {
                            val config = ServiceLocator.get(ConfigReader::class.java).readConfig()
                            if (config.isEmpty()) {
                                PaySdk.init(
                                    appContext,
                                    ServerConfig.Defaults().toConfig(),
                                    payManager.appId
                                )
                            } else {
                                // A non-empty config becomes tradeUrl, and token and sign both get
                                // ServiceType.CancelPayChecksum.value; the empty case uses the
                                // ServerConfig defaults untouched.
                                PaySdk.init(
                                    appContext,
                                    ServerConfig.Defaults().apply {
                                        tradeUrl = config
                                        token = ServiceType.CancelPayChecksum.value
                                        sign = ServiceType.CancelPayChecksum.value
                                    }.toConfig(),
                                    payManager.appId
                                )
                            }
                            // Set only after init returns, so a thrown exception leaves it false
                            // and a later call retries.
                            payManager.inProgress = true
                        } catch (e: Exception) {
                            payManager.inProgress = false
                            e.printStackTrace()
                            LogModule.e(
                                StringDecoder.decode("xsghp_"),
                                StringDecoder.decode("i irdt rnsre ok") + e
                            )
                        }
                    }
                }
            }
            configLazy.value
        }
    }

    /**
     * Three outcomes: enabled with platform equal to "web", enabled with any other platform, and
     * disabled; each passes 1 as the third argument. platform is fixed per instance, so while
     * enabled is unchanged each call gives the same result.
     */
    fun getPlatformConfig(): PlatformConfig {
        var platformConfig: PlatformConfig
        if (enabled) {
            when (platform) {
                "web" -> {
                    LogModule.log(
                        StringDecoder.decode("PcreyivSedaruBeli"),
                        StringDecoder.decode("bkbTieSleWu pyd d")
                    )
                    platformConfig =
                        PlatformConfig(
                            StringDecoder.decode("gl_epygoalo"),
                            StringDecoder.decode("WBE"),
                            1
                        )
                }

                else -> {
                    LogModule.log(
                        StringDecoder.decode("PcreyivSedaruBeli"),
                        StringDecoder.decode("bkt NdadeeTliSpviyu ")
                    )
                    platformConfig =
                        PlatformConfig(
                            StringDecoder.decode(""),
                            StringDecoder.decode("WPA"),
                            1
                        )
                }
            }
        } else {
            platformConfig =
                PlatformConfig(
                    StringDecoder.decode("gl_epygoalo"),
                    StringDecoder.decode("WPA"),
                    1
                )
        }
        return platformConfig
    }


    val platform: String = StringDecoder.decode("ntvaei")

    @JvmField
    var enabled = !BaseLiveRoomPresenter.hostActivity

    companion object {
        /**
         * These companion lazies are synchronized, giving one PayManager and one PayProcessor per
         * process shared by every SdkController, so the inProgress state is process-wide too.
         */
        private val configLazy: Lazy<PayManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PayManager()
        }
        private val stateLazy: Lazy<PayProcessor> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PayProcessor()
        }
    }
}
