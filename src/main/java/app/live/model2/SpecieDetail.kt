package app.live.model2

import com.google.gson.annotations.SerializedName

// 定种详细规则
data class SpecieDetail(
    @SerializedName("specie")
    var specie: Float = 0f,
    // 指示
    @SerializedName("instruction")
    var instruction: List<String>? = ArrayList(),
    // 货币
    @SerializedName("specie_currency")
    val specieCurrency: Int = 0,
    // 货币图标
    @SerializedName("currency_icon")
    val currencyIcon: String? = ""
)
