/*
 * Supplies the cutoff time that LiveGamePresenter compares against System.currentTimeMillis(). It
 * reads the value as a stored long and falls back to a fixed default when nothing is stored.
 */
package app.live.game

import StringDecoder.StringDecoder as aoG
import StringDecoder.StringDecoder

object ExpiryTimeProvider : () -> Long {
    override fun invoke(): Long {
        val sharedPreferences = aoG.zY(StringDecoder.decode("baes"), StringDecoder.decode("f_nnocgiuioctfn"))
        val start = sharedPreferences.getLong(StringDecoder.decode("gkn__doeetn_moatawi_emruhsgi_"), 1759248000000L)
        return start
    }
}
