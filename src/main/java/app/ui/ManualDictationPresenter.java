/*
 * Converts loaded premises into the presentation model for the selected premise. It computes the
 * days remaining until the dictation end date from today's date. Each of the premise's meters is
 * turned into a MeterPresentationModel carrying that same day count and the premise's interval
 * flag. The resulting model pairs the premise's own fields with the meter list.
 */
package app.ui;

import app.backend.api.DictationRepository;

import hu.renvolio.android.domain.model.Meter;
import hu.renvolio.android.domain.model.Premise;
import hu.renvolio.android.domain.model.ServiceType;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public final class ManualDictationPresenter {
    public final DictationRepository interactor;

    public ManualDictationPresenter(DictationRepository dictationInteractor) {
        this.interactor = dictationInteractor;
    }

    /** The manual dictation model of the premise selectedPremiseId out of the loaded premises. */
    public final ManualDictationPresentationModel toPresentationModel(List list, String selectedPremiseId) {
        // Builds the manual dictation model for the premise whose id equals selectedPremiseId. No
        // matching premise throws NoSuchElementException.
        for (Premise selected : (List<Premise>) list) {
            // The first premise whose id equals the selected id is used; the comparison is
            // null-safe.
            if (Intrinsics.areEqual(selected.getPremiseId(), selectedPremiseId)) {
                org.threeten.bp.temporal.ChronoUnit days = org.threeten.bp.temporal.ChronoUnit.DAYS;
                // Today in the device's default time zone.
                org.threeten.bp.LocalDate today = org.threeten.bp.LocalDate.now();
                org.threeten.bp.OffsetDateTime dictationDateEnd = selected.getDictationDateEnd();
                days.getClass();
                // until counts whole days, and the +1 counts the end date itself: with today on
                // the 10th and the end on the 12th, until gives 2 and daysLeft is 3. An end date
                // of today gives 1, and a past end date gives 0 or less.
                int daysLeft = (int) (today.until(dictationDateEnd, days) + 1L);
                String premiseId = selected.getPremiseId();
                String address = selected.getAddress();
                ServiceType type = selected.getType();
                org.threeten.bp.OffsetDateTime dictationDateStart = selected.getDictationDateStart();
                org.threeten.bp.OffsetDateTime premiseDictationDateEnd = selected.getDictationDateEnd();
                boolean inDictationInterval = selected.isInDictationInterval();
                Iterable<Meter> meters = (Iterable) selected.getMeters();
                // Presizes the list to the meter count when the meters form a Collection,
                // otherwise to 10.
                int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(meters, 10);
                ArrayList meterModels = new ArrayList<>(capacity);
                for (Meter meter : meters) {
                    String meterId = meter.getMeterId();
                    String formattedMeterId = meter.getFormattedMeterId();
                    String meterPremiseId = meter.getPremiseId();
                    Integer previousMeterValue = meter.getPreviousMeterValue();
                    org.threeten.bp.OffsetDateTime previousMeterReadDate = meter.getPreviousMeterReadDate();
                    ServiceType meterType = meter.getType();
                    int minValue = meter.getMinValue();
                    int maxValue = meter.getMaxValue();
                    // Every meter takes the premise's interval flag and the same daysLeft, not
                    // values of its own.
                    boolean meterInDictationInterval = selected.isInDictationInterval();
                    String registerId = meter.getRegisterId();
                    String meterNumber = meter.getMeterNumber();
                    boolean cannotDictateByContract = meter.getCannotDictateByContract();
                    meterModels.add(new MeterPresentationModel(meterId, formattedMeterId, meterPremiseId, registerId, meterNumber,
                            previousMeterValue, previousMeterReadDate, meterType, minValue, maxValue,
                            meterInDictationInterval, daysLeft, cannotDictateByContract));
                }
                return new ManualDictationPresentationModel(premiseId, address, type, dictationDateStart, premiseDictationDateEnd,
                        inDictationInterval, daysLeft, meterModels);
            }
        }
        // Reached when the list is empty or no premise has the selected id.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
