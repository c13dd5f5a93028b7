/*
 * Runs a camera meter reader that turns preview frames into a meter ID and a voted scale reading
 * for the calling activity. Each frame that arrives while none is in progress is cropped square,
 * rotated by the device orientation into frameBitmap and handed to a background DetectionTask,
 * while a CountdownTask runs on the UI thread. Per-frame results build up in the synchronized
 * lists, and processFrame votes over them: a repeated barcode or OCR string is matched to the
 * caller's ScaleEntry list, which sets the digit counts, minimum value and register filter that
 * measureFinalScale then uses to vote one character per position. The static read helpers turn
 * TFLite recognitions into strings by sorting, pruning and checking character boxes against the
 * label lists that onCreate fills. onPreviewSizeChosen must run before processFrame, since it
 * builds the detectors, frameBitmap and the frame-to-model matrices, and every exit goes through
 * finishWithResult with a numeric result code.
 */
package hu.teldalio.metereye.eon;

import app.camera.callbacks.CameraFragment;
import app.camera.callbacks.CountdownTask;
import app.camera.callbacks.Counter;
import app.camera.callbacks.DetectionTask;
import app.camera.callbacks.DetectorInput;
import app.camera.callbacks.DetectorReleaseTask;
import app.camera.callbacks.CharDetection;
import app.camera.callbacks.DetectorResult;
import app.camera.callbacks.DetectorResultCode;
import app.camera.callbacks.TorchState;
import app.camera.callbacks.ScaleEntry;
import app.camera.callbacks.RawDetection;

import util.DebugLogger;
import util.ImageUtils;

import tflite.TfliteDetector;
import tflite.DigitClassifier;
import tflite.Recognition;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Size;
import android.view.Surface;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import shared.ResultHolder;

import app.ui.SortComparator;

/**
 * Listens for camera images and rotation-sensor events; fields are public and the static read
 * helpers take the activity as a parameter so they can reach its label lists, separator and
 * tolerances.
 */
