package app.appinput

import androidx.compose.runtime.Composable
import app.dimens.contentColorAt
import com.prirerex.lite.vibe.app.R

@Composable
internal fun TextLambda() {
    // Line height 19 sits three above font size 16, so change the two together.
    bvS.p1_2.cv(
        text = C1K.L.PT(R.string.q37),
        fontSize = 16.contentColorAt(),
        lineHeight = 19.contentColorAt()
    )
}
