/*
 * Implements one mapping function whose behaviour is chosen by the integer kind, reading its three
 * untyped fields differently for each kind. Kind 0 asks the presenter to build a premise state
 * from the first premise of a list. Kind 1 turns the premise matching an id into a ZenteToData
 * with one Dictation per meter. Kind 2 assembles a contacts presentation model for one service
 * type. Any other kind checks an annotation against cached member values. Every field is cast
 * where it is used, so a field of the wrong type for the kind throws ClassCastException.
 */
package app.dictation

import android.location.Location

import hu.renvolio.android.R
import hu.renvolio.android.domain.model.Contacts
import hu.renvolio.android.domain.model.Dictation
import hu.renvolio.android.domain.model.EverydayOpenHours
import hu.renvolio.android.domain.model.Partner
import hu.renvolio.android.domain.model.PhoneContact
import hu.renvolio.android.domain.model.Premise
import hu.renvolio.android.domain.model.ServiceType

import java.io.File
import java.lang.reflect.Method
import java.util.regex.Pattern

import app.dictation3.ZenteToData
import app.common.util.NumberFormats
import app.contacts.PhoneNumberFormatter
import app.contacts.ContactsPresentationModel
import app.contacts.presentation.ContactsPhoneNumberModel
import app.contacts.presentation.EmailContactsModel
import app.contacts.presentation.ErrorReportSectionPresentationModel
import app.contacts.presentation.MailingFaxPresentationModel
import app.contacts.presentation.PhoneContactsPresentationModel
import app.contacts.presentation.TitleResIdModel
import app.contacts.presentation.TitleStringModel
import app.customerservice.CustomerServiceState
import app.customerservice.EmptyPayload
import app.customerservice.ReadyState

/**
 * Shared mapping function; [kind] selects which mapping [invoke] performs.
 */
class PremiseDictationMapper(val subject: Any?, val extra: Any?, val argument: Any?, val kind: Int) : (Any?) -> Any {
    /**
     * Fixes kind 3 and stores the value cache in extra and the methods in argument, which is the
     * order matchesAnnotation casts them back in.
     */
    constructor(annotationClass: Class<*>, methods: List<Method>, valueCache: Map<String, Any?>) : this(annotationClass, valueCache, methods, 3)

