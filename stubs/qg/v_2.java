// Stand-in for the consent library's style lookup (qg.v_2.p, not served): the style an RGPD instance holds.
package qg;

import a.rgpd.rgpd.utils.RGPD;

public final class v_2 {
    public static Object p(RGPD rgpd) {
        return rgpd.getTheme();
    }
}
