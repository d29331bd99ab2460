package app.constant

object HomeRoutes {
    const val HOME_PAGE_KEY = "HOME_PAGE_KEY"
    const val HOME_REFRESH_LIST_KEY = "HOME_REFRESH_LIST_KEY"
    /**
     * The route strings must match exactly whatever parses them, including the query-like index
     * segment.
     */
    const val TAB_INDEX_1_CARD_ROUTE = "tata://tabbar/index=1/card"
    const val TAB_INDEX_1_ROUTE = "tata://tabbar/index=1"
    const val TAB_INDEX_2_ROUTE = "tata://tabbar/index=2"
    const val TAB_INDEX_3_ROUTE = "tata://tabbar/index=3"

    /**
     * Both INT_1 and ONE equal 1.
     */
    const val INT_11 = 11
    const val INT_12 = 12
    const val INT_20 = 20
    const val INT_1 = 1
    const val INT_5 = 5
    const val ONE = 1
    const val INT_2 = 2
    const val INT_3 = 3
    const val INT_100 = 100
}
