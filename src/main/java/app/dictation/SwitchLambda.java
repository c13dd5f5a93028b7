/*
 * Bundles many unrelated one-argument callbacks into one Function1. The integer kind, fixed at
 * construction, picks the branch that invoke runs, and that branch casts the captured first and
 * second objects to whatever it needs. Several branches turn lists into presentation models:
 * premises split into dictatable and other groups, installment billings matched to meters, profile
 * save results, and customer services reduced to the nearest one. Other branches bind list rows to
 * views, resolve members and nested classes by name through class loaders, navigate after a
 * dictation method is chosen, or resume a waiting coroutine with a location. Callers must pair
 * each kind with first and second values of the types its branch casts to, or invoke fails with a
 * ClassCastException.
 */
package app.dictation;

import hu.renvolio.android.R;
import kotlin.jvm.internal.Intrinsics;
import L8.Q_2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.backend.api.BillingRepository;
import clicks.IndexedClickListener;
import app.common.util.NumberFormats;
import app.common.util.StaticMapUrls;
import app.contacts.presentation.EmailContactsModel;
import app.customerservice.ReadyState;
import app.presenter.DictationPresentationModel;
import app.presenter.LoginPresenter;
import app.dashboard.item.DashboardPremiseItem;
import billing.installment.BrataLorEditorPresenter;
import app.installment.InstallmentBillingsModel;
import app.installment.edit.EditBrataLorModel;
import app.installment.header.InstallmentPremiseModel;
import app.model.PremiseModelMapper;
import countryselect.CountrySelectItem;
import app.profile2.ProfileDetailsPresentationModel;
import app.profile2.ProfileDetailsPresenter;
import app.profile2.SaveResult;
import app.ui.ManualDictationFragmentFactory;
import app.ui.ManualDictationPresentationModel;
import app.ui.ManualDictationPresenter;
import app.ui.MeterPresentationModel;

import com.google.android.gms.internal.measurement.u0_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder;


import hu.renvolio.android.data.network.model.billing.BrataLorNetworkModel;
import hu.renvolio.android.data.network.model.billing.BrataLorResponse;
import hu.renvolio.android.domain.model.Contacts;
import hu.renvolio.android.domain.model.CustomerService;
import hu.renvolio.android.domain.model.DictationMethod;
import hu.renvolio.android.domain.model.EverydayOpenHours;
import hu.renvolio.android.domain.model.BrataLor;
import hu.renvolio.android.domain.model.Meter;
import hu.renvolio.android.domain.model.Partner;
import hu.renvolio.android.domain.model.Premise;
import hu.renvolio.android.domain.model.ProfileDetails;
import hu.renvolio.android.domain.model.ServiceType;
import hu.renvolio.android.ui.common.EonLoadingView;
import hu.renvolio.android.ui.contacts.ContactsFragment;
import hu.renvolio.android.ui.dashboard.DashboardFragment;
import hu.renvolio.android.ui.dictation.manualdictation.ManualDictationFragment;
import hu.renvolio.android.ui.dictation.photodictationagreement.ZenteToAgreementModalFragment;
import hu.renvolio.android.ui.dictation.photodictationagreement.ZenteToAgreementModalFragmentFactory;
import hu.renvolio.android.ui.profile.profiledetails.profileeditor.ProfileEditorFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import k.S0_2;

import kotlin.NoWhenBranchMatchedException;

import app.model.e0_2;
import app.model.h6_2;
import app.model.j0_2;

import ui.finder.CustomerServiceFinderListItemPresentationModel;
import ui.finder.LoadingViewBinder;

/**
 * Extends the Kotlin Lambda base with arity one, so each instance can be passed wherever a
 * Function1 is expected. Its only state is the three final fields, so one instance always runs the
 * same branch.
 */
