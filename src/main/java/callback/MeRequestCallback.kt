/*
 * Turns the result of a Facebook Graph "me" request into a provider sign-in on the login view
 * model, with fallbacks for a missing e-mail or name.
 */
package callback

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import fr.almefen.app.ui.login.viewModels.LoginViewModel
import org.json.JSONObject

/**
 * Receives the Facebook "me" request (id, email, name) and signs in with it; [token] is the
 * Facebook access token the request was made with.
 */
class MeRequestCallback(
    private val viewModel: LoginViewModel,
    val token: String
) : GraphRequest.GraphJSONObjectCallback {

    override fun onCompleted(obj: JSONObject?, response: GraphResponse?) {
        // A failed request leaves no object, and nothing is sent.
        val id = obj?.optString("id")?.takeIf { it.isNotEmpty() } ?: return
        // The same defaults as the Google sign-in: no e-mail gives "", no name gives "Faster".
        val name = obj.optString("name").ifEmpty { "Faster" }
        // Example: a result with id "42" and an empty name signs in with e-mail "", name "Faster"
        // and id "42".
        viewModel.loginProvider(obj.optString("email"), name, id, LoginViewModel.Provider.facebook)
    }
}
