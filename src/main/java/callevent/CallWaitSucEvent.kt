package callevent

import com.prirerex.lite.vibe.app.lib_commons.model.CallData

/**
 * Posted (sticky) when the waited-for call is answered: the call's data as the server returned it
 * (channel, tokens, server time, priority, transfer, rates). Null data is ignored by the call screen.
 */
class CallWaitSucEvent(val data: CallData?)
