package com.prirerex.lib.js_bridge.biz.model

/**
 * The data part of a bridge command's CommandResponse. Commands with nothing to hand back to the
 * page answer with this class itself (also on failure); the others with a subclass carrying their
 * result, which the command functions pick out with an instance check.
 */
open class BaseCommandResponse
