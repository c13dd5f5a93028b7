package app.camera.callbacks;

import java.io.Serializable;

/**
 * One meter the detector may recognise: its id (pattern, matched on its last 8 characters), the
 * value limits as decimal strings, the OBIS register ("1.8.0", or "" for any) and the number of
 * integer and decimal digits on its display.
 */
public class ScaleEntry implements Serializable {
    public String pattern = "";
    public String minValue = "0";
    public String maxValue = "0";
    public String obisCode = "";
    public Integer integerDigits = 0;
    public Integer decimalDigits = 0;
}
