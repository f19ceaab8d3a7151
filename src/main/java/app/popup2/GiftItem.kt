package app.popup2

import app.state4.RelationshipType
import StringDecoder.StringDecoder

data class GiftItem(
    val title: String,
    val subtitle: String,
    val description: String,
    val relationType: RelationshipType
) {
    /** The picture the invite confirm card shows (RelationshipDetails); nothing in the tree sets it, so none. */
    var image: String? = null

    /**
     * This custom toString replaces the data class default; relationType prints through its own
     * toString.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("CeiiggilpoUmoD(ftimnitrhadt=srnlfSaaaeGDnolRi"))
        builder.append(title).append(",mNta=igef ")
        builder.append(subtitle).append(",Nr em=atetag")
        builder.append(description).append(", type=")
        return builder.append(relationType).append(')').toString()
    }
}
