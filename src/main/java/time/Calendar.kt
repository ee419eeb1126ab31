package time

/** The clock under the name the post-bid providers take it by. */
typealias Calendar = clock.Clock
