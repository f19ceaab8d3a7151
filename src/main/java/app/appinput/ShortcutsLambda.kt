/*
 * Builds a fixed sample list of three AppEntry items and shows WelcomeScreen.StateContent in its
 * content state with the first item selected. Every callback passed in does nothing, so the screen
 * renders but reacts to no input.
 */
package app.appinput

import android.content.ComponentName
import androidx.compose.runtime.Composable
import StringDecoder.StringDecoder
import app.ui.select.WelcomeScreen
import com.prirerex.lite.vibe.app.R

@Composable
internal fun ShortcutsLambda() {
    // Only this entry gets true as its last AppEntry argument; the other two get false.
    val i1 = AppEntry(
        ComponentName(StringDecoder.decode(""), StringDecoder.decode("")),
        C1K.L.PT(R.string.lws),
        R.mipmap.l_q, true,
    )

    val preview = listOf(
        i1,
        AppEntry(
            ComponentName(StringDecoder.decode(""), StringDecoder.decode("")),
            StringDecoder.decode("Cmraae"),
            R.mipmap.l_v,
            false,
        ),
        AppEntry(
            ComponentName(StringDecoder.decode(""), StringDecoder.decode("")),
            StringDecoder.decode("Weather"),
            R.mipmap.l47,
            false,
        ),
    )


    // The same i1 instance goes into ContentState and is also passed as selectedItem.
    WelcomeScreen.StateContent(
        ItemState.ContentState(i1, preview),
        selectedItem = i1,
        NoOpConsumerB,
        NoOpUnitE,
        NoOpUnitF
    )
}
