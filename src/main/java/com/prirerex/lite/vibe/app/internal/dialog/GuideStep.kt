package com.prirerex.lite.vibe.app.internal.dialog

import popup.PopupStep

/**
 * A step of the startup guide chain ([StartupDialogFlow]), in the home chain's step pattern ([PopupStep]):
 * [run] says whether the step showed something.
 */
abstract class GuideStep : PopupStep {
    // The guide's content is not in the tree: the step shows nothing and hands on as if already seen.
    override suspend fun run(): Boolean = false
}
