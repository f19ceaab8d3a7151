package com.prirerex.lite.vibe.app.internal.dialog

import android.app.Activity
import android.view.ViewGroup

/**
 * The anchor's call setup on the game screen: GameWebActivity2 makes one over its root layout, with the screen's
 * orientation, when the signed-in user is an anchor. Nothing in the tree says what it shows there, so it
 * keeps what it is given and adds no view.
 */
class CallConfig(val root: ViewGroup, val activity: Activity, val isLandscape: Boolean)
