/*
 * Builds the Compose pieces of a dialog card that has two modes. ResultPanel draws a white card
 * under an overlapping header image and, depending on enabled, shows either SelectionDialogContent
 * or ActionPanel. SelectionDialogContent keeps a selected index and custom text in remembered
 * state. It is built from OptionRow rows, an InputField and a GradientButton that reports the
 * chosen text through its callback. ActionPanel shows a row of tinted icons from IndexedButtonRow,
 * which reports the tapped index starting from 1, plus a GradientButton enabled only when max is
 * positive.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.prirerex.lite.vibe.app.R
import image.ResourceImage
import app.theme2.ColorPalette
import StringDecoder.StringDecoder
import textfield.AppTextField
import units.scaledSp

/**
 * The enabled flag only switches the background and border colors here. AppTextField gets no
 * enabled flag, so the field can still be tapped and focused when not enabled, which is how
 * SelectionDialogContent switches to the custom option.
 */
@Composable
fun InputField(enabled: Boolean, value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier) {
    val primaryColor = colorResource(id = R.color.f24)
    val bgColor = if (enabled) {
        primaryColor.copy(alpha = 0.1f)
    } else {
        Color.Transparent
    }
    val borderColor = if (enabled) {
        primaryColor.copy(alpha = 0.5f)
    } else {
        colorResource(id = R.color.czb)
    }

    Box(
        modifier = modifier
            .background(bgColor, RoundedCornerShape(8.dp))
            .border(1.dp, borderColor, RoundedCornerShape(8.dp))
            .padding(10.dp)) {
        AppTextField(
                value = value,
                onValueChange = onValueChange,
                fontFamily = DialogFontFamily,
                fontSize = scaledSp(14f),
                textColor = primaryColor,
                maxLength = 50,
                maxLines = 0,
                textStyle = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * Uses the same styling as InputField: a 10% primary fill and 50% primary border when selected,
 * and a transparent fill with the czb border otherwise.
 */
@Composable
fun OptionRow(selected: Boolean, modifier: Modifier = Modifier, label: String, onClick: () -> Unit) {
    val primaryColor = colorResource(id = R.color.f24)
    val bgColor = if (selected) primaryColor.copy(alpha = 0.1f) else Color.Transparent
    val borderColor = if (selected) primaryColor.copy(alpha = 0.5f) else colorResource(id = R.color.czb)

    // clickable comes before padding in the chain, so the 10dp padding is part of the touch area
    // as well as the text.
    Box(
        modifier = modifier
            .background(bgColor, RoundedCornerShape(8.dp))
            .border(1.dp, borderColor, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(10.dp)
    ) {
        val textColor = if (!selected) colorResource(id = R.color.cmz) else primaryColor
        Text(
            text = label,
            color = textColor,
            fontSize = scaledSp(14f),
            lineHeight = scaledSp(17f),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * This is an extension on ColumnScope so its weighted spacers can share the parent column's
 * leftover height, which means it must be called inside a Column, as ResultPanel does.
 */
@Composable
fun ColumnScope.SelectionDialogContent(onTextChanged: (String) -> Unit) {
    val firstLabel = stringResource(id = R.string.quy)
    val secondLabel = stringResource(id = R.string.quu)
    // 0 = nothing chosen, 1 and 2 = preset options, -1 = custom text input
    var selectedIndex by remember { mutableIntStateOf(0) }
    // The custom text is held in remembered state so it survives recomposition, and each preset
    // click resets it.
    val texts = remember { mutableStateOf(StringDecoder.decode("")) }

    // This spacer and the one after the options both have weight 1, so leftover height is split
    // evenly above and below the options.
    Spacer(modifier = Modifier.weight(1f))
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The view supplies the context and the window token that the preset click handlers need
        // to hide the soft keyboard.
        val view = LocalView.current
        val focusManager = LocalFocusManager.current

        // First preset option
        OptionRow(
            selected = selectedIndex == 1,
            modifier = Modifier.fillMaxWidth(),
            label = firstLabel,
            onClick = {
                selectedIndex = 1
                texts.value = StringDecoder.decode("")
                val imm = ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
                if (imm != null && imm.isActive) {
                    // Hiding the keyboard and then clearing focus leaves the field unfocused. A
                    // later tap on it then fires onFocusChanged again and switches back to the
                    // custom option; without clearFocus the field could stay focused while a
                    // preset is shown as selected.
                    imm.hideSoftInputFromWindow(view.applicationWindowToken, 0)
                }
                focusManager.clearFocus(false)
            }
        )

        // Second preset option
        OptionRow(
            selected = selectedIndex == 2,
            modifier = Modifier.fillMaxWidth(),
            label = secondLabel,
            onClick = {
                selectedIndex = 2
                texts.value = StringDecoder.decode("")
                val imm = ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
                if (imm != null && imm.isActive) {
                    // This does the same keyboard and focus reset as the first option.
                    imm.hideSoftInputFromWindow(view.applicationWindowToken, 0)
                }
                focusManager.clearFocus(false)
            }
        )

        // Custom text input; focusing it selects it
        InputField(
            enabled = selectedIndex == -1,
            value = texts.value,
            onValueChange = { texts.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { if (it.isFocused) selectedIndex = -1 }
        )
    }
    Spacer(modifier = Modifier.weight(1f))
    // This fixed 10dp gap keeps the button apart from the options even when the weighted spacers
    // get no height.
    Spacer(modifier = Modifier.height(10.dp))
    val buttonLabel = stringResource(id = R.string.jfj)
    // Tracing the enabled rule: index 0 disables the button, and 1 or 2 enables it. Index -1
    // enables it only when the text is non-empty, so focusing an empty field disables the button
    // until something is typed.
    GradientButton(
        label = buttonLabel,
        enabled = if (selectedIndex == -1) texts.value.length > 0 else selectedIndex != 0,
        modifier = Modifier
            .width(222.dp)
            .height(52.dp),
        onClick = {
            val result = when (selectedIndex) {
                -1 -> texts.value
                // The presets report their label text itself, not the index, so the callback
                // receives the shown string rather than 1 or 2.
                1 -> firstLabel
                2 -> secondLabel
                else -> StringDecoder.decode("")
            }
            onTextChanged(result)
        }
    )
}

/**
 * A pill-shaped button filled with a horizontal gradient over the palette colors. When disabled it
 * uses the same colors at 40% alpha and clickable ignores taps. With the 52dp height callers give
 * it, the 26dp corner radius gives fully round ends.
 */
@Composable
fun GradientButton(label: String, enabled: Boolean = true, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val colors = ColorPalette.paletteLazy()
    val disabledColors = colors.map { color -> color.copy(alpha = 0.4f) }

    Box(
        modifier = modifier
            .background(
                brush = Brush.horizontalGradient(if (!enabled) disabledColors else colors),
                shape = RoundedCornerShape(26.dp)
            )
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            color = Color.White,
            fontSize = scaledSp(16f),
            lineHeight = scaledSp(19f),
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * The resId flag here only picks one of two fixed ARGB tints, and the whole icon is the tap
 * target.
 */
@Composable
fun IconButton(resId: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val icon = painterResource(id = R.drawable.k4a)
    val color = Color(if (resId) 4294954071L else 4291940815L)

    Icon(
        painter = icon,
        contentDescription = StringDecoder.decode("stra"),
        modifier = modifier.clickable(onClick = onClick),
        tint = color
    )
}

/**
 * Draws start icons, 5 by default, numbered from 1. Icon i gets the first tint when i <= max, so
 * max = 3 tints icons 1 to 3 and leaves 4 and 5 in the second tint. A max of 0 or below leaves
 * every icon in the second tint.
 */
@Composable
fun IndexedButtonRow(max: Int, onIndexSelected: (Int) -> Unit, modifier: Modifier = Modifier, start: Int = 5) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        var i = 1
        while (i <= start) {
            // This copies i for the lambda: Kotlin closures capture the var itself, so without the
            // copy every icon would report start + 1 once the loop ends.
            val currentIndex = i
            IconButton(
                    resId = i <= max,
                    onClick = { onIndexSelected(currentIndex) },
                    modifier = Modifier.size(32.dp)
            )
            i++
        }
    }
}

/**
 * The children are emitted without a container of their own, so they stack in the caller's Column.
 * The button calls onCancel and is enabled only when max is positive, that is once icon 1 has the
 * first tint.
 */
@Composable
fun ActionPanel(max: Int, onIndexSelected: (Int) -> Unit, onCancel: () -> Unit) {
    IndexedButtonRow(max = max, onIndexSelected = onIndexSelected)
    Spacer(modifier = Modifier.height(24.dp))
    GradientButton(
            enabled = max > 0,
            label = stringResource(id = R.string.jxe),
            onClick = onCancel,
            modifier = Modifier
                    .width(222.dp)
                    .height(52.dp)
    )
}

/**
 * The enabled flag picks the mode. True shows SelectionDialogContent with onTextB as its result
 * callback. False shows ActionPanel with resId as max, onTextChanged for icon taps and onClickB
 * for the button.
 */
@Composable
fun ResultPanel(
    enabled: Boolean,
    resId: Int,
    onTextChanged: (Int) -> Unit,
    onClickA: () -> Unit,
    onClickB: () -> Unit,
    onTextB: (String) -> Unit,
    onClickC: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The outer heights leave room for the card's 47dp top offset: 47 + 360 = 407 of 442 when
    // enabled, and 47 + 245 = 292 of 339 otherwise.
    val height = if (enabled) 442.dp else 339.dp

    Box(modifier = modifier.width(280.dp).height(height), contentAlignment = Alignment.TopCenter) {
        Box(
            modifier = Modifier
                .padding(top = 47.dp)
                .fillMaxWidth()
                .height(if (enabled) 360.dp else 245.dp)
                .background(Color.White, RoundedCornerShape(16.dp))
        ) {
            ResourceImage(
                    id = R.mipmap.sv2,
                    contentDescription = null,
                    modifier = Modifier
                            .fillMaxWidth()
                            .height(155.dp)
                            .align(Alignment.TopCenter),
                    contentScale = ContentScale.Crop
            )
            // This top-right image calls onClickC in selection mode and onClickA in the other
            // mode.
            Image(
                    painter = painterResource(id = R.mipmap.l6e),
                    contentDescription = StringDecoder.decode("csoel"),
                    modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 8.dp, end = 8.dp)
                            .size(24.dp)
                            .clickable { if (enabled) onClickC() else onClickA() }
            )
            // The 62dp top padding starts the title inside the 155dp-tall sv2 image, which is
            // drawn first, so the text sits over it.
            Column(
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 62.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                        text = stringResource(id = if (enabled) R.string.j3a else R.string.j6a),
                        modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 8.dp),
                        color = colorResource(id = R.color.cmz),
                        fontSize = scaledSp(15f),
                        textAlign = TextAlign.Center,
                        lineHeight = scaledSp(18f),
                        style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(15.dp))
                if (enabled) {
                    SelectionDialogContent(onTextChanged = onTextB)
                } else {
                    ActionPanel(max = resId, onIndexSelected = onTextChanged, onCancel = onClickB)
                }
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
        // This image is drawn last so it sits on top. It is 93dp tall from the outer top and the
        // card starts at 47dp, so it overlaps the card by 46dp.
        ResourceImage(
                id = R.mipmap.sv5,
                contentDescription = null,
                modifier = Modifier
                        .width(158.dp)
                        .height(93.dp)
                        .align(Alignment.TopCenter)
        )
    }
}
