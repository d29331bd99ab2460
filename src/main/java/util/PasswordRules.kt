package util

/**
 * Format rule for login passwords: 8 to 16 characters of letters and digits, with at least one of
 * each.
 */
object PasswordRules {

    private val PATTERN = Regex("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,16}$")

    fun isValid(password: String?): Boolean = password != null && PATTERN.matches(password)
}
