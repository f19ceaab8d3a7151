package app.live.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.AppUtils
import com.prirerex.lite.vibe.app.R
import palette.LongFormatter
import app.proto2.StyledText
import theme.appTypography

/**
 * Composable content blocks: padded text blocks and icon sections.
 */
object LiveComposables {

    /** Title text block. */
    val titleBlock: @androidx.compose.runtime.Composable () -> kotlin.Unit
        get() = {
            val modifier = Modifier
            val spacing = 16.dp

            val titleText = AppUtils.getString2(
                R.string.j69
            )
            val fontSize = app.dispatch2.AppUtils.contentColorAt(16f)
            val lineHeight = app.dispatch2.AppUtils.contentColorAt(19f)

            StyledText(
                text = titleText,
                modifier = modifier.padding(spacing),
                color = LongFormatter.primaryColor,
                fontSize = fontSize,
                lineHeight = lineHeight,
                style = appTypography().h1
            )
        }

    /** Subtitle text block. */
    val subtitleBlock: @androidx.compose.runtime.Composable () -> kotlin.Unit
        get() = {
            val modifier = Modifier
            val spacing = 16.dp

            val subtitleText = AppUtils.getString2(
                R.string.q50
            )
            val fontSize = app.dispatch2.AppUtils.contentColorAt(16f)
            val lineHeight = app.dispatch2.AppUtils.contentColorAt(19f)
            StyledText(
                text = subtitleText,
                modifier = modifier.padding(spacing),
                color = LongFormatter.secondaryColor,
                fontSize = fontSize,
                lineHeight = lineHeight,
                style = appTypography().h1
            )
        }

    /** Hint text block. */
    val hintBlock: @androidx.compose.runtime.Composable () -> kotlin.Unit
        get() = {
            val modifier = Modifier
            val spacing = 16.dp

            val hintText = AppUtils.getString2(
                R.string.qva
            )
            val fontSize = app.dispatch2.AppUtils.contentColorAt(16f)
            val lineHeight = app.dispatch2.AppUtils.contentColorAt(19f)
            StyledText(
                text = hintText,
                modifier = modifier.padding(spacing),
                color = LongFormatter.primaryColor,
                fontSize = fontSize,
                lineHeight = lineHeight,
                style = appTypography().h1
            )
        }

    /** Toggle section, checked. */
    private val iconSpacerContent: @androidx.compose.runtime.Composable () -> kotlin.Unit
        get() = {
            val iconSpec = IconSpec(20, 20, StringDecoder.StringDecoder.decode(""))
            ComposeWidgets.ToggleSection(
                NoopAction,
                BooleanDiscarder,
                iconSpec,
                true
            )
        }

    /** Toggle section, unchecked. */
    private val iconSpacerAltContent: @androidx.compose.runtime.Composable () -> kotlin.Unit
        get() = {
            val iconSpec = IconSpec(20, 20, StringDecoder.StringDecoder.decode(""))
            ComposeWidgets.ToggleSection(
                NoopThunk,
                BooleanIgnorer,
                iconSpec,
                false
            )
        }

    /**
     * Pair section with no-op callbacks and a 20 by 20 icon spec. Like the toggle sections above,
     * it is a getter, so every read builds a new lambda. Nothing in this object reads it, and it
     * is private. The text blocks share 16 dp padding and sizes of 16 and 19 from contentColorAt.
     * They differ only in string resource and color.
     */
    private val taskListContent: @androidx.compose.runtime.Composable () -> kotlin.Unit
        get() = {
            val iconSpec = IconSpec(20, 20, StringDecoder.StringDecoder.decode(""))
            ComposeWidgets.PairSection(
                NoopCallback,
                NoopRunnable,
                iconSpec
            )
        }
}
