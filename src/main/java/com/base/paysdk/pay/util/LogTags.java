/*
 * Holds one shared log tag built from a decoded name.
 */
package com.base.paysdk.pay.util;

import StringDecoder.StringDecoder;

import app.core.Logger;

public final class LogTags {

    public static final Logger.LogTag TAG = new Logger.LogTag(StringDecoder.decode("OlretUdir"));
}