    /**
     * @param input The annotation instance to check
     * @return `true` if the given annotation is of the correct type and all values match
     */
    fun matchesAnnotation(input: Any?): Boolean {
        val annotation = input as? Annotation
        // A non-annotation input yields null here; otherwise the annotation's Java class must
        // equal subject exactly.
        if (annotation?.annotationClass?.java != subject as Class<*>?) return false
        val methods = argument as List<Method>
        val valueCache = extra as Map<String, Any?>
        // Each method is invoked reflectively on the annotation and compared with the cached value
        // under its name. The first mismatch returns false, and an empty method list returns true.
        for (method in methods) {
            val memberName = method.name
            val expected = valueCache.get(memberName)
            val actual = method.invoke(input)
            // Arrays are compared by content for each primitive type, because == on arrays
            // compares identity. If the cached value is an array but the actual value is not the
            // same array type, the cast throws.
            val equal = if (expected is BooleanArray) {
                expected.contentEquals(actual as BooleanArray)
            } else {
                if (expected is CharArray) {
                    expected.contentEquals(actual as CharArray)
                } else {
                    if (expected is ByteArray) {
                        expected.contentEquals(actual as ByteArray)
                    } else {
                        if (expected is ShortArray) {
                            expected.contentEquals(actual as ShortArray)
                        } else {
                            if (expected is IntArray) {
                                expected.contentEquals(actual as IntArray)
                            } else {
                                if (expected is FloatArray) {
                                    expected.contentEquals(actual as FloatArray)
                                } else {
                                    if (expected is LongArray) {
                                        expected.contentEquals(actual as LongArray)
                                    } else {
                                        if (expected is DoubleArray) {
                                            expected.contentEquals(actual as DoubleArray)
                                        } else {
                                            // Object arrays compare elements with equals, so
                                            // nested arrays inside them still compare by identity.
                                            if (expected is Array<*>) {
                                                expected.contentEquals(actual as Array<*>)
                                            } else {
                                                // Non-array values use equals, so a name missing
                                                // from the cache matches only a null actual value.
                                                expected == actual
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (!equal) {
                return false
            }
        }
        return true
    }


    /**
     * Returns a presentation object for kinds 0 to 2 and a Boolean for every other kind.
     */
    override fun invoke(input: Any?): Any {
        when (kind) {
            0 -> {
                // first() throws on an empty list; LoadPremiseCoroutine builds this kind only
                // after finding exactly one entry.
                val premise = (input as List<*>).first() as Premise
                // A null partner counts as not business.
                val isBusiness = (extra as Partner?)?.isBusiness ?: false
                val premises = argument as List<*>?
                return (subject as DictationPresenter).buildPremiseState(premise, isBusiness, premises)
            }

            1 -> {
                val premises = input as List<*>
                // Throws NoSuchElementException when no premise has the id held in argument.
                val premise = premises.first { (it as Premise).premiseId == argument as String? } as Premise
                // days remaining until the end of the dictation interval, inclusive
                val daysLeft = (org.threeten.bp.LocalDate.now().until(premise.dictationDateEnd, org.threeten.bp.temporal.ChronoUnit.DAYS) + 1L).toInt()
                // For the daysLeft value above: with today the 10th and the end date the 12th,
                // until gives 2 and daysLeft is 3. On the end date itself it is 1, and after it,
                // zero or negative.
                val premiseId = premise.premiseId
                val type = premise.type
                val address = premise.address
                val inDictationInterval = premise.isInDictationInterval
                val annual = premise.isAnnual
                val dictationDateStart = premise.dictationDateStart
                val dictationDateEnd = premise.dictationDateEnd
                // Every dictation gets the same extra File as its files directory and null as its
                // eleventh constructor argument.
                val dictations = premise.meters.map { meter ->
                    val photoFile = extra as File?
                    Dictation(
                        meter.meterId, meter.formattedMeterId, meter.premiseId, meter.registerId, meter.meterNumber,
                        meter.type, meter.minValue, meter.maxValue, meter.previousMeterValue, meter.previousMeterReadDate,
                        null,
                        filesDir = photoFile,
                        wholeDigits = meter.wholeDigits,
                        decimalDigits = meter.decimalDigits,
                        cannotDictateByContract = meter.cannotDictateByContract,
                        timeout = meter.timeout
                    )
                }
                val glEnabled = premise.glEnabled
                val glForDictations = premise.glEnabled.not()
                // The 0 and true arguments are fixed; the rest comes from the premise and today's
                // date.
                val zenteToData = ZenteToData(address, type, premiseId, inDictationInterval, annual, daysLeft, dictationDateStart, dictationDateEnd, dictations, 0, glEnabled, true, glForDictations)
                return zenteToData
            }

            2 -> {
                val contacts = input as Contacts
                val type = subject as ServiceType?

                val phoneContacts = contacts.phoneContacts
                // Keeps customer-service contacts of the requested type; takeIf turns an empty
                // list into null so the lookups below fall back.
                val phoneContact = phoneContacts.filter { contact -> contact.caseType == PhoneContact.CaseType.CUSTOMER_SERVICE && contact.type == type }.takeIf(Collection<PhoneContact>::isNotEmpty)
                // The mobile and regular numbers are each taken from the first contact that has
                // one, so they may come from different contacts.
                val mobilePhone = phoneContact?.find { contact -> contact.mobile.isNotEmpty() }?.mobile
                val regularPhone = phoneContact?.find { contact -> contact.phone.isNotEmpty() }?.phone

                val phoneNumberFormatter = argument as PhoneNumberFormatter
                val phoneNumbers = mutableListOf<ContactsPhoneNumberModel>()

                if(mobilePhone != null) {
                    val title = TitleResIdModel(R.string.contacts__service__call_service__title)
                    val formatPhoneNumber = phoneNumberFormatter.formatPhoneNumber(mobilePhone)
                    // Replaces "+36 " plus the next two characters at the start of the formatted
                    // number with the fixed text. For example, "+36 20 123 4567" becomes "+36
                    // 20/30/70 123 4567"; a number not starting that way is left unchanged.
                    val phoneNumber = Pattern.compile("^\\+36 ..").matcher(formatPhoneNumber).replaceAll("+36 20/30/70")
                    phoneNumbers += ContactsPhoneNumberModel(title, phoneNumber)
                }
                if(regularPhone != null) {
                    val title = TitleResIdModel(R.string.contacts__service__call_service_regular_phone__title)
                    val formatPhoneNumber = phoneNumberFormatter.formatPhoneNumber(regularPhone)
                    val phoneNumber = formatPhoneNumber
                    phoneNumbers += ContactsPhoneNumberModel(title, phoneNumber)
                }
                // Uses the first matching contact's open hours, or always-closed hours when no
                // contact matched.
                val openHours = phoneContact?.first()?.openHours ?: EverydayOpenHours.alwaysClosed()
                val callService = PhoneContactsPresentationModel(openHours, phoneNumbers)

                val errorReportingPhoneContacts = phoneContacts.filter { contact -> contact.caseType == PhoneContact.CaseType.ERROR_REPORTING && contact.type == type }.takeIf(Collection<PhoneContact>::isNotEmpty)
                // One entry per error-reporting contact of this type, titled with its region name;
                // the regular phone field is formatted even when it is empty.
                val errorReportingPhoneNumberModels =
                    errorReportingPhoneContacts?.map { ContactsPhoneNumberModel(TitleStringModel(it.regionName), phoneNumberFormatter.formatPhoneNumber(it.phone)) } ?: emptyList()
                val errorReportingSectionPresentationModel =
                ErrorReportSectionPresentationModel(
                    if (type == ServiceType.ELECTRICAL) R.string.contacts__service__error_reporting_electrical__title else R.string.contacts__service__error_reporting_gas__title,
                    if (type == ServiceType.ELECTRICAL) R.string.contacts__service__error_reporting_electrical__subtitle else R.string.contacts__service__error_reporting_gas__subtitle,
                    errorReportingPhoneNumberModels
                )

                val errorReportingClaimAt = phoneContacts.filter { contact -> contact.caseType == PhoneContact.CaseType.ERROR_REPORTING && contact.type == type }.takeIf(Collection<PhoneContact>::isNotEmpty)
                // toSet drops duplicate addresses while keeping first-seen order; no matching
                // contacts gives an empty list.
                val emails = errorReportingClaimAt?.map { contact -> contact.email }?.toSet()?.toList() ?: emptyList()
                val emailContactsModel = EmailContactsModel(emails)

                val mailingFaxPresentationModel = MailingFaxPresentationModel(R.string.common__contacts__customer_service__mailing__subtitle, R.string.contacts__claim__claimed_service__title, null)

                val location = extra as Location?
                val customerServiceState: CustomerServiceState = if (location != null) {
                    val time = org.threeten.bp.LocalDateTime.now()
                    // Services without coordinates rank at Float.MAX_VALUE and are chosen only if
                    // none has coordinates. An empty list makes minBy throw.
                    val nearestCustomerService = contacts.customerServices.minBy { customerService -> customerService.coordinates?.distanceTo(location) ?: Float.MAX_VALUE }
                    val isOpenToday = nearestCustomerService.openHours.isOpenAt(time)
                    // The text reads "start - end" from formatClock only when the hours for the
                    // current time are Open; otherwise it is empty.
                    val openHoursText = when (val hours = nearestCustomerService.openHours.getOpenHoursFor(time)) {
                        is EverydayOpenHours.OpenHours.Open -> "${NumberFormats.formatClock(hours.startHours, hours.startMinutes)} - ${NumberFormats.formatClock(hours.endHours, hours.endMinutes)}"
                        else -> ""
                    }
                    ReadyState(nearestCustomerService.id, nearestCustomerService.city, isOpenToday, nearestCustomerService.address, openHoursText)
                } else {
                    EmptyPayload
                }
                return ContactsPresentationModel(callService, errorReportingSectionPresentationModel, emailContactsModel, mailingFaxPresentationModel, customerServiceState)
            }
            else -> return matchesAnnotation(input)
        }
    }
}
