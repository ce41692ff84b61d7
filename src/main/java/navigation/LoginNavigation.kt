package navigation

import androidx.navigation.NavDirections
import login.LoginNewFragmentDirections

/**
 * Where the login screen goes next.
 */
object LoginNavigation {

    /**
     * To the access-code screen, carrying the phone number.
     */
    fun OtpPhone(phone: String): NavDirections =
        LoginNewFragmentDirections.LoginToRegisterAccessCodeAction(phone)
}
