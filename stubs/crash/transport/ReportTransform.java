// Stands in for Crashlytics' transport transform: a report as UTF-8 JSON bytes.
package crash.transport;

import java.nio.charset.Charset;

import crash.serialization.ReportSerializer;
import encoding.stream.StreamEncoder;

public final class ReportTransform {
    public static final StreamEncoder ENCODER = (value, out) -> out.write(ReportSerializer.JSON.encode(value).getBytes(Charset.forName("UTF-8")));
}
