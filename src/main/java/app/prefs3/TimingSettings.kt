package app.prefs3

import StringDecoder.StringDecoder
import prefs.PrefManager
import prefs.PreferenceStore

class TimingSettings {

    /**
     * The store is opened on the first getter call.
     */
    val prefsLazy = lazy {
        PrefManager.getStore(StringDecoder.decode("gfocngtfi_i"), false)
    }
    val prefs: PreferenceStore by prefsLazy

    fun getDelay(): Int = prefs.getInt(StringDecoder.decode("eextitim_"), 0)
    /**
     * The only getter here with a nonzero default: 30 when unset.
     */
    fun getLimit(): Int = prefs.getInt(StringDecoder.decode("rawex_ymlnu_an"), 30)
    fun getCount(): Int = prefs.getInt(StringDecoder.decode("emiet_rnte"), 0)
    fun getOffset(): Int = prefs.getInt(StringDecoder.decode("setpitom_"), 0)

    /**
     * A float view's enter, hold and exit times as ViewFadeJob reads them: the same settings FloatViewController's
     * own slide uses for those three steps (enter getDelay, stay getOffset, exit getLimit).
     */
    fun inDuration(): Long = getDelay().toLong()
    fun holdDuration(): Long = getOffset().toLong()
    fun outDuration(): Long = getLimit().toLong()

}
