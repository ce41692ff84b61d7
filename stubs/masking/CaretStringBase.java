// Stands in for input-mask's CaretStringIterator: walks a caret string and says where the caret falls.
package masking;

import notation.MaskInput;

public abstract class CaretStringBase {

    public final MaskInput caretString;
    public int currentIndex;

    public CaretStringBase(MaskInput caretString) {
        this.caretString = caretString;
    }

    public abstract boolean isCaretAtEnd();
}
