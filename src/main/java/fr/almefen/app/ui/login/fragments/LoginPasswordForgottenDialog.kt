/*
 * Shows a forgotten-password dialog with a phone input, using the same activity-scoped
 * LoginViewModel as the login screen. The window is transparent and does not dim the screen behind
 * it. Touches outside the card dismiss it, and taps on the title go to SwitchTappedListener.
 */
package fr.almefen.app.ui.login.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import base.BaseDialogFragment
import app.databinding.SearchFieldBinding
import fr.almefen.app.R
import fr.almefen.app.ui.login.viewModels.LoginViewModel
import java.util.Locale
import app.ui.helpers.OutsideTouchListener
import app.ui.listeners.SwitchTappedListener
import phone.PhoneNumberKit

class LoginPasswordForgottenDialog : BaseDialogFragment() {

    companion object {
        const val DEFAULT_INDEX  = 0
    }

    val loginViewModel: LoginViewModel by activityViewModels()
    lateinit var binding: SearchFieldBinding
    lateinit var phoneNumberKit: PhoneNumberKit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding= SearchFieldBinding.inflate(inflater, container, false)

        // With a transparent background and no dimming, only the card is visible over the login
        // screen.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Touches on the root layout that fall outside cardView run the lambda, which dismisses
        // the dialog.
        binding.rootLayout.setOnTouchListener(OutsideTouchListener(
            binding.cardView, {
            dismiss()
        }))
        phoneNumberKit = PhoneNumberKit(requireContext())
        phoneNumberKit.attachTo(binding.inputLayout, iso = Locale.getDefault().country)
        // Like the login screen, this requires an AppCompatActivity host.
        phoneNumberKit.register(activity = requireActivity() as AppCompatActivity)


        binding.titleText.setOnClickListener(SwitchTappedListener(this, 11))

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // is set in onCreate and not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }
}
