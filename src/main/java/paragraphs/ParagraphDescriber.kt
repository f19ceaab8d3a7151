package paragraphs

/** A paragraph's character range, for the error message of CommonUtils.findParagraphIndex. */
object ParagraphDescriber : (ChatPanelMode) -> CharSequence {
    override fun invoke(paragraph: ChatPanelMode): CharSequence =
        "[" + paragraph.startIndex + ", " + paragraph.endIndex + ")"
}
