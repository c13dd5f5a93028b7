/*
 * Packs several unrelated two-argument functions into one Lambda class. The constructor stores a
 * case index and one captured object, and invoke dispatches on the index, casting the captured
 * object and both arguments to the types that case needs. Some cases delegate to helper methods
 * here, and collectTypes recurses on itself while appending to the captured list. The app-facing
 * cases build a profile state, a login result and a billing presentation model from repository
 * data. The remaining cases compare arguments against the captured value, record list or map
 * entries, or return the captured result.
 */
package app.async.tasks;

import hu.renvolio.android.R;
import app.adapter.BillSummaryItemModel;
import app.backend.api.ApiResult;
import app.backend.api.Success;
import app.presenter.BillingPresentationModel;
import app.presenter.LoginPresenter;
import app.startup.LoginInteractors;
import app.startup.LoginResult;
import dashboard.billing.DashboardBillingCard;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import g9.A_2;
import g9.D_2;
import g9.K_2;
import g9.N_2;
import g9.T_2;
import hu.renvolio.android.data.network.model.billing.SaveBrataLorResponse;
import hu.renvolio.android.data.network.model.login.LoginResponse;
import hu.renvolio.android.domain.model.Currency;
import hu.renvolio.android.domain.model.Invoices;
import hu.renvolio.android.domain.model.OpenBill;
import hu.renvolio.android.domain.model.OpenItems;
import hu.renvolio.android.domain.model.Partner;
import hu.renvolio.android.domain.model.Premise;
import hu.renvolio.android.domain.model.ProfileDetails;
import hu.renvolio.android.domain.model.ServiceType;
import app.model.I6_2;
import app.model.d0_2;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ProfileActionFunction extends Lambda implements Function2 {
    /**
     * Selects the branch of invoke; any value outside 0 to 8 falls into the billing branch.
     */
    public final int caseIndex;
    /**
     * Its runtime type must match what the chosen case casts it to (ProfileStateMapper for 0,
     * LoginInteractors for 3, a Map for 4, LoginPresenter for the billing branch), otherwise
     * invoke throws ClassCastException.
     */
    public final Object capturedValue;

    public ProfileActionFunction(Object capturedValue, int caseIndex) {
        // Declares arity 2 to the Lambda base, matching Function2.
        super(2);
        this.caseIndex = caseIndex;
        this.capturedValue = capturedValue;
    }

    /**
     * Returns the qualifier as soon as calling a() on the captured value gives a non-null result
     * for any candidate, and null when none does or the list is empty.
     */
    public Object findFirstNonNullMatch(List candidates, Object qualifier) {
        Intrinsics.checkNotNullParameter(candidates, "$this$ifPresent");
        Intrinsics.checkNotNullParameter(qualifier, "qualifier");
        Iterable<Q8.b_2> iterable = candidates;
        // Skips iteration for empty collections; iterables that are not collections are always
        // walked.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator<Q8.b_2> iterator = iterable.iterator();
            while (iterator.hasNext()) {
                if (((v8.h_2) this.capturedValue).a(iterator.next()) != null) {
                    return qualifier;
                }
            }
        }
        return null;
    }

    /**
     * Appends an entry for the given type, then walks its arguments depth-first, so the captured
     * ArrayList ends up holding the type first and its nested arguments in pre-order.
     */
    public void collectTypes(A_2 type, D8.f_2 ownerContext) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(ownerContext, "ownerContext");
        // The context for this type is derived from the owner's context, and it, not ownerContext,
        // is what nested calls receive.
        D8.f_2 typeContext = d0_2.c(ownerContext, type.i());
        D8.c_2 qualifiersByType = typeContext.a();
        // Default qualifiers come from the TYPE_USE entry, if the context has one
        I8.c_2 defaultQualifiers = null;
        // Without a qualifier table, or without a TYPE_USE entry in it, the entry gets null
        // defaults.
        if (qualifiersByType != null) {
            I8.g typeUseQualifier = (I8.g) qualifiersByType.a.get(A8.a_2.TYPE_USE);
            if (typeUseQualifier != null) {
                defaultQualifiers = new I8.c_2(typeUseQualifier.a, null, false, typeUseQualifier.b);
            }
        }
        I8.s_2 qualifiedType = new I8.s_2(type, defaultQualifiers);
        ((ArrayList) this.capturedValue).add(qualifiedType);
        for (N_2 typeProjection : (List<N_2>) type.n0()) {
            // Arguments for which c() returns true are recorded with null defaults and not
            // descended into; all others recurse with this type's context.
            if (typeProjection.c()) {
                A_2 argumentType = typeProjection.b();
                Intrinsics.checkNotNullExpressionValue(argumentType, "arg.type");
                ((ArrayList) this.capturedValue).add(new I8.s_2(argumentType, null));
            } else {
                A_2 argumentType = typeProjection.b();
                Intrinsics.checkNotNullExpressionValue(argumentType, "arg.type");
                collectTypes(argumentType, typeContext);
            }
        }
    }

    /**
     * Records one name pair in the captured map: for example ("Int", "java/lang/Integer") stores
     * key "kotlin/Int" with value "Ljava/lang/Integer;". A repeated name overwrites the earlier
     * value.
     */
    public void addKotlinClassMapping(String kotlinSimpleName, String javaInternalName) {
        Intrinsics.checkNotNullParameter(kotlinSimpleName, "kotlinSimpleName");
        Intrinsics.checkNotNullParameter(javaInternalName, "javaInternalName");
        ((Map) this.capturedValue).put("kotlin/" + kotlinSimpleName, "L" + javaInternalName + ';');
    }

    /**
     * Returns true when the constructor of any entry in the literal's possible-type set equals the
     * constructor of type; an empty set gives false.
     */
    public boolean isIntegerLiteralOf(D_2 integerLiteralType, D_2 type) {
        Intrinsics.checkNotNullParameter(integerLiteralType, "integerLiteralType");
        Intrinsics.checkNotNullParameter(type, "type");
        com.google.android.gms.common.api.internal.l_2 typeSystem = (com.google.android.gms.common.api.internal.l_2) this.capturedValue;
        typeSystem.getClass();
        K_2 constructor = I6_2.o(integerLiteralType);
        // Only constructors of this kind carry a possible-type set; any other input throws
        // IllegalArgumentException naming the value and its Kotlin class.
        if (constructor instanceof V8.m_2) {
            Set<j9.b_2> possibleTypes = ((V8.m_2) constructor).b;
            if ((possibleTypes instanceof Collection) && possibleTypes.isEmpty()) {
                return false;
            }
            for (j9.b_2 possibleType : possibleTypes) {
                typeSystem.getClass();
                Intrinsics.checkNotNullParameter(possibleType, "$this$typeConstructor");
                K_2 possibleConstructor = I6_2.p(typeSystem, possibleType);
                typeSystem.getClass();
                if (Intrinsics.areEqual(possibleConstructor, I6_2.o(type))) {
                    return true;
                }
            }
            return false;
        }
        StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                .append(integerLiteralType).append(", ");
        throw new IllegalArgumentException(builder.append(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(integerLiteralType.getClass())).toString());
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case reads its own pair of argument types, so callers must pass arguments matching
        // the case index.
        switch (this.caseIndex) {
            case 0:
                ProfileDetails profileDetails = (ProfileDetails) obj;
                List list = (List) obj2;
                Intrinsics.checkNotNullParameter(profileDetails, "profileDetails");
                Intrinsics.checkNotNullParameter(list, "premises");
                ProfileStateMapper profileStateMapper = (ProfileStateMapper) this.capturedValue;
                // A null stored email becomes an empty string, and no pin code is passed, so
                // buildProfileState fills the pin fields with its no-pin defaults.
                String str = profileStateMapper.partnerInteractor.getInMemoryDataSource().email;
                if (str == null) {
                    str = "";
                }
                return ProfileStateMapper.buildProfileState(profileStateMapper, profileDetails, str, list, null);
            case 1:
                return findFirstNonNullMatch((List) obj, obj2);
            case 2:
                collectTypes((A_2) obj, (D8.f_2) obj2);
                return Unit.INSTANCE;
            case 3:
                LoginResponse loginResponse = (LoginResponse) obj;
                List list2 = (List) obj2;
                Intrinsics.checkNotNullParameter(loginResponse, "loginResponse");
                Intrinsics.checkNotNullParameter(list2, "premises");
                // A premise is preselected only when exactly one exists; zero or several give
                // null.
                Premise premise = list2.size() == 1 ? (Premise) kotlin.collections.CollectionsKt.first(list2) : null;
                boolean isPasswordInit = loginResponse.isPasswordInit();
                LoginInteractors loginInteractors = (LoginInteractors) this.capturedValue;
                // With no partner held in memory, the business flag is false.
                boolean partnerSelected = loginInteractors.partnerInteractor.hasSelectedPartner();
                Partner partner = loginInteractors.partnerInteractor.getInMemoryDataSource().partner;
                return new LoginResult(isPasswordInit, partnerSelected, partner == null ? false : partner.isBusiness(), premise);
            case 4:
                addKotlinClassMapping((String) obj, (String) obj2);
                return Unit.INSTANCE;
            case 5:
                u8.j_2 first = (u8.j_2) obj;
                u8.j_2 second = (u8.j_2) obj2;
                // True only when first equals the pair's b and second equals its c, in that order.
                N3.f_2 pair = (N3.f_2) this.capturedValue;
                return Intrinsics.areEqual(first, (u8.a_2) pair.b) && Intrinsics.areEqual(second, (u8.a_2) pair.c);
            case 6:
                return Boolean.valueOf(isIntegerLiteralOf((D_2) obj, (D_2) obj2));
            case 7:
                u8.i_2 constructor = (u8.i_2) obj;
                u8.i_2 javaConstructor = (u8.i_2) obj2;
                Intrinsics.checkNotNullParameter(constructor, "$this$isEffectivelyTheSameAs");
                Intrinsics.checkNotNullParameter(javaConstructor, "javaConstructor");
                // Counts as the same only when T8.l_2.j returns exactly 1.
                boolean sameAs = T8.l_2.j(constructor, javaConstructor.d((T_2) this.capturedValue)) == 1;
                return Boolean.valueOf(sameAs);
            case 8:
                SaveBrataLorResponse saveBrataLorResponse = (SaveBrataLorResponse) obj;
                List list3 = (List) obj2;
                Intrinsics.checkNotNullParameter(saveBrataLorResponse, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(list3, "<anonymous parameter 1>");
                // Both arguments are checked for null but otherwise ignored; the result is the
                // captured ApiResult cast to Success, which throws ClassCastException if it is
                // another kind.
                return (Success) ((ApiResult) this.capturedValue);
            default:
                OpenItems openItems = (OpenItems) obj;
                Invoices invoices = (Invoices) obj2;
                Intrinsics.checkNotNullParameter(openItems, "openItems");
                Intrinsics.checkNotNullParameter(invoices, "invoicesContainer");
                ((LoginPresenter) this.capturedValue).getClass();
                Iterable<OpenBill> openBills = openItems.getOpenBills();
                // Collects only payable bills; these become the summary items below, while the
                // card title, the expired flag and hasOpenBills look at all open bills.
                ArrayList arrayList = new ArrayList();
                for (Object candidate : openBills) {
                    if (((OpenBill) candidate).isPayable()) {
                        arrayList.add(candidate);
                    }
                }
                Iterable<OpenBill> openBills2 = openItems.getOpenBills();
                boolean hasPayable = false;
                // Same emptiness shortcut as above; hasPayable turns true at the first payable
                // bill and stops the scan.
                if (!(openBills2 instanceof Collection) || !((Collection) openBills2).isEmpty()) {
                    Iterator<OpenBill> it = openBills2.iterator();
                    while (it.hasNext()) {
                        if (it.next().isPayable()) {
                            hasPayable = true;
                            break;
                        }
                    }
                }
                boolean hasForeignMessage = invoices.getForeignMessage() != null;
                Iterable<OpenBill> openBills3 = openItems.getOpenBills();
                boolean hasExpired = false;
                if (!(openBills3 instanceof Collection) || !((Collection) openBills3).isEmpty()) {
                    Iterator<OpenBill> it2 = openBills3.iterator();
                    while (it2.hasNext()) {
                        if (it2.next().isExpired()) {
                            hasExpired = true;
                            break;
                        }
                    }
                }
                boolean hasOpenBills = !openItems.getOpenBills().isEmpty();
                int size = openItems.getOpenBills().size();
                // Uses the plural title when more than one open bill exists, payable or not, and
                // shows the total payable amount when any bill is payable, otherwise the total
                // amount. For example, three bills with one payable give the plural title and the
                // payable total.
                DashboardBillingCard dashboardBillingCard = new DashboardBillingCard(size > 1 ? R.string.dashboard_open_bills_title : R.string.dashboard_open_bill_title, hasPayable, hasPayable ? openItems.getTotalPayableAmount() : openItems.getTotalAmount(), openItems.getCurrency());
                ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                int index = 0;
                for (Object payableBill : arrayList) {
                    int nextIndex = index + 1;
                    // index becomes negative only after the int increment overflows, which the
                    // Kotlin helper reports by throwing.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    OpenBill openBill = (OpenBill) payableBill;
                    String address = openBill.getAddress();
                    ServiceType type = openBill.getType();
                    String billNumber = openBill.getBillNumber();
                    boolean isExpired = openBill.isExpired();
                    org.threeten.bp.OffsetDateTime expiryDate = openBill.getExpiryDate();
                    double amount = openBill.getAmount();
                    Currency currency = openBill.getCurrency();
                    // With three payable bills, indices 0, 1 and 2 get position codes 1, 2 and 3;
                    // one payable bill gets 4. The index is the bill's place among payable bills,
                    // not among all open bills.
                    int itemCount = arrayList.size();
                    // Position in the list: 4 = only item, 1 = first, 3 = last, 2 = middle
                    arrayList2.add(new BillSummaryItemModel(index, address, type, billNumber, isExpired, expiryDate, amount, currency, index == 0 && itemCount == 1 ? 4 : index == 0 && 1 < itemCount ? 1 : index == itemCount - 1 ? 3 : 2, openBill.toSelectedBillData()));
                    index = nextIndex;
                }
                // Combines the foreign-message, any-expired and any-open flags with the card and
                // the payable summary items.
                return new BillingPresentationModel(hasForeignMessage, hasExpired, hasOpenBills, dashboardBillingCard, arrayList2);
        }
    }
}
