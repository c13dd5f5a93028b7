/*
 * Shows one row per meter in a RecyclerView and keeps a parallel list of Dictation entries, one
 * per meter identity (meter id, register id and meter number). submitList first adds a blank
 * Dictation for each meter not yet tracked. It then drops Dictations whose meter is gone, and only
 * after that passes the list to the base adapter. onBindViewHolder fills a row from its model,
 * looks up the row's Dictation to prefill the input field, and switches views on the contract
 * flag. getDictatableDictations returns a filtered snapshot of the tracked entries.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.util.DateFormats;
import app.common.util.NumberFormats;

import androidx.recyclerview.widget.ListAdapter;

import hu.renvolio.android.R;
import hu.renvolio.android.domain.model.Dictation;
import hu.renvolio.android.domain.model.ServiceType;
import hu.renvolio.android.ui.common.EonInputLayout;
import hu.renvolio.android.ui.dictation.manualdictation.ManualDictationFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ManualDictationAdapter extends ListAdapter<MeterPresentationModel, ManualDictationViewHolder> {
    /**
     * Kept in step with the shown meters by submitList; rows reach it through holder.adapter when
     * binding, and being public it can also be read or changed from outside the adapter.
     */
    public final ArrayList<Dictation> dictations = new ArrayList<>();
    public ManualDictationFragment fragment;

    public ManualDictationAdapter() {
        // The shared callback treats two rows as the same meter by the identity triple, and as
        // unchanged only when every field is equal.
        super(MeterDiffCallback.INSTANCE);
    }

    @Override
    public final void onBindViewHolder(ManualDictationViewHolder holder, int position) {
        Context context;
        MeterPresentationModel meterPresentationModel = getItem(position);
        // Set before the null check, so a null item also overwrites the holder's previous key with
        // null.
        holder.selectedKey = meterPresentationModel;
        // On a null item or missing context the row is not rebound, so a recycled view keeps the
        // texts and visibilities it last showed.
        if (meterPresentationModel == null || (context = holder.itemView.getContext()) == null) {
            return;
        }
        View itemView = holder.itemView;
        ((TextView) itemView.findViewById(R.id.meterNameTextView)).setText(meterPresentationModel.formattedId);
        DecimalFormat decimalFormat = NumberFormats.intFormat;
        String formatInteger = NumberFormats.formatInteger(meterPresentationModel.lastDictationValue);
        ServiceType serviceType = meterPresentationModel.type;
        // Unit suffix: ELECTRICAL takes the kWh string, GAS the m3 string, and any other or null
        // type gets no unit. For a value of 1234 with no unit, the text is the formatted number
        // plus a trailing space.
        String string = serviceType == null ? null : serviceType == ServiceType.ELECTRICAL ? context.getString(R.string.kWh) : serviceType == ServiceType.GAS ? context.getString(R.string.m3) : null;
        if (string == null) {
            string = "";
        }
        ((TextView) itemView.findViewById(R.id.lastDictatedValueTextView)).setText(formatInteger + ' ' + string);
        TextView date = (TextView) itemView.findViewById(R.id.lastDictatedDateTextView);
        date.setText(DateFormats.formatDate(meterPresentationModel.lastDictationDate));
        EonInputLayout meterInputLayout = (EonInputLayout) itemView.findViewById(R.id.manualDictationInputLayout);
        // Id, register id and meter number are compared here, and the Dictation with that triple
        // supplies the value.
        ArrayList<Dictation> arrayList = holder.adapter.dictations;
        // The first Dictation matching the triple wins; with no match the input is cleared below.
        Iterator<Dictation> iterator = arrayList.iterator();
        Dictation match = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Dictation next = iterator.next();
            if (Objects.equals(next.getMeterId(), meterPresentationModel.id) && Objects.equals(next.getRegisterId(), meterPresentationModel.registerId) && Objects.equals(next.getMeterNumber(), meterPresentationModel.meterNumber)) {
                match = next;
                break;
            }
        }
        Dictation dictation = match;
        // A missing Dictation or a null value both show as an empty input, so a value typed for an
        // earlier row never stays in a recycled view.
        Integer value = dictation == null ? null : dictation.getValue();
        meterInputLayout.setValue(value == null ? "" : value.toString());
        TextView meterValidationText = (TextView) itemView.findViewById(R.id.meterValidationTextView);
        DecimalFormat validationFormat = NumberFormats.intFormat;
        // Fills the min/max template with formatted min, unit, formatted max, unit, in that order;
        // for a GAS meter with range 0 to 9999 the arguments are the formatted 0, m3, the
        // formatted 9999, m3.
        meterValidationText.setText(context.getString(R.string.metervalue_min_max, NumberFormats.formatInteger(Integer.valueOf(meterPresentationModel.minValue)), string, NumberFormats.formatInteger(Integer.valueOf(meterPresentationModel.maxValue)), string));
        TextView registerIdTitleTextView = (TextView) itemView.findViewById(R.id.registerIdTitleTextView);
        // Visibility 0 is VISIBLE and 8 is GONE; an empty register id hides both the title and the
        // value, while a null register id is not equal to "" and so still shows them.
        registerIdTitleTextView.setVisibility(Objects.equals(meterPresentationModel.registerId, "") ^ true ? 0 : 8);
        TextView registerIdValueTextView = (TextView) itemView.findViewById(R.id.registerIdValueTextView);
        registerIdValueTextView.setVisibility(!Objects.equals(meterPresentationModel.registerId, "") ? 0 : 8);
        ((TextView) itemView.findViewById(R.id.registerIdValueTextView)).setText(meterPresentationModel.registerId);
        TextView meterValidationTextView = (TextView) itemView.findViewById(R.id.meterValidationTextView);
        boolean cannotDictate = meterPresentationModel.cannotDictateByContract;
        // A meter that cannot be dictated by contract hides the range text and the input and shows
        // the not-dictatable text instead.
        meterValidationTextView.setVisibility(cannotDictate ^ true ? 0 : 8);
        EonInputLayout manualDictationInputLayout = (EonInputLayout) itemView.findViewById(R.id.manualDictationInputLayout);
        manualDictationInputLayout.setVisibility(cannotDictate ^ true ? 0 : 8);
        TextView meterNotDictatableTextView = (TextView) itemView.findViewById(R.id.meterNotDictatableTextView);
        meterNotDictatableTextView.setVisibility(cannotDictate ? 0 : 8);
        View meterInfoDivider = itemView.findViewById(R.id.meterInfoDivider);
        // 4 is INVISIBLE, so the divider keeps its space when hidden rather than collapsing as
        // GONE would.
        meterInfoDivider.setVisibility(cannotDictate ? 4 : 0);
    }

    @Override
    public final ManualDictationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = from.inflate(R.layout.item_meter, parent, false);
        // The holder keeps the adapter so that binding can read the shared dictations list.
        return new ManualDictationViewHolder(this, view);
    }

    @Override
    public final void submitList(List<MeterPresentationModel> list) {
        ArrayList<Dictation> arrayList = this.dictations;
        for (MeterPresentationModel meterPresentationModel : list) {
            boolean isNew = true;
            // With no tracked entries the search is skipped and every meter counts as new.
            if (!(arrayList instanceof Collection) || !arrayList.isEmpty()) {
                Iterator<Dictation> it = arrayList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Dictation dictation = it.next();
                    if (Objects.equals(dictation.getMeterId(), meterPresentationModel.id) && Objects.equals(dictation.getRegisterId(), meterPresentationModel.registerId) && Objects.equals(dictation.getMeterNumber(), meterPresentationModel.meterNumber)) {
                        isNew = false;
                        break;
                    }
                }
            }
            if (isNew) {
                String meterId = meterPresentationModel.id;
                boolean cannotDictate = meterPresentationModel.cannotDictateByContract;
                String formattedId = meterPresentationModel.formattedId;
                String premiseId = meterPresentationModel.premiseId;
                String registerId = meterPresentationModel.registerId;
                String meterNumber = meterPresentationModel.meterNumber;
                ServiceType type = meterPresentationModel.type;
                int minValue = meterPresentationModel.minValue;
                int maxValue = meterPresentationModel.maxValue;
                // Only identity, display and range fields come from the meter; the value and the
                // other fields start as null, empty or false, so the input shows empty until a
                // value is set on the Dictation.
                arrayList.add(new Dictation(meterId, formattedId, premiseId, registerId, meterNumber, type, minValue, maxValue, null, null, null, "", null, false, false, null, null, cannotDictate, 60));
            }
        }
        int index = 0;
        int removedCount = 0;
        // Iterates a copy so that removing from the live list does not disturb the loop.
        for (Object item : kotlin.collections.CollectionsKt.toList(arrayList)) {
            int nextIndex = index + 1;
            // Guard against the int index wrapping negative on an impossibly long list.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Dictation existing = (Dictation) item;
            boolean stillPresent = false;
            if (!(list instanceof Collection) || !list.isEmpty()) {
                Iterator it2 = list.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    MeterPresentationModel meter = (MeterPresentationModel) it2.next();
                    if (Objects.equals(meter.id, existing.getMeterId()) && Objects.equals(meter.registerId, existing.getRegisterId()) && Objects.equals(meter.meterNumber, existing.getMeterNumber())) {
                        stillPresent = true;
                        break;
                    }
                }
            }
            if (!stillPresent) {
                // Positions in the live list shift back by the entries already removed
                arrayList.remove(index - removedCount);
                removedCount++;
            }
            index = nextIndex;
        }
        // Handing the list on last means the adapter's rows are diffed and bound only after
        // dictations matches them.
        super.submitList(list);
    }

    public final ArrayList<Dictation> getDictatableDictations() {
        // A new list is returned, so callers cannot add or remove tracked entries through it, but
        // its elements are the same Dictation objects the adapter holds.
        Iterable snapshot = (Iterable) kotlin.collections.CollectionsKt.toList(this.dictations);
        ArrayList arrayList = new ArrayList();
        for (Object item : snapshot) {
            if (!((Dictation) item).getCannotDictateByContract()) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }
}
