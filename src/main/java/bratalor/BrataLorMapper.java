/*
 * Turns a premise and its list of BrataLor entries into a SinglePremisePresentationModel: one
 * BrataLorModel per entry, in list order, plus a ServiceIconItem built from the premise. Each
 * entry is matched against the premise's meters by both meter id and meter number. Where no meter
 * matches, the entry's own values fill the gaps. Each row is also tagged with its position in the
 * list. BrataLorPremiseMapping calls the static builder and passes the mapper in. The two
 * repositories must be non-null at construction.
 */
package bratalor;

import kotlin.collections.CollectionsKt;
import hu.renvolio.android.domain.model.BrataLor;
import hu.renvolio.android.domain.model.Meter;
import hu.renvolio.android.domain.model.Premise;
import hu.renvolio.android.domain.model.ServiceType;
import app.billing.installment.BrataLorModel;
import app.backend.api.BillingRepository;
import app.backend.api.DictationRepository;
import kotlin.jvm.internal.Intrinsics;
import premises.ServiceIconItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BrataLorMapper {

    public final BillingRepository billingInteractor;
    public final DictationRepository dictationInteractor;

    public BrataLorMapper(BillingRepository billingInteractor, DictationRepository dictationInteractor) {

        Intrinsics.checkNotNullParameter(billingInteractor, "billingInteractor");
        Intrinsics.checkNotNullParameter(dictationInteractor, "dictationInteractor");
        this.billingInteractor = billingInteractor;
        this.dictationInteractor = dictationInteractor;
    }

    public static final SinglePremisePresentationModel buildPresentationModel(BrataLorMapper mapper, Premise premise, List<BrataLor> list) {
        ServiceIconItem iconItem = new ServiceIconItem(premise);
        Iterable billings = list;
        // Presizes the result to the list size, falling back to 10 when the Iterable's size is
        // unknown.
        ArrayList<BrataLorModel> brataLorModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(billings, 10));
        int index = 0;
        Iterator billingIterator = billings.iterator();
        while (billingIterator.hasNext()) {
            Object item = billingIterator.next();
            int nextIndex = index + 1;
            // Guards against the running index wrapping past Integer.MAX_VALUE into negative
            // values.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            BrataLor billing = (BrataLor) item;
            // Linear search for the first meter whose id and number both equal the entry's, and no
            // match leaves meterObj null.
            Iterator meterIterator = ((Iterable) premise.getMeters()).iterator();
            Object meterObj = null;
            while (meterIterator.hasNext()) {
                Object obj;
                obj = meterIterator.next();
                if (Intrinsics.areEqual(billing.getMeterId(), ((Meter) obj).getMeterId()) && Intrinsics.areEqual(billing.getMeterNumber(), ((Meter) obj).getMeterNumber())) {
                    meterObj = obj;
                    break;
                }
            }
            Meter meter = (Meter) meterObj;
            // Falls back to the entry's own meter id when no meter matched or the matched meter's
            // id is null.
            String meterId = meter == null || meter.getMeterId() == null ? billing.getMeterId() : meter.getMeterId();
            // The formatted id likewise falls back to the entry's raw, unformatted meter id.
            String formattedMeterId = meter == null || meter.getFormattedMeterId() == null ? billing.getMeterId() : meter.getFormattedMeterId();
            String registerId = meter == null ? null : meter.getRegisterId();
            // An empty or null register id becomes null, so only non-empty register ids reach the
            // model.
            String registerId2 = registerId != null && registerId.length() != 0 && meter != null ? meter.getRegisterId() : null;
            int actualValue = billing.getActualValue();
            ServiceType type = billing.getType();
            // Position of the row: 4 only row, 1 first, 3 last, 2 in between
            int status = list.size() == 1 ? 4 : index == 0 ? 1 : index == list.size() - 1 ? 3 : 2;
            // For three entries the statuses come out 1, 2, 3, and a single entry gets 4 rather
            // than 1.
            brataLorModels.add(new BrataLorModel(meterId, formattedMeterId, registerId2, actualValue, type, status));
            index = nextIndex;
        }
        return new SinglePremisePresentationModel(iconItem, brataLorModels);
    }
}
