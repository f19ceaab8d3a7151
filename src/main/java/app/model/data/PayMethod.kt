package app.model.data

/** The payment kind under the name these subscribers use. */
typealias PayMethod = PayMethod2
