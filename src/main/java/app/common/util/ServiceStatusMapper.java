/*
 * Maps premise and service data to analytics and availability values. toServiceKind turns a
 * ServiceType into its analytics parameter. resolveAvailability derives a three-way availability
 * from the premise flags, with separate rules for business and private premises. The lazy mapper
 * field runs AnalyticsProvider.ANALYTICS on first access and then keeps that FirebaseAnalytics
 * instance.
 */
package app.common.util;

import datasource.InMemoryDataSource;

import hu.renvolio.android.domain.model.ServiceType;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import prefs.UserPreferences;

import ui.premise.PremisePresentationModel;

public abstract class ServiceStatusMapper {
    public static final Lazy mapper = LazyKt.lazy(AnalyticsProvider.ANALYTICS);

    public static UserPreferences primaryCache;

    public static InMemoryDataSource inMemoryDataSource;

    public static PremiseAnalyticsParams toServiceKind(ServiceType serviceType) {
        Intrinsics.checkNotNullParameter(serviceType, "<this>");
        switch (serviceType) {
            case ELECTRICAL:
                return PremiseAnalyticsParams.ELECTRICAL;
            case GAS:
                return PremiseAnalyticsParams.GAS;
            case BOTH:
                return PremiseAnalyticsParams.BOTH;
            // Any other ServiceType yields null, so callers must handle a missing parameter.
            default:
                return null;
        }
    }

    public static Availability resolveAvailability(PremisePresentationModel premisePresentationModel) {
        Intrinsics.checkNotNullParameter(premisePresentationModel, "<this>");
        Availability availability = Availability.TRUE;
        UnavailableAvailability notAvailable = Availability.NOT_AVAILABLE;
        FalseAvailability falseAvailability = Availability.FALSE;
        boolean isBusiness = premisePresentationModel.isBusiness;
        boolean canDictate = premisePresentationModel.canDictate;
        boolean isInDictationInterval = premisePresentationModel.isInDictationInterval;

        // Private premise: a contract ban gives NOT_AVAILABLE. Otherwise the result is TRUE only
        // when canDictate and isInDictationInterval both hold, and FALSE in every other case.
        if (!isBusiness) {
            boolean cannotDictateByContract = premisePresentationModel.cannotDictateByContract;
            if (!cannotDictateByContract) {
                if (!canDictate || !isInDictationInterval || cannotDictateByContract) {
                    availability = falseAvailability;
                }
            } else {
                availability = notAvailable;
            }
            return availability;
        }

        // Business premise, checked in this order: unable to dictate, outside the interval and
        // with a start date gives FALSE; unable to dictate in any other case gives NOT_AVAILABLE.
        // Able to dictate with canChangeDictate gives FALSE even inside the interval, able and
        // inside gives TRUE, and anything left gives NOT_AVAILABLE.
        if (!canDictate && !isInDictationInterval && premisePresentationModel.dictationDateStart != null) {
            return falseAvailability;
        }
        if (!canDictate) {
            return notAvailable;
        }
        if (canDictate && premisePresentationModel.canChangeDictate) {
            return falseAvailability;
        }
        if (canDictate && isInDictationInterval) {
            return availability;
        }
        return notAvailable;
    }

}
