/*
 * Gson-mapped task entry whose counters, flag and target all arrive as nullable strings, with
 * snake_case keys such as "is_done" mapped onto camelCase properties.
 */
package com.prirerex.lite.vibe.app.lib_commons.model.withdraw

import StringDecoder.StringDecoder

import com.google.gson.annotations.SerializedName

data class TaskInfo (

    val act: String?,

    @SerializedName("act_count")
    val actCount: String?,

    @SerializedName("date_str")
    val dateStr: String?,

    val desc: String?,

    val id: String?,

    @SerializedName("is_done")
    val isDone: String?,

    val name: String?,

    val target: String?,

){
    /**
     * Overriding toString leaves the generated equals and hashCode in place, and they still
     * compare all eight properties.
     */
    override fun toString(): String {
        return StringDecoder.decode("T(Iatc=kofsan") +
                act +
                ",noCu=catt " + actCount +
                ",rt=det Sa" + dateStr +
                ", desc=" + desc +
                ",di= " + id +
                ",= snoieD" + isDone +
                ", name=" + name +
                ",= aegttr" + target +
                ')'
    }
}
