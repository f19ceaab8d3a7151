/*
 * Describes a recording, live stream or local video attached to a moment that is being published,
 * and parcels it. The content type is written as its enum name and read back with valueOf, so a
 * name must always be present at that position. The info list is written as a presence flag, then
 * a count, then each element. Reading and writing follow the same field order, ending with
 * localVideoPath.
 */
package com.prirerex.lite.vibe.app.data.model.moment

import android.os.Parcel
import android.os.Parcelable
import app.model3.MomentRecordContent as AvatarTag

/**
 * 发布朋友圈时的录音或关联的直播
 */
data class PublishMomentRecordContent(
    val type: AvatarTag,
    val coverUrl: String?,
    // the duration of voice /video
    val duration: Int,
    // the record time
    val ctime: Long,
    val isNew: Boolean,
    val uid: String?,
    val liveId: String?,
    val infos: List<PublishMomentRecordContentInfo>?,
    // 本地视频的path
    val localVideoPath: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        type = AvatarTag.valueOf(parcel.readString()!!),
        coverUrl = parcel.readString(),
        duration = parcel.readInt(),
        ctime = parcel.readLong(),
        isNew = parcel.readInt() != 0,
        uid = parcel.readString(),
        liveId = parcel.readString(),
        infos = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
             ArrayList<PublishMomentRecordContentInfo>(size).apply {
                 // For example, two infos are written as 1, 2 and then both elements; this loop
                 // reads exactly size elements from the shared parcel in order.
                 repeat(size) { add(PublishMomentRecordContentInfo.CREATOR.createFromParcel(parcel)) }
             }
        },
        localVideoPath = parcel.readString()
    )

    /**
     * True only for the local-video content type. Enum constants are singletons, so comparing by
     * identity gives the same result as equals.
     */
    val isLocalVideo: Boolean
        get() = type === AvatarTag.MOMENT_RECORD_CONTENT_TYPE_LOCAL_VIDEO

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(coverUrl)
        parcel.writeInt(duration)
        parcel.writeLong(ctime)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeString(uid)
        parcel.writeString(liveId)
        // A null list writes only 0. An empty list writes 1 and then 0, so it is read back as an
        // empty list rather than null.
        if (infos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(infos.size)
            infos.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(localVideoPath)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PublishMomentRecordContent> {
        override fun createFromParcel(parcel: Parcel): PublishMomentRecordContent {
            return PublishMomentRecordContent(parcel)
        }

        override fun newArray(size: Int): Array<PublishMomentRecordContent?> {
            return arrayOfNulls(size)
        }
    }
}
