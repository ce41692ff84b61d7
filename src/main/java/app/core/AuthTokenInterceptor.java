package app.core;

import android.content.SharedPreferences;

import bh.u_2;
import bh.y_2;
import bh.z;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AuthTokenInterceptor implements bh.q {

    public static final AuthTokenInterceptorCompanion Companion = new AuthTokenInterceptorCompanion();
    public final PreferencesService sharedPreferencesService;
    public String authToken = null;
    public String authHeader = null;

    public AuthTokenInterceptor(PreferencesService sharedPreferencesService) {
        this.sharedPreferencesService = sharedPreferencesService;
        String authToken = sharedPreferencesService.getAuthToken();
        // Also writes the token to preferences, so construction re-saves whatever was read; a null
        // token yields the header "Bearer null".
        setAuthToken(authToken);
    }

    // Replaces an Authorization header already present on the request with the stored bearer token
    @Override
    public final z a(final bh.q.a_2 chain) {
        final gh.f_2 realChain = (gh.f_2) chain;

        u_2 originalRequest = realChain.e;

        // Only requests that already carry a non-empty Authorization header are rewritten; others
        // pass through unchanged.
        String authHeader = originalRequest.c.a("Authorization");
        boolean hasAuthHeader = authHeader != null && !authHeader.isEmpty();

        u_2 newRequest;
        String bearerHeader = hasAuthHeader ? this.authHeader : null;
        if (hasAuthHeader && bearerHeader != null) {
            new LinkedHashMap<>();
            bh.p_2 url = originalRequest.a_5;
            String method = originalRequest.b;
            y_2 body = originalRequest.d;
            Map tags;
            if (originalRequest.e_3.isEmpty()) {
                tags = new LinkedHashMap<>();
            } else {
                tags = kotlin.collections.a_2.V(originalRequest.e_3);
            }
            bh.o_2.a_2 headersBuilder = originalRequest.c.c();
            // Replaces any existing Authorization value rather than adding a second one.
            headersBuilder.g("Authorization", bearerHeader);
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            bh.o_2 headers = headersBuilder.d();
            byte[] emptyBytes = ch.b_2.a;
            Map immutableTags;
            // Tags are copied into an unmodifiable map so the new request cannot be changed
            // through the builder's map.
            if (tags.isEmpty()) {
                immutableTags = kotlin.collections.a_2.N();
            } else {
                immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            }
            newRequest = new u_2(url, method, headers, body, immutableTags);
        } else {
            newRequest = originalRequest;
        }

        return realChain.c(newRequest);
    }

    public final void setAuthToken(String token) {
        this.authToken = token;
        // Header is built once here so each request reuses it instead of concatenating.
        this.authHeader = "Bearer " + token;

        SharedPreferences prefs = this.sharedPreferencesService.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("AUTH_TOKEN", token);
        // apply() writes asynchronously; a read right after may still see the old value in other
        // processes.
        editor.apply();
    }

    public static final class AuthTokenInterceptorCompanion {
        private AuthTokenInterceptorCompanion() {
        }
    }
}
