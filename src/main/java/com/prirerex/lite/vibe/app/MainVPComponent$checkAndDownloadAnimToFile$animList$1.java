/*
 * Gson type token that keeps the generic type List<? extends DecorationConfig> at runtime, so a
 * JSON array can be parsed into decoration configs.
 */
package com.prirerex.lite.vibe.app;

import com.prirerex.lite.vibe.app.lib_commons.model.DecorationConfig;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MainVPComponent$checkAndDownloadAnimToFile$animList$1
        extends TypeToken<List<? extends DecorationConfig>> {
}
