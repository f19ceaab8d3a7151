package app.screen

/**
 * Marks a screen that a system call must not interrupt: while one is in front,
 * SystemCallTrigger.checkCallEligibility counts the user as busy.
 */
interface RestrictedActivity
