// Stand-in for the consent library's style (the type of RGPD.theme, not served): one style per page.
package a.rgpd.rgpd.utils;

import java.util.List;

public final class RGPDStyle {
    public final List<RGPDStylePage> pages;

    public RGPDStyle(List<RGPDStylePage> pages) {
        this.pages = pages;
    }
}
