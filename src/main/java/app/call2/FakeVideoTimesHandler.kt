/*
 * Saves the received times value into AppPrefs when one is present and then logs; a null argument
 * leaves the stored value unchanged.
 */
package app.call2

import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lite.vibe.app.lib_commons.model.FakeVideoTimes
import app.prefs3.AppPrefs
import app.core4.Logger

object FakeVideoTimesHandler : Function1<FakeVideoTimes?, Unit> {
    override fun invoke(times: FakeVideoTimes?) {
        if (times != null) {
            AppPrefs.putValue(times.times, StringDecoder2.decode("fegokoieifavc__nd"))
        }
        Logger.log(StringDecoder2.decode("FVlikMleedaaweCol"), StringDecoder2.decode("ca oecmoseuukscdissFeeVn"))
    }
}
