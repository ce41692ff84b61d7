// Stand-in for the consent library's style lookup (qg.v_2.p, not served): the style an RGPD instance holds, or its default one.
package qg;

import a.rgpd.rgpd.utils.RGPD;
import a.rgpd.rgpd.utils.RGPDPages;
import a.rgpd.rgpd.utils.RGPDStyle;
import a.rgpd.rgpd.utils.RGPDStylePage;

import java.util.ArrayList;
import java.util.List;

public final class v_2 {
    public static RGPDStyle p(RGPD rgpd) {
        if (rgpd.getTheme() != null) return rgpd.getTheme();
        List<RGPDStylePage> pages = new ArrayList<>();
        for (RGPDPages page : RGPDPages.values()) pages.add(new RGPDStylePage(page.getPageName(), "#1E88E5", "#FFFFFF"));
        return new RGPDStyle(pages);
    }
}
