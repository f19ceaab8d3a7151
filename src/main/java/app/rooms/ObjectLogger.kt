package app.rooms

import app.core4.ToastHelper
import StringDecoder.StringDecoder as StringDecoder2

// 以Toast展示传入的对象
val ObjectLogger: (Any?) -> Unit = { item ->
    ToastHelper.showText(StringDecoder2.decode("assdcti, sdau uset= dscd") + item)

}
