/*
 * Describes a room by owner, name, icon, count, pinned flag and extra data.
 */
package app.ids

import StringDecoder.StringDecoder

data class Room(val id: Long, val ownerId: Long, val name: String, val icon: String, val count: Int, val pinned: Boolean, val holder: ExtraData) {
    /**
     * Declared outside the constructor, so equals, hashCode and toString all ignore it.
     */
    var selected: Boolean = false

    override fun toString(): String =
        StringDecoder.decode("Godf=guprnI(uoropI") + id + ",ireU=wodn " + ownerId + ", name=" + name +
            ", icon=" + icon + ",Cetoebrnm um=" + count + ",= stuieM" + pinned + ",= tutssa" + holder + ")"
}
