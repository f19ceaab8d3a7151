package com.prirerex.lite.vibe.app.internal.activity

import android.os.Bundle
import StringDecoder.StringDecoder
import app.dispatch2.ActivityHost
import app.game.HLVZcKgTnQgj

/**
 * The premium introduction a signed-in user who never purchased passes before the main screen
 * (ActivityRouter.routeToMain starts it with the cold-start flag). The offer it introduces comes
 * from the store, which is not reachable here, so nothing is offered or bought: the screen leads
 * on to the main screen with the flag it was given.
 */
class PremiumIntroActivity : ActivityHost() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val coldStart = intent?.getBooleanExtra(StringDecoder.decode("ieuwre_rrtgn__sesise"), false) ?: false
        startActivity(HLVZcKgTnQgj.newIntent(this, coldStart))
        finish()
    }
}
