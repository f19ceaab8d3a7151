package app.rebateevents

/** Posted on the event bus when the rebate stay timer (app.selnorel.DelayedLogTask) has run out. */
class RebateTimerEvent
