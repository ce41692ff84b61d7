/*
 * Shows a bottom sheet for one safe place: its title, coordinates, whether it is temporary, an
 * optional comment with its author, and an optional phone number. The place passed to the
 * constructor is stored in the arguments bundle, and onCreate reads it back from there, so
 * onCreateView and every click handler use that copy. onCreateView inflates the binding, sets up
 * the back, map, report and dial actions, and shows or hides views depending on which optional
 * fields are present. The report action sends the place id to the view model.
 */
package fr.almefen.app.ui.safePlace.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.irozon.alertview.AlertActionStyle
import app.databinding.HomeBindingBase
import app.ui.safeplace.HiltProtectionPlaceBottomDialog
import fr.almefen.app.R
import fr.almefen.app.api.dto.SafePlaceInfoDTO
import fr.almefen.app.ui.safePlace.viewModels.SafePlaceViewModel
import fr.almefen.app.utils.CustomAlerts

/**
 * The default place lets the dialog be built without arguments; callers pass the real place to
 * display. The place is kept in the arguments too, so the dialog that the system re-creates shows it.
 */
class ProtectionPlaceBottomDialog(
    place: SafePlaceInfoDTO = SafePlaceInfoDTO(
        1993,
        "Comissariat 1er",
        true,
        true,
        "123",
        "This is a safe place",
        43.3372424,
        5.3921862,
        null,
        null,
        null,
        50.0,
        null
    )
) : HiltProtectionPlaceBottomDialog() {

    /**
     * Public and mutable. Code that reads it before onCreate sees the constructor value; onCreate
     * replaces it with the copy from the arguments.
     */
    @JvmField var place: SafePlaceInfoDTO = place

    init {
        // Putting the place in the arguments is what lets onCreate read it back with getParcelable
        // under the PLACE key.
        arguments = bundleOf(PLACE to place)
    }

    // BINDING
    private lateinit var binding: HomeBindingBase

    private val viewModel: SafePlaceViewModel by viewModels()

    // LIFE CYCLE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the bundle has no place under PLACE.
        place = requireArguments().getParcelable<SafePlaceInfoDTO>(PLACE)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is discarded; binding.root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)

        // BINDING
        binding = HomeBindingBase.inflate(inflater, container, false)
        val bottomSheet = binding.scrollView
        limitHeight(bottomSheet, 0.6f)

        // ACTIONS
        binding.appBar.setBackButtonClick {
            this.dismiss()
        }
        binding.subtitleText.setOnClickListener {
            // Opens the place's coordinates in a maps application
            startActivity(Intent(Intent.ACTION_VIEW, "geo:${place.lat},${place.lng}".toUri()))
        }
        binding.imageView.setOnClickListener {
            showReportDialog()
        }
        // The listener is attached only when there is a number. The card is hidden in the opposite
        // case further down.
        if (!place.phoneNumber.isNullOrBlank()) {
            binding.secondCard.setOnClickListener {
                // The null check is repeated at click time because place is a var and could be
                // replaced before the click.
                place.phoneNumber?.let { number ->
                    Intent(Intent.ACTION_DIAL).apply {
                        data = "tel:$number".toUri()
                        // resolveActivity returns null when no app handles ACTION_DIAL. In that
                        // case a toast is shown instead of calling startActivity.
                        if (this.resolveActivity(requireContext().packageManager) != null) {
                            startActivity(this)
                        } else {
                            Toast.makeText(requireContext(), "Dial intent not available on this device.", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }

        binding.footerText.text = place.title
        // Uses four decimals with the default locale, so 43.3372424 becomes 43.3372, and some
        // locales print a comma instead of a point.
        binding.valueText.text = "Lat: ${"%.4f".format(place.lat)}; Lng: ${"%.4f".format(place.lng)}"
        // temporary is nullable, and null is treated like false.
        binding.noteText.text = getString(if (place.temporary == true) R.string.not_permanent_place else R.string.save_place)

        // The card is visible when there is a comment or an author. Example: no comment but a user
        // present gives a visible card that shows the author row, while titleText is hidden.
        binding.firstCard.visibility = if (place.comment.isNullOrBlank()) {
            if (place.user == null) View.GONE else View.VISIBLE
        } else View.VISIBLE

        binding.userAvatar.bindUser(place.user?.profilePicture, place.user?.nickname)
        binding.labelText.text = place.user?.nickname
        binding.titleText.text = place.comment
        binding.rootLayout.visibility = if (place.user == null) View.GONE else View.VISIBLE
        binding.titleText.visibility = if (place.comment.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.detailText.text = place.phoneNumber
        binding.secondCard.visibility = if (place.phoneNumber.isNullOrBlank()) View.GONE else View.VISIBLE

        return binding.root
    }

    /**
     * Report works only when the id is non-null. The confirmation toast is shown right after the
     * call, without waiting for any result. Cancel passes an empty action.
     */
    fun showReportDialog() {
        CustomAlerts.presentBasicAlert(
            requireActivity(),
            "",
            "",
            listOf(
                CustomAlerts.AlertActionItem(
                    getString(R.string.global_report),
                    {
                        if (place.id != null) {
                            // The !! is needed because the null check above does not smart-cast
                            // the id property.
                            viewModel.reportPlace(place.id!!)
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.the_report_has_been_sent_confirmation),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    },
                    AlertActionStyle.DEFAULT
                ),
                CustomAlerts.AlertActionItem(
                    getString(R.string.global_cancel),
                    { },
                    AlertActionStyle.DEFAULT
                )
            )
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Bundle key shared by init and onCreate.
         */
        const val PLACE = "place"
    }
}
