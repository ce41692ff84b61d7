// Stands in for input-mask's CaretString (com.redmadrobot.inputmask.model.CaretString): text, caret and caret gravity.
package notation;

/**
 * Holds text with its caret; reversed() mirrors both, so caret 1 in "abc" becomes 3 - 1 = 2.
 */
public final class MaskInput {

    public final String text;
    public final int caretPosition;
    public final CaretGravity caretGravity;

    public MaskInput(String text, int caretPosition, CaretGravity caretGravity) {
        this.text = text;
        this.caretPosition = caretPosition;
        this.caretGravity = caretGravity;
    }

    public MaskInput reversed() {
        return new MaskInput(new StringBuilder(text).reverse().toString(), text.length() - caretPosition, caretGravity);
    }

    public abstract static class CaretGravity {
        public final boolean autocomplete;

        CaretGravity(boolean autocomplete) {
            this.autocomplete = autocomplete;
        }

        public static final class Forward extends CaretGravity {
            public Forward(boolean autocomplete) {
                super(autocomplete);
            }
        }

        public static final class Backward extends CaretGravity {
            public Backward(boolean autoskip) {
                super(autoskip);
            }
        }
    }
}
