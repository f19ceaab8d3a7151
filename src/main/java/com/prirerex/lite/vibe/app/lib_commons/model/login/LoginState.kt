package com.prirerex.lite.vibe.app.lib_commons.model.login

/** Whether the sign-in screen already received the list of sign-in methods from the server. */
var hasGetLoginMethodList: Boolean = false
