/*
 * Builds the task dialog's Compose UI. It keeps a step counter starting at 0 and a shown flag
 * starting false across recompositions, wraps the fragment's actions as remembered callbacks and
 * passes all of them to ResultPanel.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun DialogContent(fragment: TaskDialogFragment) {
    val progressState = remember { mutableIntStateOf(0) }
    val shownState = remember { mutableStateOf(false) }

    val shown = shownState.value
    val progress = progressState.intValue

    // These callbacks are keyed on fragment, so they are rebuilt only if a different fragment is
    // passed; SetShownFlagAction holds only state objects, so it needs no key.
    val onStatelessStep = remember(fragment) { ProgressStepHandler(fragment, progressState) }
    val onStatelessCancel = remember(fragment) { DismissAction(fragment) }
    val onStatelessShown = remember { SetShownFlagAction(progressState, shownState) }
    val onStatelessSubmit = remember(fragment) { SubmitAction(fragment) }
    val onStatelessRemind = remember(fragment) { DismissAndSaveAction(fragment) }

    ResultPanel(
        enabled = shown,
        resId = progress,
        onTextChanged = onStatelessStep,
        onClickA = onStatelessCancel,
        onClickB = onStatelessShown,
        onTextB = onStatelessSubmit,
        onClickC = onStatelessRemind
    )
}
