/*
 * Maps each AffinityCalculationStrategy ordinal to a fixed case number from 1 to 4, so a switch
 * can use stable numbers even if the enum's constant order changes.
 */
package masking;

import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy;

// Switch case index for each affinity calculation strategy.
public final class AffinityStrategyMap {
    /**
     * Sized to the enum's constant count; any constant not assigned below keeps 0.
     */
    public static final int[] $SwitchMap$com$redmadrobot$inputmask$helper$AffinityCalculationStrategy = new int[AffinityCalculationStrategy.values().length];

    static {
        $SwitchMap$com$redmadrobot$inputmask$helper$AffinityCalculationStrategy[AffinityCalculationStrategy.WHOLE_STRING.ordinal()] = 1;
        $SwitchMap$com$redmadrobot$inputmask$helper$AffinityCalculationStrategy[AffinityCalculationStrategy.PREFIX.ordinal()] = 2;
        $SwitchMap$com$redmadrobot$inputmask$helper$AffinityCalculationStrategy[AffinityCalculationStrategy.CAPACITY.ordinal()] = 3;
        $SwitchMap$com$redmadrobot$inputmask$helper$AffinityCalculationStrategy[AffinityCalculationStrategy.EXTRACTED_VALUE_CAPACITY.ordinal()] = 4;
    }
}
