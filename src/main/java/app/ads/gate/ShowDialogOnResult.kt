/*
 * Acts as a Boolean callback for the owner's interstitial. On true it shows the existing
 * interstitial. On false, when showOnFailure is set, it builds a new ad from that interstitial's
 * config with an APP trigger source and shows that instead. After either branch it dismisses the
 * current fragment if MediaHelper still holds a context, then passes the result to the completion
 * callback.
 */
package app.ads.gate

import adconfig.AdConfig
import adfactory.AdFactory
import adshow.InterstitialAd
import adtypes.TriggerSource
import android.util.Log
import app.dialogs.AppUtils
import app.media5.MediaHelper
import StringDecoder.StringDecoder
import app.text.LogText

 /**
  * 根据布尔结果决定是否弹出指定的对话框
  *
  **/
 class ShowDialogOnResult(
    private val owner: AfterCallActionData,
    private val showOnFailure: Boolean
) : (Boolean) -> Unit {
    // 是否在成功时弹出对话框
    private val showOnSuccess = true

    // 额外完成回调
    private val onComplete: ((Boolean) -> Unit)? = null
    /**
     * 根据结果触发对话框、当前页面处理与完成回调
     *
     * 结果为 false 且 showOnFailure 时，以 APP 来源重新创建对话框并弹出。
     */
    override fun invoke(result: Boolean) {
        // Logs the config name and result before any branching, so every call is recorded whatever
        // the outcome.
        owner.config.logger.log(StringDecoder.decode("t:g[a") +
                "${owner.config.name}" +
                StringDecoder.decode("]tir[Pnuqseeslsnr  eesie\$:um,drto")
                + "$result" +
                StringDecoder.decode("]--->-"))


        val adInterstitialOptimized = owner.interstitial

        if (result && showOnSuccess) {
            adInterstitialOptimized.show()
        } else if (!result && showOnFailure) {

            // The cast keeps the same config object, so the settings below change the
            // interstitial's own config before AdFactory receives it.
            val ins  = adInterstitialOptimized.config as AdConfig
            val logger = ins.logger
            val message = LogText.build(
                StringBuilder().append(StringDecoder.decode("t:g[a")),
                ins.name,
                "]o a agai!npytei dvo oasrcoutpwdtcep  t"
            )
            if (logger.enabled) {
                Log.e(logger.tag, message)
            }
            // Both fields are set before AdFactory.create so the new ad is built with them.
            ins.triggerSource = TriggerSource.APP

            ins.autoShow = true

            (AdFactory.create(ins) as InterstitialAd).show()
        }

        // Runs for both results; it is skipped when no context reference is held or the reference
        // has been cleared.
        MediaHelper.contextRef?.get()?.let {
            AppUtils.dismissFragmentAndNotify(it, owner.config.logger)
        }

        onComplete?.let { it.invoke(result)}
    }
}
