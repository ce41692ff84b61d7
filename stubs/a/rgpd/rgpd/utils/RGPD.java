// Stand-in for the consent library's RGPD entry point (a.rgpd.rgpd.utils.RGPD, not served): the members the app calls.
package a.rgpd.rgpd.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class RGPD {
    public static final RGPD shared = new RGPD();

    /** Pages still to show, in order; each page removes itself from the head once validated. */
    public final List<RGPDPages> pagesShown = new ArrayList<>();
    /** Pages the user ticked, sent by the last page. */
    public final List<RGPDPages> pagesAccepted = new ArrayList<>();
    /** Texts of the pages, when known. */
    public RGPDTexts texts;

    private String appId;
    private Context context;
    private RGPDStyle theme;

    /** Keeps the app id and the application context the consent screens run with. */
    public void configure(String appId, Context context) {
        this.appId = appId;
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public RGPDStyle getTheme() {
        return theme;
    }

    public void setTheme(RGPDStyle theme) {
        this.theme = theme;
    }
}
