// Stands in for firebase-encoders' stream encoder (encoders-proto is not served): writes a value to a stream.
package encoding.stream;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamEncoder {
    void encode(Object value, OutputStream out) throws IOException;
}
