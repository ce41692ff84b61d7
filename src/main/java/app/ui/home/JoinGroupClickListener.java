/*
 * Handles a dialog button press for joining a group: it reads the typed code and asks the join
 * group fragment's view model to join the group named in the fragment's navigation arguments.
 */
package app.ui.home;

import android.content.DialogInterface;
import android.widget.EditText;

import fr.almefen.app.ui.home.fragments.JoinGroupFragment;

import kotlin.jvm.internal.Intrinsics;

public final class JoinGroupClickListener implements DialogInterface.OnClickListener {

    public final EditText input;

    public final JoinGroupFragment fragment;

    public JoinGroupClickListener(EditText input, JoinGroupFragment fragment) {
        this.input = input;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditText editText = this.input;
        JoinGroupFragment joinGroupFragment = this.fragment;
        Intrinsics.checkNotNullParameter(editText, "$input");
        Intrinsics.checkNotNullParameter(joinGroupFragment, "this$0");
        String code = editText.getText().toString();
        joinGroupFragment.getViewModel().joinGroupWithCode(joinGroupFragment.getNavArgs().groupId, code);
    }
}
