/*
 * Builds the network client configuration at startup and holds a few UI and string helpers.
 * buildAppConfig fills a ClientConfig.ConfigOverride, copies its fields into a new ClientConfig,
 * and adds fixed connection limits. It then publishes that config through DeviceInfo2, starts
 * stats flushing and the task runner when the config allows, and launches a one-second TimedAction
 * on GlobalScope. initAnalytics installs a DNS resolver pair into SessionStore when a DomainConfig
 * is registered. The remaining methods show a notice dialog, run a looping pulse animation on a
 * view, and test a non-empty prefix.
 */
package app.util7

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.account.settings.WebLoginActivity
import app.compose.AppUtils
import app.config11.ClientConfig
import app.config12.RequestSettings
import app.config12.StatsCollector
import app.config15.ConfigReader
import app.coroutines.TimedAction
import app.core4.LogModule
import app.serialize.SdkUtils as DecodeConfigCache
import app.diagnostics.ReportParams
import app.dns.Pair2
import app.dns2.DnsProviders
import app.dns2.DnsResolver
import app.dns2.ServerConfig
import uri.UriRegistry
import app.holder.StateHolder
import app.hosts.HostMapping
import app.identity3.DeviceInfo2
import app.identity3.WarmupBlock
import app.model6.DomainConfig
import app.prefs3.AppPrefs
import kotlin.random.Random
import app.service2.TaskRunnerProxy
import app.session.SessionStore
import app.state2.ConfigHolder
import app.state2.Settings2
import app.state2.State
import StringDecoder.CoroutineLauncher
import app.text.StringUtils
import app.service.ServiceLocator
import app.ui12.FeatureFlags
import api.ApiConstants
import api.ServiceHolder
import api.ServiceType
import com.prirerex.lib.appjoint.AppJoint
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.repository.network.HttpUri
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import image.glide.GlideOptionsFactory
import java.util.concurrent.TimeUnit
import StringDecoder.StringDecoder.decode

object AppBootstrap {
    /**
     * Shared RequestSettings that every built client uses as its metricsConfig. The url filter
     * samples the stats path with nextInt(101), which yields 0..100. Only 0 and 1 pass, so about 2
     * in 101 such requests get through.
     */
    @JvmField
    val defaultConfig = RequestSettings().apply {
        debug = true
        timeoutSeconds = 1
        // Requests to the stats path are sampled; all other paths always pass
        urlFilter = { endpoint ->
            endpoint.encodedPath != ("/" + decode("aailg/sgpoddlo/")) ||
                Random.Default.nextInt(101) <= 1
        }
        retryCount = 1
    }

