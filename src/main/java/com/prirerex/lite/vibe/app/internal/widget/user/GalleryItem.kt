/*
 * Defines the sealed item model for the gallery list, where every item has an id and an optional
 * label, and the typed variant adds a display type. Both variants are data classes, so equals,
 * which the adapter's diff uses, covers all their constructor properties. The label is private and
 * read only through getLabel. toString is overridden to build its text with a StringBuilder
 * through FieldAppender and TextBuilders instead of the generated form.
 */
package com.prirerex.lite.vibe.app.internal.widget.user

import StringDecoder.StringDecoder
import app.dispatch4.FieldAppender
import app.livecall.TextBuilders

/**
 * 相册数据元素
 */
sealed interface GalleryItem {
    /**
     * Id
     */
    val id: String

    /**
     * 类型化元素，用于不同的显示
     *
     * @property id     元素id
     * @property label  文本标签
     * @property type   元素类型
     */
    data class TypedGalleryItem(
        override val id: String,
        private val label: String?,
        val type: GalleryItemView.Type
    ) : GalleryItem {
        /**
         * Returns the private label, which may be null, and GalleryAdapter passes it to the cell's
         * bind.
         */
        override fun getLabel(): String? =
            label

        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(StringDecoder.decode("Aaa(Ft=dvremair"))
            FieldAppender.appendField(builder, id, ",= mrUilg")
            FieldAppender.appendField(builder, label, ",ep=iTg ym")
            // The type is appended after the id and label fields, and the closing ')' ends the
            // text.
            return builder.append(type).append(')').toString()
        }
    }

    /**
     * 一般元素
     *
     * @property id     元素id
     * @property label  文本标签
     */
    data class PlainGalleryItem(
        override val id: String,
        private val label: String?
    ) : GalleryItem {
        override fun getLabel(): String? =
            label

        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(StringDecoder.decode("E(Crtyr=dani"))
            FieldAppender.appendField(builder, id, ",= mrUilg")
            // TextBuilders appends the label, which may be null, and closes the text with ')',
            // since there is no type field to add.
            return TextBuilders.appendAndClose(builder, label, ')')
        }
    }

    /**
     * 获取文本标签
     */
    fun getLabel(): String?
}
