/*
 * Builds view models, presenters, a package name string and a scheduler configuration on demand,
 * choosing what to build by an integer type fixed at construction. Each get() call asks the
 * wrapped Provider for exactly one dependency, casts it to the type the chosen constructor
 * expects, and returns a new object, so nothing is cached here. The no-argument constructor fixes
 * type 3 with a default clock, which produces the scheduler configuration. A type outside 0–28
 * falls through to the default branch.
 */
package app.async.tasks;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Provider;

import app.backend.api.BillingRepository;
import app.backend.api.DictationRepository;
import app.backend.api.ProfileRepository;
import app.billing2.BillDetailsPresenter;
import app.billing2.BillDetailsViewModel;
import app.billing3.EBillPresenter;
import app.billing3.EBillViewModel;
import adduserid.AddUserIdPresenter;
import adduserid.AddUserIdViewModel;
import app.ui.ManualDictationPresenter;
import app.ui.ManualDictationViewModel;
import app.pincode.EditPinCodePresenter;
import app.pincode.EditPinCodeViewModel;
import app.ebill.addbankaccount.EBillAddBankAccountPresenter;
import app.ebill.addbankaccount.AddBankAccountViewModel;
import app.userid.edit.EditUserIdNamePresenter;
import app.userid.edit.EditUserIdNameViewModel;
import ebill.billingmethod.EBillChangeBillingMethodPresenter;
import ebill.billingmethod.EBillChangeBillingMethodViewModel;
import app.startup.LoginInteractors;
import splash.SplashViewModel;
import app.bill.EBillSetBankAccountPresenter;
import app.bill.EBillSetBankAccountViewModel;
import app.dictation3.DictationInteractorHolder;
import app.dictation3.ZenteToViewModel;
import app.sync.UnderMaintenanceDependencies;
import app.sync.UnderMaintenanceViewModel;
import app.common.util.PreferencesProvider;
import prefs.UserPreferences;
import bratalor.BrataLorMapper;
import bratalor.BrataLorViewModel;
import billing.installment.BrataLorEditorPresenter;
import billing.installment.BrataLorEditorViewModel;
import app.zenteto.send.SendZenteToDependencies;
import app.zenteto.send.SendZenteToViewModel;
import app.premise.selector.PremiseSelectorDependencies;
import app.premise.selector.PremiseSelectorViewModel;
import app.dictation.manual.SendManualDictationPresenter;
import app.dictation.manual.SendManualDictationViewModel;
import app.clock.ClockProvider;
import app.clock.Clock;
import app.timing.ClockSingleton;
import app.transport.Priority;
import app.scheduling.SchedulerConfig;
import app.scheduling.SchedulerConfigEntry;
import app.scheduling.SchedulerFlag;

// Creates one dependency per type id from the wrapped provider.
public final class DependencyFactory implements Provider {
    /**
     * Selects the switch branch in get(). Because the delegate is cast inside each branch, the
     * type must agree with what the delegate supplies, or get() throws ClassCastException.
     */
    public final int type;
    /**
     * Queried once per get() call. Its result is the single constructor argument, except in case
     * 10, where it is the Context whose package name is returned.
     */
    public final Provider delegate;

    /**
     * Pairs a delegate with a type id. The pairing must match the casts in get(); a mismatch only
     * shows up when get() runs.
     */
    public DependencyFactory(Provider delegate, int i) {
        this.type = i;
        this.delegate = delegate;
    }

