// Stands in for input-mask's AffinityCalculationStrategy: how well a mask fits a text.
package com.redmadrobot.inputmask.helper;

import notation.MaskInput;

public enum AffinityCalculationStrategy {
    WHOLE_STRING, PREFIX, CAPACITY, EXTRACTED_VALUE_CAPACITY;

    public int calculateAffinityOfMask(Mask mask, MaskInput text) {
        switch (this) {
            case WHOLE_STRING:
                return mask.a(text).affinity;
            case PREFIX: {
                String formatted = mask.a(text).a_5.text;
                int n = 0;
                while (n < formatted.length() && n < text.text.length() && formatted.charAt(n) == text.text.charAt(n)) n++;
                return n;
            }
            case CAPACITY:
                return text.text.length() > mask.totalTextLength() ? Integer.MIN_VALUE : text.text.length() - mask.totalTextLength();
            default: {
                int extracted = mask.a(text).extractedValue.length();
                return extracted > mask.totalValueLength() ? Integer.MIN_VALUE : extracted - mask.totalValueLength();
            }
        }
    }
}
