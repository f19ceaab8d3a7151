/*
 * Copies a project's packaged resource from the app assets into the resource cache as one step of
 * a ResourceFlow. execute reads flow.project, decrypts through a temporary file when a decryptPwd
 * is set, and checks the result's digest against fullMD5. Copy, decrypt and checksum failures
 * delete the partial files, log a warning and still call flow.proceed. Only a missing URL or MD5
 * fails the flow.
 */
package app.offline.download

import app.chat.message.ContextHolder
import app.compose.AppUtils
import app.download2.DownloadPayload
import app.offline.ResourceCache
import app.offline2.OfflineResource
import app.params2.AppLogger
import app.serialize.SdkUtils
import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lib.offline_resource.flow.ResourceFlow
import app.tracking.AvatarLoader
import text.StringBuilders
import java.io.ByteArrayOutputStream
import java.io.File
import StringDecoder.StringDecoder

/**
 * When cached is true, execute skips all file work and advances the flow at once.
 */
class ProjectDownloader(
    val flow: ResourceFlow,
    val cached: Boolean,
) : ResourceFlow.Step {

    /**
     * Every path through this method ends in exactly one call to flow.proceed or flow.fail.
     */
    override suspend fun execute() {
        val project = flow.project
        val projectId = project.id ?: StringDecoder.decode("")
        AppLogger.instance.info("33b060b3", "6d2d01b" + projectId)

        if (cached) {
            AppLogger.instance.info("33b060b3", "f215abce73b")
            flow.proceed()
            return
        }

        val dlUrl = project.fullUrl
            ?: return flow.fail(IllegalArgumentException(StringDecoder.decode("or:soFllcirRrlip:scFo jnFcsntees eouw,lht -erfoufmle u,curdressIteoAe") + projectId))
        val payload = DownloadPayload(dlUrl)
        val expectedMd5 = project.fullMD5
            ?: return flow.fail(IllegalArgumentException(StringDecoder.decode("or:soF5lcirRrlip:scFo jnFcsntees eouw,lht -edfomfmle u,curdressIteoAe") + projectId))
        // The asset is looked up under projectId followed by the encoded fullUrl, so both parts
        // must match the packaged asset name.
        val assetPath = projectId + (project.fullUrl?.let { ContextHolder.encodeUrl(it) } ?: StringDecoder.decode(""))
        val hasDecrypt = !project.decryptPwd.isNullOrEmpty()

        // Prepare intermediate (encrypted) target
        val tempFile = if (hasDecrypt) {
            // This call differs from the one for destFile only in its last argument.
            val suffix = kotlin.jvm.internal.FileHelper.localFileName(expectedMd5, payload.url, false, true)
            File(ResourceCache.resolveTypePath(project.type, suffix)).also { f ->
                f.parentFile?.mkdirs()
                if (f.exists()) f.delete()
            }
        } else null

        // Prepare final (decrypted) target
        val outFile = kotlin.jvm.internal.FileHelper.localFileName(expectedMd5, payload.url, false, false)
        // Any existing file at the target is deleted before copying, so an old copy is not left
        // behind if a later stage fails.
        val destFile = File(ResourceCache.resolveTypePath(project.type, outFile)).also { f ->
            f.parentFile?.mkdirs()
            if (f.exists()) f.delete()
        }

        if (hasDecrypt) {
            // Stage 1: copy asset → tempFile (raw encrypted bytes)
            try {
                StringDecoder2.openAsset(OfflineResource.context.assets, assetPath).use { input ->
                    val out = ByteArrayOutputStream(maxOf(8192, input.available()))
                    input.copyTo(out)
                    tempFile!!.writeBytes(out.toByteArray())
                }
            } catch (e: Throwable) {
                AppLogger.instance.warn("33b060b3", StringBuilders.of(projectId, "52bef97").append(e.javaClass.name).append(' ').append(e.message ?: "d41d8cd9").toString())
                tempFile?.delete()
                flow.proceed()
                return
            }

            // Stage 2: decrypt tempFile → destFile
            try {
                // Decryption reads the staged encrypted copy and writes the plain bytes to
                // destFile. On failure, both files are removed.
                AppUtils.decryptFile(project.decryptPwd, tempFile!!.absolutePath, destFile.absolutePath)
            } catch (e: Throwable) {
                AppLogger.instance.warn("33b060b3", StringBuilders.of(projectId, "ce19e26").append(e.javaClass.name).append(' ').append(e.message ?: "d41d8cd9").toString())
                tempFile?.delete()
                destFile.delete()
                flow.proceed()
                return
            }
            // After a successful decryption, the encrypted temp file has no further use.
            tempFile?.delete()
        } else {
            // Plain copy: asset → destFile
            try {
                StringDecoder2.openAsset(OfflineResource.context.assets, assetPath).use { input ->
                    val out = ByteArrayOutputStream(maxOf(8192, input.available()))
                    input.copyTo(out)
                    destFile.writeBytes(out.toByteArray())
                }
            } catch (e: Throwable) {
                AppLogger.instance.warn("33b060b3", StringBuilders.of(projectId, "52bef97").append(e.javaClass.name).append(' ').append(e.message ?: "d41d8cd9").toString())
                destFile.delete()
                flow.proceed()
                return
            }
        }

        // MD5 integrity check
        val actualMd5 = SdkUtils.hexDigest(destFile.readBytes())
        // The digest is taken over the decrypted output, so fullMD5 must describe the plain bytes
        // rather than the encrypted asset.
        if (actualMd5 != expectedMd5) {
            AppLogger.instance.warn("33b060b3", "37849fed0b" + projectId + "e8daa")
            destFile.delete()
            flow.proceed()
            return
        }

        // Report the loaded resource
        AvatarLoader.logEvent(
            StringDecoder.decode("frlledsnrweacp_odoiuoz__"),
            SubtypeReportBlock(projectId, project.type, project.subType.toString()),
        )

        // The password is cleared only after the file passes the check. On every failure path,
        // decryptPwd stays set on the shared project.
        flow.project.decryptPwd = null
        flow.proceed()
    }
}
