/*
 * Lookup table from each balloon IconGravity ordinal to a fixed int selector, filled once when the
 * class loads.
 */
package app.ui;

import com.skydoves.balloon.IconGravity;

public final class IconGravityMapping {
    /**
     * Sized to every IconGravity constant; constants not assigned in the static block read 0.
     */
    public static final int[] $SwitchMap$com$skydoves$balloon$IconGravity = new int[IconGravity.values().length];

    static {
        $SwitchMap$com$skydoves$balloon$IconGravity[IconGravity.START.ordinal()] = 2;
        $SwitchMap$com$skydoves$balloon$IconGravity[IconGravity.TOP.ordinal()] = 3;
        $SwitchMap$com$skydoves$balloon$IconGravity[IconGravity.BOTTOM.ordinal()] = 4;
        $SwitchMap$com$skydoves$balloon$IconGravity[IconGravity.END.ordinal()] = 6;
    }
}
