/*
 * Declares a singleton store that subclasses MmkvStore, supplying a runtime-decoded store name and
 * a multi-process flag of true. Its init block touches PropertyRefs, so the key holder is
 * initialised whenever the store is. Every name string passes through the aliased decoder before
 * use.
 */
package app.state2

import app.device2.MmkvStore
import StringDecoder.StringDecoder as Debugging
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty

public object Settings2 : MmkvStore() {

    override fun getStoreName(): String = Debugging.decode("nifgtocen_")
    override fun isMultiProcess(): Boolean = true

    init {
        // Loads the key holder together with this store.
        PropertyRefs
    }

    public object PropertyRefs {
        /**
         * Each Key's string is decoded once, when PropertyRefs is first initialised.
         */
        public val firstKey: Key = Key(Debugging.decode("botdaakdi_pm_canua"))
        public val secondKey: Key = Key(Debugging.decode("lkieu_toc_rdsnc_uoaaambsp"))

        /**
         * Two reflective property descriptors, each owned by PropertyRefs, with decoded name and
         * signature strings and a flags argument of 0.
         */
        public val descriptors: Array<KProperty<*>> = arrayOf(
            PropertyReference1Impl(
                PropertyRefs::class.java,
                Debugging.decode("litfaRtDenogosapCa"),
                Debugging.decode("goojg;naarspviCanLDaa(tglf/iSttnaL/eeRg)t"),
                0,
            ),
            PropertyReference1Impl(
                PropertyRefs::class.java,
                Debugging.decode("liuoSCofepgtsnecrRao"),
                Debugging.decode("goo)antpLgeicl;g(SsunartfvLjtan/oRgiCS/aere"),
                0,
            ),
        )
    }

    /** A stored key; [alias] is always null. */
    public class Key(public val key: String) {
        public val alias: String? = null
    }
}
