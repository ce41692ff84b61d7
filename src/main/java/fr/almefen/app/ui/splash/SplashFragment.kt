/*
 * Shows the splash layout, asks the login view model to load splash data, and then observes its
 * authentication state to navigate to the home or login screen. Other state values keep the splash
 * visible.
 */
package fr.almefen.app.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import fr.almefen.app.R
import fr.almefen.app.ui.login.viewModels.LoginViewModel
import fr.almefen.app.ui.login.viewModels.LoginViewModel.AuthenticationState
import base.BaseFragment

class SplashFragment : BaseFragment() {
    /**
     * Scoped to the hosting activity, so other fragments in that activity get this same view model
     * and its authentication state.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(
            R.layout.fragment_splash, container,
            false
        )
        val controller: NavController = findNavController()
        // Loading starts before the observer is attached, so the state may already be known by the
        // time observation begins.
        loginViewModel.getSplashData()

        // Leave the splash screen once the authentication state is known
        loginViewModel.authenticationState.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                AuthenticationState.AUTHENTICATED -> controller.navigate(R.id.action_splashFragment_to_homeFragment)
                // Any state other than these two does nothing, so the splash stays until a
                // definite result arrives.
                AuthenticationState.UNAUTHENTICATED -> controller.navigate(R.id.action_splashFragment_to_loginFragment)
                else -> Unit
            }
        })

        return root
    }
}
