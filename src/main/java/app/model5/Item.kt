/*
 * Describes one displayable entry made of a task kind plus title, subtitle, description, level,
 * link, icon link and footer, each with a default so an Item can be built with no arguments. Two
 * instances are equal only when all eight fields match, and hashCode folds the same eight fields
 * in declaration order, which keeps both methods consistent. toString chains field helpers on one
 * builder and finishes with the footer and a closing parenthesis.
 */
package app.model5

import StringDecoder.StringDecoder

import FieldFormatter.BuilderAppender

import app.dispatch4.FieldAppender

import app.livecall.TextBuilders
import app.live2.NewUserPartyTask as AuditScene

/**
 * kind defaults to the NONE task code and level defaults to 0, and each text field gets a decoded
 * default.
 */
class Item(val kind: AuditScene = AuditScene.NEW_USER_PARTY_ROOM_TASK_CODE_NONE, val title: String = StringDecoder.decode(""), val subtitle: String = StringDecoder.decode(""), val description: String = StringDecoder.decode(""), val level: Int = 0, val url: String = StringDecoder.decode(""), val iconUrl: String = StringDecoder.decode(""), val footer: String = StringDecoder.decode("")) {
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is Item -> return false
        }
        if (this.kind != other.kind) return false
        if (this.title != other.title) return false
        if (this.subtitle != other.subtitle) return false
        if (this.description != other.description) return false
        if (this.level != other.level) return false
        if (this.url != other.url) return false
        if (this.iconUrl != other.iconUrl) return false
        if (this.footer != other.footer) return false
        return true
    }

    override fun hashCode(): Int {
        var _res = kind.hashCode()
        _res = (_res shl 5) - _res + this.title.hashCode()
        _res = (_res shl 5) - _res + this.subtitle.hashCode()
        _res = (_res shl 5) - _res + this.description.hashCode()
        // level is added as its raw Int, so two items that differ only by level 1 versus 2 get
        // hashes that differ by exactly 1 at this step, before the later steps multiply that
        // difference.
        _res = (_res shl 5) - _res + this.level
        _res = (_res shl 5) - _res + this.url.hashCode()
        _res = (_res shl 5) - _res + this.iconUrl.hashCode()
        _res = (_res shl 5) - _res + this.footer.hashCode()
        return _res
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("NaTioeoadPsaUmtskCy(rltkaweteseoR=Dr"))
        builder.append(kind)
        builder.append(StringDecoder.decode(",mNka=ates "))
        FieldAppender.appendString(builder, title, ",sDke=atcs ")
        FieldAppender.appendString(builder, subtitle, ",oIkc=atns ")
        FieldAppender.appendString(builder, description, ",as su=atSttk")
        BuilderAppender.appendInt(builder, level, ",Is no=agBtck")
        FieldAppender.appendString(builder, url, ",tru=oalnBktot Cso")
        FieldAppender.appendString(builder, iconUrl, ",dareCkott Ss=")
        return TextBuilders.appendStringChar(builder, footer, ')')
    }
}
