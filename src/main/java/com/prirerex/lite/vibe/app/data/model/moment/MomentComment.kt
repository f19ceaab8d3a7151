/*
 * Holds one comment on a moment and passes it between Android components as a Parcelable.
 * writeToParcel emits six id and user longs, then text, the timestamp, stats and extend data. The
 * Parcel constructor reads them back in that exact order, so the two must change together. Each
 * nullable nested object is preceded by an int flag: 0 means absent, and 1 means the object's own
 * fields follow.
 */
package com.prirerex.lite.vibe.app.data.model.moment

import android.os.Parcel
import android.os.Parcelable

/**
 * 朋友圈评论数据
 */
data class MomentComment(
    val commentId: Long,
    val uid: Long,
    val momentId: Long,
    val rootCommentId: Long,
    val referCommentId: Long,
    val referUid: Long,
    val text: RichText?,
    val commentAt: Long,
    val commentStats: MomentCommentStats?,
    val commentExtend: CommentExtend?
) : Parcelable {

    val replies: Long = 0

    /**
     * Rebuilds a comment from a parcel. A flag of 0 yields null and reads nothing more for that
     * field; any other flag lets the nested type's creator read its fields.
     */
    constructor(parcel: Parcel) : this(
        commentId = parcel.readLong(),
        uid = parcel.readLong(),
        momentId = parcel.readLong(),
        rootCommentId = parcel.readLong(),
        referCommentId = parcel.readLong(),
        referUid = parcel.readLong(),
        text = if (parcel.readInt() == 0) null else RichText.CREATOR.createFromParcel(parcel),
        commentAt = parcel.readLong(),
        commentStats = if (parcel.readInt() == 0) null else MomentCommentStats.CREATOR.createFromParcel(parcel),
        commentExtend = if (parcel.readInt() == 0) null else CommentExtend.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(commentId)
        parcel.writeLong(uid)
        parcel.writeLong(momentId)
        parcel.writeLong(rootCommentId)
        parcel.writeLong(referCommentId)
        parcel.writeLong(referUid)
        // For example, a null text writes only 0, so the next value the reader sees is commentAt.
        if (text == null) parcel.writeInt(0) else { parcel.writeInt(1); text.writeToParcel(parcel, flags) }
        parcel.writeLong(commentAt)
        if (commentStats == null) parcel.writeInt(0) else { parcel.writeInt(1); commentStats.writeToParcel(parcel, flags) }
        if (commentExtend == null) parcel.writeInt(0) else { parcel.writeInt(1); commentExtend.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    /**
     * Android uses this creator to rebuild comments and arrays of them; newArray returns slots
     * holding null for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<MomentComment> {
        override fun createFromParcel(parcel: Parcel): MomentComment {
            return MomentComment(parcel)
        }

        override fun newArray(size: Int): Array<MomentComment?> {
            return arrayOfNulls(size)
        }
    }
}
