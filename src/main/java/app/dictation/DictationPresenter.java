/*
 * Builds the single-premise dictation screen model from a domain premise. Each premise type leads
 * to its own header row, a filtered set of meter rows with a position code each, optional
 * dictation rows, and a history of previous reads grouped by month and then by calendar day. The
 * business and residential cases also derive whether dictation is possible now and whether today
 * is its last day, from the premise flags and its dictation end date. Previous reads are converted
 * one by one into presentation models before being grouped.
 */
package app.dictation;

import hu.renvolio.android.domain.model.Meter;
import hu.renvolio.android.domain.model.Premise;
import hu.renvolio.android.domain.model.PreviousMeterRead;
import hu.renvolio.android.domain.model.ServiceType;

import app.backend.api.DictationRepository;
import app.backend.api.ProfileRepository;
import app.dictation2.DictationListItem;
import app.dictation2.DictationViewState;
import app.dictation2.EmptyDictationState;
import app.dictation2.MeterState;
import app.dictation2.NextDictationState;
import app.dictation2.PremiseHeaderState;
import app.model.PremiseModelMapper;
import kotlin.jvm.internal.Intrinsics;
import ui.premise.PremisePresentationModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DictationPresenter {
    public final DictationRepository dictationInteractor;
    public final ProfileRepository partnerInteractor;

    public DictationPresenter(DictationRepository dictationInteractor, ProfileRepository partnerInteractor) {
        // Both repositories are required; a null throws here.
        Intrinsics.checkNotNullParameter(dictationInteractor, "dictationInteractor");
        Intrinsics.checkNotNullParameter(partnerInteractor, "partnerInteractor");
        this.dictationInteractor = dictationInteractor;
        this.partnerInteractor = partnerInteractor;
    }

    /** The single-premise screen model of the premise (the mapper of a one-premise partner calls it). */
    public final SinglePremisePresentationModel buildPremiseState(Premise premise, boolean isBusiness, List list) {
        // Gives the same result as the static builder called with this instance; no instance field
        // affects it.
        return toPresentationModel(this, premise, isBusiness, list);
    }

    /**
     * Four mutually exclusive branches are tried in order: opus premises, eti premises, business
     * partners, then everyone else. Each one builds the premise model with the same fixed mapper
     * arguments, starts the items with one header row and adds the same month and day grouped
     * history; list goes unchanged into the result. Only the last two branches compute dictation
     * availability and the last-day flag; the first two always return false for both.
     */
    public static final SinglePremisePresentationModel toPresentationModel(DictationPresenter dictationPresenter, Premise premise, boolean isBusiness, List list) {
        // Throws NullPointerException for a null presenter; nothing else of it is used.
        dictationPresenter.getClass();
        if (premise.isOpus()) {
            // Opus premises get only the header row and the history; no meter rows or dictation
            // rows are added.
            PremisePresentationModel premiseModel = PremiseModelMapper.toPremisePresentationModel(premise, true, 4, isBusiness);
            // listOf gives a read-only list here, while the other branches build items in an
            // ArrayList they append to.
            List items = kotlin.collections.CollectionsKt.listOf(new PremiseHeaderState(premise.getAddress(), premise.getType(), false, false, isBusiness, false, premise.getInfoMessage()));
            Iterable<Premise.MonthlyMeterValues> previousMeterValues = premise.getPreviousMeterValues();
            ArrayList monthlyModels = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(previousMeterValues, 10));
            Iterator<Premise.MonthlyMeterValues> monthIterator = previousMeterValues.iterator();
            // One monthly model per month, in the order the premise returns them.
            while (monthIterator.hasNext()) {
                Premise.MonthlyMeterValues monthValues = monthIterator.next();
                org.threeten.bp.LocalDate date = monthValues.getDate();
                Iterable<PreviousMeterRead> meterValues = monthValues.getMeterValues();
                ArrayList readModels = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(meterValues, 10));
                Iterator<PreviousMeterRead> readIterator = meterValues.iterator();
                while (readIterator.hasNext()) {
                    readModels.add(toMeterReadModel(readIterator.next()));
                }
                // previous readings grouped by the day of their dictation
                LinkedHashMap readsByDay = new LinkedHashMap();
                // LinkedHashMap keeps days in the order their first read appears: reads on days A,
                // A, B give two daily entries, the first holding two reads. A month with no reads
                // gets an empty daily list.
                for (Object readModel : readModels) {
                    // Only the calendar date of the dictation timestamp is the key, so reads at
                    // different times of one day share an entry.
                    org.threeten.bp.LocalDate dictationDay = ((PreviousMeterReadPresentationModel) readModel).dictationDate.toLocalDate();
                    Object dayReads = readsByDay.get(dictationDay);
                    if (dayReads == null) {
                        dayReads = new ArrayList();
                        readsByDay.put(dictationDay, dayReads);
                    }
                    ((List) dayReads).add(readModel);
                }
                ArrayList dailyModels = new ArrayList(readsByDay.size());
                Iterator entryIterator = readsByDay.entrySet().iterator();
                while (entryIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) entryIterator.next();
                    dailyModels.add(new DailyMeterValuesPresentationModel((org.threeten.bp.LocalDate) entry.getKey(), (List) entry.getValue()));
                }
                monthlyModels.add(new MonthlyMeterValuesPresentationModel(date, dailyModels));
            }
            return new SinglePremisePresentationModel(premiseModel, items, false, false, monthlyModels, list);
        }
        // Eti premises get meter rows but never dictation rows, and every meter row gets false for
        // both of its dictation flags.
        if (premise.isEti()) {
            PremiseHeaderState header = new PremiseHeaderState(premise.getAddress(), premise.getType(), false, false, isBusiness, false, premise.getInfoMessage());
            // Mutable so that meter rows can be appended below.
            List items = new ArrayList(kotlin.collections.CollectionsKt.listOf(new DictationListItem[]{header}));
            Iterable<Meter> meters = premise.getMeters();
            ArrayList shownMeters = new ArrayList();
            for (Object item : meters) {
                Meter meter = (Meter) item;
                // Meters with a blank id or no previous value get no row.
                if (!kotlin.text.StringsKt.isBlank(meter.getMeterId()) && meter.getPreviousMeterValue() != null) {
                    shownMeters.add(item);
                }
            }
            ArrayList meterStates = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(shownMeters, 10));
            int index = 0;
            for (Object item : shownMeters) {
                int nextIndex = index + 1;
                // Guards the running index against int overflow after Integer.MAX_VALUE items;
                // throwIndexOverflow throws, so throw null is never reached.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Meter meter = (Meter) item;
                String meterId = meter.getMeterId();
                String formattedMeterId = meter.getFormattedMeterId();
                ServiceType type = meter.getType();
                Integer previousMeterValue = meter.getPreviousMeterValue();
                org.threeten.bp.OffsetDateTime previousMeterReadDate = meter.getPreviousMeterReadDate();
                String registerId = meter.getRegisterId();
                MeterPresentationModel meterModel = new MeterPresentationModel(meterId, formattedMeterId, previousMeterValue, previousMeterReadDate, type, registerId);
                // The flags are read back from the header built above, so row positions follow the
                // header's dictation state.
                boolean canDictate = header.canDictate;
                boolean canChangeDictate = header.canChangeDictate;
                // position code of the meter row in the list
                int position = index == 0 && (canChangeDictate || !canDictate) && premise.getMeters().size() == 1 ? 4
                        : index == 0 && (!canChangeDictate && canDictate || premise.getMeters().size() > 1) ? 1
                        : index == premise.getMeters().size() - 1 && (canChangeDictate || !canDictate) ? 3 : 2;
                meterStates.add(new MeterState(meterModel, false, false, position));
                index = nextIndex;
            }
            items.addAll(meterStates);
            // History is built exactly as in the opus branch.
            PremisePresentationModel premiseModel = PremiseModelMapper.toPremisePresentationModel(premise, true, 4, isBusiness);
            Iterable<Premise.MonthlyMeterValues> previousMeterValues = premise.getPreviousMeterValues();
            ArrayList monthlyModels = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(previousMeterValues, 10));
            Iterator<Premise.MonthlyMeterValues> monthIterator = previousMeterValues.iterator();
            while (monthIterator.hasNext()) {
                Premise.MonthlyMeterValues monthValues = monthIterator.next();
                org.threeten.bp.LocalDate date = monthValues.getDate();
                Iterable<PreviousMeterRead> meterValues = monthValues.getMeterValues();
                ArrayList readModels = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(meterValues, 10));
                Iterator<PreviousMeterRead> readIterator = meterValues.iterator();
                while (readIterator.hasNext()) {
                    readModels.add(toMeterReadModel(readIterator.next()));
                }
                LinkedHashMap readsByDay = new LinkedHashMap();
                for (Object readModel : readModels) {
                    org.threeten.bp.LocalDate dictationDay = ((PreviousMeterReadPresentationModel) readModel).dictationDate.toLocalDate();
                    Object dayReads = readsByDay.get(dictationDay);
                    if (dayReads == null) {
                        dayReads = new ArrayList();
                        readsByDay.put(dictationDay, dayReads);
                    }
                    ((List) dayReads).add(readModel);
                }
                ArrayList dailyModels = new ArrayList(readsByDay.size());
                Iterator entryIterator = readsByDay.entrySet().iterator();
                while (entryIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) entryIterator.next();
                    dailyModels.add(new DailyMeterValuesPresentationModel((org.threeten.bp.LocalDate) entry.getKey(), (List) entry.getValue()));
                }
                monthlyModels.add(new MonthlyMeterValuesPresentationModel(date, dailyModels));
            }
            return new SinglePremisePresentationModel(premiseModel, items, false, false, monthlyModels, list);
        }
        // Business and residential premises share this item list and the days-left count below.
        ArrayList items = new ArrayList();
        org.threeten.bp.OffsetDateTime dictationDateEnd = premise.getDictationDateEnd();
        int daysLeft;
        if (dictationDateEnd != null) {
            org.threeten.bp.temporal.ChronoUnit unit = org.threeten.bp.temporal.ChronoUnit.DAYS;
            org.threeten.bp.LocalDate today = org.threeten.bp.LocalDate.now();
            // Counts from today's local date to the end's date with today included: an end today
            // gives 0 + 1 = 1, an end tomorrow gives 2, a past end gives 0 or less. A missing end
            // gives -1, which never counts as the last day.
            daysLeft = (int) (today.until(dictationDateEnd, unit) + 1L);
        } else {
            daysLeft = -1;
        }
        if (isBusiness) {
            // The header shows dictation when dictating is allowed, or when a start date is known
            // while outside the interval.
            boolean showDictation = premise.getCanDictate() || (!premise.isInDictationInterval() && premise.getDictationDateStart() != null);
            // Reduces to canDictate and inInterval and not canChangeDictate; with all three flags
            // true the result is false.
            boolean canDictateNow = premise.getCanDictate() && premise.isInDictationInterval() && (!premise.getCanDictate() || !premise.getCanChangeDictate());
            // Business headers always pass true for the business flag and no info message.
            PremiseHeaderState header = new PremiseHeaderState(premise.getAddress(), premise.getType(), showDictation, premise.getCanDictate() && premise.getCanChangeDictate(), true, premise.getCanDictate() && premise.isInDictationInterval() && !premise.getCanChangeDictate(), null);
            items.add(header);
            Iterable<Meter> meters = premise.getMeters();
            ArrayList shownMeters = new ArrayList();
            // Same meter filter as in the eti branch.
            for (Object item : meters) {
                Meter meter = (Meter) item;
                if (!kotlin.text.StringsKt.isBlank(meter.getMeterId()) && meter.getPreviousMeterValue() != null) {
                    shownMeters.add(item);
                }
            }
            ArrayList meterStates = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(shownMeters, 10));
            int index = 0;
            for (Object item : shownMeters) {
                int nextIndex = index + 1;
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Meter meter = (Meter) item;
                String meterId = meter.getMeterId();
                String formattedMeterId = meter.getFormattedMeterId();
                ServiceType type = meter.getType();
                Integer previousMeterValue = meter.getPreviousMeterValue();
                org.threeten.bp.OffsetDateTime previousMeterReadDate = meter.getPreviousMeterReadDate();
                String registerId = meter.getRegisterId();
                MeterPresentationModel meterModel = new MeterPresentationModel(meterId, formattedMeterId, previousMeterValue, previousMeterReadDate, type, registerId);
                // One day left counting today; here canDictate plays no part, unlike the
                // residential rows.
                boolean isLastDay = daysLeft == 1;
                boolean canDictate = header.canDictate;
                boolean canChangeDictate = header.canChangeDictate;
                int position;
                // Same positions as the eti rule written as nested ifs; at index 0 the inner size
                // <= 1 case is only reachable with an empty meter list, where it yields 2.
                if (index == 0 && (canChangeDictate || !canDictate) && premise.getMeters().size() == 1) {
                    position = 4;
                } else if (index == 0) {
                    if (!canChangeDictate && canDictate) {
                        position = 1;
                    } else {
                        int size = premise.getMeters().size();
                        position = 1;
                        if (size <= 1) {
                            position = index == premise.getMeters().size() - 1 && (canChangeDictate || !canDictate) ? 3 : 2;
                        }
                    }
                } else {
                    position = index == premise.getMeters().size() - 1 && (canChangeDictate || !canDictate) ? 3 : 2;
                }
                meterStates.add(new MeterState(meterModel, canDictateNow, isLastDay, position));
                index = nextIndex;
            }
            items.addAll(meterStates);
            // Premises excluded by contract get no trailing dictation row.
            if (!premise.getCannotDictateByContract()) {
                if (canDictateNow) {
                    // The open dictation row takes the days-left count, which is -1 when the
                    // premise has no end date.
                    items.add(new DictationViewState(daysLeft, true, false));
                } else if (!premise.getCanDictate() && !premise.isInDictationInterval() && premise.getDictationDateStart() != null && premise.getDictationDateEnd() != null) {
                    items.add(new NextDictationState(premise.getDictationDateStart(), premise.getDictationDateEnd(), true));
                }
            }
            PremisePresentationModel premiseModel = PremiseModelMapper.toPremisePresentationModel(premise, true, 4, isBusiness);
            // Same value as the per-row flag, recomputed for the result.
            boolean isLastDay = daysLeft == 1;
            Iterable<Premise.MonthlyMeterValues> previousMeterValues = premise.getPreviousMeterValues();
            ArrayList monthlyModels = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(previousMeterValues, 10));
            Iterator<Premise.MonthlyMeterValues> monthIterator = previousMeterValues.iterator();
            // History is built exactly as in the opus branch.
            while (monthIterator.hasNext()) {
                Premise.MonthlyMeterValues monthValues = monthIterator.next();
                org.threeten.bp.LocalDate date = monthValues.getDate();
                Iterable<PreviousMeterRead> meterValues = monthValues.getMeterValues();
                ArrayList readModels = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(meterValues, 10));
                Iterator<PreviousMeterRead> readIterator = meterValues.iterator();
                while (readIterator.hasNext()) {
                    readModels.add(toMeterReadModel(readIterator.next()));
                }
                LinkedHashMap readsByDay = new LinkedHashMap();
                for (Object readModel : readModels) {
                    org.threeten.bp.LocalDate dictationDay = ((PreviousMeterReadPresentationModel) readModel).dictationDate.toLocalDate();
                    Object dayReads = readsByDay.get(dictationDay);
                    if (dayReads == null) {
                        dayReads = new ArrayList();
                        readsByDay.put(dictationDay, dayReads);
                    }
                    ((List) dayReads).add(readModel);
                }
                ArrayList dailyModels = new ArrayList(readsByDay.size());
                Iterator entryIterator = readsByDay.entrySet().iterator();
                while (entryIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) entryIterator.next();
                    dailyModels.add(new DailyMeterValuesPresentationModel((org.threeten.bp.LocalDate) entry.getKey(), (List) entry.getValue()));
                }
                monthlyModels.add(new MonthlyMeterValuesPresentationModel(date, dailyModels));
            }
            // Unlike the opus and eti branches, the result carries the computed canDictateNow and
            // isLastDay.
            return new SinglePremisePresentationModel(premiseModel, items, canDictateNow, isLastDay, monthlyModels, list);
        }
        // The negated contract exclusion and the interval flag take the places the business header
        // fills with showDictation and its dictate-now condition; the business flag is false.
        PremiseHeaderState header = new PremiseHeaderState(premise.getAddress(), premise.getType(), !premise.getCannotDictateByContract(), false, false, premise.isInDictationInterval(), null);
        items.add(header);
        Iterable<Meter> meters = premise.getMeters();
        ArrayList shownMeters = new ArrayList();
        // Same meter filter as in the other branches.
        for (Object item : meters) {
            Meter meter = (Meter) item;
            if (!kotlin.text.StringsKt.isBlank(meter.getMeterId()) && meter.getPreviousMeterValue() != null) {
                shownMeters.add(item);
            }
        }
        ArrayList meterStates = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(shownMeters, 10));
        int index = 0;
        for (Object item : shownMeters) {
            int nextIndex = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Meter meter = (Meter) item;
            String meterId = meter.getMeterId();
            String formattedMeterId = meter.getFormattedMeterId();
            ServiceType type = meter.getType();
            Integer previousMeterValue = meter.getPreviousMeterValue();
            org.threeten.bp.OffsetDateTime previousMeterReadDate = meter.getPreviousMeterReadDate();
            String registerId = meter.getRegisterId();
            MeterPresentationModel meterModel = new MeterPresentationModel(meterId, formattedMeterId, previousMeterValue, previousMeterReadDate, type, registerId);
            // canChangeDictate plays no part here: dictation is possible now whenever it is
            // allowed and inside the interval.
            boolean canDictateNow = premise.getCanDictate() && premise.isInDictationInterval();
            // Needs canDictate as well as exactly one day left.
            boolean isLastDay = premise.getCanDictate() && daysLeft == 1;
            int position = 1;
            // Positions depend only on the contract exclusion: two allowed meters get 1 and 2, the
            // same two under an exclusion get 1 and 3, and a single excluded meter gets 4.
            if (index == 0 && premise.getCannotDictateByContract() && premise.getMeters().size() == 1) {
                position = 4;
            } else if (index != 0) {
                position = index == premise.getMeters().size() - 1 && premise.getCannotDictateByContract() ? 3 : 2;
            }
            meterStates.add(new MeterState(meterModel, canDictateNow, isLastDay, position));
            index = nextIndex;
        }
        items.addAll(meterStates);
        if (!premise.getCannotDictateByContract()) {
            if (premise.getCanDictate() && premise.isInDictationInterval()) {
                // The third argument reduces to isAnnual, since the guard already requires
                // canDictate and inInterval.
                items.add(new DictationViewState(daysLeft, false, premise.getCanDictate() && premise.isInDictationInterval() && premise.isAnnual()));
            } else {
                // The dates passed here may be null; the last flag is true when dictating is not
                // allowed at all.
                items.add(new NextDictationState(premise.getDictationDateStart(), premise.getDictationDateEnd(), !premise.getCanDictate()));
                // A premise allowed to dictate but outside its interval gets the empty dictation
                // row after the next-dictation row.
                if (premise.getCanDictate()) {
                    items.add(EmptyDictationState.instance);
                }
            }
        }
        PremisePresentationModel premiseModel = PremiseModelMapper.toPremisePresentationModel(premise, true, 4, isBusiness);
        boolean canDictateNow = premise.getCanDictate() && premise.isInDictationInterval();
        boolean isLastDay = premise.getCanDictate() && daysLeft == 1;
        Iterable<Premise.MonthlyMeterValues> previousMeterValues = premise.getPreviousMeterValues();
        ArrayList monthlyModels = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(previousMeterValues, 10));
        Iterator<Premise.MonthlyMeterValues> monthIterator = previousMeterValues.iterator();
        while (monthIterator.hasNext()) {
            Premise.MonthlyMeterValues monthValues = monthIterator.next();
            org.threeten.bp.LocalDate date = monthValues.getDate();
            Iterable<PreviousMeterRead> meterValues = monthValues.getMeterValues();
            ArrayList readModels = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(meterValues, 10));
            Iterator<PreviousMeterRead> readIterator = meterValues.iterator();
            while (readIterator.hasNext()) {
                readModels.add(toMeterReadModel(readIterator.next()));
            }
            LinkedHashMap readsByDay = new LinkedHashMap();
            for (Object readModel : readModels) {
                org.threeten.bp.LocalDate dictationDay = ((PreviousMeterReadPresentationModel) readModel).dictationDate.toLocalDate();
                Object dayReads = readsByDay.get(dictationDay);
                if (dayReads == null) {
                    dayReads = new ArrayList();
                    readsByDay.put(dictationDay, dayReads);
                }
                ((List) dayReads).add(readModel);
            }
            ArrayList dailyModels = new ArrayList(readsByDay.size());
            Iterator entryIterator = readsByDay.entrySet().iterator();
            while (entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIterator.next();
                dailyModels.add(new DailyMeterValuesPresentationModel((org.threeten.bp.LocalDate) entry.getKey(), (List) entry.getValue()));
            }
            monthlyModels.add(new MonthlyMeterValuesPresentationModel(date, dailyModels));
        }
        return new SinglePremisePresentationModel(premiseModel, items, canDictateNow, isLastDay, monthlyModels, list);
    }

    /**
     * Copies the seven fields of a previous read one to one; its dictation date is what the
     * history groups reads by.
     */
    public static PreviousMeterReadPresentationModel toMeterReadModel(PreviousMeterRead previousMeterRead) {
        return new PreviousMeterReadPresentationModel(previousMeterRead.getMeterId(), previousMeterRead.getFormattedMeterId(), previousMeterRead.getMeterValue(), previousMeterRead.getPreviousDictationDate(), previousMeterRead.getType(), previousMeterRead.getDictationMethod(), previousMeterRead.getRegisterId());
    }
}
