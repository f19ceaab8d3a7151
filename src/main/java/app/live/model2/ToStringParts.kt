package app.live.model2

import app.livecall.DebugFieldFormatter

/*
 * The toString steps this package's models call unqualified: each appends its arguments, in the
 * order given, to the builder among them (see DebugFieldFormatter.build); the ...Char and finish
 * steps end the text and hand it back.
 */

fun appendField(vararg args: Any?): StringBuilder = DebugFieldFormatter.build(args)

fun appendInt(vararg args: Any?): StringBuilder = DebugFieldFormatter.build(args)

fun appendInteger(vararg args: Any?): StringBuilder = DebugFieldFormatter.build(args)

fun appendLong(vararg args: Any?): StringBuilder = DebugFieldFormatter.build(args)

fun appendList(vararg args: Any?): StringBuilder = DebugFieldFormatter.build(args)

fun appendIntChar(vararg args: Any?): String = DebugFieldFormatter.build(args).toString()

fun appendStringChar(vararg args: Any?): String = DebugFieldFormatter.build(args).toString()

fun finish(vararg args: Any?): String = DebugFieldFormatter.build(args).toString()
