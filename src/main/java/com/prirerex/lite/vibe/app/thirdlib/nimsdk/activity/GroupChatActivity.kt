package com.prirerex.lite.vibe.app.thirdlib.nimsdk.activity

import StringDecoder.StringDecoder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.chat.ChatFragment
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType

/**
 * The group (team) chat screen: hosts the chat of the team session it was started for. The
 * starters pass the team id and where the chat was opened from (the ordinal of their source enum,
 * under the same keys the chat fragment reads).
 */
class GroupChatActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val teamId = intent.getStringExtra(StringDecoder.decode("account")) ?: StringDecoder.decode("")
            val origin = intent.getIntExtra(StringDecoder.decode("frmo"), -1)
            val fragment = ChatFragment().apply {
                arguments = bundleOf(
                    StringDecoder.decode("account") to teamId,
                    StringDecoder.decode("cehn_p_rceytatse") to ChatScreenType.Default.INSTANCE,
                    StringDecoder.decode("frmo") to origin
                )
            }
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    companion object Launcher {
        const val stable = 0
        const val CLASS_INIT = 0

        /** Opens the team's chat; [source] is any of the callers' entry enums (its ordinal is kept). */
        @JvmStatic
        fun start(context: Context?, teamId: String?, source: Enum<*>?) {
            context ?: return
            val intent = Intent(context, GroupChatActivity::class.java)
            intent.putExtra(StringDecoder.decode("account"), teamId)
            intent.putExtra(StringDecoder.decode("frmo"), source?.ordinal ?: -1)
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
