// Stand-in for the consent library's page list (a.rgpd.rgpd.utils.RGPDPages, not served): each page's name and screen.
package a.rgpd.rgpd.utils;

import a.rgpd.rgpd.activity.CommActivity;
import a.rgpd.rgpd.activity.PaymentInfoActivity;

public enum RGPDPages {
    COMM("comm", CommActivity.class),
    PAYMENT_DATA("payment_data", PaymentInfoActivity.class);

    private final String pageName;
    private final Class<?> activity;

    RGPDPages(String pageName, Class<?> activity) {
        this.pageName = pageName;
        this.activity = activity;
    }

    public String getPageName() {
        return pageName;
    }

    public Class<?> getActivity() {
        return activity;
    }
}
