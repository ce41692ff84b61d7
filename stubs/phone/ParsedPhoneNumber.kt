// Stand-in for the phone-number library's parsed number (not served); the numbers come from libphonenumber.
package phone

/**
 * A number split into its country calling code (33 for France) and its national number.
 */
class ParsedPhoneNumber(@JvmField val countryCode: Int?, @JvmField val nationalNumber: Long?)
