// Stand-in for the consent library's RGPD entry point (a.rgpd.rgpd.utils.RGPD, not served): the members the app calls.
package a.rgpd.rgpd.utils;

import android.content.Context;

public final class RGPD {
    public static final RGPD shared = new RGPD();

    private String appId;
    private Context context;
    private Object theme;

    /** Keeps the app id and the application context the consent screens run with. */
    public void configure(String appId, Context context) {
        this.appId = appId;
        this.context = context.getApplicationContext();
    }

    public Object getTheme() {
        return theme;
    }

    public void setTheme(Object theme) {
        this.theme = theme;
    }
}
