// Stand-in for the Google Places SDK entry point (not served): initialization as the app calls it.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static Context context;
    private static String apiKey;

    public static void initialize(Context context, String apiKey) {
        Places.context = context.getApplicationContext();
        Places.apiKey = apiKey;
    }
}
