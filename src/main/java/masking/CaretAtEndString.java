/*
 * Caret string that counts the caret as at the end while currentIndex has not passed
 * caretPosition.
 */
package masking;

import kotlin.jvm.internal.Intrinsics;

import notation.MaskInput;

public final class CaretAtEndString extends CaretStringBase {
    @Override
    public final boolean isCaretAtEnd() {
        // For example, an index of 3 or 5 with caret 5 gives true, and 6 gives false.
        return currentIndex <= this.caretString.caretPosition;
    }

    public CaretAtEndString(MaskInput caretString) {
        super(caretString);
        Intrinsics.checkParameterIsNotNull(caretString, "caretString");
    }
}
