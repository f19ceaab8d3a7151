package com.prirerex.lib.js_bridge.biz.model

/** The data of the openUrl command's answer: the command only acts, so it hands the page no fields. */
class OpenUrlResponse : BaseCommandResponse()
