// Stands in for Crashlytics' report JSON encoder.
package crash.serialization;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import crash.model.CrashReport;

public final class ReportSerializer {
    public static final DataEncoder JSON = new JsonDataEncoderBuilder()
            .registerEncoder(CrashReport.class, (CrashReport report, com.google.firebase.encoders.ObjectEncoderContext context) -> {
                context.add("sdkVersion", report.sdkVersion);
                context.add("gmpAppId", report.gmpAppId);
                context.add("installationUuid", report.installationUuid);
            })
            .ignoreNullValues(true)
            .build();
}
