/*
 * A Runnable that posts a task to the main looper. The task picks a highlight animation for a
 * balloon and starts it on the balloon body's content view. An explicit style from the builder
 * wins. Otherwise the heartbeat case uses a heartbeat variant chosen by arrow orientation when the
 * arrow is visible, or the centred variant when it is not. Every other highlight value starts
 * nothing.
 */
package app.balloon;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonHighlightAnimation;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class BalloonAnimationStarter implements Runnable {
    public BalloonAnimationStarter(Balloon balloon, Balloon.Builder builder) {
        super();
        this.balloon = balloon;
        this.builder = builder;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        // A handler on the main looper makes the animation start on the UI thread, whichever
        // thread calls run.
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable showAnimation = new Runnable() {
            @Override  // java.lang.Runnable
            public final void run() {
                int animationRes;
                Animation animation = null;
                // Both fields are read when the posted task runs, not when run() is called.
                Balloon mBalloon = BalloonAnimationStarter.this.balloon;
                Balloon.Builder mBuilder = BalloonAnimationStarter.this.builder;
                int configuredRes = mBuilder.getBalloonHighlightAnimationStyle();
                // Integer.MIN_VALUE means no explicit animation resource was configured
                if(configuredRes == 0x80000000) {
                    BalloonHighlightAnimation highlightAnimation = mBuilder.getBalloonHighlightAnimation();
                    // Case 1 is the only branch that picks a resource. Any other mapped highlight
                    // value returns before loading anything.
                    switch(WhenMappings.$SwitchMap$com$skydoves$balloon$BalloonHighlightAnimation[highlightAnimation.ordinal()]) {
                        case 1: {
                            if(mBuilder.isVisibleArrow()) {
                                // Each of four arrow orientations maps to its own heartbeat
                                // resource. An ordinal the table does not map throws
                                // NoWhenBranchMatchedException.
                                switch(WhenMappings.$SwitchMap$com$skydoves$balloon$ArrowOrientation$$[mBuilder.getArrowOrientation().ordinal()]) {
                                    case 1: {
                                        animationRes = com.skydoves.balloon.R.anim.balloon_heartbeat_bottom;
                                        break;
                                    }
                                    case 2: {
                                        animationRes = com.skydoves.balloon.R.anim.balloon_heartbeat_top;
                                        break;
                                    }
                                    case 3: {
                                        animationRes = com.skydoves.balloon.R.anim.balloon_heartbeat_right;
                                        break;
                                    }
                                    case 4: {
                                        animationRes = com.skydoves.balloon.R.anim.balloon_heartbeat_left;
                                        break;
                                    }
                                    default: {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                }
                            }
                            else {
                                // Without a visible arrow, the centred heartbeat is used whatever
                                // the orientation.
                                animationRes = com.skydoves.balloon.R.anim.balloon_heartbeat_center;
                            }
                            break;
                        }
                        default: {
                            // no highlight animation to start
                            return;
                        }
                    }
                }
                else {
                    animationRes = configuredRes;
                }
                // The animation is loaded with the context of the body window's content view.
                animation = AnimationUtils.loadAnimation(mBalloon.getBodyWindow().getContentView().getContext(), animationRes);

                // The cast requires the content view to be a FrameLayout, or it throws
                // ClassCastException.
                if(animation != null) {
                    ((FrameLayout)BalloonAnimationStarter.this.balloon.getBodyWindow().getContentView()).startAnimation(animation);
                }
            }
        };

        // A null builder fails here, in the caller's run(), rather than later inside the posted
        // task.
        Objects.requireNonNull(this.builder);
        // A zero delay still defers the work to a later main-loop message instead of running it
        // inline.
        handler.postDelayed(showAnimation, 0);
    }

    public final Balloon balloon;
    public final Balloon.Builder builder;
}
