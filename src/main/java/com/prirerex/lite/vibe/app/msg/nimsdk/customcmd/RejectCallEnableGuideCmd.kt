package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd

/**
 * Server notice asking the anchor's room to show the guide for turning calls back on after
 * rejecting them; it carries nothing beyond its command id.
 */
class RejectCallEnableGuideCmd : NotificationCmd()
