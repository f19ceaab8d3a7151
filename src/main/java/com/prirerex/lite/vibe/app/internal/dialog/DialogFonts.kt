package com.prirerex.lite.vibe.app.internal.dialog

import androidx.compose.ui.text.font.FontFamily

/**
 * The font the dialogs' text field uses (DialogComposablesKt.InputField). The tree gives no font of
 * its own for it, so it is the default family.
 */
val DialogFontFamily: FontFamily = FontFamily.Default
