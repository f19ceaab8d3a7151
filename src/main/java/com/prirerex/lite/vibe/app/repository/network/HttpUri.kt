/*
 * Describes an HTTP endpoint by host, path and an SSL flag, and can be sent through an Android
 * Parcel. The scheme is picked from the flag, and equality and hashing use all three fields.
 * writeToParcel and Creator must keep the same field order.
 */
package com.prirerex.lite.vibe.app.repository.network

import app.util.HashCombiner
import StringDecoder.StringDecoder

import android.os.Parcel
import android.os.Parcelable

class HttpUri(private val host: String, private val path: String, private val enableSsl: Boolean) :
    ConnectionUri() {
    override fun getPath(): String = path

    /**
     * Decodes one of two encoded scheme strings, chosen by enableSsl.
     */
    override fun getScheme(): String = StringDecoder.decode(if (enableSsl) "hptst" else "htpt")

    override fun getHost(): String = host

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is HttpUri) return false

        if (host != obj.host) return false
        if (path != obj.path) return false
        return enableSsl == obj.enableSsl
    }

    override fun hashCode(): Int {
        val result = host.hashCode() * 31
        // Adds 1231 for true or 1237 for false, the constants Java's Boolean.hashCode uses, so two
        // URIs that differ only in SSL get different hashes.
        return HashCombiner.combine(path, result, 31) + if (enableSsl) 1231 else 1237
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = super.toString()

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<HttpUri> = Creator()
    }

    // Parcelable
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(host)
        parcel.writeString(path)
        parcel.writeInt(if (enableSsl) 1 else 0)
    }

    /**
     * Parcelable 的 CREATOR
     * 用于创建 HttpUri 实例
     */
    class Creator : Parcelable.Creator<HttpUri> {

        override fun createFromParcel(source: Parcel): HttpUri =
            HttpUri(source.readString()!!, source.readString()!!, source.readInt() != 0)

        override fun newArray(size: Int): Array<HttpUri?> = arrayOfNulls(size)
    }
}
