package com.prirerex.lite.vibe.app.lib_commons.model.signin

import java.io.Serializable

/**
 * One day of the sign-in calendar. The sign-in view model only holds the items for its view, so
 * nothing of a day is read here.
 */
class SignInItem : Serializable