    /**
     * Throws NullPointerException when the statistics service name or stats path is empty, and
     * IllegalArgumentException when the api key is empty. verifyTls reaches the result only
     * through tlsVerify.
     */
    fun buildAppConfig(verifyTls: Boolean): ClientConfig {
        // Sets the remote config minimum fetch interval to zero. Any failure here is swallowed, so
        // config building always continues.
        try {
            val remoteConfigSettings = remoteConfigSettings {
                minimumFetchIntervalInSeconds = 0L
            }
            Firebase.remoteConfig.setConfigSettingsAsync(remoteConfigSettings)
        } catch (t: Throwable) {
        }
        val dispatch3 = listOf(*arrayOf(decode("uudi"), decode("sing"), decode("ntrwto_epkey")))
        val serviceName = ServiceType.Statistics.getServiceName()
        val prefs = AppPrefs.prefsLazy
        val soundEnabled = AppPrefs.isSoundEnabled()
        val serviceKey = ServiceHolder.key
        val thumb = ClientConfig.ConfigOverride()
        // apiKey, userAgent and region are reassigned at 149, 158 and 159. Only those later values
        // are copied into clientConfig.
        thumb.apiKey = decode("")
        val proxyHost = decode("")
        thumb.userAgent = decode("")
        thumb.region = decode("")
        thumb.metricsConfig = RequestSettings()
        val liveid = HostMapping()
        thumb.apiKey = decode("&EfRM2k96iPiyfGyc")
        val basePath = ApiConstants.basePath
        val statsPath = decode("aailg/sgpoddlo/")
        if (StringUtils.isEmpty(serviceName) || StringUtils.isEmpty(statsPath)) {
            throw NullPointerException(decode("TetRibhorr'lp Aelso oo lHtuoc gnl oeptgtn!rpeRa "))
        }
        thumb.cacheResponses = true
        thumb.maxIdle = 30
        thumb.timeoutSeconds = 40
        thumb.userAgent = serviceName
        thumb.region = statsPath
        val reportParams = ReportParams()
        reportParams.cachedTag = decode("")
        thumb.sessionStore = reportParams
        thumb.blockedHosts = dispatch3
        // followRedirects takes the value returned by AppPrefs.isSoundEnabled().
        thumb.followRedirects = soundEnabled
        thumb.tlsVerify = verifyTls
        thumb.debugLogging = true
        thumb.metricsConfig = defaultConfig
        // Each field is copied from thumb one at a time. decodeConfig is first set to null and
        // then replaced at 183 by the cached instance.
        val clientConfig = ClientConfig()
        clientConfig.baseUrl = serviceKey
        clientConfig.apiKey = thumb.apiKey
        clientConfig.cacheResponses = thumb.cacheResponses
        clientConfig.followRedirects = thumb.followRedirects
        clientConfig.maxIdle = thumb.maxIdle
        clientConfig.timeoutSeconds = thumb.timeoutSeconds
        clientConfig.userAgent = thumb.userAgent
        clientConfig.region = thumb.region
        clientConfig.metricsConfig = thumb.metricsConfig
        clientConfig.sessionStore = thumb.sessionStore
        clientConfig.decodeConfig = null
        clientConfig.blockedHosts = thumb.blockedHosts
        clientConfig.interceptors = null
        clientConfig.tlsVerify = thumb.tlsVerify
        clientConfig.decodeConfig = DecodeConfigCache.getCachedInstance()
        // These fixed limits are set only on the client config, not on defaultConfig: maxRequests
        // -1, retryCount 64, five connections, ping interval 5, keep-alive 5 ms.
        clientConfig.maxRequests = -1
        clientConfig.proxyHost = proxyHost
        clientConfig.debugLogging = thumb.debugLogging
        clientConfig.dnsHosts = null
        clientConfig.retryCount = 64
        clientConfig.maxConnections = 5
        clientConfig.pingInterval = 5
        clientConfig.keepAliveMillis = 5L
        clientConfig.hostMapping = liveid
        // The api key check runs after the copy but before DeviceInfo2.config is assigned, so a
        // failing key leaves the previous published config in place.
        if (StringUtils.isEmpty(thumb.apiKey)) {
            throw IllegalArgumentException(decode("Meqltd resKi .sPiy.r sid5eSaifsuee ngert"))
        }
        val deviceInfo = DeviceInfo2.getInstance()
        // The assignment must come before the getConfig()!! reads at 203 and 208, which require a
        // config to be present.
        DeviceInfo2.config = clientConfig
        DeviceInfo2.context
        ConfigHolder.service = Settings2
        val instance = StatsCollector.getInstance()
        // Flushing is scheduled only when a token exists and cacheResponses is set. maxIdle is in
        // seconds, so 30 becomes a 30000 ms delay.
        val hasToken = !StringUtils.isEmpty(StatsCollector.tokenLazy.value as String)
        if (hasToken) {
            val cachedInfo = DeviceInfo2.getConfig()!!
            if (cachedInfo.cacheResponses) {
                StatsCollector.scheduleFlush(cachedInfo.maxIdle.toLong() * 1000)
            }
        }
        val cachedInfo = DeviceInfo2.getConfig()!!
        // debugLogging is set to true at 166, so the task runner starts on every successful build.
        if (cachedInfo.debugLogging) {
            TaskRunnerProxy.start()
        }
        deviceInfo.fillCache()
        val tu = TimeUnit.SECONDS
        val arity = 2
        val warmupBlock = WarmupBlock(arity)
        val dispatcher = kotlinx.coroutines.Dispatchers.Default
        val start = null
        val time = 1L
        // The action is built with a one-second TimedAction and a WarmupBlock of arity 2. It is
        // launched on GlobalScope with the Default dispatcher, and the returned job is not kept,
        // so no caller can cancel it.
        val me = TimedAction(tu, time, warmupBlock, null)
        val job = StringDecoder.CoroutineLauncher.launch(kotlinx.coroutines.GlobalScope, dispatcher, start, me as suspend kotlinx.coroutines.CoroutineScope.() -> Unit, 2)
        return clientConfig
    }

