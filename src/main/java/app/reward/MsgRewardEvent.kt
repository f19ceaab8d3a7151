package app.reward

/**
 * Bus event of a reward earned by chatting: [payload] is the count the reward counter
 * (CounterFragment) shows. The chat screen and the home page show it while they are resumed.
 */
class MsgRewardEvent(val payload: Int)
