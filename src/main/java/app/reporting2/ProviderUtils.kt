/*
 * Companion helpers for the statistics content provider: lazily built content URIs for two paths,
 * conversion of a string map into ContentValues, and lookup of the process the provider is
 * declared in. buildProviderUri puts the app's package name between a fixed prefix and suffix,
 * followed by the path. buildContentValues makes the map the ContentValues' backing storage on API
 * 28 and below, and otherwise copies the entries one by one. getProcessName returns its initial
 * default when the lookup fails.
 */
package app.reporting2

import ComposeTypes.LazyValue
import StringDecoder.StringDecoder as StringDecoder2
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import app.context3.AppContext
import app.handler.LoggerHolder
import com.prirerex.lib.statistics.ipc.StatisticsProvider

class ProviderUtils {

    companion object {
        var sdkInitialized = false

        var ready = false

        /**
         * Built from the application context on first access and reused afterwards.
         */
        val reportUriLazy = LazyValue {
            buildProviderUri(AppContext.getContext(), StringDecoder2.decode("fsuhl"))
        }

        val adUriLazy = LazyValue {
            buildProviderUri(AppContext.getContext(), StringDecoder2.decode("adodgl"))
        }

        val instance = ProviderUtils()

        /**
         * Because the package name is part of the URI, the same path yields a different URI in
         * each app.
         */
        fun buildProviderUri(context: Context, path: String): Uri {
            return Uri
                .parse(
                    StringDecoder2.decode("c/:/nneott") + context.packageName +
                        StringDecoder2.decode(".idivtit/rcatsPresSo") + path
                )
        }

        fun buildContentValues(values: HashMap<String, String>): ContentValues {
            val contentValues = ContentValues()
            // Up to API 28 the map can back the ContentValues directly through its hidden field
            if (Build.VERSION.SDK_INT <= 28) {
                try {
                    // Reflection replaces the internal map with the caller's own map instead of
                    // copying it, so later changes to values also show through the returned
                    // ContentValues.
                    val field = ContentValues::class.java.getDeclaredField("mValues")
                    field.isAccessible = true
                    field.set(contentValues, values)
                } catch (e: Exception) {
                    LoggerHolder.logger_getter().e(
                        StringDecoder2.decode("IrPHplCee"),
                        StringDecoder2.decode("gnrrneetora tpVoFoeaMrCultme"),
                        e
                    )
                }
            }

            // An empty result with a non-empty map means the swap did not happen (API 29+ or
            // failed reflection), so entries are copied. An empty map yields empty ContentValues
            // either way.
            if (contentValues.size() == 0 && !values.isEmpty()) {
                for ((key, value) in values) {
                    contentValues.put(key, value)
                }
            }
            return contentValues
        }

        fun getProcessName(context: Context): String {
            var process = StringDecoder2.decode("")

            try {
                // Reads processName from the manifest entry of StatisticsProvider; flags 0 request
                // no extra data.
                val cName = ComponentName(context, StatisticsProvider::class.java)
                process = context.packageManager.getProviderInfo(cName, 0).processName
                AppInfoLogger.logDebug(StringDecoder2.decode("grrmtPeoeSreetcPasdioNatsv ") + process)
            } catch (e: Exception) {
                LoggerHolder.logger_getter().e(
                    StringDecoder2.decode("PtscoeUslsri"),
                    StringDecoder2.decode("grrm,Po tdN iaSPrveorresctaesroete") + e
                )
                e.printStackTrace()
            }
            return process
        }
    }
}
