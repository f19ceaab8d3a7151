package app.event

/** Posted when the coin balance may have changed (a paid order, a free card reward): balance views reload it. */
class BalanceRefreshEvent
