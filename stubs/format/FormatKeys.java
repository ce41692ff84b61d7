// Stands in for input-mask's RTLMask format reversal: the cache key and format of a right-to-left mask.
package format;

public final class FormatKeys {

    /** The format read from its end, with each bracket pair turned round. */
    public static String keyOf(String format) {
        StringBuilder key = new StringBuilder();
        for (int i = format.length() - 1; i >= 0; i--) {
            char ch = format.charAt(i);
            switch (ch) {
                case '[': ch = ']'; break;
                case ']': ch = '['; break;
                case '{': ch = '}'; break;
                case '}': ch = '{'; break;
                default: break;
            }
            key.append(ch);
        }
        return key.toString();
    }
}
