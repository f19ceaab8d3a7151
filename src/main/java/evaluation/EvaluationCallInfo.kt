package evaluation

/**
 * A marker supertype of app.media.units.MediaHelper (one class that stands for several callbacks at once). No
 * file calls anything through it and the class overrides none of its members, so it declares none.
 */
interface EvaluationCallInfo
