// Stand-in for the consent library's page style (a.rgpd.rgpd.utils.RGPDStylePage, not served): colours as "#RRGGBB" lists, two or more make a gradient.
package a.rgpd.rgpd.utils;

import java.util.Collections;
import java.util.List;

public final class RGPDStylePage {
    public final String pageName;
    public final List<String> iconColor, titleColor, textColor, backgroundColor;
    public final List<String> fullButtonColor, fullCircleColor, fullButtonTextColor;
    public final List<String> emptyButtonColor, emptyCircleColor, emptyButtonTextColor;

    /** One colour for the page's content and another for its background and the text of the ticked button. */
    public RGPDStylePage(String pageName, String color, String backgroundColor) {
        this.pageName = pageName;
        List<String> main = Collections.singletonList(color);
        List<String> back = Collections.singletonList(backgroundColor);
        iconColor = titleColor = textColor = main;
        fullButtonColor = fullCircleColor = emptyButtonColor = emptyCircleColor = emptyButtonTextColor = main;
        this.backgroundColor = fullButtonTextColor = back;
    }
}
