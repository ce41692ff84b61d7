package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.almefen.app.R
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

    /**
     * Once authenticated: to the home screen.
     */
    class ToDiscover(val discover: Boolean) : NavDirections {
        override val actionId: Int = R.id.homePageFragment

        override val arguments: Bundle
            get() = Bundle().apply { putBoolean("discover", discover) }
    }
}
