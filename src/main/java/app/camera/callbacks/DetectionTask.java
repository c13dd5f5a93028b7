/*
 * Runnable whose work depends on kind. Kind 0 runs the meter reading pipeline on the activity's
 * current frame: a centred crop goes to the region detector, and each confident region is sent to
 * barcode or text recognition or to the analog or digital digit detectors, with results written
 * back into the activity. Kind 1 updates the tracked session with the timestamp, schedules a
 * deferred task when nothing is active and logs the gap since the last activity. Kind 2 hands the
 * timestamp to a Session2, and any other kind hands it to a service connection's host component.
 */
package app.camera.callbacks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.common.InputImage;

import hu.teldalio.metereye.eon.DetectorActivity;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

import tflite.DigitClassifier;
import tflite.Recognition;
import app.listeners.TaggedSuccessListener;
import app.measurement.MeasurementHost;
import app.measurement.ServiceConnection2;
import app.measurement.Session2;
import app.runnables.DeferredTask;
import app.safety.ExceptionGuard;
import app.session.SessionEvents;
import app.session.SessionInfo;
import app.session.SessionTracker;
import app.settings.AppSettings;
import app.settings.SettingsGuard;
import app.settings.SettingsStore;
import app.sorting.TaggedComparator;
import app.support.TaggedErrorListener;
import app.support.TaggedFailureListener;
import app.support.TaggedHolder;
import app.tasks.ScannerContinuation;

public final class DetectionTask implements Runnable {
    public final int kind;
    public final long timestamp;
    public final Object payload;

