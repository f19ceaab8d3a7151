package app.adapter

import app.gift4.PurchaseRecord

/** What [UserListAdapter] tells its owner when a row is selected: the row's record. */
typealias UserSelectHandler = (PurchaseRecord) -> Unit
