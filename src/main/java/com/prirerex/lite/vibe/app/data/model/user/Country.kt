/*
 * Describes a country by image, abbreviation, name and integer code, passed through a Parcel in
 * that order. All four parameters have defaults, so Country() can be built with no arguments.
 * Every field takes part in equals and hashCode.
 */
package com.prirerex.lite.vibe.app.data.model.user

import app.livecall.DebugFieldFormatter as TextBuilders

import StringDecoder.StringDecoder

import app.util.HashCombiner

import android.os.Parcel
import android.os.Parcelable

import app.dispatch4.FieldAppender

class Country(
    val image: String = StringDecoder.decode(""),
    private val abbreviation: String = StringDecoder.decode(""),
    val name: String = StringDecoder.decode(""),
    val code: Int = 0,
) : Parcelable {

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("Cinemyr(guoat="))
        FieldAppender.append(builder, image, ",iaieb=n rtabov")
        FieldAppender.append(builder, abbreviation, ", name=")
        FieldAppender.append(builder, name, ", code=")
        return TextBuilders.appendIntAndClose(builder, code, ')')
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Country) return false
        return image == other.image &&
            abbreviation == other.abbreviation &&
            name == other.name &&
            code == other.code
    }

    override fun hashCode(): Int {
        val imageHash = image.hashCode() * 31
        // The image hash is multiplied by 31. The abbreviation and then the name pass through
        // HashCombiner.combine with 31 as the last argument, and code is added raw at the end
        // without a multiplier.
        val withAbbreviation = HashCombiner.combine(abbreviation, imageHash, 31)
        return HashCombiner.combine(name, withAbbreviation, 31) + code
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(abbreviation)
        parcel.writeString(name)
        parcel.writeInt(code)
    }

    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country =
            Country(
                image = parcel.readString()!!,
                abbreviation = parcel.readString()!!,
                name = parcel.readString()!!,
                code = parcel.readInt(),
            )

        override fun newArray(size: Int): Array<Country?> =
            arrayOfNulls(size)
    }
}
