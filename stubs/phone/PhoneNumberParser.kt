// Stand-in for the phone-number library's parser type (not served).
package phone

interface PhoneNumberParser {
    /** The number typed, read in the country chosen for the field; null when it is not a number. */
    fun parse(number: String?): ParsedPhoneNumber?
}
