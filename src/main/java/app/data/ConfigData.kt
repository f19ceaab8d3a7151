package app.data

/** [app.model.ConfigData] under the name the network monitor imports. */
typealias ConfigData = app.model.ConfigData
