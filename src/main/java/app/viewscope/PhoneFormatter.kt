package app.viewscope

/**
 * Display form of a phone number: an 11-digit mobile number is grouped 3-4-4, for example
 * "13812345678" becomes "138 1234 5678". Any other length is returned unchanged.
 */
object PhoneFormatter {

    fun format(phone: String?): String {
        val digits = phone?.trim().orEmpty()
        if (digits.length != 11) return digits
        return "${digits.substring(0, 3)} ${digits.substring(3, 7)} ${digits.substring(7)}"
    }
}
