/*
 * A Runnable that shows the given balloon as a drop-down under its anchor view, with zero x and y
 * offset, when it runs.
 */
package app.balloon;

import android.view.View;

import com.skydoves.balloon.Balloon;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class BalloonAnchorPoster implements Runnable {
    public BalloonAnchorPoster(View view, Balloon balloon) {
        super();
        this.anchor = view;
        this.balloon = balloon;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        Balloon currentBalloon = this.balloon;
        View mAnchor = this.anchor;
        // Both checks throw before anything is shown: one for a null balloon, the other for a null
        // anchor.
        Objects.requireNonNull(currentBalloon);
        Intrinsics.checkNotNullParameter(mAnchor, "anchor");
        currentBalloon.showAsDropDown(mAnchor, 0, 0);
    }

    public final View anchor;

    public final Balloon balloon;
}
