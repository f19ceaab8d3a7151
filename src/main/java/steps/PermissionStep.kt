package steps

import com.prirerex.lite.vibe.app.internal.dialog.GameGuideController
import popup.PopupStep

/** The startup chain's permission request, shown by the home screen's guide controller. */
class PermissionStep(private val controller: GameGuideController) : PopupStep {
    override suspend fun run(): Boolean = controller.showStartupDialog()
}
