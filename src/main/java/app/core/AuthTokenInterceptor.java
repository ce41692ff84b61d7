/*
 * Attaches the stored bearer token to outgoing OkHttp requests and keeps that token persisted. The
 * constructor loads the token from PreferencesService and passes it through setAuthToken, which
 * builds authHeader and writes the token back under the AUTH_TOKEN key. intercept reads authHeader
 * on each request, so a later setAuthToken call affects the next request that passes through.
 */
package app.core;

import android.content.SharedPreferences;

import okhttp3.Request;
import okhttp3.Response;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AuthTokenInterceptor implements okhttp3.Interceptor {

    public static final AuthTokenInterceptorCompanion Companion = new AuthTokenInterceptorCompanion();
    public final PreferencesService sharedPreferencesService;
    private String authToken = null;
    public String authHeader = null;

    public AuthTokenInterceptor(PreferencesService sharedPreferencesService) {
        this.sharedPreferencesService = sharedPreferencesService;
        // Passing the loaded token through setAuthToken builds authHeader at once, and also
        // rewrites the same value to preferences.
        String authToken = sharedPreferencesService.getAuthToken();
        setAuthToken(authToken);
    }

    // Replaces an Authorization header already present on the request with the stored bearer token
    @Override
    public final Response intercept(final okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        final okhttp3.Interceptor.Chain realChain = chain;

        Request originalRequest = realChain.request();

        String authHeader = originalRequest.header("Authorization");
        // A missing or empty Authorization header leaves the request unchanged, so only calls that
        // already carry one receive the token.
        boolean hasAuthHeader = authHeader != null && !authHeader.isEmpty();

        Request newRequest;
        String bearerHeader = hasAuthHeader ? this.authHeader : null;
        if (hasAuthHeader && bearerHeader != null) {
            Request.Builder headersBuilder = originalRequest.newBuilder();
            // header() replaces any existing Authorization values rather than adding a second one.
            headersBuilder.header("Authorization", bearerHeader);
            newRequest = headersBuilder.build();
        } else {
            newRequest = originalRequest;
        }

        return realChain.proceed(newRequest);
    }

    public final String getAuthToken() {
        return this.authToken;
    }

    public final void setAuthToken(String token) {
        this.authToken = token;
        // For example, token abc gives "Bearer abc", while a null token gives the text "Bearer
        // null" rather than a null header.
        this.authHeader = "Bearer " + token;

        SharedPreferences prefs = this.sharedPreferencesService.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("AUTH_TOKEN", token);
        // apply() updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure.
        editor.apply();
    }

    public static final class AuthTokenInterceptorCompanion {
        private AuthTokenInterceptorCompanion() {
        }
    }
}
