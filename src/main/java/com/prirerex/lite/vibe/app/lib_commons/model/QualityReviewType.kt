package com.prirerex.lite.vibe.app.lib_commons.model

/**
 * What the "me" page's review row opens, carried as the row's [MeItem.customData]: [APP_REVIEW] the in-app
 * store review, [QUALITY_PAGE] the quality-review web page. Constants in the order of the row's branches
 * (the tree names none). Nothing in the tree sets a row's customData to one yet.
 */
enum class QualityReviewType {
    APP_REVIEW,
    QUALITY_PAGE,
}
