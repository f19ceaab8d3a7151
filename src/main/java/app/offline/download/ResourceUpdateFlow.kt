/*
 * Finishes an offline resource update once the download is on disk. It finds the downloaded full
 * or diff file and decrypts encrypted full downloads. It then checks the file's MD5, rebuilds a
 * full file from the previous one when a diff was sent, and unpacks zip files before calling
 * flow.complete. Failures either call flow.fail with a FlowException or, on diff problems, drop
 * the diff and start a full download through markForFullDownload. The nested report classes fill a
 * ParamStore with the project id, url, type, subtype and an error code for AvatarLoader.report.
 */
package app.offline.download

import StringDecoder.StringDecoder
import app.callback5.ProgressStage
import app.compose.AppUtils
import app.hash.hexDigest
import app.io.readFileBytes
import app.offline2.OfflineResource
import app.offline2.ProjectDownloader
import app.params2.AppLogger
import app.params2.ArchiveExtractor
import app.params2.ParamStore
import app.paths.resolveTypePath
import app.strings.combinePath
import app.text.fileSuffix
import app.tracking.AvatarLoader
import app.types.getCodeLabel
import com.prirerex.lib.offline_resource.flow.ResourceFlow
import com.prirerex.lib.offline_resource.model.Project
import com.melvinor.patch.PatchUtils
import kotlin.jvm.internal.FileHelper
import java.io.File

/**
 * 资源更新流程
 */
