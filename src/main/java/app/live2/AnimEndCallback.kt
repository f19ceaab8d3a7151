package app.live2

/** The gift-action scene ZentaRiaRequest carries, under the name that message gives it. */
typealias AnimEndCallback = ZentaRiaScene
