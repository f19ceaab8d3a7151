/*
 * Describes a WebSocket endpoint with the same host, path and SSL fields as the HTTP form, and the
 * same equality, hashing and Parcel layout; only the scheme strings differ. Because equals checks
 * for this exact class, it never equals an HttpUri with matching fields.
 */
package com.prirerex.lite.vibe.app.repository.network

import app.util.HashCombiner
import StringDecoder.StringDecoder

import android.os.Parcel
import android.os.Parcelable

/**
 * WebSocket URI 类，用于表示 WebSocket 连接的 URI 信息。
 */
class WebSocketUri(
    private val host: String,
    private val path: String,
    private val enableSsl: Boolean,
) : ConnectionUri() {

    override fun getPath(): String = path

    override fun getScheme(): String = StringDecoder.decode(if (enableSsl) "wss" else "ws")

    override fun getHost(): String = host

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is WebSocketUri) return false

        if (host != obj.host) return false
        if (path != obj.path) return false
        return enableSsl == obj.enableSsl
    }

    override fun hashCode(): Int {
        val result = host.hashCode() * 31
        return HashCombiner.combine(path, result, 31) + if (enableSsl) 1231 else 1237
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = super.toString()

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<WebSocketUri> = Creator()
    }

    // Parcelable
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes host, path, then the flag as 0 or 1. createFromParcel reads them back in this
        // order, so changing one side alone would shift the fields.
        parcel.writeString(host)
        parcel.writeString(path)
        parcel.writeInt(if (enableSsl) 1 else 0)
    }

    /**
     * WebSocketUri 的创建器类，实现了 Parcelable.Creator 接口。
     * 它的作用是根据 Parcel 对象创建 WebSocketUri 实例，或者创建一个数组。
     */
    class Creator : Parcelable.Creator<WebSocketUri> {

        /**
         * The non-null assertions throw if either string was written as null.
         */
        override fun createFromParcel(source: Parcel): WebSocketUri =
            WebSocketUri(source.readString()!!, source.readString()!!, source.readInt() != 0)

        override fun newArray(size: Int): Array<WebSocketUri?> = arrayOfNulls(size)
    }
}
