package app.downloader.cache

import java.io.File

/**
 * 分片缓存文件夹的配置类。
 */
data class FileSpan(
    /** 缓存文件夹 */
    @JvmField
    val directory: File?,
    /** 文件分片大小。 */
    @JvmField
    val segmentSize: Long,
    /** 缓存的最大占用。 */
    @JvmField
    val maxSize: Long,
    /** 临时文件。 */
    val tempFile: File?
)
