package app.theme.typography;

/** Font weights of the design system's text views (DtTextView.setDtFontStyle). */
public enum DtFontStyle {
    Regular,
    Bold
}
