/* Stand-in for the obfuscated name of the NIM IM SDK's tagged logger, which no registry serves; it is the tree's TaggedLogger. */
package com.netease.nimlib.log.tagged;

/** The SDK's tagged logger under its obfuscated name: the tree's TaggedLogger, whose static calls it inherits. */
public abstract class a extends TaggedLogger {
}
