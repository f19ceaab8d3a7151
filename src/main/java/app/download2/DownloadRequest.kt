/*
 * Immutable download configuration covering directories, concurrency, interceptors, range and
 * resume flags and buffer settings. Builder holds mutable defaults. build fills in a cache
 * directory when none was set, then passes itself to the private constructor, which maps builder
 * fields onto the data class. The constructor also wraps the cache and temp directories in a
 * FileSpan with fixed sizes. toString writes the values between fixed labels.
 */
package app.download2

import app.downloader.cache.FileSpan
import app.service3.AppServiceLocator
import java.io.File
import listformat.ListAppender
import numberformat.IntAppender
import okhttp3.Interceptor
import StringDecoder.StringDecoder

data class DownloadRequest(
    val directory: File?,
    val concurrency: Int, // 并发
    val cacheConfig: FileSpan,
    val tempDirectory: File?, // 临时目录
    val interceptors: List<Interceptor>? = null, // 请求拦截器
    val client: AfterCallAction,
    val allowResume: Boolean, // 是否允许断点续传
    val allowRange: Boolean,
    val userAgent: String,
    val reservedOption: Int = 0,
    val reservedSetting: Int = 0,
    val bufferSize: Int,
    val verbose: Boolean
) {
    /**
     * allowResume is always false here and client is a new AfterCallAction. interceptors,
     * reservedOption and reservedSetting keep their defaults of null, 0 and 0.
     */
    private constructor(builder: Builder) : this(
        directory = builder.outputDirectory,
        concurrency = builder.threadCount,
        cacheConfig = FileSpan(
            builder.cacheDirectory, 1L * 1024 * 1024 * 1024, 128L * 1024 * 1024, builder.tempDirectory
        ),
        tempDirectory = builder.tempDirectory,
        client = AfterCallAction(),
        allowResume = false,
        allowRange = builder.allowRange,
        userAgent = builder.serverUrl,
        bufferSize = builder.maxRetries,
        verbose = builder.allowResume
    )

    /**
     * The three null appends each write the text null, so those slots never show a field value.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("DCoiadroln(ogwndDoifwdolan="))
        builder.append(directory)
        builder.append(StringDecoder.decode(",nkw=oaaaoDlTm dxs"))
        IntAppender.appendInt(builder, concurrency, ",oagnehCic fc=")
        builder.append(cacheConfig)
        builder.append(StringDecoder.decode(",assnPslt=iedcFrow orooeldpo"))
        builder.append(null as Any?)
        builder.append(StringDecoder.decode(",ttF iooyatpu=ocdaeySreecrcaDnrV"))
        builder.append(null as Any?)
        builder.append(StringDecoder.decode(",sarebaaid Dt="))
        builder.append(tempDirectory)
        builder.append(StringDecoder.decode(",eiorn=s etptrc"))
        ListAppender.appendList(builder, interceptors, ",y=FttKayr kcasoe")
        builder.append(client)
        builder.append(StringDecoder.decode(",lOin=iwyf "))
        androidx.compose.runtime.fI.appendFlagAndLabel(builder, allowResume, ",ouedbM=eg d")
        androidx.compose.runtime.fI.appendFlagAndLabel(builder, allowRange, ",HI ts=tofbon")
        builder.append(userAgent)
        builder.append(StringDecoder.decode(",Dceorraruu ocPmdoSaeitsvt="))
        builder.append(null as Any?)
        builder.append(StringDecoder.decode(",opxamoaSD=elnddtBew "))
        IntAppender.appendInt(builder, reservedOption, ",peteU=ax pSdaolmdB")
        IntAppender.appendInt(builder, reservedSetting, ",r CxtoteynamuR=")
        IntAppender.appendInt(builder, bufferSize, ",Wobtawe=Naneltkri e")
        return builder.append(verbose).append(StringDecoder.decode(")")).toString()
    }

    class Builder {
        /**
         * Range is off and resume is on by default, and maxRetries starts at -1. The directories
         * stay null unless set, and build gives a fallback only to cacheDirectory.
         */
        var threadCount = 2 // 默认线程数
        var outputDirectory: File? = null
        var cacheDirectory: File? = null  // 默认目录
        var tempDirectory: File? = null
        /**
         * A val, so it cannot be changed through the builder.
         */
        val serverUrl = StringDecoder.decode("haa.sm1ppc/rtyte/9vp/m:.02iol")
        var maxRetries = -1
        var allowRange = false
        var allowResume = true


        fun build(): DownloadRequest {
            // Without a cache directory, try the external cache, then the internal cache, then a fixed path
            if (cacheDirectory == null) {
                var file: File? = null
                try {
                    // externalCacheDir can return null when shared storage is unavailable, and
                    // that null case also falls through to the internal cache.
                    file = AppServiceLocator.getContext().externalCacheDir
                } catch (e: Exception) {
                    // ignored, the fallbacks below apply
                }
                if (file == null) {
                    try {
                        file = AppServiceLocator.getContext().cacheDir
                    } catch (e: Exception) {
                        // This path is built from the package name and is used only when reading
                        // cacheDir throws.
                        file = File(
                            StringDecoder.decode("/td/a/taaad") + AppServiceLocator.getContext().packageName +
                                    StringDecoder.decode("/ahcec")
                        )
                    }
                }
                // The result is stored back in the builder, so a later build on the same builder
                // reuses it without looking it up again.
                cacheDirectory = file
            }
            // Only cacheDirectory gets a fallback, so outputDirectory and tempDirectory reach the
            // constructor as set, possibly null.
            return DownloadRequest(this)
        }
    }
}
