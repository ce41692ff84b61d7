/*
 * Adapts a Kotlin no-argument function to Branch's share-sheet listener. It runs the function only
 * when the share link dialog is launched and ignores the other three callbacks.
 */
package app.core;

import io.branch.referral.Branch;

// Branch callback that calls our onReady lambda
public final class BranchReadyCallback implements Branch.BranchLinkShareListener {

    public final kotlin.jvm.functions.Function0<kotlin.Unit> onReady;

    public BranchReadyCallback(kotlin.jvm.functions.Function0<kotlin.Unit> onReady) {
        this.onReady = onReady;
    }

    @Override
    public final void onChannelSelected(String channelName) {
    }

    @Override
    public final void onShareLinkDialogDismissed() {
    }

    @Override
    public final void onLinkShareResponse(String param1, String param2, io.branch.referral.BranchError bundle) {
    }

    @Override
    public final void onShareLinkDialogLaunched() {
        // onReady may be null, in which case the launch event does nothing.
        if (this.onReady != null) {
            this.onReady.invoke();
        }
    }
}
