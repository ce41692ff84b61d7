/*
 * Translates enum ordinals into fixed case numbers, so a switch does not depend on the order of
 * the library's enum constants.
 */
package app.balloon;

import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.BalloonHighlightAnimation;

// Switch case index for the highlight animation and for each arrow orientation.
final class WhenMappings {
    /**
     * Sized from values().length. Only HEARTBEAT is set to 1, so every other animation stays 0 and
     * reaches a switch's default.
     */
    public static final int[] $SwitchMap$com$skydoves$balloon$BalloonHighlightAnimation = new int[BalloonHighlightAnimation.values().length];
    public static final int[] $SwitchMap$com$skydoves$balloon$ArrowOrientation$$ = new int[ArrowOrientation.values().length];

    static {
        $SwitchMap$com$skydoves$balloon$BalloonHighlightAnimation[BalloonHighlightAnimation.HEARTBEAT.ordinal()] = 1;
        // TOP, BOTTOM, START and END take cases 1 to 4. Any orientation not listed stays 0.
        $SwitchMap$com$skydoves$balloon$ArrowOrientation$$[ArrowOrientation.TOP.ordinal()] = 1;
        $SwitchMap$com$skydoves$balloon$ArrowOrientation$$[ArrowOrientation.BOTTOM.ordinal()] = 2;
        $SwitchMap$com$skydoves$balloon$ArrowOrientation$$[ArrowOrientation.START.ordinal()] = 3;
        $SwitchMap$com$skydoves$balloon$ArrowOrientation$$[ArrowOrientation.END.ordinal()] = 4;
    }
}
