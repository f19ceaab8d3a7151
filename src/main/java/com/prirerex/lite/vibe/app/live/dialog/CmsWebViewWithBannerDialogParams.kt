/*
 * Moves a CMS banner id, a list of banner entries and a source string into a web-view dialog
 * through an Android Parcel. The Parcel constructor reads the fields in the order writeToParcel
 * writes them: id, entry count, each entry, then the source string.
 */
package com.prirerex.lite.vibe.app.live.dialog

import android.os.Parcel
import android.os.Parcelable
import com.prirerex.lite.vibe.app.lib_commons.model.CmsBannerInfo

/**
 * bannerId cms相关id
 * bannerFrom 来源
 */
data class CmsWebViewWithBannerDialogParams(
    val bannerId: Int,
    val items: List<CmsBannerInfo>,
    val bannerFrom: String,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        // count followed by one readParcelable entry per item
        parcel.readInt().let { size ->
            ArrayList<CmsBannerInfo?>(size).apply {
                for (index in 0 until size) {
                    // Each read pairs with writeParcelable below, which writes the entry's class
                    // name first, so this class loader must be able to resolve CmsBannerInfo.
                    add(parcel.readParcelable(CmsWebViewWithBannerDialogParams::class.java.classLoader))
                }
            }
        } as List<CmsBannerInfo>,
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bannerId)
        parcel.writeInt(items.size)
        for (item in items) {
            parcel.writeParcelable(item, flags)
        }
        parcel.writeString(bannerFrom)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CmsWebViewWithBannerDialogParams> {
            override fun createFromParcel(parcel: Parcel) = CmsWebViewWithBannerDialogParams(parcel)
            override fun newArray(size: Int) = arrayOfNulls<CmsWebViewWithBannerDialogParams>(size)
        }
    }
}
