package ranges

/**
 * The indexes from start to endInclusive, step apart, as the string slicers take them
 * (StringSplitter.slice): IndexRange(0, text.length - 2, 1) keeps all but the last character.
 */
fun IndexRange(start: Int, endInclusive: Int, step: Int): IntProgression =
    IntProgression.fromClosedRange(start, endInclusive, step)
