package reward

/**
 * Asks for the reward tip popup; it carries no data.
 */
class RewardTipEvent
