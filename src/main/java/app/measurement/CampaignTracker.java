/*
 * Records campaign attribution for the measurement app. storeCampaignParams packs a bundle's
 * string extras into a URI-style string and stores it in preferences with the time it was stored.
 * The other two methods read that stored time back to tell whether campaign data exists and
 * whether the configured session timeout has passed since it was stored.
 */
package app.measurement;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class CampaignTracker {
    public final AppMeasurement measurementApp;

    public CampaignTracker(AppMeasurement measurementApp) {
        this.measurementApp = measurementApp;
    }

    /**
     * Nothing is written when measurement is disabled or the bundle is empty, so any earlier
     * parameters and time stay as they were. Example: str "" and bundle {utm_source: "news"} give
     * path "auto" and the string "auto?utm_source=news". str must be non-null because isEmpty is
     * called on it.
     */
    public void storeCampaignParams(Bundle bundle, String str) {
        AppMeasurement appMeasurement = this.measurementApp;
        ServiceLogger serviceLogger = appMeasurement.logger;
        AppMeasurement.checkInit(serviceLogger);
        serviceLogger.checkState();
        if (!appMeasurement.isDisabled()) {
            String buildCampaignParams = null;
            if (!bundle.isEmpty()) {
                String source = str.isEmpty() ? "auto" : str;
                Uri.Builder builder = new Uri.Builder();
                builder.path(source);
                for (String str2 : bundle.keySet()) {
                    builder.appendQueryParameter(str2, bundle.getString(str2));
                }
                buildCampaignParams = builder.build().toString();
            }
            if (!TextUtils.isEmpty(buildCampaignParams)) {
                PreferenceStore preferenceStore = appMeasurement.prefs;
                AppMeasurement.checkNotNull(preferenceStore);
                preferenceStore.campaignParams.set(buildCampaignParams);
                AppMeasurement.checkNotNull(preferenceStore);
                // The time stored here is what hasCampaignData and isSessionExpired compare
                // against, so it is written together with the parameters.
                appMeasurement.clock.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                preferenceStore.sessionStart.set(currentTimeMillis);
            }
        }
    }

    public boolean isSessionExpired() {
        if (!hasCampaignData()) {
            return false;
        }
        AppMeasurement appMeasurement = this.measurementApp;
        appMeasurement.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        PreferenceStore preferenceStore = appMeasurement.prefs;
        AppMeasurement.checkNotNull(preferenceStore);
        // Example: stored at 1000, now 5000 and a timeout of 3000 give 4000 > 3000, so the session
        // is expired; elapsed time exactly equal to the timeout is not expired.
        return currentTimeMillis - preferenceStore.sessionStart.get() > appMeasurement.config.getLongFlag(null, FragmentUtil.CAMPAIGN_SESSION_TIMEOUT);
    }

    public boolean hasCampaignData() {
        PreferenceStore preferenceStore = this.measurementApp.prefs;
        AppMeasurement.checkNotNull(preferenceStore);
        return preferenceStore.sessionStart.get() > 0;
    }
}