    public DetectionTask(Object payload, int kind, long timestamp) {
        this.kind = kind;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    /**
     * Fixes kind at 1, so the payload is the string passed to the session event log.
     */
    public DetectionTask(long timestamp, String payload) {
        this.kind = 1;
        this.timestamp = timestamp;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                DetectorActivity.LOGGER.debug("Running detection on image " + timestamp);
                long startTime = SystemClock.uptimeMillis();

                DetectorActivity detector = ((DetectorActivity) payload);
                // Dereferences the activity so a null payload fails here, before any work.
                detector.getClass();
                float cropSize = 224.0f;
                RectF cropToFrameTransform = new RectF();
                cropToFrameTransform.left = cropToFrameTransform.top = 0.0f;
                cropToFrameTransform.right = cropToFrameTransform.bottom = 1.0f;
                int frameWidth = detector.frameBitmap.getWidth();
                int frameHeight = detector.frameBitmap.getHeight();
                // The window is centred and trimmed on the longer side. A 640x480 frame gives left
                // 80 and right 560 over the full height.
                float aspectRatio = ((float) frameWidth) / ((float) frameHeight);
                if (((double) aspectRatio) > 1.0d) {
                    cropToFrameTransform.left = (1.0f - (1.0f / aspectRatio)) / 2.0f;
                    cropToFrameTransform.right = 1.0f - cropToFrameTransform.left;
                } else {
                    cropToFrameTransform.top = (1.0f - aspectRatio) / 2.0f;
                    cropToFrameTransform.bottom = 1.0f - cropToFrameTransform.top;
                }
                // Fractions become pixels only here, after the centring above.
                cropToFrameTransform.left *= frameWidth;
                cropToFrameTransform.right *= frameWidth;
                cropToFrameTransform.top *= frameHeight;
                cropToFrameTransform.bottom *= frameHeight;

                // The centred window is scaled to 224x224 for the region detector.
                Bitmap roiBitmap = detector.cropAndScale(cropToFrameTransform, (int) cropSize, (int) cropSize, 0.0f);
                roiBitmap = DetectorActivity.rotateBitmap(roiBitmap, detector.outputRotation);
                ArrayList<Recognition> results = detector.roiDetector.recognizeImage(roiBitmap);
                LinkedList<Recognition> location = new LinkedList<>();
                for (Recognition result : results) {
                    RectF boundingBox = result.getLocation();
                    Float resultConfidence = result.confidence;
                    try {
                        float TEXT_CONFIDENCE = 0.4f;
                        // Only confidences from 0.4 to 1 inclusive are kept; others are skipped
                        // without mapping.
                        if (resultConfidence >= TEXT_CONFIDENCE && resultConfidence.floatValue() <= 1.0d) {
                            // mapRect rewrites boundingBox in place into frame coordinates, and
                            // the result's location is replaced with it.
                            detector.modelToFrameMatrix.mapRect(boundingBox);
                            result.location = boundingBox;
                            location.add(result);

                            // Barcode and id regions are read only while no id has been found yet.
                            if ((result.label.equals("barcode")) && detector.detectedId.isEmpty()) {
                                Bitmap croppedBitmap = detector.cropRegion(boundingBox, 0.2F);
                                croppedBitmap = DetectorActivity.rotateBitmap(croppedBitmap, detector.outputRotation);

                                // Scale up crops that are lower than the minimum height
                                int BARCODE_HEIGHT = 48;
                                int cwidth = croppedBitmap.getWidth(), cheight = croppedBitmap.getHeight();
                                if (cheight < BARCODE_HEIGHT) {
                                    // The width is scaled by the same factor to keep the shape: a
                                    // 120x24 crop becomes 240x48.
                                    croppedBitmap = Bitmap.createScaledBitmap(croppedBitmap, (int) (BARCODE_HEIGHT / (float) cheight * cwidth), BARCODE_HEIGHT, true);
                                }

                                // Step 1: create an image object from the bitmap
                                InputImage ximage = InputImage.fromBitmap(croppedBitmap, 0);
                                // Step 2: get the barcode scanner
                                BarcodeScanner barcodeScanner = detector.barcodeDetector;
                                // Step 3: process the image with onSuccess and onFailure listeners
                                Task task = barcodeScanner.process(ximage);
                                int imageWidth = ximage.getWidth();
                                int imageHeight = ximage.getHeight();
                                ScannerContinuation continuation = new ScannerContinuation();
                                continuation.scanner = barcodeScanner;
                                // Recognition runs asynchronously; its listeners fire after this
                                // run has returned.
                                task.onSuccessTask(continuation)
                                        .addOnSuccessListener(new TaggedHolder(detector, 9))
                                        .addOnFailureListener(new TaggedFailureListener(3));

                            } else if (result.label.equals("id") && detector.detectedId.isEmpty()) {
                                Bitmap resultBitmap = detector.cropRegion(boundingBox, 0.1F);
                                resultBitmap = DetectorActivity.rotateBitmap(resultBitmap, detector.outputRotation);

                                // Scale up crops that are lower than the minimum height
                                int targetHeight = 32;
                                int resultWidth = resultBitmap.getWidth(), resultHeight = resultBitmap.getHeight();
                                if (resultHeight < targetHeight) {
                                    // Same rule with a 32-pixel floor: 100x16 becomes 200x32.
                                    resultBitmap = Bitmap.createScaledBitmap(resultBitmap, (int) (targetHeight / (float) resultHeight * resultWidth), targetHeight, true);
                                }
                                // Step 1: create an image object from the bitmap
                                InputImage ximage = InputImage.fromBitmap(resultBitmap, 0);
                                // Step 2: process the image with onSuccess and onFailure listeners
                                detector.textRecognizer
                                        .process(ximage)
                                        .addOnSuccessListener(new TaggedSuccessListener(detector, 12))
                                        .addOnFailureListener(new TaggedErrorListener(3));

                            } else if (result.label.equals("a_display")) {
                                Bitmap croppedBitmap = detector.cropAndScale(boundingBox, 416, 96, 0.2F);
                                croppedBitmap = DetectorActivity.rotateBitmap(croppedBitmap, detector.outputRotation);

                                ArrayList<Recognition> digitsAnalog = detector.analogDetector.recognizeImage(croppedBitmap);

                                String resultString;
                                // With no integer digit count set, the whole meter value is read;
                                // otherwise the digits are split into integer and decimal parts.
                                if (detector.integerDigits == 0) resultString = DetectorActivity.readMeterValue(detector, digitsAnalog);
                                else resultString = DetectorActivity.readScaleValue(detector, digitsAnalog, detector.integerDigits, detector.decimalDigits);

                                // With no target value, each reading is stored for later
                                // comparison; with a target, the frame is kept only when the
                                // reading contains it.
                                if (detector.measuredScale.isEmpty()) detector.detections.add(new RawDetection(resultString, ""));

                                if (!detector.measuredScale.isEmpty() && resultString.contains(detector.measuredScale)) {
                                    detector.resultBitmap = DetectorActivity.rotateBitmap(detector.frameBitmap, detector.outputRotation);
                                    detector.classifierEnabled = Boolean.TRUE;
                                }

                            } else if (result.label.equals("d_display")) {
                                Bitmap croppedBitmap = detector.cropAndScale(boundingBox, 576, 192, 0.25F);
                                croppedBitmap = DetectorActivity.rotateBitmap(croppedBitmap, detector.outputRotation);
                                ArrayList<Recognition> digitsDigital = detector.digitalDetector.recognizeImage(croppedBitmap);

                                int cwidth = croppedBitmap.getWidth(), cheight = croppedBitmap.getHeight();
                                // The canvas is square with the crop's width on each side, so a
                                // 576x192 crop sits at the top of a 576x576 gray square before
                                // scaling to 224x224.
                                Bitmap digitsBitmap = Bitmap.createBitmap(cwidth, cwidth, Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(digitsBitmap);
                                canvas.drawColor(Color.GRAY);
                                canvas.drawBitmap(croppedBitmap, 0, 0, null);
                                digitsBitmap = Bitmap.createScaledBitmap(digitsBitmap, 224, 224, true);

                                // Classify the display state; labels above the threshold are kept
                                DigitClassifier classifier = detector.digitalClassifier;
                                ArrayList<Recognition> digitstates;
                                // A classifier with a zero input dimension yields an empty state
                                // list and skips inference.
                                if (classifier.inputWidth != 0 && classifier.inputHeight != 0) {
                                    TensorImage tensorImage = new TensorImage(DataType.FLOAT32);
                                    tensorImage.load(digitsBitmap);
                                    ByteBuffer inputBuffer = classifier.imageProcessor.process(tensorImage).getBuffer();
                                    TensorBuffer output = TensorBuffer.createFixedSize(new int[]{1, classifier.labelCount}, DataType.FLOAT32);
                                    ByteBuffer outputBuffer = output.getBuffer();
                                    classifier.interpreter.run(inputBuffer, outputBuffer);
                                    float[] scores = output.getFloatArray();
                                    digitstates = new ArrayList<>();
                                    for (int i = 0; i < scores.length; i++) {
                                        float score = scores[i];
                                        // Only scores strictly above the threshold are kept; the
                                        // list is then ordered with TaggedComparator(2) and its
                                        // first entry is used below.
                                        if (score > classifier.threshold) {
                                            String label = (String) classifier.labels.get(i);
                                            Float labelConfidence = score;
                                            digitstates.add(new Recognition(label, labelConfidence, null));
                                        }
                                    }
                                    digitstates.sort(new TaggedComparator(2));
                                } else {
                                    digitstates = new ArrayList<>();
                                }
                                DetectorActivity.LOGGER.warn(digitstates.toString());

                                String modelName = DetectorActivity.readObisCode(detector, digitsDigital);

                                // With no state above the threshold the list is empty, so only
                                // the model name is checked.
                                if((!digitstates.isEmpty() && detector.updateClassifierState(digitstates.get(0).label)) || detector.validVersions.contains(modelName)) {
                                    String resultString;
                                    if (detector.integerDigits == 0) resultString = DetectorActivity.readMeterValue(detector, digitsDigital);
                                    else resultString = DetectorActivity.readScaleValue(detector, digitsDigital, detector.integerDigits, detector.decimalDigits);

                                    if (detector.measuredScale.isEmpty()) detector.detections.add(new RawDetection(resultString, modelName));
                                    if (!detector.measuredScale.isEmpty()) {
                                        String targetNumber = detector.measuredScale;
                                        // Short targets are zero-padded to four characters: "75"
                                        // becomes "0075"; four or more are used as is.
                                        if (targetNumber.length() < 4) {
                                            StringBuilder nz = new StringBuilder();
                                            while (nz.length() < 4 - targetNumber.length()) nz.append('0');
                                            nz.append(targetNumber);
                                            targetNumber = nz.toString();
                                        }

                                        if (resultString.contains(targetNumber)) {
                                            detector.resultBitmap = DetectorActivity.rotateBitmap(detector.frameBitmap, detector.outputRotation);
                                            detector.classifierEnabled = Boolean.TRUE;
                                        }
                                    }

                                }
                            }
                        }

                    } catch (Exception e) {
                        // A failure on one region is logged and the loop moves on to the next
                        // region.
                        DetectorActivity.LOGGER.warn("Tensorflow returned unexpected results");
                        DetectorActivity.LOGGER.warn("Error: %s", e);
                    }
                }
                // Elapsed time covers only the synchronous work; the asynchronous recognitions are
                // not counted.
                detector.processingTimes.add(SystemClock.uptimeMillis() - startTime);
                // Reset only after every region of this frame has been handled.
                detector.processing = false;
                return;
            }
            case 1: {
                // Tasks listed in ExceptionGuard.disabled do nothing.
                if (!ExceptionGuard.disabled.contains(this)) {
                    try {
                        if (SessionTracker.currentSession == null) {
                            Long sessionStart = timestamp;
                            // The first event opens a session that starts at this timestamp.
                            SessionTracker.currentSession = new SessionInfo(sessionStart, null);
                        }
                        SessionTracker.currentSession.lastEventTime = timestamp;
                        // With no active count, a DeferredTask is scheduled after the configured
                        // session timeout, or after 60 seconds when no settings are loaded.
                        if (SessionTracker.activeCount.get() <= 0) {
                            DeferredTask deferredTask = new DeferredTask(this, 12);
                            synchronized (SessionTracker.lock) {
                                ScheduledExecutorService executor = SessionTracker.executor;
                                HashSet sdkFlags = com.facebook.j_2.a;
                                SettingsGuard.check();
                                AppSettings settings = SettingsStore.getSettings(com.facebook.j_2.c);
                                SessionTracker.pendingFuture = executor.schedule(deferredTask, settings == null ? 60 : settings.sessionTimeoutSeconds, TimeUnit.SECONDS);
                            }
                        }
                        long lastActivityTime = SessionTracker.lastActivityTime;
                        // Logs whole seconds since the last activity: 5000 and 65000 give 60; a
                        // last activity time of zero or less logs 0.
                        SessionEvents.logElapsedSeconds(lastActivityTime > 0L ? (timestamp - lastActivityTime) / 1000L : 0L, (String) payload);
                        SessionTracker.currentSession.persist();
                    } catch (Throwable e) {
                        // Any throwable, including errors, goes to ExceptionGuard with this task.
                        ExceptionGuard.handle(e, this);
                    }
                }
                return;
            }
            case 2: {
                ((Session2) payload).handleTimestamp(timestamp);
                return;
            }
            default: {
                ServiceConnection2 serviceConnection = (ServiceConnection2) payload;
                ((MeasurementHost) serviceConnection.host).getComponent().processTimestamp(timestamp);
                // Cleared after the host has processed the timestamp.
                serviceConnection.pendingTask = null;
                return;
            }
        }
    }
}
