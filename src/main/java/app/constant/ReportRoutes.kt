package app.constant

/**
 * The APP_REPORT_ROUTE string must match its route handler exactly.
 */
object ReportRoutes {
    const val INT_1 = 1
    const val INT_2 = 2
    const val INT_3 = 3
    const val APP_REPORT_ROUTE = "tata://app/report"
}
