// Stand-in for Huawei's install-referrer listener (not served): Branch's Huawei referrer store
// implements it, and the JVM's verifier needs the type when Branch reads that store's fields.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
