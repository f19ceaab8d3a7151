package app.payment.ui

/** Event bus message: the coin products were refreshed (NotEnoughCoinsDialog closes on it rather than re-rendering). */
class ProductFreshEvent
