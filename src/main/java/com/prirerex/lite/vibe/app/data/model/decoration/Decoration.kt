/*
 * Holds one decoration item's data as an immutable Parcelable value: ids, type and resource
 * strings, URLs, a coins count, effectiveDay, ext text, an Int isOnline and two Long timestamps.
 * writeToParcel and CREATOR.createFromParcel share one fourteen-field positional order that has to
 * stay in step. equals and hashCode cover all fourteen fields. toString passes each field to
 * formatter helpers to build a text form. Five getters are exposed, and all of them return String
 * fields.
 */
package com.prirerex.lite.vibe.app.data.model.decoration

import android.os.Parcel
import android.os.Parcelable
import StringDecoder.StringDecoder as StringCodec
import ToStringHelper.IntFieldAppender
import app.livecall.DebugFieldFormatter as LongFieldAppender
import app.livecall.DebugFieldFormatter as LongFieldFinisher
import app.livecall.DebugFieldFormatter as StringFieldAppender

/**
 * isOnline is an Int rather than a Boolean, so whatever integer it holds is written, compared and
 * hashed as-is. ctime and utime are Long and travel through writeLong and readLong.
 */
class Decoration(
    private val itemId: String,
    private val itemType: String,
    private val itemUtype: Int,
    private val itemName: String,
    private val itemRscType: String,
    private val itemRscUrl: String,
    private val itemAnimUrl: String,
    private val itemDisplayUrl: String,
    private val coins: Int,
    private val effectiveDay: Int,
    private val ext: String,
    private val isOnline: Int,
    private val ctime: Long,
    private val utime: Long
) : Parcelable {

    /**
     * The no-argument form puts 0 in each Int, 0L in both timestamps and a decoded value in each
     * String, following the primary constructor's order.
     */
    constructor() : this(
        StringCodec.decode(""), StringCodec.decode(""), 0, StringCodec.decode(""), StringCodec.decode(""),
        StringCodec.decode(""), StringCodec.decode(""), StringCodec.decode(""), 0, 0, StringCodec.decode(""), 0,
        0L, 0L
    )

    /**
     * Parcel carries no field names, so this sequence of String, Int and Long writes must match
     * createFromParcel's reads exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(itemType)
        parcel.writeInt(itemUtype)
        parcel.writeString(itemName)
        parcel.writeString(itemRscType)
        parcel.writeString(itemRscUrl)
        parcel.writeString(itemAnimUrl)
        parcel.writeString(itemDisplayUrl)
        parcel.writeInt(coins)
        parcel.writeInt(effectiveDay)
        parcel.writeString(ext)
        parcel.writeInt(isOnline)
        // writeLong keeps values that fall outside Int range; the reader must use readLong at
        // these same two positions.
        parcel.writeLong(ctime)
        parcel.writeLong(utime)
    }

    /**
     * No field holds a file descriptor, so 0 is returned.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Besides rejecting null and other types, this compares exactly the fields hashCode folds
        // in, which keeps equal objects on equal hashes.
        if (other !is Decoration) return false
        if (itemId != other.itemId) return false
        if (itemType != other.itemType) return false
        if (itemUtype != other.itemUtype) return false
        if (itemName != other.itemName) return false
        if (itemRscType != other.itemRscType) return false
        if (itemRscUrl != other.itemRscUrl) return false
        if (itemAnimUrl != other.itemAnimUrl) return false
        if (itemDisplayUrl != other.itemDisplayUrl) return false
        if (coins != other.coins) return false
        if (effectiveDay != other.effectiveDay) return false
        if (ext != other.ext) return false
        if (isOnline != other.isOnline) return false
        if (ctime != other.ctime) return false
        if (utime != other.utime) return false
        return true
    }

    override fun hashCode(): Int {
        // No seed is used: the hash starts from itemId's hash, and each later field is folded in
        // as 31*result plus its hash, wrapping on overflow.
        var result = itemId.hashCode()
        result = 31 * result + itemType.hashCode()
        result = 31 * result + itemUtype
        result = 31 * result + itemName.hashCode()
        result = 31 * result + itemRscType.hashCode()
        result = 31 * result + itemRscUrl.hashCode()
        result = 31 * result + itemAnimUrl.hashCode()
        result = 31 * result + itemDisplayUrl.hashCode()
        result = 31 * result + coins
        result = 31 * result + effectiveDay
        result = 31 * result + ext.hashCode()
        result = 31 * result + isOnline
        // Long.hashCode() is (value xor (value ushr 32)).toInt(), so a ctime of 1 and a ctime of
        // 4294967296 both contribute 1.
        result = 31 * result + ctime.hashCode()
        result = 31 * result + utime.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // StringFieldAppender, LongFieldAppender and LongFieldFinisher are all aliases for
        // DebugFieldFormatter, so String and Long fields go through that one object, while Int
        // fields go through IntFieldAppender.
        builder.append(StringCodec.decode("Dodi=(omitanecetrI"))
        StringFieldAppender.appendField(builder, itemId, ",pTmy=tiee ")
        StringFieldAppender.appendField(builder, itemType, ",ymtiet=eU p")
        IntFieldAppender.appendField(builder, itemUtype, ",mNma=tiee ")
        StringFieldAppender.appendField(builder, itemName, ",cteTRmspi ye=")
        StringFieldAppender.appendField(builder, itemRscType, ",ce lr=tsRiUm")
        StringFieldAppender.appendField(builder, itemRscUrl, ",itlmAmnri Ue=")
        StringFieldAppender.appendField(builder, itemAnimUrl, ",s=piyDtlr maleUi")
        StringFieldAppender.appendField(builder, itemDisplayUrl, ", osnc=i")
        IntFieldAppender.appendField(builder, coins, ",ieDcf=y eevfat")
        IntFieldAppender.appendField(builder, effectiveDay, ",et =x")
        StringFieldAppender.appendField(builder, ext, ",nlni=sieO ")
        IntFieldAppender.appendField(builder, isOnline, ", temc=i")
        LongFieldAppender.appendField(builder, ctime, ", temu=i")
        // utime is handed to finish with ')', and finish's return value becomes the result.
        return LongFieldFinisher.finish(builder, utime, ')')
    }

    fun getItemName(): String {
        return itemName
    }

    fun getItemRscUrl(): String {
        return itemRscUrl
    }

    fun getItemRscType(): String {
        return itemRscType
    }

    fun getItemDisplayUrl(): String {
        return itemDisplayUrl
    }

    fun getItemType(): String {
        return itemType
    }

    companion object CREATOR : Parcelable.Creator<Decoration> {
        override fun createFromParcel(parcel: Parcel): Decoration {
            // The reads mirror writeToParcel. A null string throws NullPointerException through
            // !!, and a parcel written in a different order could assign values to the wrong
            // fields.
            return Decoration(
                parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readInt(), parcel.readLong(),
                parcel.readLong()
            )
        }

        /**
         * The slots start as null and are filled by the caller of newArray.
         */
        override fun newArray(size: Int): Array<Decoration?> {
            return arrayOfNulls(size)
        }
    }
}