    /**
     * Preset for the scheduler configuration: type 3 reads a Clock from ClockProvider.DEFAULT.
     */
    public DependencyFactory() {
        this.type = 3;
        ClockSingleton clock = ClockProvider.DEFAULT;
        this.delegate = clock;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0:
                return new UserIdViewModel((UserIdPresenter) delegate.get());
            case 1:
                return new BillDetailsViewModel((BillDetailsPresenter) delegate.get());
            case 2:
                return new EBillViewModel((EBillPresenter) delegate.get());
            // Builds a SchedulerConfigEntry of delay, max delay and flags for each of three
            // priorities, then wraps the entries with the clock.
            case 3:
                {
                    // scheduler configuration with delays for each priority
                    Clock clock = (Clock) delegate.get();
                    HashMap map = new HashMap<>();
                    Priority defaultPriority = Priority.DEFAULT;
                    Set defaultFlags = Collections.emptySet();
                    if (defaultFlags == null) {
                        throw new NullPointerException("Null flags");
                    }
                    // The default priority starts at 30000, with a cap of 86400000.
                    Long defaultDelay = 30000L;
                    Long defaultMaxDelay = 86400000L;
                    map.put(defaultPriority, new SchedulerConfigEntry(defaultDelay, defaultMaxDelay, defaultFlags));
                    Priority highestPriority = Priority.HIGHEST;
                    Set highestFlags = Collections.emptySet();
                    if (highestFlags == null) {
                        throw new NullPointerException("Null flags");
                    }
                    // The highest priority starts at 1000, a thirtieth of the default delay, and
                    // shares the same cap.
                    Long highestDelay = 1000L;
                    Long highestMaxDelay = 86400000L;
                    map.put(highestPriority, new SchedulerConfigEntry(highestDelay, highestMaxDelay, highestFlags));
                    Priority veryLowPriority = Priority.VERY_LOW;
                    if ((Set) Collections.emptySet() == null) {
                        throw new NullPointerException("Null flags");
                    }
                    // For very low priority the delay equals the cap, so it starts at the maximum.
                    Long veryLowDelay = 86400000L;
                    Long veryLowMaxDelay = 86400000L;
                    // Very low priority is the only entry with a flag, DEVICE_IDLE. It is wrapped
                    // in an unmodifiable set so the config's flags cannot be changed later.
                    SchedulerFlag[] flags = {SchedulerFlag.DEVICE_IDLE};
                    Set veryLowFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flags)));
                    if (veryLowFlags == null) {
                        throw new NullPointerException("Null flags");
                    }
                    map.put(veryLowPriority, new SchedulerConfigEntry(veryLowDelay, veryLowMaxDelay, veryLowFlags));
                    // The clock is checked only after the map is built, so a null clock still
                    // fails before a SchedulerConfig exists.
                    if (clock == null) {
                        throw new NullPointerException("missing required property: clock");
                    }
                    // If Priority gains a constant without a matching map.put above, the key count
                    // falls below values().length and get() throws. New priorities therefore need
                    // an entry here.
                    if (map.keySet().size() < Priority.values().length) {
                        throw new IllegalStateException("Not all priorities have been configured");
                    }
                    new HashMap<>();
                    return new SchedulerConfig(clock, map);
                }
            case 4:
                return new AddUserIdPresenter((ProfileRepository) delegate.get());
            case 5:
                return new AddUserIdViewModel((AddUserIdPresenter) delegate.get());
            case 6:
                return new ManualDictationPresenter((DictationRepository) delegate.get());
            case 7:
                return new ManualDictationViewModel((ManualDictationPresenter) delegate.get());
            case 8:
                return new EditPinCodePresenter((ProfileRepository) delegate.get());
            case 9:
                return new EditPinCodeViewModel((EditPinCodePresenter) delegate.get());
            case 10:
                {
                    // Returns the Context's package name as a plain String. A null name raises
                    // NullPointerException instead of passing null on.
                    String packageName = ((Context) delegate.get()).getPackageName();
                    if (packageName == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    return packageName;
                }
            case 11:
                return new EBillAddBankAccountPresenter((BillingRepository) delegate.get());
            case 12:
                return new AddBankAccountViewModel((EBillAddBankAccountPresenter) delegate.get());
            case 13:
                return new EditUserIdNamePresenter((ProfileRepository) delegate.get());
            case 14:
                return new EditUserIdNameViewModel((EditUserIdNamePresenter) delegate.get());
            case 15:
                return new EBillChangeBillingMethodPresenter((BillingRepository) delegate.get());
            case 16:
                return new EBillChangeBillingMethodViewModel((EBillChangeBillingMethodPresenter) delegate.get());
            case 17:
                return new SplashViewModel((LoginInteractors) delegate.get());
            case 18:
                return new EBillSetBankAccountPresenter((BillingRepository) delegate.get());
            case 19:
                return new EBillSetBankAccountViewModel((EBillSetBankAccountPresenter) delegate.get());
            case 20:
                return new DictationInteractorHolder((DictationRepository) delegate.get());
            case 21:
                return new ZenteToViewModel((DictationInteractorHolder) delegate.get());
            case 22:
                return new UnderMaintenanceViewModel((UnderMaintenanceDependencies) delegate.get());
            case 23:
                return new UserPreferences((PreferencesProvider) delegate.get());
            case 24:
                return new BrataLorViewModel((BrataLorMapper) delegate.get());
            case 25:
                return new BrataLorEditorViewModel((BrataLorEditorPresenter) delegate.get());
            case 26:
                return new SendZenteToViewModel((SendZenteToDependencies) delegate.get());
            case 27:
                return new PremiseSelectorViewModel((PremiseSelectorDependencies) delegate.get());
            case 28:
                return new SendManualDictationPresenter((DictationRepository) delegate.get());
            // Any type not listed, including negatives and values above 28, builds a
            // SendManualDictationViewModel.
            default:
                return new SendManualDictationViewModel((SendManualDictationPresenter) delegate.get());
        }
    }
}
