/*
 * Holds a campaign popup command (uid, message texts, a reward list, image and link URLs, popup
 * identifiers and colour strings), filled by Gson through the SerializedName keys. It extends
 * NotificationCmd and implements Parcelable. writeToParcel and
 * CommonCampaignDialogCmdCreator.createFromParcel must handle the same fields in the same order,
 * with the rewards list framed by a presence flag and a count. Two helpers turn the stored colour
 * strings into Android colour ints and fall back when parsing fails. equals and hashCode cover all
 * thirteen fields, private ones included.
 */
package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd

import app.livecall.TextBuilders
import StringDecoder.StringDecoder
import listformat.Clock

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

import app.dispatch4.FieldAppender

import com.google.gson.annotations.SerializedName

/**
 * 通用弹窗
 */
class CommonCampaignDialogCmd(
    @SerializedName("uid")
    val uid: String? = null,

    @SerializedName("msg")
    val title: String? = null,

    @SerializedName("rank_msg")
    val rankMsg: String? = null,

    @SerializedName("rewards")
    val rewards: List<CampaignReward>? = null,

    @SerializedName("background_img")
    val backgroundImg: String? = null,

    @SerializedName("link")
    val link: String? = null,

    @SerializedName("pop_id")
    val popId: String? = null,

    @SerializedName("pop_type")
    private val popType: String? = null,

    @SerializedName("pop_title")
    val popTitle: String? = null,

    @SerializedName("msg_color")
    private val titleColor: String? = null,

    @SerializedName("pop_item_image")
    val itemBackgroundImg: String? = null,

    @SerializedName("background_img_color")
    private val backgroundColor: String? = null,  //背景色

    @SerializedName("pop_button_image")
    val buttonImgUrl: String? = null  //按钮背景
) : NotificationCmd(), Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonCampaignDialogCmd> = CommonCampaignDialogCmdCreator()
    }

    /**
     * 获取背景色
     */
    fun parseBackgroundColor(): Int {
        // Uses background_img_color, or the decoded fallback literal when it is null.
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, and
        // runCatching turns that into -1, the int 0xFFFFFFFF that Android reads as opaque white.
        return runCatching {
            Color.parseColor(backgroundColor ?: StringDecoder.decode("#FFFFFFFF"))
        }.getOrElse {
            //默认色
            -1
        }
    }

    /**
     * 获取文字的颜色
     */
    fun parseTitleColor(): Int {
        // Same pattern for msg_color: a null value falls back to the decoded literal, and an
        // unparsable value such as "red-ish" yields -1 instead of throwing, so the caller always
        // gets a colour int.
        return runCatching {
            Color.parseColor(titleColor ?: StringDecoder.decode("#4F675F74"))
        }.getOrElse {
            //默认色
            -1
        }
    }

    class CommonCampaignDialogCmdCreator : Parcelable.Creator<CommonCampaignDialogCmd> {
        override fun createFromParcel(source: Parcel): CommonCampaignDialogCmd {
            // Arguments are positional and must follow the constructor order exactly, because
            // writeToParcel emits uid, title and rankMsg, then the rewards block, then the nine
            // remaining strings; any reordering shifts every later field.
            return CommonCampaignDialogCmd(
                source.readString(),
                source.readString(),
                source.readString(),
                when (source.readInt()) {
                    // A 0 flag restores a null list, and any other value counts as present, so a
                    // null list and an empty list survive the round trip as different values.
                    0 -> null
                    else -> {
                        // Reads the count, then that many CampaignReward records in sequence: flag
                        // 1 with count 2 consumes two records, and count 0 builds an empty list.
                        MutableList(source.readInt()) {
                            CampaignReward.CREATOR.createFromParcel(source)
                        }
                    }
                },
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        /**
         * Required by Parcelable.Creator for typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<CommonCampaignDialogCmd?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Appends a decoded prefix, then every field in constructor order, including the private type
     * and colour fields. Rewards go through Clock.appendList, and buttonImgUrl is closed with ')'
     * via TextBuilders.closeWith.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("CmaunD(Cl=idpmadiooCgimngmoa"))
        FieldAppender.appendField(builder, uid, ", ielt=t")
        FieldAppender.appendField(builder, title, ",gs=rkn Ma")
        FieldAppender.appendField(builder, rankMsg, ",sd=raw re")
        Clock.appendList(builder, rewards, ",o ncgdrgumabIk=")
        FieldAppender.appendField(builder, backgroundImg, ", link=")
        FieldAppender.appendField(builder, link, ", odIp=p")
        FieldAppender.appendField(builder, popId, ",ep=pTp yo")
        FieldAppender.appendField(builder, popType, ",liTt=opep ")
        FieldAppender.appendField(builder, popTitle, ",ot ro=iCetll")
        FieldAppender.appendField(builder, titleColor, ",cImneda=oktiBrgmg u")
        FieldAppender.appendField(builder, itemBackgroundImg, ",orr=naldgkuob Cco")
        FieldAppender.appendField(builder, backgroundColor, ",IbUou=l tgmtrn")
        return TextBuilders.closeWith(builder, buttonImgUrl, ')')
    }

    /**
     * 0 declares that no special contents, such as file descriptors, are flattened into the
     * parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * Compares all thirteen fields; rewards uses List equality, so the result depends on
     * CampaignReward.equals element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonCampaignDialogCmd) return false
        if (uid != other.uid) return false
        if (title != other.title) return false
        if (rankMsg != other.rankMsg) return false
        if (rewards != other.rewards) return false
        if (backgroundImg != other.backgroundImg) return false
        if (link != other.link) return false
        if (popId != other.popId) return false
        if (popType != other.popType) return false
        if (popTitle != other.popTitle) return false
        if (titleColor != other.titleColor) return false
        if (itemBackgroundImg != other.itemBackgroundImg) return false
        if (backgroundColor != other.backgroundColor) return false
        if (buttonImgUrl != other.buttonImgUrl) return false
        return true
    }

    /**
     * Folds the same thirteen fields as equals with multiplier 31, counting null as 0, so equal
     * objects share a hash. For example, uid hash 1 and title hash 2 give 1*31+2 = 33 after two
     * steps, which is then multiplied by 31 for each later field, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = uid?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (rankMsg?.hashCode() ?: 0)
        result = 31 * result + (rewards?.hashCode() ?: 0)
        result = 31 * result + (backgroundImg?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (popId?.hashCode() ?: 0)
        result = 31 * result + (popType?.hashCode() ?: 0)
        result = 31 * result + (popTitle?.hashCode() ?: 0)
        result = 31 * result + (titleColor?.hashCode() ?: 0)
        result = 31 * result + (itemBackgroundImg?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (buttonImgUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * This write order is the contract read back by CommonCampaignDialogCmdCreator; adding or
     * moving a field here needs the same change there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
        dest.writeString(title)
        dest.writeString(rankMsg)
        // The rewards block is a flag (0 for null, 1 for present), then the size, then each reward
        // written by its own writeToParcel. A two-item list writes 1, 2, reward, reward.
        rewards.let { list ->
            when (list) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    dest.writeInt(list.size)
                    for (reward in list) {
                        reward.writeToParcel(dest, flags)
                    }
                }
            }
        }
        dest.writeString(backgroundImg)
        dest.writeString(link)
        dest.writeString(popId)
        dest.writeString(popType)
        dest.writeString(popTitle)
        dest.writeString(titleColor)
        dest.writeString(itemBackgroundImg)
        dest.writeString(backgroundColor)
        dest.writeString(buttonImgUrl)
    }
}
