/*
 * Supplies time-zone rules from a data file bundled in the app's assets: initializeProviders opens
 * the fixed asset path, builds a TzdbZoneRulesProvider from the stream and registers it.
 */
package app.timezone;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public final class TzdbAssetLoader extends ZoneRulesInitializer
{
    public final Context context;
    public final String assetPath;

    public TzdbAssetLoader(Context context)
    {
        this.context = context;
        this.assetPath = "org/threeten/bp/TZDB.dat";
    }

    @Override
    protected final void initializeProviders()
    {
        String assetPath = this.assetPath;
        InputStream stream = null;

        TzdbZoneRulesProvider tzdb;

        try {
            stream = this.context.getAssets().open(assetPath);
            tzdb = new TzdbZoneRulesProvider(stream);
        } catch (IOException e) {
            IllegalStateException exception = new IllegalStateException((assetPath + " missing from assets"), e);
            throw exception;
        } finally {
            // The stream is closed whether or not loading worked, and close failures are ignored;
            // registration is reached only after a successful read.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }

        }

        ZoneRulesProvider.registerProvider(tzdb);
    }
}
