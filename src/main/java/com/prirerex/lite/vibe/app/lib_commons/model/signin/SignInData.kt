package com.prirerex.lite.vibe.app.lib_commons.model.signin

import java.io.Serializable

/** The answer to the sign-in calendar request. Nothing of it is read yet. */
class SignInData : Serializable
