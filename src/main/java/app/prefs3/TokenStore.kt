package app.prefs3

import StringDecoder.StringDecoder
import prefs.PrefManager
import referrer.InstallReferrer

object TokenStore : InstallReferrer {

    @JvmField
    val prefsLazy = lazy {
        PrefManager.getStore(StringDecoder.decode("sepiiv_tn"), false)
    }

    /**
     * Reading value opens the store on first call; the decoded default is returned when unset.
     */
    @JvmStatic
    fun getStoredName(): String =
        prefsLazy.value.getString(StringDecoder.decode("ucremostu_"), StringDecoder.decode(""))

    /** The install referral as the store keeps it: its source is the kind, its content the code. */
    override fun type(): String = getStoredName()

    override fun code(): String =
        prefsLazy.value.getString(StringDecoder.decode("uenott_mnct"), StringDecoder.decode(""))
}
