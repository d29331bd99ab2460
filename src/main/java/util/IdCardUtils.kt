package util

/**
 * Checks a mainland resident ID number (GB 11643): 18 characters (17 digits, a birth date, and a
 * check character from the weighted sum mod 11, 'X' for 10) or the older 15 digits (a 19yy date).
 */
object IdCardUtils {
    private val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val checks = "10X98765432"

    fun isValid(id: String?): Boolean {
        if (id == null) return false
        return when (id.length) {
            15 -> id.all { it.isDigit() } && isDate("19" + id.substring(6, 12))
            18 -> {
                val body = id.substring(0, 17)
                if (!body.all { it.isDigit() } || !isDate(id.substring(6, 14))) return false
                val sum = body.indices.sumOf { (body[it] - '0') * weights[it] }
                checks[sum % 11] == id[17].uppercaseChar()
            }
            else -> false
        }
    }

    private fun isDate(yyyyMMdd: String): Boolean = try {
        val date = java.time.LocalDate.parse(yyyyMMdd, java.time.format.DateTimeFormatter.BASIC_ISO_DATE)
        !date.isAfter(java.time.LocalDate.now())
    } catch (e: java.time.DateTimeException) {
        false
    }
}
