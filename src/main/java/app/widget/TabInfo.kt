package app.widget

/**
 * page and currentPage both start at 0 unless given.
 */
data class TabInfo(
    internal var title: String,
    internal var page: Int = 0,
    internal var currentPage : Int = 0,
    /** The tab's number of pages (the gift panel's page dots). */
    internal var count: Int = 0
)
