package app.upload.model

import com.prirerex.lite.vibe.app.lib_commons.model.web.UploadStatus

/**
 * 上传项数据模型
 *
 * 表示单个上传项的封面类型与状态。
 *
 */
class UploadItem(
    val coverType: String,
    val uploadStatus: UploadStatus,
) {
    /**
     * 根据封面类型映射内部编码
     *
     * "common_cover" → 0；"chat_cover" → 2；其他 → -1。
     */
    val coverCode: Int
        get() = when (coverType) {
            "common_cover" -> 0
            "chat_cover" -> 2
            else -> -1
        }
}