class ResourceUpdateFlow(
    val flow: ResourceFlow
) : ResourceFlow.Updater {

    /**
     * 资源更新主入口
     */
    override suspend fun startUpdate() {
        // The update is a patch when diffUrl is non-empty, and that one flag picks both the MD5
        // and the URL from either the diff or the full fields. Null fields become "" so later
        // string work never sees null.
        val currentProject = flow.project
        val projectId = currentProject.id ?: ""
        val isPatch = !currentProject.diffUrl.isNullOrEmpty()
        //全量or差量md5
        val md5 = (if (isPatch) currentProject.diffMD5 else currentProject.fullMD5) ?: ""
        //全量or差量地址
        val url = (if (isPatch) currentProject.diffUrl else currentProject.fullUrl) ?: ""
        // dType and dSub are only passed into the report callbacks and helper methods; they do not
        // steer the flow.
        val dType = currentProject.type.getCodeLabel()
        val dSub = currentProject.subType.toString()
        //密码
        val pwd = currentProject.decryptPwd ?: ""

        AppLogger.i("ce961ce", "6d2d01b$projectId")

        // Progress is reported at 0.99 in the PARSING stage before any check runs, so the listener
        // sees near-complete progress even when the flow fails right after.
        flow.progressListener?.onProgress(
            flow.project,
            ProgressStage.PARSING,
            0.99f
        )

        // A non-empty decryptPwd marks the download as encrypted. FileHelper.localFileName
        // receives this flag together with md5, url and isPatch, and the name is then resolved
        // under the project type's directory.
        val pNeedUnzip = !currentProject.decryptPwd.isNullOrEmpty()
        val fName = FileHelper.localFileName(md5, url, isPatch, pNeedUnzip)
        val archive = resolveTypePath(currentProject.type, fName)
        //确认文件是否存在
        if (!FileHelper.exists(archive)) {
            // When the expected file is absent, the flow fails at once with the project id and
            // path in the message, and nothing is deleted.
            val e = ResourceFlow.FlowException(
                StringDecoder.decode("or:soejfoseoolre, :uopeerwr-RcdP Iasnctucrireep,fclFsse") + projectId +
                    StringDecoder.decode(",siit n,ofxilst  e es ") + archive
            )
            flow.fail(e)
            return
        }

        var zip = ""
        var output = archive
        // Only full downloads with a password are decrypted. The decrypted file is named md5 plus
        // the URL's suffix, the same form the patch branch later uses to find the previous full
        // file.
        if (!isPatch && pNeedUnzip) {
            output = resolveTypePath(currentProject.type, md5 + url.fileSuffix())
            val ok = extractResource(archive, output, pwd, projectId, url, dType, StringDecoder.decode("full"), dSub)
            // extractResource has already reported and failed the flow, so here only the encrypted
            // archive is removed.
            if (!ok) {
                FileHelper.deletePath(archive)
                return
            }
            // zip keeps the encrypted archive path so it can be deleted with the decrypted file if
            // the MD5 check fails. For diff or unencrypted downloads it stays "".
            zip = archive
        }

        // The whole file is read into memory and hashed, and the hex string is compared with the
        // expected MD5 using a case-sensitive string comparison.
        val currentMd5 = readFileBytes(File(output))
            .hexDigest()

        // On mismatch, the encrypted archive (if any) and the checked file are both deleted, a
        // PatchFailedReport is sent and the flow fails.
        if (currentMd5 != md5) {
            val err = StringDecoder.decode("or:so grfsrcimrfuRw c:rofeMeel,lPla5a o-edeFeesneiic rsdtouadec,") + md5 +
                StringDecoder.decode(",  ubtt si i") + currentMd5
            AvatarLoader.report(
                StringDecoder.decode("frluonlcdrwlo_aus_d_oeseret"),
                PatchFailedReport(projectId, isPatch, url, dType, dSub, err)
            )
            FileHelper.deletePath(zip)
            FileHelper.deletePath(output)
            val e = ResourceFlow.FlowException(err)
            flow.fail(e)
            return
        }

        if (isPatch) {
            // The previous full file is located through the stored resource config, not through
            // the current project.
            val projectOld = OfflineResource.resourceStore.getResourceConfig()

            val projects = projectOld?.projects
            var fApk: String? = null
            // With no stored projects, fApk stays null, which leads to the full-download fallback
            // below.
            if (projects.isNullOrEmpty()) {
                AppLogger.w("ce961ce", "5c9921de0bc")
            } else {
                val type = currentProject.type.getCodeLabel()
                val id = currentProject.id ?: ""
                try {
                    // 旧的全量文件路径
                    var origin = ""
                    // Only the first stored entry with the same id is used, and its path comes
                    // from that entry's own type, fullMD5 and fullUrl suffix. If no id matches,
                    // origin stays "" and goes to the existence check as it is.
                    for (project in projects) {
                        if (project.id != id) {
                            continue
                        }
                        origin = resolveTypePath(
                            project.type,
                            (project.fullMD5 ?: "") + (project.fullUrl ?: "").fileSuffix()
                        )
                        break
                    }
                    if (!FileHelper.exists(origin)) {
                        AppLogger.w(
                            "ce961ce",
                            "544d115bae9" + origin + "51e5013a7"
                        )
                    } else {
                        // The rebuilt full file is named fullMD5 plus the full URL's suffix, the
                        // same form looked up as origin above.
                        val max = (currentProject.fullMD5 ?: "") + (currentProject.fullUrl ?: "").fileSuffix()
                        val newApk = resolveTypePath(currentProject.type, max)
                        // The diff file is expected at a path named by diffMD5 alone, under the
                        // current project's type.
                        val patch = resolveTypePath(currentProject.type, currentProject.diffMD5 ?: "")

                        fApk = newApk
                        // A return code of 0 from yki is treated as success. Any other code clears
                        // fApk and is reported together with the code.
                        val code = PatchUtils.INSTANCE.yki(origin, newApk, patch)
                        if (code == 0) {
                            AvatarLoader.report(
                                StringDecoder.decode("frhleescrterctsap_luou__"),
                                ProjectReportBlock(projects, id, currentProject, url, type)
                            )
                        } else {
                            fApk = null
                            AvatarLoader.report(
                                StringDecoder.decode("frhleescrterctsap_luou__"),
                                ListReportBlock(code, projects, id, currentProject, url, type)
                            )
                        }
                    }
                } catch (e: Throwable) {
                    AvatarLoader.report(
                        StringDecoder.decode("frhleescrterctsap_luou__"),
                        ProjectStatsLambda(currentProject, id, url, type)
                    )
                    AppLogger.e("ce961ce", "a8527c5f${e.message}", e)
                    fApk = null
                }
            }
            // Without a rebuilt file, the diff info is dropped and a full download is started. The
            // current flow is neither failed nor completed on this path.
            if (fApk == null) {
                AvatarLoader.report(
                    StringDecoder.decode("frhlctral_up__uef_loctsoe"),
                    UnzipFailedReport(projectId, url, dType, dSub)
                )
                markForFullDownload(currentProject)
                return
            }
            // A zero return code is not enough: the rebuilt file must also hash to the project's
            // fullMD5.
            val finalMd5 = readFileBytes(File(fApk))
                .hexDigest()
            if (currentProject.fullMD5 != finalMd5) {
                AvatarLoader.report(
                    StringDecoder.decode("frhlctral_up__uef_loctsoe"),
                    FileMissingReport(projectId, url, dType, dSub)
                )
                // 全量md5和文件不匹配，把失败的包重新下载全量
                markForFullDownload(currentProject)
                return
            }
            // The suffix check uses fullUrl even here, because the rebuilt file is a full file.
            // Any suffix other than ".zip" completes without unpacking.
            val notZip = (currentProject.fullUrl ?: "").fileSuffix() != ".zip"
            // 该类型区间内 noUnzip=1 时不解包
            val hasDiff = currentProject.extend?.noUnzip == 1 &&
                                currentProject.type in 8000..8999
            if (hasDiff || notZip) {
                flow.complete()
            } else {
                val ok =
                    downloadPatch(true, fApk, projectId, url, dType, dSub)
                // If unpacking failed, downloadPatch has already failed the flow, so nothing more
                // is done.
                if (ok) {
                    flow.complete()
                }
            }
            return
        }
        // Full branch: the same unpack rule as the patch branch, applied to output, which is
        // either the decrypted file or the downloaded file itself.
        val notZip = (currentProject.fullUrl ?: "").fileSuffix() != ".zip"
        val hasDiff = currentProject.extend?.noUnzip == 1 &&
                            currentProject.type in 8000..8999
        if (hasDiff || notZip) {
            flow.complete()
        } else {
            val ok =
                downloadPatch(false, output, projectId, url, dType, dSub)
            if (ok) {
                flow.complete()
            }
        }
    }

    /**
     * Sent when the rebuilt full file fails its MD5 check, just before the fallback to a full
     * download.
     */
    class FileMissingReport(
        private val projectId: String,
        private val url: String,
        private val dType: String,
        private val dSub: String
    ) : (ParamStore) -> Unit {
        override fun invoke(map: ParamStore) {
            map.put(StringDecoder.decode("tgiad_"), projectId)
            map.put(StringDecoder.decode("paeg"), url)
            map.put(StringDecoder.decode("tyep"), dType)
            map.put(StringDecoder.decode("subtype"), dSub)
            map.put(
                StringDecoder.decode("edoer_rrco"),
                StringDecoder.decode("10040")
            )
        }
    }

    /**
     * Sent when patching produced no usable file; it carries the same four fields as
     * FileMissingReport with its own error code.
     */
    class UnzipFailedReport(
        private val projectId: String,
        private val url: String,
        private val dType: String,
        private val dSub: String
    ) : (ParamStore) -> Unit {
        override fun invoke(map: ParamStore) {
            map.put(StringDecoder.decode("tgiad_"), projectId)
            map.put(StringDecoder.decode("paeg"), url)
            map.put(StringDecoder.decode("tyep"), dType)
            map.put(StringDecoder.decode("subtype"), dSub)
            map.put(
                StringDecoder.decode("edoer_rrco"),
                StringDecoder.decode("10050")
            )
        }
    }

    /**
     * Sent on the first MD5 mismatch. Besides the common fields, it records whether the download
     * was a patch or full and the mismatch message.
     */
    class PatchFailedReport(
        private val projectId: String,
        private val isPatch: Boolean,
        private val url: String,
        private val dType: String,
        private val dSub: String,
        private val msg: String
    ) : (ParamStore) -> Unit {
        override fun invoke(map: ParamStore) {
            map.put(StringDecoder.decode("tgiad_"), projectId)
            map.put(StringDecoder.decode("paeg"), url)
            map.put(StringDecoder.decode("tyep"), dType)
            map.put(StringDecoder.decode("subtype"), dSub)
            // The patch/full marker uses the same two strings that downloadPatch passes as ckText.
            map.put(StringDecoder.decode("pmaerfgo_"), if (isPatch) StringDecoder.decode("pctha") else StringDecoder.decode("full"))
            map.put(
                StringDecoder.decode("edoer_rrco"),
                StringDecoder.decode("10030")
            )
            map.put(
                StringDecoder.decode("esrrgaeoemrs_"),
                msg
            )
        }
    }

    /**
     * 解密资源包
     * @param zipUnzipPath 待解密的资源包
     * @param unzipPath 解密后的输出路径
     * @param localz5 解密密码
     * @param projectId 模块id
     * @param url 下载地址
     * @param dType 资源类型
     * @param ckText 包类型
     * @param dSub 子类型
     */
    suspend fun extractResource(
        zipUnzipPath: String,
        unzipPath: String,
        localz5: String,
        projectId: String,
        url: String,
        dType: String,
        ckText: String,
        dSub: String
    ): Boolean {
        // Any throwable from decryptFile is caught by runCatching instead of propagating, and the
        // result is judged only by whether an exception was captured.
        val result = runCatching {
            AppUtils.decryptFile(localz5, zipUnzipPath, unzipPath)
        }
        val e = result.exceptionOrNull()
        if (e == null) {
            return true
        } else {
            // On failure, two reports are sent under different event names, then the flow fails
            // with the exception message, or "" when it has none.
            AvatarLoader.report(
                StringDecoder.decode("frluonlcdrwlo_aus_d_oeseret"),
                DownloadErrorLambda(projectId, url, dType, dSub, ckText, e)
            )

            AvatarLoader.report(
                StringDecoder.decode("frpc_uorizls_eenu"),
                FailureReportBlock(projectId, url, dType, dSub, ckText, e)
            )

            val flowError = ResourceFlow.FlowException(e.message ?: "")
            flow.fail(flowError)
            return false
        }
    }

    /**
     * 如果任何错误，清空差量信息，再下全量包
     */
    companion object {
        /**
         * Mutates the given Project in place. Clearing diffMD5 and diffUrl means a later
         * startUpdate on this object sees isPatch as false and takes the full path. actionType is
         * set before the download starts so the new download carries it.
         */
        fun markForFullDownload(
            project: Project
        ) {
            project.diffMD5 = null // 清空差分MD5
            project.diffUrl = null // 清空差分URL
            project.actionType = StringDecoder.decode("puoTFlctlha")
            ProjectDownloader.startDownload(project = project, autoUpdate = false, 6)
        }
    }

    suspend fun downloadPatch(
        ispatch: Boolean,
        unzipPath: String,
        projectId: String,
        url: String,
        dType: String,
        dSub: String
    ): Boolean {
        // ckText only labels the reports as patch or full; it does not change how extraction
        // works.
        val ckText =
            if (ispatch) StringDecoder.decode("pctha") else StringDecoder.decode("full")
        // The success report is sent inside runCatching after extract, so it is sent only when
        // extraction returns without throwing.
        val result = runCatching {
            val targetPath = combinePath(StringDecoder.decode(".zpi"), unzipPath)
            ArchiveExtractor.extract(unzipPath, targetPath, StringDecoder.decode(""))
            AvatarLoader.report(
                StringDecoder.decode("frpc_uorizls_eenu"),
                SuccessReportBlock(projectId, url, dType, dSub, ckText)
            )
        }
        val e = result.exceptionOrNull()
        if (e == null) {
            return true
        } else {
            // Here the flow is failed before the two failure reports are sent, while
            // extractResource reports first and fails afterwards.
            AppLogger.e("ce961ce", "245ec1d0${e.message}", e)
            val flowError = ResourceFlow.FlowException(e.message ?: "")
            flow.fail(flowError)
            AvatarLoader.report(
                StringDecoder.decode("frluonlcdrwlo_aus_d_oeseret"),
                ErrorReportLambda(projectId, url, dType, dSub, ckText, e)
            )

            AvatarLoader.report(
                StringDecoder.decode("frpc_uorizls_eenu"),
                ErrorReportBlock(projectId, url, dType, dSub, ckText, e)
            )

            return false
        }
    }
}
