/*
 * Immutable data class holding five TextStyles, with equals, hashCode and copy generated from
 * them.
 */
package app.theme.typography

import StringDecoder.StringDecoder
import androidx.compose.ui.text.TextStyle

/**
 * 排版样式集合
 *
 * 封装五种排版样式。
 *
 **/
data class TypographyStyles(
    val titleStyle: TextStyle,
    val subtitleStyle: TextStyle,
    val bold: TextStyle,
    val captionStyle: TextStyle,
    val labelStyle: TextStyle
) {
    /**
     * Joins the five values in constructor order between labels from StringDecoder and closes with
     * ')'.
     */
    override fun toString(): String =
        StringDecoder.decode("Dply=(imnTgortaona") + titleStyle +
                StringDecoder.decode(",lBio=esdm ") + subtitleStyle +
                StringDecoder.decode(", bold=") + bold +
                StringDecoder.decode(",orxetB=da l") + captionStyle +
                StringDecoder.decode(",tlcakcIib la=") + labelStyle + ")"
}
