/*
 * Shows the screen for joining a group, built on CreateGroupJoinFragmentBase and sharing the
 * activity-scoped CreateGroupViewModel. Button and form clicks go to listeners constructed with
 * this fragment. The view model's loading state is observed for the life of the view. joinResult
 * is read through EventObserver, and each JoinGroupState is turned into feedback: success shows a
 * message and navigates back, while the four failure states each show their own error string.
 * onResume asks the view to lay itself out again.
 */
package fr.almefen.app.ui.mySpace.groups.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.groups.ui.CreateGroupJoinFragmentBase
import app.databinding.LoginFormBinding
import app.ui.helpers.FragmentLiveDataObserver
import app.listeners.ViewClickListener
import app.ui.listeners.SwitchTappedListener
import events.EventObserver
import fr.almefen.app.R
import fr.almefen.app.ui.mySpace.groups.viewModels.CreateGroupViewModel
import fr.almefen.app.ui.mySpace.groups.viewModels.CreateGroupViewModel.JoinGroupState

class CreateGroupJoinFragment : CreateGroupJoinFragmentBase() {

  val viewModel by activityViewModels<CreateGroupViewModel>()

  lateinit var binding: LoginFormBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = LoginFormBinding.inflate(inflater, container, false)

    binding.actionButton.setOnClickListener(
      SwitchTappedListener(
        this,
        16
      )
    )

    binding.formLayout.setOnClickListener(ViewClickListener(this, 8))

    viewModel.loading.observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 8))

    // Each listed state maps to one string resource; any other JoinGroupState value falls to the
    // empty else branch and shows nothing.
    viewModel.joinResult.observe(viewLifecycleOwner, EventObserver { it: JoinGroupState ->
      when (it) {
        JoinGroupState.success      -> {
          // The message is shown before navigateBack, while this fragment is still on screen.
          showSuccess(getString(R.string.join_group_success))

          navigateBack()
        }
        JoinGroupState.invalidAccessCode -> showError(getString(R.string.join_group_invalid_code))
        JoinGroupState.codeAlreadyUsed    -> showError(getString(R.string.join_group_used_code))
        JoinGroupState.groupAlreadyJoined -> showError(getString(R.string.join_group_joined_group_error))
        // A generic failure uses the app-wide error message rather than a join-specific one.
        JoinGroupState.error        -> showError(getString(R.string.global_error_msg))
        else                  -> {}
      }
    })

    return binding.root
  }

  override fun onResume() {
    super.onResume()

    // view is null before onCreateView or after the view is destroyed, and the ?. call then skips
    // the relayout.
    view?.requestLayout()
  }
}
