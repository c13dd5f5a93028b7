package app.camera.callbacks;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the caller hands DetectorActivity in the "detectorInput" extra: the texts shown over the
 * preview, the time limit (0 = none) and one ScaleEntry per meter that may be in front of the
 * camera.
 */
public class DetectorInput implements Serializable {
    public long timeoutMillis = 0;
    public String title = "";
    public String subtitle = "";
    public String value = "";
    public ArrayList<ScaleEntry> scaleEntries = new ArrayList<>();
}