    /**
     * Shows a centered dialog that ignores outside touches. The close icon only dismisses it. The
     * other button opens WebLoginActivity with a fixed argument and then dismisses.
     */
    fun showNoticeDialog(
        activity: Activity,
        message: String,
        extra: String
    ) {
        val dialogView = activity.layoutInflater
            .inflate(R.layout.mhf, null)
        val dialog = app.core4.Dialogs.showCenterDialog(
            activity,
            dialogView
        )
        dialog.setCanceledOnTouchOutside(false)
        val messageText = dialogView.findViewById<TextView>(R.id.hkk)
        val descriptionText = dialogView.findViewById<TextView>(R.id.hrd)
        val closeButton = dialogView.findViewById<AppCompatImageView>(R.id.ha6)
        val resetActionButton = dialogView.findViewById<TextView>(R.id.hlb)

        // Clicks are disabled until 600 ms after dismissal, so a quick second tap does nothing.
        closeButton.setOnClickListener {
            closeButton.isClickable = false
            dialog.dismiss()
            closeButton.postDelayed({ closeButton.isClickable = true }, 600)
        }
        messageText.setText(message)
        // An empty extra leaves the description text as the layout defines it.
        if (extra.isNotEmpty()) {
            descriptionText.text = extra
        }
        resetActionButton.setOnClickListener {
            resetActionButton.isClickable = false
            WebLoginActivity.Navigator.openLogin(
                activity,
                decode("auonsihhp_cnr")
            )
            dialog.dismiss()
            resetActionButton.postDelayed({ resetActionButton.isClickable = true }, 600)
        }
        // The dialog is shown only when FeatureFlags.ActivityHelper.isValid(activity) returns
        // false.
        if (!FeatureFlags.ActivityHelper.isValid(activity)) {
            dialog.show()
        }
    }

    /**
     * Logs its own running time in milliseconds, measured from t0.
     */
    fun initAnalytics() {
        val t0 = System.currentTimeMillis()
        val domainConfig = AppJoint.AppJointCompanion.get(DomainConfig::class.java) as DomainConfig?
        val sessionTag =
            (ServiceLocator.get(ConfigReader::class.java) as ConfigReader).getSessionTag()
        // Without a registered DomainConfig, SessionStore is left untouched. The host set holds
        // two domains and two names built from sessionTag, and equal entries collapse into one.
        if (domainConfig != null) {
            val serverConfig = ServerConfig(
                domainConfig.getAppId(),
                (UriRegistry.instance().http().first as HttpUri).toString(),
                setOf(
                    *kotlin.arrayOf(
                        domainConfig.getPrimaryDomain(),
                        domainConfig.getSecondaryDomain(),
                        GlideOptionsFactory.appendPair(
                            "re.s",
                            StringBuilder(),
                            sessionTag
                        ),
                        GlideOptionsFactory.appendPair(
                            "l.",
                            StringBuilder(),
                            sessionTag
                        )
                    )
                )
            )
            val providers = DnsProviders(serverConfig)
            val dnsResolver = DnsResolver(providers)
            val pair = Pair2<DnsResolver>(dnsResolver)
            // The cached entry is cleared whenever a new resolver pair is installed.
            SessionStore.cachedEntry = null
            SessionStore.cachedPair = pair
        }
        // The default state is reset on every call, whether or not DNS was configured.
        StateHolder.defaultState = State(
            text = State.Wrapper(decode("")),
        )
        LogModule.Logger.log(
            decode("dtoaztmiimipinIoOtanni"),
            decode("iatntudroini =") + (System.currentTimeMillis() - t0)
        )
    }

    /**
     * All three animators repeat forever, so the set never ends by itself. The caller owns
     * animatorSet and must cancel it to stop the pulse.
     */
    fun playPulseAnimation(btn_id: View, animatorSet: AnimatorSet) {
        /*
     * 애니메이션 적용 [scaleX 1.0 -> 1.07, scaleY 1.0 -> 1.26 반복]
     * */
        val scaleX =
            ObjectAnimator.ofFloat(
                btn_id,
                decode("saecXl"),
                1.0f,
                1.07f
            )
        val scaleY =
            ObjectAnimator.ofFloat(
                btn_id,
                decode("saecYl"),
                1.0f,
                1.26f
            )

        scaleX.repeatCount = ObjectAnimator.INFINITE
        scaleY.repeatCount = ObjectAnimator.INFINITE

        /*
    * 애니메이션 적용 [alpha 1.0 -> 0.6 반복]
    * */
        val alpha =
            ObjectAnimator.ofFloat(
                btn_id,
                decode("ahpal"),
                1.0f,
                0.6f
            )
        alpha.interpolator = LinearInterpolator()
        alpha.duration = 1000
        alpha.repeatCount = ObjectAnimator.INFINITE

        /*
    * 위에서 이미 만들어놓은 애니메이션 playTogether함수를 통해서 동시에 하나의 이미지에 적용
    * */
        animatorSet.playTogether(alpha, scaleX, scaleY)
        // The set's interpolator and its 1000 ms duration are passed down to every child animator.
        // This overrides the durations set on each child.
        animatorSet.interpolator = LinearInterpolator() //interpolator를 통해서 가속도 설정
        animatorSet.duration = 1000 //애니메이션 지속시간 설정
        //애니메이션 시작
        animatorSet.start()
    }

    fun isPrefixMatch(
        str: String,
        pfx: String
    ): Boolean {
        // Unlike String.startsWith, an empty prefix gives false. isPrefixMatch("abc", "") is
        // false, while ("abc", "ab") is true.
        return pfx.length > 0 && str.startsWith(pfx)
    }
}
