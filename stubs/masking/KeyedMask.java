// Stands in for input-mask's RTLMask: a mask applied from the end of the text.
package masking;

import com.redmadrobot.inputmask.helper.Mask;

import format.FormatKeys;

import java.util.HashMap;
import java.util.List;

import notation.MaskInput;

public final class KeyedMask extends Mask {

    public static final HashMap<String, KeyedMask> cache = new HashMap<>();

    public KeyedMask(String format, List customNotations) {
        super(FormatKeys.keyOf(format), customNotations);
    }

    @Override
    public b_2 a(MaskInput input) {
        b_2 result = super.a(input.reversed());
        return new b_2(result.a_5.reversed(), new StringBuilder(result.extractedValue).reverse().toString(), result.affinity, result.complete);
    }
}
