package app.core;

import io.branch.referral.Branch;

// Branch callback that calls our onReady lambda
public final class BranchReadyCallback implements Branch.c_2 {

    public final he.a_2<yd.d_2> onReady;

    public BranchReadyCallback(he.a_2<yd.d_2> onReady) {
        this.onReady = onReady;
    }

    @Override
    public final void d(String channelName) {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void e(String param1, String param2, com.google.android.play.core.assetpacks.i_2 bundle) {
    }

    /**
     * Only this callback forwards to onReady; the other three are ignored, and a null onReady is
     * tolerated.
     */
    @Override
    public final void a() {
        if (this.onReady != null) {
            this.onReady.x();
        }
    }
}
