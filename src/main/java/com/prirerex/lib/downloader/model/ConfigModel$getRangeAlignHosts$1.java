package com.prirerex.lib.downloader.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The type of the range-align host list in the download config (a JSON array of host names).
 */
public final class ConfigModel$getRangeAlignHosts$1 extends TypeToken<List<String>> {
}
