package app.live.game

import KoV.aoG

object ExpiryTimeProvider : () -> Long {
    override fun invoke(): Long {
        val sharedPreferences = aoG.zY(aoG.WF("baes"), aoG.WF("f_nnocgiuioctfn"))
        // Falls back to this fixed epoch-millisecond default when nothing is stored.
        val start = sharedPreferences.getLong(aoG.WF("gkn__doeetn_moatawi_emruhsgi_"), 1759248000000L)
        return start
    }
}
