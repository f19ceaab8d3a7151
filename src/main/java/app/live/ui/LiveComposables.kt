/*
 * Supplies ready-made composable lambdas as properties of one object, each exposed through a
 * getter that builds a new lambda on every access rather than storing one. The three public text
 * blocks follow one pattern: read a string resource, size the text with contentColorAt(16) for
 * font size and contentColorAt(19) for line height, and draw it padded 16.dp on every side in the
 * theme's title style. They differ only in the resource and the colour; the title and hint use
 * textPrimary and the subtitle uses textSecondary. The private lambdas each build an IconSpec of
 * 20 by 20 and hand it, with fixed callback objects, to ToggleSection or PairSection. No state is
 * shared between the blocks, and because each reads resources and the theme when it runs, it must
 * be invoked inside composition.
 */
package app.live.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import units.contentColorAt
import app.live.ui.GiftStat as IconSpec
import com.prirerex.lite.vibe.app.R
import app.theme.AppTheme
import androidx.compose.material3.Text

/**
 * Composable content blocks: padded text blocks and icon sections.
 */
object LiveComposables {

    /** Title text block. */
    val titleBlock: @androidx.compose.runtime.Composable () -> kotlin.Unit
        get() = {
            val modifier = Modifier
            val spacing = 16.dp

            val titleText = stringResource(
                R.string.j69
            )
            val fontSize = contentColorAt(16)
            val lineHeight = contentColorAt(19)

            Text(
                text = titleText,
                modifier = modifier.padding(spacing),
                color = AppTheme.colors.textPrimary,
                fontSize = fontSize,
                lineHeight = lineHeight,
                style = AppTheme.typography.title
            )
        }

    /** Subtitle text block. */
    val subtitleBlock: @androidx.compose.runtime.Composable () -> kotlin.Unit
        get() = {
            val modifier = Modifier
            val spacing = 16.dp

            val subtitleText = stringResource(
                R.string.q50
            )
            val fontSize = contentColorAt(16)
            val lineHeight = contentColorAt(19)
            Text(
                text = subtitleText,
                modifier = modifier.padding(spacing),
                color = AppTheme.colors.textSecondary,
                fontSize = fontSize,
                lineHeight = lineHeight,
                style = AppTheme.typography.title
            )
        }

    /** Hint text block. */
    val hintBlock: @androidx.compose.runtime.Composable () -> kotlin.Unit
        get() = {
            val modifier = Modifier
            val spacing = 16.dp

            val hintText = stringResource(
                R.string.qva
            )
            val fontSize = contentColorAt(16)
            val lineHeight = contentColorAt(19)
            Text(
                text = hintText,
                modifier = modifier.padding(spacing),
                color = AppTheme.colors.textPrimary,
                fontSize = fontSize,
                lineHeight = lineHeight,
                style = AppTheme.typography.title
            )
        }

    /** Toggle section, checked. */
    private val iconSpacerContent: @androidx.compose.runtime.Composable () -> kotlin.Unit
        get() = {
            val iconSpec = IconSpec(20, 20, StringDecoder.StringDecoder.decode(""))
            ToggleSection(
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
            ToggleSection(
                NoopThunk,
                BooleanIgnorer,
                iconSpec,
                false
            )
        }

    /**
     * Follows the same pattern as the two toggle lambdas above, building the same 20 by 20
     * IconSpec, but passes it with two callback objects to PairSection, which takes no checked
     * flag.
     */
    private val taskListContent: @androidx.compose.runtime.Composable () -> kotlin.Unit
        get() = {
            val iconSpec = IconSpec(20, 20, StringDecoder.StringDecoder.decode(""))
            PairSection(
                NoopCallback,
                NoopRunnable,
                iconSpec
            )
        }
}
