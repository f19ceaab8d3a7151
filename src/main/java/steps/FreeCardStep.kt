package steps

import com.prirerex.lite.vibe.app.internal.dialog.GameGuideController
import popup.PopupStep

/** The startup chain's free-card (or greeting) guide, shown by the home screen's guide controller. */
class FreeCardStep(private val controller: GameGuideController) : PopupStep {
    override suspend fun run(): Boolean = controller.showGreetingOrFreeCard()
}