public class DetectorActivity extends CameraActivity
        implements ImageReader.OnImageAvailableListener, SensorEventListener {

    /**
     * Static so the static read helpers and insertDecimal's callers can log without an activity
     * instance.
     */
    public static final DebugLogger LOGGER = new DebugLogger();

    /**
     * Copied from detectorInput in onCreate only when a camera fragment exists; processFrame reads
     * detectorInput.timeoutMillis itself, where 0 disables the timeout.
     */
    public long timeoutMillis;                                          // timeout value in milliseconds
    /**
     * Null until the first call to updateClassifierState, which sets it from that first result;
     * after that it only flips after a streak of contradicting results.
     */
    public Boolean classifierMode;                                      // classifier mode
    public SensorManager sensorManager;                                 // sensor manager
    public Sensor rotationSensor;                                       // rotation sensor
    /**
     * Sensor orientation minus screen rotation in degrees, set in onPreviewSizeChosen; for example
     * 90 - 0 = 90 on an unrotated screen.
     */
    public Integer cameraRotation;                                      // camera orientation relative to the screen
    public TfliteDetector roiDetector;                                  // region of interest detector
    public TfliteDetector analogDetector;                               // analog display detector
    public TfliteDetector digitalDetector;                              // digital display detector
    public DigitClassifier digitalClassifier;                           // digital value classifier
    public BarcodeScanner barcodeDetector;                                         // barcode detector
    public TextRecognizer textRecognizer;                                          // text recognizer
    public long startTimeMillis;                                        // detector start time (uptime)
    /**
     * Taken from the matched ScaleEntry in matchScaleEntry; measureFinalScale rejects voted values
     * below it, and processFrame zeroes it at timeout before the last vote.
     */
    public long minValue = 0;                                           // minimum value
    /**
     * Integer and decimal digit counts of the matched entry; an integerDigits of 0 makes
     * measureFinalScale skip the per-position vote entirely.
     */
    public Integer integerDigits = 0;                                   // integer digit count
    public Integer decimalDigits = 0;                                   // decimal digit count
    public int spareCounter = 0;                                        // spare counter
    /**
     * Both matrices are built in onPreviewSizeChosen; modelToFrameMatrix is the inverse of
     * frameToModelMatrix, so points map back from the 224-pixel model space to the cropped frame.
     */
    public Matrix frameToModelMatrix;                                   // preview to model transformation matrix
    public Matrix modelToFrameMatrix;                                   // model to preview transformation matrix
    /**
     * Consecutive results that disagree with classifierMode; updateClassifierState resets it on
     * agreement and after every switch at 3.
     */
    public int resultStreak = 0;                                        // counts classifier results for switching
    public final Size previewSize = new Size(1280, 960);                // resolution of input camera image
    /**
     * Both set to previewHeight in onPreviewSizeChosen, so the crop is a square, e.g. 960 x 960
     * for a 1280 x 960 preview.
     */
    public int cropWidth = 0;                                           // cropped camera image size, square based on frameHeight
    public int cropHeight = 0;                                          // cropped camera image size, square based on frameHeight
    /**
     * Angle applied to frameBitmap to build resultBitmap when processFrame times out.
     */
    public final float outputRotation = 90;                             // output image rotation on screen, [0 | 90]
    /**
     * Written by updateDeviceRotation from the roll angle and applied to every captured frame in
     * processFrame.
     */
    public float sensorRotation = 0;                                    // device rotation sensor information [0 | 90 | -90]
    /**
     * matchScaleEntry looks for this many trailing pattern characters in the candidate: pattern
     * "123456789012" requires "56789012"; shorter patterns are used whole.
     */
    public final int suffixLength = 8;                                  // suffix digit count for ID reading
    /**
     * isInvalidReading rejects only all-'8' strings longer than this, so "888888" is rejected
     * while "88888" passes.
     */
    public final int minEightsLength = 5;                               // minimum number of characters for value invalidation based on sequential "8"s
    /**
     * The result lists are wrapped with Collections.synchronizedList because they are read here
     * while frames are processed elsewhere; iterating one still needs its lock, as
     * finishWithResult does for processingTimes.
     */
    public final List barcodeResults =
            Collections.synchronizedList(new ArrayList<>());  // Barcode ID detection result storage
    public final List ocrResults =
            Collections.synchronizedList(new ArrayList<>());          // OCR ID detection result storage
    public final List spareResults =
            Collections.synchronizedList(new ArrayList<>());         // spare string storage
    /**
     * Filled by processFrame with detection labels that appear in validVersions, then counted to
     * pick a register when no filter comes from the matched entry.
     */
    public final List obisCodes =
            Collections.synchronizedList(new ArrayList<>());              // OBIS code detection result storage
    /**
     * RawDetection items whose text feeds measureFinalScale and whose label feeds register voting
     * and the obisFilter check.
     */
    public final List detections =
            Collections.synchronizedList(new ArrayList<>());              // scale detection result storage
    public final List processingTimes =
            Collections.synchronizedList(new ArrayList<>());          // frame processing times
    /**
     * Square cropWidth x cropHeight ARGB bitmap created in onPreviewSizeChosen; processFrame fills
     * it and then replaces it with a rotated copy each frame.
     */
    public Bitmap frameBitmap = null;                                  // RGB camera image
    public Bitmap resultBitmap = null;                                  // result camera image
    /**
     * Set true by processFrame before a frame is dispatched; while it is true, later calls only
     * run backgroundTask and return.
     */
    public boolean processing = false;                                  // prevent concurrent frame processing
    public long frameCount = 0;                                         // preview frame counter
    /**
     * findRepeatedValue returns a barcode string once its Counter count rises above this value.
     */
    public final int barcodeVoteThreshold = 2;                          // threshold for considering a barcode result valid
    /**
     * Last barcode string that won the vote; kept across frames and cleared by matchScaleEntry
     * when no entry matches.
     */
    public String barcodeId = "";                        // most current result from barcodes
    public final int ocrVoteThreshold = 3;                              // threshold for considering an OCR ID result valid
    public String ocrId = "";                            // most current result from OCR
    /**
     * A position in measureFinalScale's vote is accepted only when its top character count is
     * strictly greater than this.
     */
    public final int minCharVotes = 3;                                  // threshold for considering a scale value valid
    /**
     * Overwritten only with non-empty results from measureFinalScale; processFrame resets it just
     * before re-voting after a new ID match.
     */
    public String measuredScale = "";                    // most current final voted value
    /**
     * Empty until matchScaleEntry matches; a non-empty value makes processFrame vote the scale
     * every frame, and at timeout it takes fallbackId if still empty.
     */
    public String detectedId = "";                       // result from serial matching
    /**
     * Candidate that matched no ScaleEntry, kept so the timeout path can still report an ID.
     */
    public String fallbackId = "";                       // detected but unrecognized ID
    /**
     * processFrame reports success only when this is true together with a non-empty ID and scale.
     */
    public Boolean classifierEnabled = false;                           // enables classifier
    public final int classifierVoteThreshold = 3;                       // threshold for deciding the most frequent OBIS code
    /**
     * Register code of the matched entry with dots removed, e.g. "1.8.0" becomes "180"; when
     * non-empty, measureFinalScale keeps only detections with this label and processFrame uses it
     * as the register.
     */
    public String obisFilter = "";                       // version indicator code of the matched entry
    /**
     * Register code that finishWithResult maps back to a dotted version string; codes outside its
     * switch produce an empty version.
     */
    public String detectedRegister = "";                 // detected version number
    /**
     * Deserialized from the "detectorInput" intent extra in onCreate; holds texts, timeout and the
     * ScaleEntry list.
     */
    public DetectorInput detectorInput = null;                         // input data from the calling intent
    /**
     * readMeterValue accepts gaps within plus or minus 30 percent of the mean gap: a mean of 20
     * allows 14 to 26.
     */
    public final float spacingTolerance = 0.3f;                         // valid spacing tolerance (ratio of mean)
    /**
     * Marks the decimal point in reading strings; it is also passed to String.split as a regex,
     * where "@" has no special meaning and matches literally.
     */
    public final String decimalSeparator = "@";                         // symbol used for decimal separator
    /**
     * All three lists are filled in onCreate and consulted by the read helpers and the version
     * checks.
     */
    public final LinkedList regLabels = new LinkedList<>();           // OBIS register labels list
    public final LinkedList validVersions = new LinkedList<>();       // valid OBIS register versions list
    public final LinkedList validCharacters = new LinkedList<>();     // valid numerical entry symbols list

    /**
     * Presets inherited camera state before onCreate: preview size unknown, torch requested on,
     * preview off and not aborted.
     */
    public DetectorActivity() {
        previewWidth = 0;
        previewHeight = 0;
        torchState = TorchState.TORCH_ON;
        previewEnabled = false;
        yuvBytes = new byte[3][];                                       // camera image in YUV color space
        rgbBytes = null;                                                // camera image in RGB color space
        aborted = false;                                                // detector was cancelled
    }

    /**
     * Compares the intersection area with the smaller box's area, so a small box fully inside a
     * large one scores 1.0.
     */
    public static boolean isMostlyOverlapping(RectF r1, RectF r2) {
        float intersectLeft = Math.max(r1.left, r2.left);
        float intersectRight = Math.min(r1.right, r2.right);
        float intersectTop = Math.max(r1.top, r2.top);
        float intersectBottom = Math.min(r1.bottom, r2.bottom);

        float overlapRatio = 0.0f;
        float overlapWidth = intersectRight - intersectLeft;
        float overlapHeight = intersectBottom - intersectTop;
        // Disjoint or edge-touching boxes give a non-positive width or height and keep the ratio
        // at 0.
        if (overlapWidth > 0 && overlapHeight > 0) {
            float r1Area = (r1.right - r1.left) * (r1.bottom - r1.top);
            float r2Area = (r2.right - r2.left) * (r2.bottom - r2.top);
            float overlapArea = overlapWidth * overlapHeight;
            float smallerArea = Math.min(r1Area, r2Area);
            overlapRatio = overlapArea / smallerArea;
        }
        // Strictly above half: boxes 0..10 x 0..10 and 5..25 x 0..10 overlap by 50 of the smaller
        // 100, a ratio of exactly 0.5, so this returns false.
        return overlapRatio > 0.5;
    }

    /**
     * Builds a reading from all character boxes, requiring evenly spaced digits, and returns ""
     * when spacing is irregular or the result is a long run of eights.
     */
    public static String readMeterValue(DetectorActivity a, List results) {
        // find register
        Recognition reg = null;
        // Ends with the highest-confidence register label above 0.15, or null; a first register at
        // 0.15 or below never seeds reg.
        for (Object o : results) {
            Recognition r = (Recognition) o;
            if (r != null && a.regLabels.contains(r.label)) {
                if (r.confidence > 0.15f && reg == null) {
                    reg = r;
                }
                if (reg != null && r.confidence > reg.confidence) {
                    reg = r;
                }
            }
        }

        // create valid detections list
        LinkedList artifacts = new LinkedList<>();
        for (Object result : results) {
            Recognition r = (Recognition) result;
            if (r != null && r.confidence >= 0.15f && a.validCharacters.contains(r.label)) {
                artifacts.add(new CharDetection(a, r.getLocation(), r.label, r.confidence));
            }
        }
        // The pruning and spacing passes compare each box with its neighbour in list order, so
        // they rely on this sort having run first.
        Collections.sort(artifacts, new SortComparator(7));

        // find final value
        StringBuilder scaleValue = new StringBuilder();

        // remove overlapping detections
        a.removeOverlappingDetections(artifacts);
        // remove register area
        removeOverlapping(artifacts, reg);
        // remove hanging digits
        removeVerticalOutliers(artifacts);

        // Assembled only for the debug log; the returned value is built separately below.
        StringBuilder scaleRaw = new StringBuilder();
        for (Object artifact : artifacts) {
            CharDetection ad = (CharDetection) artifact;
            scaleRaw.append(ad.getText());
        }
        LOGGER.debug(scaleRaw.toString());

        // check odd spacing
        int zcount = 0;
        float zsum = 0;
        CharDetection previous = null;
        for (Object artifact : artifacts) {
            CharDetection ad = (CharDetection) artifact;
            if (!ad.label.equals("dec")) {
                if (previous != null) {
                    float z = previous.box.right - ad.box.right;
                    zsum = zsum + z;
                    zcount++;
                }
                previous = ad;
            }
        }
        // With right edges 100, 80, 60, 35 the gaps are 20, 20, 25 with mean about 21.7 and band
        // 15.2 to 28.2, so all pass; with 100, 80, 60, 20 the 40 gap falls outside 18.7 to 34.7
        // and spacing is irregular.
        float zmean = Math.abs(zsum / zcount);
        float zoutliermin = (1 - a.spacingTolerance) * zmean;
        float zoutliermax = (1 + a.spacingTolerance) * zmean;
        boolean regularSpacing = true;
        previous = null;
        // Fewer than two non-decimal boxes means no gap is checked, so the reading counts as
        // regular.
        for (Object artifact : artifacts) {
            CharDetection ad = (CharDetection) artifact;
            if (!ad.label.equals("dec")) {
                if (previous != null) {
                    float dist = Math.abs(previous.box.right - ad.box.right);
                    if (dist < zoutliermin || dist > zoutliermax) {
                        regularSpacing = false;
                        break;
                    }
                }
                previous = ad;
            }
        }

        // add artifacts to output only if the spacing is regular
        if (regularSpacing) {
            for (Object k : artifacts) {
                CharDetection ad = (CharDetection) k;
                scaleValue.append(ad.getText());
            }
        }

        // output OCR result
        if (!a.isInvalidReading(scaleValue.toString())) {
            return scaleValue.toString();
        } else {
            return "";
        }
    }

    /**
     * Builds a reading for a meter with scale integer digits and decimal decimal digits, marking
     * one missing digit with "*" and placing the decimal separator at the integer length.
     */
    public static String readScaleValue(DetectorActivity a, List results, Integer scale, Integer decimal) {
        // find register
        Recognition reg = null;
        // Unlike readMeterValue, no confidence floor applies here: the highest-confidence register
        // label wins.
        for (Object o : results) {
            Recognition r = (Recognition) o;
            if (r != null && a.regLabels.contains(r.label)) {
                if (reg == null) {
                    reg = r;
                }
                if (reg != null && r.confidence > reg.confidence) {
                    reg = r;
                }
            }
        }

        // create valid detections list
        LinkedList artifacts = new LinkedList<>();
        for (Object result : results) {
            Recognition r = (Recognition) result;
            if (r != null && r.confidence >= 0.15f && a.validCharacters.contains(r.label)) {
                artifacts.add(new CharDetection(a, r.getLocation(), r.label, r.confidence));
            }
        }
        Collections.sort(artifacts, new SortComparator(7));

        // find final value
        StringBuilder scaleValue = new StringBuilder();

        // remove overlapping detections
        a.removeOverlappingDetections(artifacts);
        // remove register area
        removeOverlapping(artifacts, reg);
        // remove hanging digits
        removeVerticalOutliers(artifacts);

        // check 1 missing digit
        int artifactIndex = -1;
        if (artifacts.size() >= 2) {
            ArrayList distances = new ArrayList();
            for (int i = 0; i < artifacts.size() - 1; ++i) {
                // Gaps are measured between horizontal box centers; a gap that spans a decimal box
                // is measured from the digit before to the digit after it.
                if (!((CharDetection) artifacts.get(i)).label.equals("dec")) {
                    if (((CharDetection) artifacts.get(i + 1)).label.equals("dec")) {
                        if (i + 2 < artifacts.size()) {
                            float distance = (((CharDetection) artifacts.get(i)).box.right + ((CharDetection) artifacts.get(i)).box.left) / 2.0f - (((CharDetection) artifacts.get(i + 2)).box.right + ((CharDetection) artifacts.get(i + 2)).box.left) / 2.0f;
                            distances.add(Math.abs(distance));
                        }
                        continue;
                    } else {
                        float distance = (((CharDetection) artifacts.get(i)).box.right + ((CharDetection) artifacts.get(i)).box.left) / 2.0f - (((CharDetection) artifacts.get(i + 1)).box.right + ((CharDetection) artifacts.get(i + 1)).box.left) / 2.0f;
                        distances.add(Math.abs(distance));
                    }
                }
            }
            // Needs at least three gaps for a median: gaps 40, 40, 80 give median 40 and threshold
            // 56, so the 80 gap at position 2 is flagged.
            if (distances.size() >= 3) {
                ArrayList sortedDistances = new ArrayList(distances);
                Collections.sort(sortedDistances);
                float median = sortedDistances.size() % 2 == 0 ? ((float) sortedDistances.get(sortedDistances.size() / 2) + (float) sortedDistances.get(sortedDistances.size() / 2 - 1)) / 2 : (float) sortedDistances.get(sortedDistances.size() / 2);
                for (int i = 0; i < distances.size(); ++i) {
                    if ((float) distances.get(i) > median * 1.4f) {
                        artifactIndex = i;
                        break;
                    }
                }
            }
        }

        // count detections without the decimal separator
        boolean isDecimalFound = false;
        for (Object o : artifacts) {
            CharDetection ad = (CharDetection) o;
            if (ad.label.equals("dec")) {
                isDecimalFound = true;
                break;
            }
        }
        int artifactCount = artifacts.size();
        if (isDecimalFound) {
            artifactCount--;
        }
        // A reading more than one character short is dropped: with scale 5 and decimal 1 at least
        // 5 non-decimal characters are needed.
        if (artifactCount < scale + decimal - 1) {
            // too short reading, skip entirely
            return scaleValue.toString();
        }

        if (artifactIndex == -1) {
            // perfect detection
            if (artifactCount == scale + decimal) {
                // add artifacts to output
                for (Object k : artifacts) {
                    CharDetection ad = (CharDetection) k;
                    scaleValue.append(ad.getText());
                }
                // find decimal separator
                if (!scaleValue.toString().contains(a.decimalSeparator)) {
                    LOGGER.debug("Perfect long detection, but missing decimal: %s", scaleValue.toString());
                    scaleValue = new StringBuilder(a.insertDecimal(scale, scaleValue.toString(), a.decimalSeparator));
                } else if (scaleValue.toString().split(a.decimalSeparator, -1)[0].length() == scale &&
                        scaleValue.toString().split(a.decimalSeparator, -1)[1].length() == decimal) {
                    LOGGER.debug("Perfect long detection: %s", scaleValue.toString());
                }
                // too long detection
                if (scaleValue.toString().split(a.decimalSeparator, -1)[0].length() > scale &&
                        scaleValue.toString().split(a.decimalSeparator, -1)[1].length() < decimal) {
                    LOGGER.debug("Scale was longer and decimal shorter: %s", scaleValue.toString());
                    scaleValue = new StringBuilder(scaleValue.substring(scaleValue.toString().split(a.decimalSeparator, -1)[0].length() - scale));
                    scaleValue.append("*");
                }
            }
            // An over-long reading is built only for the log and then discarded.
            if (artifactCount > scale + decimal) {
                // too long detection
                for (Object k : artifacts) {
                    CharDetection ad = (CharDetection) k;
                    scaleValue.append(ad.getText());
                }
                LOGGER.debug("Too long detection: %s", scaleValue.toString());
                scaleValue = new StringBuilder();
            }
            // One character short; a full integer side means the last digit is missing, otherwise
            // the first: with scale 5, "12345@" becomes "12345@*" and "2345@6" becomes "*2345@6".
            if (artifactCount < scale + decimal) {
                // too short detection
                for (Object k : artifacts) {
                    CharDetection ad = (CharDetection) k;
                    scaleValue.append(ad.getText());
                }
                if (scaleValue.toString().contains(a.decimalSeparator)) {
                    if (scaleValue.toString().split(a.decimalSeparator, -1)[0].length() == scale) {
                        LOGGER.debug("Last character missing from detections: %s", scaleValue.toString());
                        scaleValue.append("*");
                    } else {
                        LOGGER.debug("First character missing from detections: %s", scaleValue.toString());
                        scaleValue.insert(0, "*");
                    }
                } else {
                    // too short detection, but decimal missing
                    LOGGER.debug("Too short detection: %s", scaleValue.toString());
                    scaleValue = new StringBuilder();
                }
            }
        } else {
            // gap found between detections
            if (artifactCount == scale + decimal) {
                for (Object k : artifacts) {
                    CharDetection ad = (CharDetection) k;
                    scaleValue.append(ad.getText());
                }
                if (scaleValue.toString().contains(a.decimalSeparator)) {
                    if (scaleValue.toString().split(a.decimalSeparator, -1)[0].length() == scale &&
                            scaleValue.toString().split(a.decimalSeparator, -1)[1].length() == decimal) {
                        LOGGER.debug("Missing number, but good length: %s", scaleValue.toString());
                    } else {
                        LOGGER.debug("Something went wrong: %s", scaleValue.toString());
                        scaleValue = new StringBuilder();
                    }
                } else {
                    LOGGER.debug("Something went wrong: %s", scaleValue.toString());
                    scaleValue = new StringBuilder();
                }
            }
            // A "*" goes in front of artifact i when i - 1 equals artifactIndex: texts 1, 2, 4, 5,
            // 6 with artifactIndex 1 give "12*456", which becomes "12*4@56" for scale 4.
            if (artifactCount < scale + decimal) {
                // mark the missing digit after the gap
                for (int i = 0; i < artifacts.size(); i++) {
                    if (i - 1 == artifactIndex) {
                        scaleValue.append("*");
                    }
                    scaleValue.append(((CharDetection) artifacts.get(i)).getText());
                }
                if (!scaleValue.toString().contains(a.decimalSeparator)) {
                    scaleValue = new StringBuilder(a.insertDecimal(scale, scaleValue.toString(), a.decimalSeparator));
                }
                LOGGER.debug("1 digit missing from detections: %s", scaleValue.toString());
            }
            if (artifactCount > scale + decimal) {
                for (Object k : artifacts) {
                    CharDetection ad = (CharDetection) k;
                    scaleValue.append(ad.getText());
                }
                LOGGER.debug("Extreme long value: %s", scaleValue.toString());
                scaleValue = new StringBuilder();
            }
        }
        // scale is valid?
        if (scaleValue.length() > 0 && scaleValue.toString().split(a.decimalSeparator, -1)[0].length() != scale) {
            LOGGER.debug("Replace decimal: %s", scaleValue.toString());
            String t = scaleValue.toString().replace("@", "");
            scaleValue = new StringBuilder(t);
            scaleValue = new StringBuilder(a.insertDecimal(scale, scaleValue.toString(), a.decimalSeparator));
        }

        // invalidate
        if (a.isInvalidReading(scaleValue.toString())) {
            scaleValue = new StringBuilder();
        }
        // assemble OCR result
        LOGGER.debug("Final calculated scale: %s", scaleValue.toString());
        return scaleValue.toString();
    }

    /**
     * Returns the register code: "280" or "1580" from a single visible arrow label, otherwise the
     * digits that sit mostly inside the register box, or "" when no register was recognized.
     */
    public static String readObisCode(DetectorActivity a, List results) {
        String obisCode = "";

        // find register
        Recognition reg = null;
        for (Object o : results) {
            Recognition r = (Recognition) o;
            if (r != null && a.regLabels.contains(r.label)) {
                if (reg == null) {
                    reg = r;
                }
                if (reg != null && r.confidence > reg.confidence) {
                    reg = r;
                }
            }
        }

        // find final value
        StringBuilder obisCodeString = new StringBuilder();

        // early return arrow labels
        if (reg == null) {
            LOGGER.debug("OBIS detection missing.");
            return obisCode;
        } else {
            // An arrow label gives its code only if its own confidence is at least 0.15 and the
            // other arrow never scores above 0.15; both visible returns "".
            if (reg.label.equals("reg280arrow")) {
                if (reg.confidence < 0.15f) {
                    return obisCode;
                }
                for (Object result : results) {
                    Recognition r = (Recognition) result;
                    if (r.label.equals("reg1580arrow") && r.confidence > 0.15f) {
                        LOGGER.debug("Both arrow labels were visible");
                        return obisCode;
                    }
                }
                LOGGER.debug("280arrow visible");
                return "280";

            } else if (reg.label.equals("reg1580arrow")) {
                if (reg.confidence < 0.15f) {
                    return obisCode;
                }
                for (Object result : results) {
                    Recognition r = (Recognition) result;
                    if (r.label.equals("reg280arrow") && r.confidence > 0.15f) {
                        LOGGER.debug("Both arrow labels were visible");
                        return obisCode;
                    }
                }
                LOGGER.debug("1580arrow visible");
                return "1580";

            } else {

                // create valid detections list
                LinkedList artifacts = new LinkedList<>();
                for (Object result : results) {
                    Recognition ocr = (Recognition) result;
                    if (ocr != null && ocr.confidence >= 0.15f && a.validCharacters.contains(ocr.label)) {
                        artifacts.add(new CharDetection(a, ocr.getLocation(), ocr.label, ocr.confidence));
                    }
                }
                Collections.sort(artifacts, new SortComparator(7));

                // remove overlapping detections
                a.removeOverlappingDetections(artifacts);
                // check if detection is under register area
                for (Object artifact : artifacts) {
                    CharDetection ad = (CharDetection) artifact;
                    if (isMostlyOverlapping(ad.box, reg.getLocation())) {
                        obisCodeString.append(ad.getText());
                    }
                }
                LOGGER.debug("Detected Obis code: %s", obisCodeString.toString());
                obisCode = obisCodeString.toString();
            }
        }
        return obisCode;
    }

    /**
     * index must lie between 0 and the string length, or substring throws; insertDecimal(5,
     * "123456", "@") gives "12345@6".
     */
    public static String insertDecimal(int index, String originalString, String stringToBeInserted) {
        String output = originalString.substring(0, index) + stringToBeInserted + originalString.substring(index);
        return output;
    }

    /**
     * Returns the first string, in list order, whose repeat count rises above threshold, with
     * leading zeros stripped, or "" if none does or the list is empty.
     */
    public static String findRepeatedValue(int threshold, List strings) {
        Map helper = new HashMap();
        for (Object o : strings) {
            String string = (String) o;
            // The first sighting only creates a Counter; each later sighting increments it before
            // the threshold test.
            if (helper.containsKey(string)) {
                ((Counter) helper.get(string)).count++;
                if (((Counter) helper.get(string)).count > threshold) {
                    // The lookahead stops the match before the end, so "00123" becomes "123" and
                    // "000" becomes "0".
                    String filteredString = string.replaceFirst("^0+(?!$)", "");
                    if (filteredString.equals("0")) {
                        return "0";
                    } else {
                        return filteredString;
                    }
                }
            } else {
                helper.put(string, new Counter());
            }
        }
        return "";
    }

    /**
     * Removes detections from the list that overlap with the register label area.
     *
     * @param artifacts character detections
     * @param reg       register detection
     */
    public static void removeOverlapping(LinkedList artifacts, Recognition reg) {
        if (reg != null) {
            for (int i = 0; i < artifacts.size(); i++) {
                // A null reg leaves the list untouched; after a removal i is stepped back because
                // the next element has shifted into slot i.
                if (isMostlyOverlapping(((CharDetection) artifacts.get(i)).box, reg.getLocation())) {
                    artifacts.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * Removes detections from the list whose vertical center lies too far from the median center.
     *
     * @param artifacts character detections
     */
    public static void removeVerticalOutliers(LinkedList artifacts) {
        // Needs more than two boxes; with fewer there is no meaningful median and nothing is
        // removed.
        ArrayList centers = new ArrayList();
        for (int i = 0; i < artifacts.size(); i++) {
            float centerY = (((CharDetection) artifacts.get(i)).box.top + ((CharDetection) artifacts.get(i)).box.bottom) / 2.0f;
            centers.add(centerY);
        }
        Collections.sort(centers);

        if (centers.size() > 2) {
            float median = centers.size() % 2 == 0 ? ((float) centers.get(centers.size() / 2) + (float) centers.get(centers.size() / 2 - 1)) / 2 : (float) centers.get(centers.size() / 2);
            for (int i = 0; i < artifacts.size(); i++) {
                float centerY = (((CharDetection) artifacts.get(i)).box.top + ((CharDetection) artifacts.get(i)).box.bottom) / 2.0f;
                // The band is relative to the median value: centers 98, 100, 102, 150 give median
                // 101 and band 70.7 to 131.3, so the 150 box is removed.
                if (centerY > median * 1.3f || centerY < median * 0.7f) {
                    artifacts.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * Returns a new filtered bitmap; for 90 or -90 degrees its width and height are swapped
     * relative to the source.
     */
    public static Bitmap rotateBitmap(Bitmap originalBitmap, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotatedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
        return rotatedBitmap;
    }

    @Override
    public final void scheduleTasks(int seconds) {
        // Queues three DetectorReleaseTask instances with indexes 0, 1 and 2, all with the same
        // number of seconds.
        runInBackground(new DetectorReleaseTask(this, seconds, 0));
        runInBackground(new DetectorReleaseTask(this, seconds, 1));
        runInBackground(new DetectorReleaseTask(this, seconds, 2));
    }

    /**
     * Two phases: each raw detection's text is reduced to its integer part according to the
     * matched entry's digit counts, then the candidates vote one character per position into
     * measuredScale.
     */
    public final void measureFinalScale() {
        LinkedList scales = new LinkedList<>();
        for (Object detection : detections) {
            RawDetection r = (RawDetection) detection;
            String candidate = r.text;
            int candidateScaleLength = integerDigits;
            int candidateDecimalLength = decimalDigits;
            long candidateScaleMinValue = minValue;
            if (candidate != null && !candidate.isEmpty()) {
                try {
                    String decimalSymbol = decimalSeparator;
                    // With both digit counts set, a candidate with a separator must have exactly
                    // integerDigits on its left; one without must be exactly integerDigits +
                    // decimalDigits long: for 5 and 1, "12345@6" and "123456" both yield "12345".
                    if (candidateScaleLength != 0) {
                        if (candidateDecimalLength != 0) {
                            if (candidate.contains(decimalSymbol)) {
                                // length of both sides match
                                String[] splitValue = candidate.split(decimalSymbol, -1);
                                if (splitValue.length > 0 && splitValue[0].length() == candidateScaleLength) {
                                    candidate = candidate.split(decimalSymbol)[0];
                                } else {
                                    candidate = "";
                                }
                            } else {
                                if (candidate.length() == candidateScaleLength + candidateDecimalLength) {
                                    candidate = candidate.substring(0, candidateScaleLength);
                                } else {
                                    candidate = "";
                                }
                            }
                        } else {
                            // measurement without decimal values
                            // decimal point is present or not
                            if (candidate.contains(decimalSymbol)) {
                                // length of integer side match
                                String[] splitValue = candidate.split(decimalSymbol);
                                if (splitValue.length > 0 && splitValue[0].length() == candidateScaleLength) {
                                    candidate = splitValue[0];
                                } else {
                                    candidate = "";
                                }
                            } else {
                                // length of value must match
                                if (candidate.length() != candidateScaleLength) {
                                    candidate = "";
                                }
                            }
                        }
                    } else {
                        // measurement without integer values
                        if (candidate.contains(decimalSymbol)) {
                            String[] splitValue = candidate.split(decimalSymbol);
                            if (splitValue.length > 0 && !splitValue[0].isEmpty() && Long.parseLong(splitValue[0]) > candidateScaleMinValue) {
                                candidate = splitValue[0];
                            } else {
                                candidate = "";
                            }
                        } else {
                            if (Long.parseLong(candidate) < candidateScaleMinValue) {
                                candidate = "";
                            }
                        }
                    }
                } catch (Exception e) {
                    LOGGER.error("get valid scale value error: ", e);
                    candidate = "";
                }
                if (!candidate.isEmpty()) {
                    // With a register filter, only detections labelled with that register
                    // contribute candidates.
                    if (!obisFilter.isEmpty()) {
                        if (r.label.equals(obisFilter)) {
                            scales.add(candidate);
                        }
                    } else {
                        scales.add(candidate);
                    }
                }
            }
        }
        String strBuilder = "";
        // Voting needs integerDigits; with 0 the candidates gathered above never reach
        // measuredScale.
        if (integerDigits != 0) {
            long scaleMinValue = minValue;
            ArrayList digits = new ArrayList();
            if (!scales.isEmpty()) {
                // Positions come from the first candidate, which here always has integerDigits
                // characters, the same as every other candidate; "*" adds no vote.
                for (int i = 0; i < ((String) scales.get(0)).length(); i++) {
                    digits.add(new HashMap());
                    for (Object scale : scales) {
                        String r = (String) scale;
                        Character digit = r.charAt(i);
                        if (digit != '*') {
                            if (((Map) digits.get(i)).containsKey(digit)) {
                                ((Counter) ((Map) digits.get(i)).get(digit)).count++;
                            } else {
                                ((Map) digits.get(i)).put(r.charAt(i), new Counter());
                            }
                        }
                    }
                }
                // For each position the character with the highest count wins; on a tie the one
                // the HashMap yields first is kept.
                char topChar = 0;
                boolean allVoted = true;
                for (Object digit : digits) {
                    Map temp = (Map) digit;
                    int topCount = 0;
                    for (Map.Entry entry : (Set<Map.Entry>) temp.entrySet()) {
                        if (((Counter) entry.getValue()).count > topCount) {
                            topCount = ((Counter) entry.getValue()).count;
                            topChar = (char) entry.getKey();
                        }
                    }
                    // One position without enough votes empties the whole result, so a reading is
                    // never partly voted.
                    if (topCount > minCharVotes) {
                        strBuilder = strBuilder + topChar;
                    } else {
                        strBuilder = "";
                        allVoted = false;
                        break;
                    }
                }
                if (allVoted) {
                    // Leading zeros are stripped before the minimum check: "00123" becomes "123"
                    // and is dropped when minValue is 200, while "00000" is kept as "0" only when
                    // minValue is 0.
                    strBuilder = strBuilder.replaceFirst("^0+(?!$)", "");
                    if (strBuilder.equals("0") && scaleMinValue == 0) {
                        strBuilder = "0";
                    } else {
                        if (Long.parseLong(strBuilder) < scaleMinValue) {
                            strBuilder = "";
                        }
                    }
                }
            }
        }
        // A failed vote leaves the previous measuredScale in place.
        if (!strBuilder.isEmpty()) {
            measuredScale = strBuilder;
            LOGGER.debug("Final scale measured: " + measuredScale);
        }
    }

    /**
     * Creates a bitmap from a rectangle of the frame with some optional padding around it.
     *
     * @param r  original rectangle
     * @param ar padding ratio
     * @return cropped bitmap
     */
    public final Bitmap cropRegion(RectF r, float ar) {
        // roundOut expands to whole pixels before padding; a 100-pixel-wide box with ar 0.1 grows
        // by 10 pixels on each side to 120.
        Rect crop = new Rect();
        r.roundOut(crop);

        // pad roi
        int width = crop.right - crop.left;
        int height = crop.bottom - crop.top;
        crop.right = (int) (crop.right + width * ar);
        crop.left = (int) (crop.left - width * ar);
        crop.bottom = (int) (crop.bottom + height * ar);
        crop.top = (int) (crop.top - height * ar);

        Bitmap output = Bitmap.createBitmap(crop.right - crop.left, crop.bottom - crop.top, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // Drawing at the negative corner copies that region; any part outside frameBitmap stays
        // transparent in the new bitmap.
        canvas.drawBitmap(frameBitmap, -crop.left, -crop.top, null);

        return output;
    }

    /**
     * Creates a uniform bitmap from a rectangular area of the image, taking aspect ratios into account.
     *
     * @param r             original rectangle
     * @param height        output height
     * @param width         output width
     * @param offsetPercent offset ratio
     * @return adjusted bitmap
     */
    public final Bitmap cropAndScale(RectF r, int height, int width, float offsetPercent) {

        Rect crop = new Rect();
        r.roundOut(crop);

        // avoid division by zero
        int cropWidth = crop.right - crop.left;
        int cropHeight = crop.bottom - crop.top;
        // Both heights are clamped to at least 1 so the ratios below never divide by zero.
        cropHeight = Math.max(cropHeight, 1);
        int safeHeight = Math.max(height, 1);

        float cropRatio = (float) cropWidth / cropHeight;
        float newRatio = (float) width / safeHeight;

        // adjust output aspect ratio
        float newWidth = cropWidth;
        float newHeight = cropHeight;
        // Grows one side to match the target ratio: a 200 x 100 box for a 100 x 100 output has
        // ratio 2 against 1, so its height becomes 100 / 1 * 2 = 200.
        if (cropRatio > newRatio) {
            newHeight = (float) cropHeight / newRatio * cropRatio;
        } else {
            newWidth = (float) cropWidth / cropRatio * newRatio;
        }

        // adjust output offset
        if (offsetPercent > 0) {
            // A positive offset enlarges both sides: 200 x 200 with 0.1 becomes 220 x 220.
            newWidth = newWidth * (1 + offsetPercent);
            newHeight = newHeight * (1 + offsetPercent);
        }

        // pad roi
        crop.right = crop.right + Math.round((newWidth - cropWidth) / 2);
        crop.left = crop.left - Math.round((newWidth - cropWidth) / 2);
        crop.bottom = crop.bottom + Math.round((newHeight - cropHeight) / 2);
        crop.top = crop.top - Math.round((newHeight - cropHeight) / 2);

        // clamp padded roi to stay inside the frame
        crop.right = Math.min(crop.right, frameBitmap.getWidth());
        crop.left = Math.max(crop.left, 1);
        crop.bottom = Math.min(crop.bottom, frameBitmap.getHeight());
        crop.top = Math.max(crop.top, 1);

        Bitmap output = Bitmap.createBitmap(crop.right - crop.left, crop.bottom - crop.top, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        canvas.drawBitmap(frameBitmap, -crop.left, -crop.top, null);

        Matrix t = new Matrix();
        t.postScale(height, width);

        // The crop is scaled to exactly width x height and the intermediate bitmap is recycled
        // once the scaled copy exists.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(output, width, height, true);
        output.recycle();

        return scaledBitmap;
    }

    /**
     * Posts final result back to caller.
     */
    public final void finishWithResult(int resultCode, String message) {
        long detectorLifetime = SystemClock.uptimeMillis() - startTimeMillis;
        message += "Average processing time was ";
        ArrayList processingTimesDeepCopy;
        // The copy is taken while holding the list's lock, as required when iterating a
        // synchronized list.
        synchronized (processingTimes) {
            processingTimesDeepCopy = new ArrayList(processingTimes);
        }
        long averageProcessingTime = 0;
        if (processingTimesDeepCopy.isEmpty()) {
            averageProcessingTime = 0;
        } else {
            for (Object processingTime : processingTimesDeepCopy) {
                averageProcessingTime += (long) processingTime;
            }
            // Integer division: times of 10 and 15 ms report an average of 12 ms.
            averageProcessingTime /= processingTimesDeepCopy.size();
        }
        message += averageProcessingTime;
        message += "ms per frame\n";
        message += "Total processing time was ";
        message += detectorLifetime;
        message += "ms\n";

        // get result values
        String id = "";
        String scale = "";
        Intent returnData = new Intent();

        DetectorResult output = new DetectorResult();
        output.detectedId = "";
        output.measuredScale = "";
        output.version = "";
        try {
            id = detectedId; // store ID
        } catch (NumberFormatException ex) {
            message += ex.toString() + "\n";
        }
        try {
            scale = measuredScale; // measured scale
        } catch (NumberFormatException ex) {
            message += ex.toString() + "\n";
        }

        // store data
        ResultHolder.bitmap = resultBitmap;
        output.detectedId = id;
        output.measuredScale = scale;
        String version = "";
        String version2 = detectedRegister;
        // Register codes map to dotted versions, e.g. "1580" to "15.8.0"; any other code,
        // including "", leaves the version empty.
        switch (version2) {
            case "180":
                version = "1.8.0";
                break;
            case "181":
                version = "1.8.1";
                break;
            case "182":
                version = "1.8.2";
                break;
            case "280":
                version = "2.8.0";
                break;
            case "281":
                version = "2.8.1";
                break;
            case "282":
                version = "2.8.2";
                break;
            case "1580":
                version = "15.8.0";
                break;
            case "1581":
                version = "15.8.1";
                break;
            case "1582":
                version = "15.8.2";
                break;
        }
        output.version = version;
        output.resultCode = DetectorResultCode.values()[resultCode - 1];

        // package results
        returnData.putExtra("info", message);
        returnData.putExtra("detectorOutput", output);
        setResult(RESULT_OK, returnData);

        // turn off torch
        if (legacyCameraFragment != null && LegacyCameraConnectionFragment.isError != 1) {
            legacyCameraFragment.setTorchState(TorchState.TORCH_OFF);
        }
        if (camera2Fragment != null) {
            camera2Fragment.setTorchState(TorchState.TORCH_OFF);
        }

        // Success turns the crosshair green and posts a CountdownTask with mode 1 to the current
        // thread's looper with no delay.
        if (resultCode == 1) {
            // success
            if (legacyCameraFragment != null) {
                legacyCameraFragment.setCrosshairGreen();
            }
            if (camera2Fragment != null) {
                camera2Fragment.iconView.setImageResource(R.drawable.ic_crosshair);
            }
            new Handler()
                    .postDelayed(
                            new CountdownTask(this, 1),
                            0);
        } else {
            // failure
            finish();
        }
        finish();
    }

    /**
     * Updates the classifier flag, switching it after three consecutive contradicting results.
     */
    public final boolean updateClassifierState(String result) {
        // first result
        if (classifierMode == null) {
            // The first result only sets the mode: "ok" means true, anything else false.
            classifierMode = result.equals("ok");
            return classifierMode;
        }
        // valid reading - check if switch needed
        if (classifierMode && result.equals("ok")) {
            resultStreak = 0;
        } else if (!classifierMode && result.equals("error")) {
            resultStreak = 0;
        } else {
            // Any result other than the one matching the mode, including strings that are neither
            // "ok" nor "error", lengthens the streak: with the mode true, three "error" results in
            // a row flip it to false.
            resultStreak++;
        }
        if (resultStreak == 3) {
            classifierMode = !classifierMode;
            resultStreak = 0;
            LOGGER.debug("Classifier CHANGE flag to %s", String.valueOf(classifierMode));
        }
        return classifierMode;
    }

    public final boolean isInvalidReading(String reading) {
        // Separators and "*" markers are stripped first, so "888@888" is tested as "888888" and
        // rejected; an empty reading is never invalid.
        String adjustedReading = reading.replace(decimalSeparator, "").replace("*", "");
        if (adjustedReading.length() > minEightsLength && adjustedReading.matches("[" + "8" + "]+")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Compares each non-decimal box with the last kept one and drops the less confident of an
     * overlapping pair, then keeps only decimal separators matching the highest separator
     * confidence.
     */
    public final void removeOverlappingDetections(LinkedList artifacts) {
        // find overlapping artifacts
        LinkedList removeList = new LinkedList<>();
        CharDetection previous = null;
        // maxDecConf records the highest separator confidence seen in the first pass for the final
        // pass.
        float maxDecConf = 0;
        for (Object artifact : artifacts) {
            CharDetection ad = (CharDetection) artifact;
            String text = ad.getText();
            float confidence = ad.confidence;
            if (text == decimalSeparator) {
                if (confidence > maxDecConf) {
                    maxDecConf = confidence;
                }
                continue;
            }
            if (previous != null) {
                // create horizontal inset to center portion
                RectF previousHitbox = ad.box;
                // Each box is reduced to two points at one third and two thirds of its width on
                // its vertical center: a box from 0 to 30 gives 10 and 20.
                float prevLeftCenterBound = previousHitbox.left + previousHitbox.width() / 3;
                float prevRightCenterBound = previousHitbox.right - previousHitbox.width() / 3;
                float prevCenterY = previousHitbox.centerY();
                RectF currentHitbox = previous.box;
                float currentLeftCenterBound = currentHitbox.left + currentHitbox.width() / 3;
                float currentRightCenterBound = currentHitbox.right - currentHitbox.width() / 3;
                float currentCenterY = currentHitbox.centerY();

                // remove overlap based on bounding box
                if (previousHitbox.contains(currentLeftCenterBound, currentCenterY) ||
                        previousHitbox.contains(currentRightCenterBound, currentCenterY) ||
                        currentHitbox.contains(prevLeftCenterBound, prevCenterY) ||
                        currentHitbox.contains(prevRightCenterBound, prevCenterY)) {
                    // On equal confidence the earlier box is dropped; when the current box is
                    // dropped, previous stays the kept box for the next comparison.
                    if (previous.confidence > confidence) {
                        removeList.add(artifact);
                        continue;
                    } else {
                        removeList.add(previous);
                    }
                }
            }
            previous = ad;
        }

        // remove overlapping artifacts
        for (Object artifact : removeList) {
            artifacts.remove((CharDetection) artifact);
        }

        // remove invalid decimal separators
        for (int i = 0; i < artifacts.size(); i++) {
            if (((CharDetection) artifacts.get(i)).getText().equals(decimalSeparator) && ((CharDetection) artifacts.get(i)).confidence < maxDecConf) {
                artifacts.remove(i);
                i--;
            }
        }

    }

    public final void updateDeviceRotation(float[] rotationVector) {
        // calculate rotation matrix
        float[] rotationMatrix = new float[9];
        // Remapping X and Z measures the orientation as for a device held upright, before the
        // Euler angles are read.
        SensorManager.getRotationMatrixFromVector(rotationMatrix, rotationVector);
        float[] remappedR = new float[9];
        SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_Z, remappedR);

        // get euler angles
        float[] orientation = new float[3];
        SensorManager.getOrientation(remappedR, orientation);
        // Converts the roll from radians to roughly degrees, flipping its sign.
        float roll = orientation[2] * -57;

        // determine device rotation
        if (roll > 45) {
            sensorRotation = -90;
        }
        if (roll < -45) {
            sensorRotation = 90;
        }
        if (roll > -45 && roll < 45) {
            sensorRotation = 0;
        }
    }

    /**
     * Matches a candidate string to the configured scale entries. An entry matches when the
     * candidate contains the last 8 characters of its pattern, or when its pattern is empty.
     * The limits of the matched entry are then applied.
     *
     * @param candidate detected ID candidate
     * @return matched ID string
     */
    public final String matchScaleEntry(String candidate) {
        // The first matching entry in list order wins; an entry with an empty pattern matches any
        // candidate, so later entries are not reached.
        for (ScaleEntry entry : (ArrayList<ScaleEntry>) detectorInput.scaleEntries) {
            if (candidate.contains(entry.pattern.substring(Math.max(entry.pattern.length() - suffixLength, 0))) || entry.pattern.isEmpty()) {
                minValue = Long.valueOf(entry.minValue);
                Long maxValue = Long.valueOf(entry.maxValue);
                integerDigits = entry.integerDigits;
                decimalDigits = entry.decimalDigits;
                obisFilter = entry.obisCode.replace(".", "");
                // An empty pattern returns the candidate itself as the ID, otherwise the entry's
                // full pattern.
                if (entry.pattern.isEmpty()) {
                    return candidate;
                } else {
                    return entry.pattern;
                }
            }
        }
        // On no match the candidate becomes the fallback ID and both ID votes restart from empty
        // lists.
        fallbackId = candidate;
        barcodeId = "";
        ocrId = "";
        barcodeResults.clear();
        ocrResults.clear();
        return "";
    }

    /**
     * Required by SensorEventListener; accuracy changes are ignored.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Passes null instead of savedInstanceState, so no saved state is handed to the
        // superclass.
        super.onCreate(null);

        // set valid changeable values
        regLabels.add("reg180");
        regLabels.add("reg1580");
        regLabels.add("reg280");
        regLabels.add("reg280arrow");
        regLabels.add("reg1580arrow");
        validVersions.add("180");
        validVersions.add("181");
        validVersions.add("182");
        validVersions.add("280");
        validVersions.add("281");
        validVersions.add("282");
        validVersions.add("1580");
        validVersions.add("1581");
        validVersions.add("1582");
        validCharacters.add("0");
        validCharacters.add("1");
        validCharacters.add("2");
        validCharacters.add("3");
        validCharacters.add("4");
        validCharacters.add("5");
        validCharacters.add("6");
        validCharacters.add("7");
        validCharacters.add("8");
        validCharacters.add("9");
        validCharacters.add("dec");

        // start timer
        startTimeMillis = SystemClock.uptimeMillis();

        // get ID from intent
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            if (extra.containsKey("detectorInput")) {
                detectorInput = (DetectorInput) extra.getSerializable("detectorInput");
            }
        }
        // set UI texts and progress bar maximum
        if (legacyCameraFragment != null && detectorInput != null) {
            legacyCameraFragment.setTexts(detectorInput.title, detectorInput.subtitle, detectorInput.value);
            timeoutMillis = detectorInput.timeoutMillis;
            legacyCameraFragment.setProgressBarMax((int) timeoutMillis);
        }
        if (camera2Fragment != null && detectorInput != null) {
            String title = detectorInput.title;
            camera2Fragment.titleString = title;
            camera2Fragment.subtitleString = detectorInput.subtitle;
            camera2Fragment.valueString = detectorInput.value;
            TextView titleText = camera2Fragment.titleText;
            if (titleText != null) {
                titleText.setText(title);
            }
            TextView subtitleText = camera2Fragment.subtitleText;
            if (subtitleText != null) {
                subtitleText.setText(camera2Fragment.subtitleString);
            }
            TextView valueText = camera2Fragment.valueText;
            if (valueText != null) {
                valueText.setText(camera2Fragment.valueString);
            }
            timeoutMillis = detectorInput.timeoutMillis;
            camera2Fragment.progressMax = (int) timeoutMillis;
            ProgressBar progressBar = camera2Fragment.progressBar;
            if (progressBar != null) {
                progressBar.setMax(camera2Fragment.progressMax);
            }
        }

        // check detector input
        if (detectorInput == null) {
            finishWithResult(4, "no detector input\n");
        }
        Long minValue;
        Long maxValue;
        Integer integerDigits;
        Integer decimalDigits;
        String obisVersion;
        // try forced casting conversions
        try {
            // Each entry is checked: min below max, 0 to 10 integer digits, 0 to 3 decimal digits,
            // and a register code that, with dots removed, is empty or in validVersions, so
            // "1.8.0" passes and "3.8.0" does not.
            for (ScaleEntry entry : (ArrayList<ScaleEntry>) detectorInput.scaleEntries) {
                minValue = Long.parseLong(entry.minValue);
                maxValue = Long.parseLong(entry.maxValue);
                integerDigits = entry.integerDigits;
                decimalDigits = entry.decimalDigits;
                obisVersion = entry.obisCode.replace(".", "");
                if (!obisVersion.isEmpty() && !validVersions.contains(obisVersion)) {
                    finishWithResult(4, "invalid obis value");
                }
                if (!(minValue < maxValue)) {
                    finishWithResult(4, "invalid values\n");
                }
                if (integerDigits < 0 || integerDigits > 10) {
                    finishWithResult(4, "invalid scale length\n");
                }
                if (decimalDigits < 0 || decimalDigits > 3) {
                    finishWithResult(4, "invalid decimal length\n");
                }
            }
        } catch (Exception ex) {
            finishWithResult(5, "invalid input\n");
        }

        // init rotation sensor
        try {
            sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
            rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            // The last argument is a sampling period in microseconds, here half a second; if
            // registration fails sensorRotation stays 0.
            sensorManager.registerListener(this, rotationSensor, 500000);
        } catch (Exception ex) {
            LOGGER.debug("Rotation sensor initialize fail");
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Only rotation-vector events are used; any values beyond the first four are dropped
        // before computing the rotation.
        if (event.sensor == rotationSensor) {

            if (event.values.length > 4) {
                float[] truncatedRotationVector = new float[4];
                System.arraycopy(event.values, 0, truncatedRotationVector, 0, 4);
                updateDeviceRotation(truncatedRotationVector);
            } else {
                updateDeviceRotation(event.values);
            }
        }
    }

    @Override
    public final void onStop() {
        // check results on activity stop
        if (LegacyCameraConnectionFragment.isError == 1) {
            LOGGER.error("Exception in opening camera!");
            finishWithResult(5, "Exception in opening camera!\n");
        }
        // turn off torch
        if (legacyCameraFragment != null) {
            legacyCameraFragment.setTorchState(TorchState.TORCH_OFF);
        }
        if (camera2Fragment != null) {
            camera2Fragment.setTorchState(TorchState.TORCH_OFF);
        }

        // the activity finishes here, so the rotation sensor is released
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        // failure, cancelled by user
        finishWithResult(3, "");

        super.onStop();
    }

    @Override
    public final void onPreviewSizeChosen(final Size size, final int rotation) {
        // initialize all detectors
        try {
            // The format flags are combined with a bitwise OR, starting from 1, into the single
            // mask the barcode options take.
            int[] formats = {2, 128};
            int buildvalue = 1;
            for (int format : formats) {
                buildvalue |= format;
            }
            barcodeDetector = BarcodeScanning.getClient(new BarcodeScannerOptions.Builder().setBarcodeFormats(buildvalue).build());
        } catch (Exception e) {
            e.printStackTrace();
            LOGGER.error("Exception initializing barcode detector!");
            finishWithResult(5, "Exception initializing barcode detector!\n");
        }

        try {
            textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
        } catch (Exception e) {
            e.printStackTrace();
            LOGGER.error("Exception initializing text recognizer!");
            finishWithResult(5, "Exception initializing text recognizer!\n");
        }

        // Each detector is created in its own try block, so one failure reports code 5 without
        // skipping the attempts after it.
        try {
            analogDetector =
                    new TfliteDetector(
                            getBaseContext(),
                            "adisplay_int8_v0.1.tflite",
                            "adisplay_labels.txt",
                            0.15f);
        } catch (final IOException e) {
            e.printStackTrace();
            LOGGER.error("Exception initializing analog scale detector!");
            finishWithResult(5, "Exception initializing analog scale detector!\n");
        }

        try {
            digitalDetector =
                    new TfliteDetector(
                            getBaseContext(),
                            "ddisplay_int8_v0.1.tflite",
                            "ddisplay_labels.txt",
                            0.15f);
        } catch (final IOException e) {
            e.printStackTrace();
            LOGGER.error("Exception initializing digital scale detector!");
            finishWithResult(5, "Exception initializing digital scale detector!\n");
        }

        try {
            roiDetector =
                    new TfliteDetector(
                            getBaseContext(),
                            "roi_int8_v0.1.tflite",
                            "roi_labels.txt",
                            0.4f);
        } catch (final IOException e) {
            e.printStackTrace();
            LOGGER.error("Exception initializing digital ROI detector!");
            finishWithResult(5, "Exception initializing digital ROI detector!\n");
        }

        try {
            digitalClassifier =
                    new DigitClassifier(getBaseContext());
        } catch (final IOException e) {
            e.printStackTrace();
            LOGGER.error("Exception initializing digital classifier!");
            finishWithResult(5, "Exception initializing digital classifier!\n");
        }

        // preset app internal timeout
        scheduleTasks(4);
        countText.setText(String.valueOf(4));

        // Screen rotation is converted to degrees so it can be subtracted from the sensor rotation
        // passed in.
        final int screenOrientation = getWindowManager().getDefaultDisplay().getRotation();
        int screenDegrees;
        switch (screenOrientation) {
            case Surface.ROTATION_90:
                screenDegrees = 90;
                break;
            case Surface.ROTATION_180:
                screenDegrees = 180;
                break;
            case Surface.ROTATION_270:
                screenDegrees = 270;
                break;
            default:
                screenDegrees = 0;
                break;
        }

        previewWidth = size.getWidth();
        previewHeight = size.getHeight();
        cameraRotation = rotation - screenDegrees;
        LOGGER.debug(
                "Camera orientation relative to screen canvas: %d",
                cameraRotation);
        LOGGER.debug(
                "Initializing at size %dx%d",
                previewWidth, previewHeight);
        // always crop from the original frame to meet aspect ratio
        cropWidth = cropHeight = previewHeight;
        LOGGER.debug(
                "Initializing ROI at size %dx%d",
                cropWidth, cropHeight);
        int frameWidth = cropWidth;
        int frameHeight = cropHeight;
        int cameraRotation = this.cameraRotation;

        frameBitmap = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);

        // transformation matrix for the 224x224 model input
        int modelInputSize = 224;
        // Maps the square frame onto the 224-pixel model input: translate to the center, rotate,
        // scale, then translate to the model center.
        Matrix frameToCropTransform = new Matrix();
        if (cameraRotation != 0) {
            if (cameraRotation % 90 != 0) {
                ImageUtils.LOGGER.warn("Rotation of %d % 90 != 0", this.cameraRotation);
            }
            // rotate around the frame center
            frameToCropTransform.postTranslate(-frameWidth / 2.0f, -frameHeight / 2.0f);
            frameToCropTransform.postRotate(cameraRotation);
        }
        // True for 90 or 270 degrees, when width and height swap; for a 960 square both stay 960
        // and the scale is 224 / 960, about 0.233.
        boolean transpose = (Math.abs(cameraRotation) + 90) % 180 == 0;
        int inWidth = transpose ? frameHeight : frameWidth;
        int inHeight = transpose ? frameWidth : frameHeight;
        if (inWidth != modelInputSize || inHeight != modelInputSize) {
            float dstSize = modelInputSize;
            frameToCropTransform.postScale(dstSize / inWidth, dstSize / inHeight);
        }
        // The centering translation is added only when a rotation moved the origin to the frame
        // center.
        if (cameraRotation != 0) {
            float center = modelInputSize / 2.0f;
            frameToCropTransform.postTranslate(center, center);
        }
        frameToModelMatrix = frameToCropTransform;
        modelToFrameMatrix = new Matrix();
        // The inverse maps model coordinates back to the cropped frame.
        frameToModelMatrix.invert(modelToFrameMatrix);
    }

    /**
     * Order per frame: vote IDs, match an entry, vote the scale, check for success, timeout or
     * cancel, then capture the next frame and dispatch detection.
     */
    @Override
    public final void processFrame() {
        // While a frame is in progress, new frames are released through backgroundTask and
        // skipped.
        if (processing) {
            if (backgroundTask != null) {
                backgroundTask.run();
            }
            return;
        }
        String message = "";
        // check for id, finish successfully if valid string detected
        // first barcode result
        String barcodeId = findRepeatedValue(barcodeVoteThreshold, barcodeResults);
        if (!barcodeId.isEmpty()) {
            this.barcodeId = barcodeId;
            message += "Id was detected from barcode, measured " + Integer.toString(barcodeResults.size()) + " times\n";
        }
        // then OCR result
        String ocrId = findRepeatedValue(ocrVoteThreshold, ocrResults);
        if (!ocrId.isEmpty()) {
            this.ocrId = ocrId;
            message += "Id was detected from OCR, measured " + Integer.toString(ocrResults.size()) + " times\n";
        }

        // if scale label detected, count scale or fail
        if (!detectedId.isEmpty()) {
            measureFinalScale();
        }
        // scale ID not detected
        if (detectedId.isEmpty()) {
            // match barcode string to scale IDs
            if (!this.barcodeId.isEmpty()) {
                detectedId = matchScaleEntry(this.barcodeId);
                measuredScale = "";
                measureFinalScale();
            } else if (!this.ocrId.isEmpty()) {
                detectedId = matchScaleEntry(this.ocrId);
                measuredScale = "";
                measureFinalScale();
            }
        }

        //version is valid
        String obisFilter = "";
        // Success needs an ID, a scale and classifierEnabled; the register comes from the matched
        // entry or from a vote over detection labels.
        if (!detectedId.isEmpty() && !measuredScale.isEmpty() && classifierEnabled) {
            if (!this.obisFilter.isEmpty()) {
                obisFilter = this.obisFilter;
            } else {
                for (Object detection : detections) {
                    RawDetection r = (RawDetection) detection;
                    String candidate = "";
                    if (r != null) {
                        candidate = r.label;
                        if (validVersions.contains(candidate)) {
                            obisCodes.add(candidate);
                        }
                    }
                }
                // check version occurrence count
                Map counter = new HashMap();
                for (Object o : obisCodes) {
                    String c = (String) o;
                    if (counter.containsKey(c)) {
                        ((Counter) counter.get(c)).count++;
                        // A version code wins once its count rises above classifierVoteThreshold;
                        // if none does, success is still reported with an empty register.
                        if (((Counter) counter.get(c)).count > classifierVoteThreshold) {
                            obisFilter = c;
                            break;
                        }
                    } else {
                        counter.put(c, new Counter());
                    }
                }
            }

            // return successfully
            detectedRegister = obisFilter;
            finishWithResult(1, message);

        } else {
            // check timer, return with failure on timeout
            long currentTimeMillis = SystemClock.uptimeMillis();
            long timeoutMillis = detectorInput.timeoutMillis;
            // A timeout of 0 disables this check; otherwise the run fails once uptime since
            // startTimeMillis exceeds it.
            if (timeoutMillis != 0 && (currentTimeMillis - startTimeMillis > timeoutMillis)) {
                resultBitmap = rotateBitmap(frameBitmap, outputRotation);
                if (detectedId.isEmpty()) {
                    detectedId = fallbackId;
                }
                // count best matching scale value
                if (!this.detectedId.isEmpty() && this.measuredScale.isEmpty()) {
                    // minValue is zeroed so the final vote cannot reject a reading for being under
                    // the entry's minimum.
                    minValue = 0;
                    measureFinalScale();
                }

                // failure, timed out
                finishWithResult(2, "Timeout\n");
            } else if (aborted) {
                // failure, cancelled by user
                finishWithResult(3, "Cancelled\n");
            }
        }
        // The frame number is incremented before capture and passed to the DetectionTask as its
        // frame id.
        final long currentTime = ++frameCount;

        processing = true;

        LOGGER.debug("Preparing image " + currentTime + " for detection in bg thread.");

        // get frame data
        int offset = (previewWidth - cropWidth) / 3;
        rgbFrameTask.run();
        frameBitmap.setPixels(rgbBytes,
                offset,
                previewWidth,
                0,
                0,
                cropWidth,
                cropHeight);
        // Rotating by sensorRotation replaces frameBitmap with a new bitmap, so any earlier
        // reference keeps the unrotated frame.
        frameBitmap = rotateBitmap(frameBitmap, sensorRotation);

        if (backgroundTask != null) {
            backgroundTask.run();
        }

        // execute detection on thread
        runInBackground(new DetectionTask(this, 0, currentTime));

        // notify UI thread
        runOnUiThread(new CountdownTask(DetectorActivity.this, 0));

    }

}
