package app.data

/** [app.model.AccountData] under the name the network monitor imports. */
typealias AccountData = app.model.AccountData
