package app.panel

/** The interests screen's header holder (avatar and status views): the screens' CallViewHolder. */
typealias InterestHeaderViews = CallViewHolder
