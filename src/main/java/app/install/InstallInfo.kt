package app.install

/** The install details the device identity keeps: [app.model.AccountData] under the name it imports. */
typealias InstallInfo = app.model.AccountData
