/*
 * A RecyclerView row for a manual meter reading input. It watches the input layout's text and
 * focus. When focus leaves, it finds the adapter's Dictation for the selected meter, range-checks
 * that dictation's stored value, shows or clears an inline error, and logs a Firebase analytics
 * event for the outcome. The checks depend on selectedKey and on the adapter's dictations list;
 * with no match, nothing is shown or logged.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.recyclerview.widget.RecyclerView;

import app.common.util.PremiseAnalyticsParams;
import app.common.util.ServiceStatusMapper;

import adduserid.InputTextWatcher;

import util.BundleOfNotNullKt;


import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.R;
import hu.renvolio.android.domain.model.Dictation;
import hu.renvolio.android.domain.model.Partner;
import hu.renvolio.android.domain.model.ServiceType;
import hu.renvolio.android.ui.common.EonInputLayout;

import java.util.Iterator;

import datasource.InMemoryDataSource;

public final class ManualDictationViewHolder extends RecyclerView.ViewHolder implements View.OnFocusChangeListener {
    /**
     * The meter this row currently represents; while it is null, losing focus does nothing.
     */
    public MeterPresentationModel selectedKey;
    public final ManualDictationAdapter adapter;

    public ManualDictationViewHolder(ManualDictationAdapter adapter, View view) {
        super(view);
        // The adapter must be stored before the watcher is built, because the watcher is handed
        // this.adapter and would otherwise receive null.
        this.adapter = adapter;
        ((EonInputLayout) view.findViewById(R.id.manualDictationInputLayout)).addTextWatcher(new InputTextWatcher(this, this.adapter, 1));
        ((EonInputLayout) view.findViewById(R.id.manualDictationInputLayout)).setFocusChangeListener(this);
    }

    @Override
    public final void onFocusChange(View view, boolean focussed) {
        // Validation runs only when the field loses focus; gaining focus is ignored.
        if (!focussed) {
            MeterPresentationModel selectedKey = this.selectedKey;
            if (selectedKey != null) {
                ManualDictationAdapter manualDictationAdapter = this.adapter;
                // A linear search for the first Dictation whose meter id, register id and meter
                // number all equal the selected meter's. If none matches, match ends as null and
                // nothing further happens.
                Iterator<Dictation> iterator = manualDictationAdapter.dictations.iterator();
                Dictation match;
                while (true) {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                    if (!Intrinsics.areEqual(selectedKey.id, match.getMeterId())) {
                        continue;
                    } else if (!Intrinsics.areEqual(selectedKey.registerId, match.getRegisterId())) {
                        continue;
                    } else if (Intrinsics.areEqual(selectedKey.meterNumber, match.getMeterNumber())) {
                        break;
                    }
                }
                Dictation dictation = match;
                if (dictation != null) {
                    Integer intV = dictation.getValue();
                    // A dictation with no value is left unchecked: no error is set and no event is
                    // logged.
                    if (intV != null) {
                        View itemView = this.itemView;
                        ((EonInputLayout) itemView.findViewById(R.id.manualDictationInputLayout)).setError(intV < selectedKey.minValue ? itemView.getContext().getString(R.string.manual_dictation_value_less_than_prev) : intV > selectedKey.maxValue ? itemView.getContext().getString(R.string.manual_dictation_value_more_than_max) : null);
                        ServiceType serviceType = selectedKey.type;
                        // Reads back the error just set, so the branch follows this check: no
                        // error logs manual_meter_reading_data_entry, and an error logs
                        // manual_meter_reading_data_error.
                        if (((EonInputLayout) itemView.findViewById(R.id.manualDictationInputLayout)).getError() == null) {
                            PremiseAnalyticsParams serviceKind = ServiceStatusMapper.toServiceKind(serviceType);
                            // The bundle holds the service kind pair only when the service type
                            // maps to one; otherwise it starts without it.
                            Bundle bundle = BundleOfNotNullKt.bundleOfNotNull(serviceKind != null ? serviceKind.toPair() : null);
                            InMemoryDataSource dataSource = ServiceStatusMapper.inMemoryDataSource;
                            if (dataSource == null) {
                                // inMemoryDataSource is a late-initialised property, so reaching
                                // this point before it is set throws
                                // UninitializedPropertyAccessException.
                                Intrinsics.throwUninitializedPropertyAccessException("inMemoryDataSource");
                                throw null;
                            }
                            Partner partner = dataSource.partner;
                            // The value is business only when a partner exists and isBusiness()
                            // returns true; a null partner counts as private.
                            bundle.putString("account_type",
                                    Intrinsics.areEqual(partner != null ? Boolean.valueOf(partner.isBusiness()) : null, Boolean.TRUE) ? "business"
                                    : "private");
                            String message = "name=manual_meter_reading_data_entry;parameters=" + bundle;
                            // Debug-logs the same event name and parameters that are sent to
                            // Firebase.
                            Timber.d(message, new Object[0]);
                            ((FirebaseAnalytics) ServiceStatusMapper.mapper.getValue()).logEvent("manual_meter_reading_data_entry", bundle);
                        } else {
                            // Builds the same bundle as the entry branch; only the event name
                            // differs.
                            PremiseAnalyticsParams serviceKind = ServiceStatusMapper.toServiceKind(serviceType);
                            Bundle bundle = BundleOfNotNullKt.bundleOfNotNull(serviceKind != null ? serviceKind.toPair() : null);
                            InMemoryDataSource dataSource = ServiceStatusMapper.inMemoryDataSource;
                            if (dataSource == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("inMemoryDataSource");
                                throw null;
                            }
                            Partner partner = dataSource.partner;
                            bundle.putString("account_type",
                                    Intrinsics.areEqual(partner != null ? Boolean.valueOf(partner.isBusiness()) : null, Boolean.TRUE) ? "business"
                                    : "private");
                            String message = "name=manual_meter_reading_data_error;parameters=" + bundle;
                            Timber.d(message, new Object[0]);
                            ((FirebaseAnalytics) ServiceStatusMapper.mapper.getValue()).logEvent("manual_meter_reading_data_error", bundle);
                        }
                    }
                }
            }
        }
    }
}
