// Stand-in for the consent library's web services (a.rgpd.rgpd.utils.Webservices, not served; its server is not reachable): records the choices locally.
package a.rgpd.rgpd.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;

public final class Webservices {
    public static final Webservices services = new Webservices();

    /** A reply: the body, or the error that kept it from coming. */
    public static final class Result {
        private final byte[] value;
        private final Throwable error;

        Result(byte[] value, Throwable error) {
            this.value = value;
            this.error = error;
        }

        public byte[] component1() {
            return value;
        }

        public Throwable component2() {
            return error;
        }
    }

    public interface Callback {
        void invoke(Result result);
    }

    /**
     * Records the accepted page names (a JSON array) for the configured app, then answers
     * {"success": true} on the main thread.
     */
    public void updateUserAuthorizations(String authorizations, Callback callback) {
        Result result;
        Context context = RGPD.shared.getContext();
        if (context == null) {
            result = new Result(null, new IllegalStateException("RGPD is not configured"));
        } else {
            context.getSharedPreferences("rgpd", Context.MODE_PRIVATE).edit().putString("authorizations", authorizations).commit();
            result = new Result("{\"success\": true}".getBytes(StandardCharsets.UTF_8), null);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.invoke(result));
    }
}
