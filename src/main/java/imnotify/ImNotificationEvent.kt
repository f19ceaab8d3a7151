package imnotify

import com.netease.nimlib.sdk.msg.model.IMMessage

/** An incoming IM message to show as an in-app notice. */
class ImNotificationEvent(val message: IMMessage?)
