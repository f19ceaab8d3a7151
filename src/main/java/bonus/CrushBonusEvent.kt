package bonus

/**
 * Posted on the app bus once the crush bonus (the rebate the crush bonus dialog offers) has been claimed
 * (CrushBonusLoader, after it stores the claimed flag). Carries nothing; nothing in the tree subscribes to it yet.
 */
class CrushBonusEvent
