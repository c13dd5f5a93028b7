package app.camera.callbacks;

import java.io.Serializable;

/**
 * What DetectorActivity returns in the "detectorOutput" extra: the recognised meter id, the
 * integer part of the reading, the OBIS register in dotted form and how the run ended.
 */
public class DetectorResult implements Serializable {
    public String detectedId = "";
    public String measuredScale = "";
    public String version = "";
    public DetectorResultCode resultCode;
}