public final class SwitchLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Branch selector read by invoke. Values 0 to 16 have their own case, and any other value
     * falls to the country selection branch at the end.
     */
    public final int kind;
    /**
     * First captured value. Its type depends on kind, for example a presenter, a view holder, a
     * repository or a coroutine continuation, and each branch casts it without checking.
     */
    public final Object first;
    /**
     * Second captured value, cast per kind like first. Some branches accept null here: the partner
     * in kinds 0 and 15, the Glide listener in kind 10 and the fragment in the default branch.
     */
    public final Object second;

    /**
     * Generic constructor: the caller chooses the branch and supplies both captured values.
     * Nothing is validated here, so a mismatched pair only shows up when invoke casts them.
     */
    public SwitchLambda(int kind, Object first, Object second) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Convenience constructor fixed to kind 8, the profile save branch. The service type argument
     * is accepted but not stored, so it has no effect on the result.
     */
    public SwitchLambda(ProfileDetailsPresentationModel model, ProfileDetailsPresenter presenter, ServiceType type) {
        super(1);
        this.kind = 8;
        this.first = model;
        this.second = presenter;
    }

    /**
     * Kind 16: picks the customer service closest to the Location held in second and turns it into
     * a ReadyState, using the LocalDateTime held in first. An empty service list throws
     * NoSuchElementException, so callers must supply at least one service.
     */
    private final Object nearestCustomerService(Object value) {
        Contacts contacts = (Contacts) value;
        Intrinsics.checkNotNullParameter(contacts, "it");
        Iterator iterator = ((Iterable) contacts.getCustomerServices()).iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        // A single service is returned as it is, without any distance being computed.
        Object nearest = iterator.next();
        if (iterator.hasNext()) {
            Location coordinates = ((CustomerService) nearest).getCoordinates();
            Location location = (Location) second;
            // A service without coordinates gets Float.MAX_VALUE, so it loses to any service with
            // a finite distance. When no service has coordinates, the first one stays.
            float nearestDistance = coordinates != null ? coordinates.distanceTo(location) : Float.MAX_VALUE;
            do {
                Object candidate = iterator.next();
                Location candidateCoordinates = ((CustomerService) candidate).getCoordinates();
                float distance;
                if (candidateCoordinates != null) {
                    distance = candidateCoordinates.distanceTo(location);
                } else {
                    distance = Float.MAX_VALUE;
                }
                // The comparison is strictly greater, so ties keep the earlier service. With
                // distances of 500, 200 and 200 metres, the second service wins.
                if (Float.compare(nearestDistance, distance) > 0) {
                    nearest = candidate;
                    nearestDistance = distance;
                }
            } while (iterator.hasNext());
        }
        CustomerService service = (CustomerService) nearest;
        String id = service.getId();
        String city = service.getCity();
        String address = service.getAddress();
        EverydayOpenHours openHours = service.getOpenHours();
        org.threeten.bp.LocalDateTime now = (org.threeten.bp.LocalDateTime) first;
        Intrinsics.checkNotNullExpressionValue(now, "now");
        // The open flag and today's interval are both evaluated at the same captured time, so they
        // agree with each other.
        boolean openAt = openHours.isOpenAt(now);
        EverydayOpenHours.OpenHours openHoursFor = service.getOpenHours().getOpenHoursFor(now);
        EverydayOpenHours.OpenHours.Open open;
        // Only an Open entry carries start and end times. Any other OpenHours result leaves the
        // interval text empty.
        if (openHoursFor instanceof EverydayOpenHours.OpenHours.Open) {
            open = (EverydayOpenHours.OpenHours.Open) openHoursFor;
        } else {
            open = null;
        }
        String interval;
        if (open != null) {
            DecimalFormat format = NumberFormats.twoDigitFormat;
            // The start and end clocks are each formatted by NumberFormats.formatClock and joined
            // by a spaced dash.
            interval = NumberFormats.formatClock(open.getStartHours(), open.getStartMinutes()) + " - "
                    + NumberFormats.formatClock(open.getEndHours(), open.getEndMinutes());
            if (interval == null) {
                interval = "";
            }
        } else {
            interval = "";
        }
        // ReadyState takes the id, city, open flag, address and interval text in that constructor
        // order, which differs from the order in which the values were read.
        return new ReadyState(id, city, openAt, address, interval);
    }

    /**
     * Kind 7: builds a class result for a numeric index. h6_2.a combines the deserializer's g data
     * with the index into a class id. The values produced from a sequence built on second are
     * collected and padded with zeros to the element count of a sequence derived from that class
     * id. The id and the list are then handed to the l.f call reached through the deserializer.
     */
    public u8.e_2 findClass(int index) {
        c0.b_2 deserializer = (c0.b_2) first;
        Q8.a_2 classId = h6_2.a((N8.f_2) ((c9.j_2) deserializer.g).d, index);
        c9.e_2 nextLambda = new c9.e_2(this, 2);
        s9.s_2 sequence = s9.m_2.e(s9.m_2.d((Q_2) second, nextLambda), c9.x_2.a);
        ArrayList list = new ArrayList<>();
        // Each element of the sequence's source is passed through its transform b, and the results
        // are kept in order.
        for (Iterator iterator = sequence.a.iterator(); iterator.hasNext();) {
            Object item = iterator.next();
            list.add(sequence.b.invoke(item));
        }
        // Counts the elements of the sequence derived from the class id. The counter is only used
        // to size the list.
        int count = 0;
        for (Iterator iterator = s9.m_2.d(classId, c9.w_2.k).iterator(); iterator.hasNext();) {
            iterator.next();
            // The pre-increment wraps to a negative value after Integer.MAX_VALUE elements, and
            // that is reported as an ArithmeticException instead of a wrong count.
            if (++count < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        // Missing entries are padded with zero
        while (list.size() < count) {
            // With one collected value and a count of three, the list becomes that value followed
            // by two zeros. A list that is already as long or longer is left unchanged.
            list.add(Integer.valueOf(0));
        }
        return ((c9.h_2) ((c9.j_2) deserializer.g).c).l.f(classId, list);
    }

    /**
     * Single entry point required by Function1. It dispatches on kind and returns kotlin.Unit for
     * the view binding, navigation and callback branches, and a model, list or class result for
     * the others.
     */
    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    // Kind 0: builds the premises screen model from a premise list. The Partner in
                    // second chooses the business rules. The DictationPresenter in first is only
                    // dereferenced through getClass, so a null presenter throws.
                    List list = (List) o;
                    Intrinsics.checkNotNullParameter(list, "it");
                    Partner partner = (Partner) second;
                    boolean business;
                    // A missing partner is treated as a non-business one.
                    if (partner != null) {
                        business = partner.isBusiness();
                    } else {
                        business = false;
                    }
                    ((DictationPresenter) first).getClass();
                    Iterable iterable = (Iterable) list;
                    ArrayList dictatable = new ArrayList<>();
                    for (Object item : iterable) {
                        Premise current = (Premise) item;
                        // A premise is dictatable when it can be dictated, is inside its dictation
                        // interval and is not flagged by isOpus. For business partners, premises
                        // whose dictation can be changed are also excluded.
                        if (business
                                ? current.getCanDictate() && current.isInDictationInterval()
                                && !current.getCanChangeDictate() && !current.isOpus()
                                : current.getCanDictate() && current.isInDictationInterval() && !current.isOpus()) {
                            dictatable.add(item);
                        }
                    }
                    ArrayList others = new ArrayList<>();
                    for (Object item : iterable) {
                        // Everything not chosen above lands here, including isOpus premises.
                        // Membership uses List.contains and so relies on Premise equality: a
                        // premise equal to a dictatable one is also left out.
                        if (!dictatable.contains((Premise) item)) {
                            others.add(item);
                        }
                    }
                    // This is only a capacity hint: collectionSizeOrDefault returns the size of a
                    // collection, or 10 for other iterables.
                    int dictatableCapacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(dictatable, 10);
                    ArrayList dictatableItems = new ArrayList<>(dictatableCapacity);
                    int position = 0;
                    for (Object item : dictatable) {
                        int next = position + 1;
                        // position only goes negative after wrapping past Integer.MAX_VALUE, and
                        // throwIndexOverflow then throws. The throw null after it is never
                        // reached.
                        if (position < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Premise current = (Premise) item;
                        // Position codes are computed per group, so each group's first and last
                        // rows are marked independently of the other group. Three dictatable
                        // premises get 1, 2 and 3, and a single one gets 4. The mapper gets true
                        // here, where kind 15 passes false.
                        int size = dictatable.size();
                        // 1 = first, 2 = middle, 3 = last, 4 = only item
                        dictatableItems.add(PremiseModelMapper.toPremisePresentationModel(current, true,
                                position == 0 && size == 1 ? 4 : position == 0 && size > 1 ? 1 : position == size - 1 ? 3 : 2, business));
                        position = next;
                    }
                    int othersCapacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(others, 10);
                    ArrayList otherItems = new ArrayList<>(othersCapacity);
                    int otherPosition = 0;
                    for (Object item : others) {
                        int next = otherPosition + 1;
                        if (otherPosition < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Premise current = (Premise) item;
                        int size = others.size();
                        // The same position coding applies to the remaining premises, restarting
                        // at zero, so two other premises get 1 and 3.
                        otherItems.add(PremiseModelMapper.toPremisePresentationModel(current, true,
                                otherPosition == 0 && size == 1 ? 4 : otherPosition == 0 && size > 1 ? 1 : otherPosition == size - 1 ? 3 : 2, business));
                        otherPosition = next;
                    }
                    // The earliest dictation start among dictatable premises. A null start takes
                    // the value of org.threeten.bp.OffsetDateTime.now() only while comparing. Ties keep the earlier premise.
                    Iterator startIterator = dictatable.iterator();
                    // earliest stays null when the dictatable list is empty, and both dates in the
                    // result are then null.
                    Object earliest;
                    if (!startIterator.hasNext()) {
                        earliest = null;
                    } else {
                        earliest = startIterator.next();
                        if (startIterator.hasNext()) {
                            org.threeten.bp.OffsetDateTime earliestStart = ((Premise) earliest).getDictationDateStart();
                            if (earliestStart == null) {
                                // now() is read separately for each null start, so two null starts
                                // may compare as slightly different instants.
                                earliestStart = org.threeten.bp.OffsetDateTime.now();
                            }
                            do {
                                Object candidate = startIterator.next();
                                org.threeten.bp.OffsetDateTime candidateStart = ((Premise) candidate).getDictationDateStart();
                                if (candidateStart == null) {
                                    candidateStart = org.threeten.bp.OffsetDateTime.now();
                                }
                                if (earliestStart.compareTo(candidateStart) > 0) {
                                    earliest = candidate;
                                    earliestStart = candidateStart;
                                }
                            } while (startIterator.hasNext());
                        }
                    }
                    Premise earliestPremise = (Premise) earliest;
                    // The winning premise's own start is reported. A winner whose start is null
                    // therefore gives a null start, even though now() stood in for it while
                    // comparing.
                    org.threeten.bp.OffsetDateTime dictationStart = earliestPremise != null ? earliestPremise.getDictationDateStart() : null;
                    // This is a second pass over the same dictatable list, independent of the
                    // first, so the reported start and end may come from different premises.
                    Iterator endIterator = dictatable.iterator();
                    Object latest;
                    if (!endIterator.hasNext()) {
                        latest = null;
                    } else {
                        latest = endIterator.next();
                        if (endIterator.hasNext()) {
                            org.threeten.bp.OffsetDateTime latestEnd = ((Premise) latest).getDictationDateEnd();
                            if (latestEnd == null) {
                                latestEnd = org.threeten.bp.OffsetDateTime.now();
                            }
                            do {
                                Object candidate = endIterator.next();
                                org.threeten.bp.OffsetDateTime candidateEnd = ((Premise) candidate).getDictationDateEnd();
                                if (candidateEnd == null) {
                                    candidateEnd = org.threeten.bp.OffsetDateTime.now();
                                }
                                // Mirror of the start search: the largest end wins, null ends
                                // compare as org.threeten.bp.OffsetDateTime.now(), ties keep the earlier premise.
                                if (latestEnd.compareTo(candidateEnd) < 0) {
                                    latest = candidate;
                                    latestEnd = candidateEnd;
                                }
                            } while (endIterator.hasNext());
                        }
                    }
                    Premise latestPremise = (Premise) latest;
                    org.threeten.bp.OffsetDateTime dictationEnd = latestPremise != null ? latestPremise.getDictationDateEnd() : null;
                    // The model gets the mapped dictatable rows, the other rows and the overall
                    // dictation window across the dictatable premises.
                    return new PremisesPresentationModel(dictatableItems, otherItems, dictationStart, dictationEnd);
                }
            case 1:
                {
                    // Kind 1: collects members for a name. When property.k() equals the requested
                    // name, a one-element list holding that property is returned. Otherwise the
                    // results of E8.l_2.v and E8.l_2.w on the scope in first are concatenated,
                    // with v's results first.
                    Q8.e_2 accessorName = (Q8.e_2) o;
                    Intrinsics.checkNotNullParameter(accessorName, "accessorName");
                    x8.n property = (x8.J_2) second;
                    Collection collection;
                    if (Intrinsics.areEqual(property.k(), accessorName)) {
                        collection = (Collection) kotlin.collections.CollectionsKt.listOf(property);
                    } else {
                        E8.l_2 classScope = (E8.l_2) first;
                        collection = kotlin.collections.CollectionsKt.plus(E8.l_2.v(classScope, accessorName), E8.l_2.w(classScope, accessorName));
                    }
                    return collection;
                }
            case 2:
                {
                    // Kind 2: resolves a name against the scope in first. If the name is absent
                    // from the set in its l field but has an entry in the map in its m field, a
                    // member value is built from that entry. If the name is in the set, a nested
                    // class is looked up by its Java binary name instead. Every other case yields
                    // null.
                    Q8.e_2 name = (Q8.e_2) o;
                    Intrinsics.checkNotNullParameter(name, "name");
                    E8.l_2 classScope = (E8.l_2) first;
                    boolean contains = ((Set) classScope.l.c()).contains(name);
                    D8.f_2 context = (D8.f_2) second;
                    if (!contains) {
                        // A name with no map entry falls through to the final return null.
                        r9.t_2 member = (r9.t_2) ((Map) classScope.m.c()).get(name);
                        if (member != null) {
                            f9.n storageManager = context.c.a;
                            A7.l_2 computation = new A7.l_2(this, 8);
                            f9.l_2 lockBasedStorage = (f9.l_2) storageManager;
                            lockBasedStorage.getClass();
                            f9.i_2 lazyValue = new f9.i_2(lockBasedStorage, computation, 0);
                            D8.a_2 components = context.c;
                            f9.n storage = components.a;
                            D8.d_2 annotations = e0_2.a(context, member);
                            q8.f_2 source = components.j.c(member);
                            return x8.r_2.w(storage, classScope.o, name, lazyValue, annotations, source);
                        }
                    } else {
                        f.E classFinder = context.c.b;
                        u8.e_2 owner = classScope.o;
                        Q8.a_2 ownerClassId = X8.f_2.g(owner);
                        // If the owner has no class id, throwNpe raises a Kotlin
                        // NullPointerException; the throw null after it is never reached.
                        if (ownerClassId == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Q8.a_2 nestedClassId = ownerClassId.d(name);
                        classFinder.getClass();
                        Q8.b_2 packageFqName = nestedClassId.g();
                        Intrinsics.checkNotNullExpressionValue(packageFqName, "classId.packageFqName");
                        // Turns the nested id into a binary class name. Dots in the relative name
                        // become $, and the package prefix is added unless packageFqName.d() is
                        // true. For package a.b and relative name Outer.Inner, the string is
                        // a.b.Outer$Inner.
                        String relativeName = nestedClassId.h().b().replace('.', '$');
                        String className = !packageFqName.d() ? packageFqName.b() + "." + relativeName : relativeName;
                        // The class loader held by the finder is asked for that name. A null
                        // result means the class was not found, and the branch then returns null.
                        Class loadedClass = m2.j_2.a((ClassLoader) classFinder.a, className);
                        r9.n javaClass;
                        if (loadedClass != null) {
                            javaClass = new r9.n(loadedClass);
                        } else {
                            javaClass = null;
                        }
                        if (javaClass != null) {
                            E8.h_2 nestedClass = new E8.h_2(context, owner, javaClass, null);
                            context.c.s.getClass();
                            return nestedClass;
                        }
                    }
                    return null;
                }
            case 3:
                {
                    // Kind 3: resolves a class request inside the package scope in first. It tries
                    // the kotlinClass lookup first and, depending on the outcome, falls back to
                    // loading a plain Java class.
                    E8.o_2 request = (E8.o_2) o;
                    Intrinsics.checkNotNullParameter(request, "request");
                    E8.s_2 packageScope = (E8.s_2) first;
                    Q8.b_2 packageFqName = packageScope.n.e;
                    Q8.e_2 requestName = request.a;
                    Q8.a_2 requestClassId = new Q8.a_2(packageFqName, requestName);
                    D8.f_2 context = (D8.f_2) second;
                    r9.n javaClass = request.b;
                    J8.k_2 kotlinClass;
                    // A request that already carries a Java class is looked up by that class's
                    // name through the loader in kotlinClassFinder. Otherwise the finder's b is
                    // asked with the class id built from the package name and the request name.
                    if (javaClass != null) {
                        S0_2 kotlinClassFinder = context.c.c;
                        kotlinClassFinder.getClass();
                        String className = javaClass.e().b();
                        Class loadedClass = m2.j_2.a((ClassLoader) kotlinClassFinder.a, className);
                        if (loadedClass != null) {
                            q8.b_2 binaryClass = m2.k_2.a(loadedClass);
                            if (binaryClass != null) {
                                kotlinClass = new J8.k_2(binaryClass);
                            } else {
                                kotlinClass = null;
                            }
                        } else {
                            kotlinClass = null;
                        }
                    } else {
                        kotlinClass = context.c.c.b(requestClassId);
                    }
                    q8.b_2 binaryClass;
                    if (kotlinClass != null) {
                        binaryClass = kotlinClass.a;
                    } else {
                        binaryClass = null;
                    }
                    Q8.a_2 binaryClassId;
                    if (binaryClass != null) {
                        binaryClassId = r9.b_2.a(binaryClass.a);
                    } else {
                        binaryClassId = null;
                    }
                    // The branch only continues when no binary class id was found, or when
                    // b.e().d() holds and the c flag is false. Any other binary class id makes it
                    // return null directly.
                    if (binaryClassId == null || binaryClassId.b.e().d() && !binaryClassId.c) {
                        j0_2 lookupResult = E8.q_2.a;
                        if (binaryClass != null) {
                            // A binary class of kind CLASS is resolved to a descriptor. A binary
                            // class of any other kind sets the E8.r_2 result, which ends in null
                            // below.
                            if ((K8.a_2) binaryClass.b.e == K8.a_2.CLASS) {
                                J8.d_2 descriptorResolver = packageScope.i.c.d;
                                descriptorResolver.getClass();
                                c9.b_2 classData = descriptorResolver.e(binaryClass);
                                u8.e_2 descriptor;
                                if (classData != null) {
                                    c9.h_2 components = descriptorResolver.a;
                                    if (components == null) {
                                        // components must be set before this path runs; otherwise
                                        // throwUninitializedPropertyAccessException is raised.
                                        Intrinsics.throwUninitializedPropertyAccessException("components");
                                        throw null;
                                    }
                                    Q8.a_2 classId = r9.b_2.a(binaryClass.a);
                                    descriptor = components.a.a(classId, classData);
                                } else {
                                    descriptor = null;
                                }
                                if (descriptor != null) {
                                    lookupResult = new E8.p_2(descriptor);
                                }
                            } else {
                                lookupResult = E8.r_2.a;
                            }
                        }
                        // There are three outcomes: E8.p_2 returns its descriptor, and E8.r_2
                        // returns null. E8.q_2 is the default, also kept when resolution yields
                        // null, and falls back to a Java class lookup. Any other type throws
                        // NoWhenBranchMatchedException.
                        if (lookupResult instanceof E8.p_2) {
                            return ((E8.p_2) lookupResult).a;
                        }
                        if (!(lookupResult instanceof E8.r_2)) {
                            if (!(lookupResult instanceof E8.q_2)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            // Without a Java class from the request, the class is loaded by a
                            // binary name built as in kind 2, so package a.b and name Outer give
                            // a.b.Outer.
                            if (javaClass == null) {
                                f.E classFinder = context.c.b;
                                classFinder.getClass();
                                Q8.b_2 requestPackage = requestClassId.g();
                                Intrinsics.checkNotNullExpressionValue(requestPackage, "classId.packageFqName");
                                String relativeName = requestClassId.h().b().replace('.', '$');
                                String className = !requestPackage.d() ? requestPackage.b() + "." + relativeName : relativeName;
                                Class loadedClass = m2.j_2.a((ClassLoader) classFinder.a, className);
                                javaClass = loadedClass != null ? new r9.n(loadedClass) : null;
                            }
                            Q8.b_2 fqName;
                            if (javaClass != null) {
                                fqName = javaClass.e();
                            } else {
                                fqName = null;
                            }
                            // The Java class is only accepted when its name's d() is false and its
                            // parent name equals the package fragment's name. A class found under
                            // a different package is ignored and null is returned.
                            if (fqName != null && !fqName.d()) {
                                Q8.b_2 parentFqName = fqName.e();
                                x8.C_2 packageFragment = packageScope.n;
                                if (Intrinsics.areEqual(parentFqName, packageFragment.e)) {
                                    E8.h_2 javaClassDescriptor = new E8.h_2(context, packageFragment, javaClass, null);
                                    context.c.s.getClass();
                                    return javaClassDescriptor;
                                }
                            }
                        }
                    }
                    return null;
                }
            case 4:
                {
                    // Kind 4: delegates to the ManualDictationPresenter in first, passing the list
                    // and the String in second.
                    List list = (List) o;
                    Intrinsics.checkNotNullParameter(list, "it");
                    return ((ManualDictationPresenter) first).toPresentationModel(list, (String) second);
                }
            case 5:
                {
                    // Kind 5: returns the entry stored under the index in first's a. On a miss it
                    // returns what the function in second yields for that index. Nothing is
                    // written back in this branch, so every miss calls the function again.
                    int index = ((Number) o).intValue();
                    I8.c_2 cached = (I8.c_2) ((I8.t_2) first).a.get(index);
                    if (cached == null) {
                        Integer boxedIndex = index;
                        cached = (I8.c_2) ((kotlin.jvm.functions.Function1) second).invoke(boxedIndex);
                    }
                    return cached;
                }
            case 6:
                {
                    // Kind 6: builds the installment editor model for the Premise in second. It
                    // makes one EditBrataLorModel per billing, in list order, under a header built
                    // from that premise. The BrataLorEditorPresenter in first is only
                    // dereferenced.
                    List list = (List) o;
                    Intrinsics.checkNotNullParameter(list, "it");
                    ((BrataLorEditorPresenter) first).getClass();
                    Premise selectedPremise = (Premise) second;
                    InstallmentPremiseModel header = new InstallmentPremiseModel(selectedPremise);
                    Iterable iterable = (Iterable) list;
                    int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
                    ArrayList items = new ArrayList<>(capacity);
                    int position = 0;
                    for (Object item : iterable) {
                        int next = position + 1;
                        if (position < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        BrataLor billing = (BrataLor) item;
                        // Finds the premise meter whose meter id and meter number both equal the
                        // billing's. The match is case sensitive and treats null as equal to null.
                        // If nothing matches, matched ends up null and the billing's own values
                        // are used below.
                        Iterator meterIterator = ((Iterable) selectedPremise.getMeters()).iterator();
                        Object matched;
                        Meter candidate;
                        do {
                            if (!meterIterator.hasNext()) {
                                matched = null;
                                break;
                            }
                            matched = meterIterator.next();
                            candidate = (Meter) matched;
                        } while (!kotlin.text.StringsKt.equals(billing.getMeterId(), candidate.getMeterId(), false)
                                || !kotlin.text.StringsKt.equals(billing.getMeterNumber(), candidate.getMeterNumber(), false));
                        Meter meter = (Meter) matched;
                        // Start of the current day
                        org.threeten.bp.OffsetDateTime now = org.threeten.bp.OffsetDateTime.now();
                        org.threeten.bp.OffsetDateTime periodEnd = now.truncatedTo(org.threeten.bp.temporal.ChronoUnit.DAYS);
                        if (billing.getAccountingPeriodEnd() != null) {
                            org.threeten.bp.OffsetDateTime accountingPeriodEnd = billing.getAccountingPeriodEnd();
                            // An accounting end before today's midnight leaves periodEnd at
                            // midnight. For example, if today is the 10th, an end on the 15th at
                            // 18:00 gives the 16th at 18:00, while an end on the 5th gives
                            // midnight of the 10th.
                            if (!accountingPeriodEnd.isBefore(periodEnd)) {
                                org.threeten.bp.OffsetDateTime billingPeriodEnd = billing.getAccountingPeriodEnd();
                                // The accepted accounting end is shifted on its date part by
                                // one day, keeping its time and offset.
                                periodEnd = billingPeriodEnd.plusDays(1L);
                            }
                        }
                        String premiseId = billing.getPremiseId();
                        String meterId;
                        // The meter's values win over the billing's. A missing meter or a null
                        // meter field falls back to the billing's meter id, and the formatted id
                        // falls back the same way.
                        if (meter == null || (meterId = meter.getMeterId()) == null) {
                            meterId = billing.getMeterId();
                        }
                        String formattedMeterId;
                        if (meter == null || (formattedMeterId = meter.getFormattedMeterId()) == null) {
                            formattedMeterId = billing.getMeterId();
                        }
                        String billingMeterId = billing.getMeterId();
                        String meterNumber = billing.getMeterNumber();
                        String registerId;
                        if (meter != null) {
                            registerId = meter.getRegisterId();
                        } else {
                            registerId = null;
                        }
                        // An empty register id is treated like a missing one and passed on as
                        // null.
                        String shownRegisterId = registerId != null && registerId.length() != 0 && meter != null
                                ? meter.getRegisterId() : null;
                        int actualValue = billing.getActualValue();
                        int minValue = billing.getMinValue();
                        int maxValue = billing.getMaxValue();
                        ServiceType type = billing.getType();
                        // The position code matches the premise lists: a single billing gets 4,
                        // otherwise the first gets 1, the last 3 and the middle ones 2. Four
                        // billings give 1, 2, 2 and 3.
                        int itemPosition = list.size() == 1 ? 4 : position == 0 ? 1 : position == list.size() - 1 ? 3 : 2;
                        // periodEnd fills two constructor arguments, and the last argument is
                        // null.
                        items.add(new EditBrataLorModel(premiseId, meterId, formattedMeterId, billingMeterId, meterNumber, shownRegisterId,
                                actualValue, minValue, maxValue, type, itemPosition, periodEnd, periodEnd, null));
                        position = next;
                    }
                    return new InstallmentBillingsModel(header, items);
                }
            case 7:
                // Kind 7 unboxes the index and hands it to findClass.
                return findClass(((Number) o).intValue());
            case 8:
                {
                    // Kind 8: turns a save result pair of a message and a ProfileDetails into a
                    // SaveResult. Business or personal mapping is chosen from the user type of the
                    // model captured in first, not from the details in the pair. ICP_TYPE1 and
                    // V002 map as business, and every other type maps as personal.
                    kotlin.Pair pair = (kotlin.Pair) o;
                    Intrinsics.checkNotNullParameter(pair, "it");
                    boolean contains = java.util.Arrays.asList(new ProfileDetails.UserType[]{ProfileDetails.UserType.ICP_TYPE1,
                            ProfileDetails.UserType.V002}).contains(((ProfileDetailsPresentationModel) first).getProfileDetails().getUserType());
                    ProfileDetailsPresenter presenter = (ProfileDetailsPresenter) second;
                    Object details = pair.getSecond();
                    ProfileDetailsPresentationModel model = contains
                            ? ProfileDetailsPresenter.toBusinessPresentationModel(presenter, (ProfileDetails) details)
                            : ProfileDetailsPresenter.toPersonalPresentationModel(presenter, (ProfileDetails) details);
                    String message = (String) pair.getFirst();
                    return new SaveResult(message, model);
                }
            case 9:
                {
                    // Kind 9: binds the email contacts row; the payload list is only null checked.
                    // The container is emptied first so that rebinding a recycled row does not
                    // stack old email views onto new ones.
                    Intrinsics.checkNotNullParameter((List) o, "it");
                    com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder holder = (com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder) first;
                    ((LinearLayout) holder.itemView.findViewById(R.id.emailContactsContainer)).removeAllViews();
                    int position = 0;
                    for (Object item : ((EmailContactsModel) holder.getItem()).emailList) {
                        int next = position + 1;
                        if (position < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String email = (String) item;
                        LayoutInflater inflater = LayoutInflater.from(holder.getContext());
                        View itemView = holder.itemView;
                        // Inflating with attachToRoot false takes the layout parameters from the
                        // container, while the view itself is added at the end of the loop.
                        View emailContactView = inflater.inflate(R.layout.item_contact_email, (LinearLayout) itemView.findViewById(R.id.emailContactsContainer), false);
                        // The last email hides its divider; 8 is View.GONE.
                        if (position == ((EmailContactsModel) holder.getItem()).emailList.size() - 1) {
                            View dividerView = emailContactView.findViewById(R.id.dividerView);
                            Intrinsics.checkNotNullExpressionValue(dividerView, "emailContactView.dividerView");
                            dividerView.setVisibility(8);
                        }
                        ((TextView) emailContactView.findViewById(R.id.emailTextView)).setText(email);
                        View clickableView = emailContactView.findViewById(R.id.sendEmailClickableView);
                        ContactsFragment fragment = (ContactsFragment) second;
                        // Each row gets its own IndexedClickListener, built with selector 12, the
                        // ContactsFragment from second and that row's email address.
                        clickableView.setOnClickListener(new IndexedClickListener(12, fragment, email));
                        ((LinearLayout) itemView.findViewById(R.id.emailContactsContainer)).addView(emailContactView);
                        position = next;
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 10:
                {
                    // Kind 10: binds a customer service finder row from the holder's item; the
                    // payload list is only null checked. The Glide listener in second is optional.
                    Intrinsics.checkNotNullParameter((List) o, "it");
                    AdapterDelegateLayoutContainerViewHolder holder = (AdapterDelegateLayoutContainerViewHolder) first;
                    ((TextView) holder.itemView.findViewById(R.id.customerServiceAddressTextView)).setText(((CustomerServiceFinderListItemPresentationModel) holder.getItem()).city + ", "
                            + ((CustomerServiceFinderListItemPresentationModel) holder.getItem()).address);
                    Double distance = ((CustomerServiceFinderListItemPresentationModel) holder.getItem()).distance;
                    Context context = holder.getContext();
                    View itemView = holder.itemView;
                    // A known distance shows the decimalFormat text, a space and the km string. An
                    // unknown distance clears the text so a recycled row shows no old value.
                    if (distance != null) {
                        TextView distanceView = (TextView) itemView.findViewById(R.id.customerServiceDistanceTextView);
                        DecimalFormat format = NumberFormats.twoDigitFormat;
                        double distanceValue = distance;
                        Intrinsics.checkNotNullParameter(context, "context");
                        distanceView.setText(NumberFormats.decimalFormat.format(distanceValue) + " "
                                + context.getResources().getString(R.string.distance_km));
                    } else {
                        ((TextView) itemView.findViewById(R.id.customerServiceDistanceTextView)).setText("");
                    }
                    View intervalView = (TextView) itemView.findViewById(R.id.customerServiceOpenHoursTextView);
                    Intrinsics.checkNotNullExpressionValue(intervalView, "itemView.customerService\u2026OpenHoursIntervalTextView");
                    // 0 is View.VISIBLE and 8 is View.GONE, so the hours text is only shown for an
                    // open service.
                    intervalView.setVisibility(((CustomerServiceFinderListItemPresentationModel) holder.getItem()).isOpen ? 0 : 8);
                    if (((CustomerServiceFinderListItemPresentationModel) holder.getItem()).isOpen) {
                        ((TextView) itemView.findViewById(R.id.customerServiceOpenStateTextView)).setText(R.string.customer_service_open);
                        ((TextView) itemView.findViewById(R.id.customerServiceOpenHoursTextView)).setText(((CustomerServiceFinderListItemPresentationModel) holder.getItem()).openHours);
                        ((TextView) itemView.findViewById(R.id.customerServiceOpenStateTextView)).setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.eon_red));
                    } else {
                        ((TextView) itemView.findViewById(R.id.customerServiceOpenStateTextView)).setText(R.string.customer_service_closed);
                        ((TextView) itemView.findViewById(R.id.customerServiceOpenHoursTextView)).setText(null);
                        ((TextView) itemView.findViewById(R.id.customerServiceOpenStateTextView)).setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.eon_link_text));
                    }
                    Double latitude = ((CustomerServiceFinderListItemPresentationModel) holder.getItem()).latitude;
                    Double longitude = ((CustomerServiceFinderListItemPresentationModel) holder.getItem()).longitude;
                    // The map image is only requested when both coordinates are present. Otherwise
                    // the loading views are hidden and no request is made.
                    if (latitude != null && longitude != null) {
                        View mapLoadingView = (EonLoadingView) itemView.findViewById(R.id.mapLoadingView);
                        Intrinsics.checkNotNullExpressionValue(mapLoadingView, "itemView.mapLoadingView");
                        mapLoadingView.setVisibility(0);
                        View mapLoadingBackgroundView = itemView.findViewById(R.id.mapLoadingBackgroundView);
                        Intrinsics.checkNotNullExpressionValue(mapLoadingBackgroundView, "itemView.mapLoadingBackgroundView");
                        mapLoadingBackgroundView.setVisibility(0);
                        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(itemView);
                        kotlin.Lazy apiKey = StaticMapUrls.apiKey;
                        double latitudeValue = latitude;
                        double longitudeValue = longitude;
                        Intrinsics.checkNotNullParameter(context, "context");
                        // The image URI adds fixed zoom, scale, size and map type values, a marker
                        // at the item's coordinates, and the key taken from StaticMapUrls to the
                        // base builder.
                        Uri uri = StaticMapUrls.baseUriBuilder().appendQueryParameter("zoom", "12").appendQueryParameter("scale", "false")
                                .appendQueryParameter("size", "624x240").appendQueryParameter("maptype", "roadmap")
                                .appendQueryParameter("markers",
                                "color:0xEA1B0A|size:mid|" + latitudeValue + "," + longitudeValue)
                                .appendQueryParameter("key", (String) StaticMapUrls.apiKey.getValue()).build();
                        com.bumptech.glide.RequestBuilder<Drawable> drawableRequest = requestManager.as(Drawable.class).load(uri);
                        // Disk caching is turned off for this image request.
                        com.bumptech.glide.RequestBuilder<Drawable> mapRequest = drawableRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
                        LoadingViewBinder listener = (LoadingViewBinder) second;
                        // The listener is attached only when second is not null.
                        if (listener != null) {
                            mapRequest = mapRequest.listener(listener);
                        }
                        mapRequest.into((AppCompatImageView) itemView.findViewById(R.id.mapImageView));
                    } else {
                        View mapLoadingView = (EonLoadingView) itemView.findViewById(R.id.mapLoadingView);
                        Intrinsics.checkNotNullExpressionValue(mapLoadingView, "itemView.mapLoadingView");
                        mapLoadingView.setVisibility(8);
                        View mapLoadingBackgroundView = itemView.findViewById(R.id.mapLoadingBackgroundView);
                        Intrinsics.checkNotNullExpressionValue(mapLoadingBackgroundView, "itemView.mapLoadingBackgroundView");
                        mapLoadingBackgroundView.setVisibility(8);
                    }
                    // Elevated items get the list_item_elevation dimension, and all others get
                    // zero.
                    itemView.setElevation(((CustomerServiceFinderListItemPresentationModel) holder.getItem()).isElevated
                            ? context.getResources().getDimension(R.dimen.list_item_elevation) : 0.0F);
                    return kotlin.Unit.INSTANCE;
                }
            case 11:
                {
                    // Kind 11: converts an installment billings response into domain objects,
                    // attaches them to the matching cached premise and returns them.
                    BrataLorResponse response = (BrataLorResponse) o;
                    Intrinsics.checkNotNullParameter(response, "it");
                    Iterable<BrataLorNetworkModel> results = (Iterable) response.getInstallmentBillings()
                            .getResults();
                    int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(results, 10);
                    ArrayList<BrataLor> list = new ArrayList<>(capacity);
                    for (BrataLorNetworkModel model : results) {
                        list.add(model.toBrataLor());
                    }
                    BillingRepository repository = (BillingRepository) first;
                    List premises = repository.getInMemoryDataSource().premises;
                    String premiseId = (String) second;
                    Premise premise = null;
                    if (premises != null) {
                        Object match = null;
                        // The first premise with an equal id wins. If none matches, or the cached
                        // list is null, the billings are returned without being attached.
                        for (Object item : premises) {
                            if (Intrinsics.areEqual(((Premise) item).getPremiseId(), premiseId)) {
                                match = item;
                                break;
                            }
                        }
                        premise = (Premise) match;
                    }
                    if (premise != null) {
                        premise.setInstallmentBillings(list);
                    }
                    // The requested premise id is recorded on the in-memory source in every case,
                    // even when no premise matched.
                    repository.getInMemoryDataSource().premiseId = premiseId;
                    return list;
                }
            case 12:
                {
                    // A known location resumes the waiting continuation at once. A null location
                    // asks the fused location client again, and its answer resumes the same
                    // continuation.
                    Location location = (Location) o;
                    kotlinx.coroutines.CancellableContinuation continuation = (kotlinx.coroutines.CancellableContinuation) first;
                    // first must be the continuation waiting for a location, and second the
                    // Context used to obtain the location client.
                    if (location != null) {
                        continuation.resumeWith(location);
                    } else {
                        // No last known location: the fused client is asked again for its newest fix.
                        Context context = (Context) second;
                        com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context).getLastLocation()
                                .addOnSuccessListener(continuation::resumeWith)
                                .addOnFailureListener(error -> continuation.resumeWith(kotlin.ResultKt.createFailure(error)));
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 13:
                {
                    // Kind 13: on completion, whatever the cause, removes the Runnable in second
                    // through first's c, so a callback that has not run yet is dropped. The cause
                    // itself is not inspected.
                    Throwable cause = (Throwable) o;
                    ((v9.d_2) first).c.removeCallbacks((Runnable) second);
                    return kotlin.Unit.INSTANCE;
                }
            case 14:
                {
                    // Kind 14: navigates from the DashboardFragment in first for the chosen
                    // DictationMethod and the DashboardPremiseItem in second. Ordinal 0 opens
                    // manual dictation for the premise. Ordinal 1 opens the agreement modal with
                    // the premise id and the dictation info. Any other ordinal does nothing, and
                    // reordering the enum constants would change which screen opens.
                    DictationMethod method = (DictationMethod) o;
                    Intrinsics.checkNotNullParameter(method, "it");
                    int ordinal = method.ordinal();
                    DashboardPremiseItem item = (DashboardPremiseItem) second;
                    DashboardFragment fragment = (DashboardFragment) first;
                    switch (ordinal) {
                        case 0:
                            {
                                navigator.BackNavigator navController = extensions.Navigation.findNavigator(fragment);
                                // Without a navigator nothing happens, and the branch still
                                // returns Unit.
                                if (navController != null) {
                                    Object factory = ManualDictationFragment.Companion;
                                    String premiseId = item.premiseId;
                                    factory.getClass();
                                    navController.navigateTo(ManualDictationFragmentFactory.newInstance(premiseId));
                                }
                                break;
                            }
                        case 1:
                            {
                                navigator.BackNavigator navController = extensions.Navigation.findNavigator(fragment);
                                if (navController != null) {
                                    Object factory = ZenteToAgreementModalFragment.Companion;
                                    String premiseId = item.premiseId;
                                    factory.getClass();
                                    navController.navigateTo(ZenteToAgreementModalFragmentFactory.newInstance(premiseId, item.dictationInfo));
                                }
                                break;
                            }
                        default:
                            break;
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 15:
                {
                    // Kind 15: the same premise split as kind 0, for the LoginPresenter in first,
                    // with three differences. isOpus premises are left out of both groups, the
                    // mapper gets false instead of true, and the result reports whether any
                    // premise at all is flagged by isOpus.
                    List list = (List) o;
                    Intrinsics.checkNotNullParameter(list, "it");
                    Partner partner = (Partner) second;
                    boolean business;
                    if (partner != null) {
                        business = partner.isBusiness();
                    } else {
                        business = false;
                    }
                    ((LoginPresenter) first).getClass();
                    Iterable iterable = (Iterable) list;
                    ArrayList dictatable = new ArrayList<>();
                    for (Object item : iterable) {
                        Premise current = (Premise) item;
                        if (business
                                ? current.getCanDictate() && current.isInDictationInterval()
                                && !current.getCanChangeDictate() && !current.isOpus()
                                : current.getCanDictate() && current.isInDictationInterval() && !current.isOpus()) {
                            dictatable.add(item);
                        }
                    }
                    ArrayList others = new ArrayList<>();
                    for (Object item : iterable) {
                        Premise current = (Premise) item;
                        // Unlike kind 0, isOpus premises are dropped here, so they appear in
                        // neither group.
                        if (!dictatable.contains(current) && !current.isOpus()) {
                            others.add(item);
                        }
                    }
                    int dictatableCapacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(dictatable, 10);
                    ArrayList dictatableItems = new ArrayList<>(dictatableCapacity);
                    int position = 0;
                    for (Object item : dictatable) {
                        int next = position + 1;
                        if (position < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Premise current = (Premise) item;
                        int size = dictatable.size();
                        dictatableItems.add(PremiseModelMapper.toPremisePresentationModel(current, false,
                                position == 0 && size == 1 ? 4 : position == 0 && size > 1 ? 1 : position == size - 1 ? 3 : 2, business));
                        position = next;
                    }
                    int othersCapacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(others, 10);
                    ArrayList otherItems = new ArrayList<>(othersCapacity);
                    int otherPosition = 0;
                    for (Object item : others) {
                        int next = otherPosition + 1;
                        if (otherPosition < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Premise current = (Premise) item;
                        int size = others.size();
                        otherItems.add(PremiseModelMapper.toPremisePresentationModel(current, false,
                                otherPosition == 0 && size == 1 ? 4 : otherPosition == 0 && size > 1 ? 1 : otherPosition == size - 1 ? 3 : 2, business));
                        otherPosition = next;
                    }
                    boolean hasOpus = false;
                    // For an empty collection the check short-circuits, and hasOpus stays false
                    // without iterating.
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        for (Object item : iterable) {
                            if (((Premise) item).isOpus()) {
                                hasOpus = true;
                                break;
                            }
                        }
                    }
                    return new DictationPresentationModel(dictatableItems, otherItems, hasOpus);
                }
            case 16:
                // Kind 16 delegates to nearestCustomerService.
                return nearestCustomerService(o);
            default:
                {
                    // Default branch, for every kind outside 0 to 16: stores a selected country
                    // name on the row's CountrySelectItem and reports the change to the
                    // ProfileEditorFragment in second, when one is present.
                    AdapterDelegateLayoutContainerViewHolder holder = (AdapterDelegateLayoutContainerViewHolder) first;
                    // The previous name is read before the item is overwritten, so the fragment
                    // receives both the old and the new value.
                    String previousValue = ((CountrySelectItem) holder.getItem()).countryName;
                    CountrySelectItem item = (CountrySelectItem) holder.getItem();
                    String selectedValue = null;
                    // Any non-String value, including null, clears the stored name.
                    if (o instanceof String) {
                        selectedValue = (String) o;
                    }
                    item.countryName = selectedValue;
                    ProfileEditorFragment fragment = (ProfileEditorFragment) second;
                    if (fragment != null) {
                        fragment.onSelectionChanged((CountrySelectItem) holder.getItem(), previousValue);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
