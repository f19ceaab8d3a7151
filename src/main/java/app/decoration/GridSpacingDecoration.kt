package app.decoration

/**
 * Equal gaps between the cells of a grid list: (span count, gap in px, whether the outer edges
 * get the gap too). The picture selector library's grid decoration does exactly this.
 */
typealias GridSpacingDecoration = com.luck.picture.lib.decoration.GridSpacingItemDecoration
