// Stand-in for the phone-number library's helper (not served): parsing and validation by libphonenumber.
package phone

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/**
 * Reads numbers in the country [iso] (two letters) unless they start with "+", and checks them.
 */
open class PhoneNumberHelper : PhoneNumberParser {

    private val util: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    /** The country the numbers are read in. */
    var iso: String = Locale.getDefault().country

    /** The text of the field the helper is attached to, or null before it is attached. */
    open val phoneNumber: String? get() = null

    override fun parse(number: String?): ParsedPhoneNumber? {
        if (number.isNullOrBlank()) return null
        return try {
            val parsed = util.parse(number, iso.uppercase())
            ParsedPhoneNumber(parsed.countryCode, parsed.nationalNumber)
        } catch (e: NumberParseException) {
            null
        }
    }

    fun isValid(number: String?): Boolean {
        if (number.isNullOrBlank()) return false
        return try {
            util.isValidNumber(util.parse(number, iso.uppercase()))
        } catch (e: NumberParseException) {
            false
        }
    }

    /** The country calling code of [iso], 33 for "FR"; 0 for an unknown country. */
    fun countryCode(): Int = util.getCountryCodeForRegion(iso.uppercase())
}
