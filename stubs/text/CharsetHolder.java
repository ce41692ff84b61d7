// Stands in for Kotlin's Charsets as the copied facebook-core loader reads it.
package text;

import java.nio.charset.Charset;

public final class CharsetHolder {
    public static final Charset DEFAULT = Charset.forName("UTF-8");
}
