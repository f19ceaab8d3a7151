package app.model.data

/** What a payment buys: coins or a VIP membership. */
enum class PayMethod2 {
    Coin,
    Vip
}
