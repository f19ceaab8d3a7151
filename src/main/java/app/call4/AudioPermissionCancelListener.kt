package app.call4

import permission.CancelListener

/** Cancel listener of the call start's audio permission dialog. */
class AudioPermissionCancelListener : CancelListener(0)
