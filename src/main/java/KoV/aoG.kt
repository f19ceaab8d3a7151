package KoV

/**
 * The string/config helper under the name some screens qualify it with (KoV.aoG.zY(group, name):
 * the config store; other files import it as StringDecoder.StringDecoder, aliased aoG).
 */
typealias aoG = StringDecoder.StringDecoder
