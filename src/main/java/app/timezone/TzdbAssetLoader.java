package app.timezone;

import aa.d_2;
import aa.j_2;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public final class TzdbAssetLoader extends j_2
{
    public final Context context;
    public final String assetPath;

    public TzdbAssetLoader(Context context)
    {
        this.context = context;
        this.assetPath = "org/threeten/bp/TZDB.dat";
    }

    @Override
    public final void a()
    {
        String assetPath = this.assetPath;
        InputStream stream = null;

        d_2 tzdb;

        try {
            // The stream is closed in finally on both success and failure. A failing close is
            // swallowed so it cannot replace the real outcome.
            stream = this.context.getAssets().open(assetPath);
            tzdb = new d_2(stream);
        } catch (IOException e) {
            // A missing or unreadable asset is fatal and is rethrown with the path and the
            // original cause.
            IllegalStateException exception = new IllegalStateException((assetPath + " missing from assets"), e);
            throw exception;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }

        }

        // Reached only when the asset opened and was read without an IOException.
        d_2.c(tzdb);
    }
}
