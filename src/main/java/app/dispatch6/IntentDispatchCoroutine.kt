/*
 * Replays a deep link on the home screen in timed steps. After 200 ms it applies the page
 * background for the position. Then, if the intent carries a non-empty tab extra, it waits another
 * 140 ms and posts a SubTabEvent. If a second extra is present, it waits 100 ms more and posts a
 * KeyValue.
 */
package app.dispatch6

import StringDecoder.StringDecoder
import android.content.Intent
import app.event2.EventBus
import app.home.HomeActivity
import kotlinx.coroutines.delay
import model.pair.KeyValue
import model.pair.SubTabEvent
import model.pair.TabType

suspend fun HomeActivity.intentDispatch(position: Int, intent: Intent) {
    delay(200)
    // Throws if tabManager is null.
    tabManager!!.applyPageBackground(position)
    if (!intent.hasExtra(StringDecoder.decode("m_sni_bbauat"))) {
        return
    }
    val keyMail = intent.getStringExtra(StringDecoder.decode("m_sni_bbauat"))
    // The extra is removed before the emptiness check, so even an empty value is consumed and
    // won't be dispatched again.
    intent.removeExtra(StringDecoder.decode("m_sni_bbauat"))
    if (keyMail.isNullOrEmpty()) {
        return
    }
    delay(140)
    // An unmatched key still posts an event, using TabType.None.
    val tabType = TabType.entries.firstOrNull { it.value() == keyMail }
        ?: TabType.None
    EventBus.post(SubTabEvent(tabType))
    val keyValue = intent.getStringExtra(StringDecoder.decode("mrnadhtitia__b")) ?: return
    delay(100)
    EventBus.post(KeyValue(keyValue))
}
