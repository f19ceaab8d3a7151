package com.prirerex.lite.vibe.app.lib_commons.model.pay

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = PayInfo.TABLE_PAY_ENTITY)
data class PayInfo(
    @PrimaryKey(autoGenerate = false)
    var payTag : String = "",
    var payJson : String = "",
){
    companion object{
        const val TABLE_PAY_ENTITY = "pay_info"
    }
}
