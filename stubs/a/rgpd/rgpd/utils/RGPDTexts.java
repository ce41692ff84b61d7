// Stand-in for the consent library's page texts (the type of RGPD.texts, not served).
package a.rgpd.rgpd.utils;

public final class RGPDTexts {
    public String comm;
    public String payment_data;
}
