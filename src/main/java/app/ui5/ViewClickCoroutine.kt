/*
 * Suspended handler for a login click. It polls the AppInfo region once a second through a shared
 * counter and triggers the launcher at the fifth attempt. After ten empty polls it may show a
 * toast, and it tracks an event with the view id and account id. It then switches to the main
 * thread, dismisses the loading dialog and forwards the click to the presenter unless the counter
 * reached ten while the id flag is unset.
 */
package app.ui5

import StringDecoder.StringDecoder
import app.service.ServiceLocator
import app.analytics.AppInfo
import app.analytics4.EventBuilder
import app.calltask.AccountIdResolver
import app.core4.AppResources
import app.core4.ToastHelper
import app.country.ThirdLoginActivity
import app.launch2.Launcher
import app.livecall.DebugFieldFormatter as LogHelper
import app.dispatch2.ImageCaptureUtils as ParamHelpers
import app.support.TextBuilders
import com.prirerex.lite.vibe.app.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import log.api.Analytics
import android.text.TextUtils
import android.view.View

internal suspend fun viewClickCoroutine(
  presenter: ThirdLoginActivity,
  counter: Ref.IntRef,
  view: View
) {
  // Poll once a second until the region is known or ten attempts have passed.
  var regionFound = false
  // The loop runs at least once. Because the counter is shared, a count left over from an earlier
  // click shortens the remaining attempts.
  do {
    val regionAlt = ServiceLocator.get(AppInfo::class.java).region
    if (!TextUtils.isEmpty(regionAlt)) {
      regionFound = true
      break
    }
    val region = ServiceLocator.get(AppInfo::class.java).region
    if (!TextUtils.isEmpty(region)) {
      // Only this exit resets the counter, which gives a later click a fresh ten attempts.
      counter.element = 0
      regionFound = true
      break
    }
    delay(1000L)
    val nextCount = counter.element + 1
    counter.element = nextCount
    // The launcher starts only when the count equals exactly 5, for example after the fifth
    // one-second wait.
    if (nextCount == 5) {
      Launcher.getInstance().launch()
    }
  } while (counter.element < 10)

  if (!regionFound) {
    if (!AccountIdResolver.idFlag.value) {
      ToastHelper.show(AppResources.getString(R.string.jm7))
    }

    Analytics.EventDispatcher.track(
      EventBuilder(StringDecoder.decode("l__ignodinod")).apply {
        putParam(StringDecoder.decode("view_id"), view.id.toString())
        putParam(
          ParamHelpers.putAndGetLocalized(
            "lxoim_gan",
            this,
            TextBuilders.putFlag(view.id == R.id.hl7, this, StringDecoder.decode("ilasignf_t_os"), "tyep"),
            "dnetdlcii_"
          ),
          AccountIdResolver.getAccountId()
        )
      },
      false,
      3
    )
  }

  withContext(Dispatchers.Main) {
    presenter.loadingDialog.dismiss()
    // For example, a counter of 10 with the flag false gives false and the click is dropped, while
    // a counter of 10 with the flag true still proceeds.
    val hasRegion = !((counter.element >= 10) && !AccountIdResolver.idFlag.value)
    LogHelper.appendBoolAndLog("c=aLignno", StringBuilder(), hasRegion, StringDecoder.decode("NAetotiniciLwvgy"))
    if (hasRegion) {
      presenter.handleLoginClick(view)
    }
  }
}
