/*
 * Implements one single-argument function that holds a captured target and an integer kind, and
 * chooses its behaviour in invoke from that kind. The kinds fall into a few groups: resolving and
 * building class descriptors from metadata; wiring click, check and bind callbacks onto
 * adapter-delegate view holders; mapping domain and network data into presentation models or
 * repository state; and small helpers such as substring, line appending and method filtering. Each
 * branch casts both target and the argument to the types that kind expects. The target and kind
 * must therefore be paired correctly when the function is built, or the cast fails at call time.
 */
package app.delegates

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import ui.binding.ClickHandler as ClickAction
import app.backend.api.ConfigRepository
import app.backend.api.UserRepository
import app.callbacks.CloseListener
import app.cards.CardEventListener
import app.listeners.CheckedChangeListener
import app.cards.HolderBinder
import rendaza.ItemClickHandler
import rendaza.ListingItemListener
import rendaza.ServiceItemBinder
import app.contacts.ContactsBusinessPresentationModel
import app.contacts.PhoneNumberFormatter
import app.contacts.presentation.ContactsPhoneNumberModel
import app.contacts.presentation.EmailContactsModel
import app.contacts.presentation.ErrorReportSectionPresentationModel
import app.contacts.presentation.MailingFaxPresentationModel
import app.contacts.presentation.PhoneContactsPresentationModel
import app.contacts.presentation.TitleResIdModel
import app.contacts.presentation.TitleStringModel
import app.dictation.SwitchLambda
import clicks.IndexedClickListener as ClickHandler
import app.billing.BillingActionListener as ItemClickHandlerList
import ui.finder.LoadingViewBinder
import extensions.Navigation as FragmentRouterProvider
import app.model.PartnerMapper
import app.items.button.SimpleButtonListener as PartnerSelectionHolder
import app.partner.state.PartnerSelectorHandler
import app.profile2.ProfileDetailsPresenter
import hu.renvolio.android.R
import hu.renvolio.android.data.network.model.config.ConfigResult
import hu.renvolio.android.data.network.model.login.LoginResponse
import hu.renvolio.android.domain.model.AppConfig
import hu.renvolio.android.domain.model.Contacts
import hu.renvolio.android.domain.model.EverydayOpenHours
import hu.renvolio.android.domain.model.Partner
import hu.renvolio.android.domain.model.PhoneContact
import hu.renvolio.android.domain.model.ProfileDetails
import hu.renvolio.android.domain.model.ServiceType
import hu.renvolio.android.ui.common.CommonCardView
import hu.renvolio.android.ui.common.EonInputLayout
import hu.renvolio.android.ui.common.partnerview.PartnerView
import hu.renvolio.android.ui.common.podinput.PODInputLayoutGroup
import hu.renvolio.android.ui.contacts.customerservicefinder.CustomerServiceFinderFragment
import hu.renvolio.android.ui.dictation.photodictationagreement.ZenteToAgreementModalFragment
import hu.renvolio.android.ui.privacypolicy.PrivacyPolicyFragment
import hu.renvolio.android.ui.profile.ProfileFragment
import hu.renvolio.android.ui.profile.notifications.ProfileNotificationsFragment
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import java.lang.reflect.Method
import java.util.Arrays
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

/**
 * Single-argument function whose behaviour is selected by [kind];
 * [target] is the value captured for that behaviour.
 */
class DelegateFunction(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Captures presenter with kind 20, so invoke chooses between the business and personal profile
     * models; only presenter is stored.
     */
    constructor(presenter: ProfileDetailsPresenter, type: ServiceType) : this(presenter, 20)

    /**
     * Returns INVARIANT when the incoming variance equals the one read through target's a.S(), and
     * otherwise returns it unchanged. It is used by kind 14 and needs target to be an l9.d_2.
     */
    fun coerceVariance(variance: g9.Y_2): g9.Y_2 {
        return if (variance == (target as l9.d_2).a.S())
        g9.Y_2.INVARIANT
        else variance
    }

    /**
     * Appends s and then the platform line separator, and returns the same builder so calls can
     * chain. For example, "abc" on a system whose separator is "\n" adds "abc\n". It is used by
     * kind 10 and needs target to be a StringBuilder.
     */
    fun appendLine(s: String): StringBuilder {
        return (target as StringBuilder).append(s)
            .append(System.lineSeparator())
    }

    /**
     * Dispatches on kind; every branch returns directly, so branches never fall through into each
     * other. A kind with no branch of its own reaches the else case.
     */
    override fun invoke(o: Any?): Any? {
        // Empty fallback list shared by kinds 8 and 19; kind 19 reassigns it to the gas number
        // list when gas contacts exist.
        var items: List<Any?> = emptyList()
        val captured = target
        when (kind) {
            0 -> {
                val key = o as c9.d_2
                val resolver = captured as c9.f_2
                val components = resolver.b
                // Kind 0 first asks each entry of components.k in order for the class, and the
                // first non-null answer is returned.
                val iterator = components.k.iterator()
                var descriptor: ClassDescriptor?
                do {
                    val hasNext = iterator.hasNext()
                    val classId = key.a
                    // Once every entry has answered null, the class is built from its metadata
                    // instead.
                    if (!hasNext) {
                        // Class ids listed in the set f_2.c yield null at once, without any
                        // attempt to build them.
                        if (c9.f_2.c.contains(classId)) {
                            descriptor = null
                        } else {
                            var classData = key.b
                            // Prefers the class data carried by the key and falls back to looking
                            // it up through components.e.r; when both are null the result is null.
                            if (classData == null) {
                                classData = components.e.r(classId)
                            }
                            // A return@l1 inside this block means the class cannot be built, and
                            // control reaches descriptor = null below. A successful build returns
                            // from invoke directly.
                            run l1@{
                                if (classData != null) {
                                    val outerClassId = classId.outerClassId
                                    val nameResolver = classData.a
                                    val classProto = classData.b
                                    val metadataVersion = classData.c
                                    val context: c9.j_2
                                    // A class with no outer class gets a fresh context built from
                                    // a package fragment; a nested class reuses its outer class's
                                    // context.
                                    if (outerClassId == null) {
                                        val packageFqName = classId.packageFqName
                                        val fragments = (components.g_2.a(packageFqName) as Iterable<*>).iterator()
                                        // First fragment that is not a deserialized one or that declares the class
                                        var found: Any? = null
                                        while (true) {
                                            if (!fragments.hasNext()) {
                                                found = null
                                                break
                                            }
                                            found = fragments.next()
                                            val fragment = found as u8.w_2
                                            // A fragment that is not a d9.c_2 is taken without
                                            // checking names; a d9.c_2 fragment is taken only if
                                            // its name set lists the short class name.
                                            if (fragment !is d9.c_2) {
                                                break
                                            }
                                            val shortClassName = classId.shortClassName
                                            if ((fragment.m0() as e9.m_2).m().contains(shortClassName)) {
                                                break
                                            }
                                        }
                                        // When no fragment qualifies, the loop leaves found as
                                        // null and the class is not built.
                                        val packageFragment = found as u8.w_2? ?: return@l1
                                        // The type table and the version requirement table are
                                        // derived from the class proto's u and w fields, then
                                        // passed with the name resolver and metadata version to
                                        // create the context; the last argument is null.
                                        val typeTableProto = classProto.u
                                        val typeTable = N8.g(typeTableProto)
                                        val requirementTableCompanion = N8.h_2.b
                                        val requirementTableProto = classProto.w
                                        val versionRequirementTable = app.model.N4_2.a(requirementTableProto)
                                        context = resolver.b.a(
                                            packageFragment,
                                            nameResolver,
                                            typeTable,
                                            versionRequirementTable,
                                            metadataVersion,
                                            null
                                        )
                                    } else {
                                        // The outer class is resolved through resolver.a with no
                                        // class data. The nested class is built only if the outer
                                        // class is an e9.g whose name set lists this short name.
                                        val outerDescriptor = resolver.a(outerClassId, null)
                                        val outerClass = outerDescriptor as? e9.g ?: return@l1
                                        val shortClassName = classId.shortClassName
                                        if (!outerClass.m.m().contains(shortClassName)) {
                                            return@l1
                                        }
                                        context = outerClass.j
                                    }
                                    val source = classData.d
                                    // Builds the class from the context, proto, resolver, version
                                    // and source; returning here skips the remaining loop.
                                    return e9.g(
                                        context,
                                        classProto,
                                        nameResolver,
                                        metadataVersion,
                                        source
                                    )
                                }
                            }
                            descriptor = null
                        }
                        return descriptor
                    }
                    // Asks the next entry; the do-while repeats while the answer is null, so
                    // hasNext is checked before each further call.
                    descriptor = (iterator.next() as w8.c_2).a(classId)
                } while (descriptor == null)
                return descriptor
            }
            1 -> {
                // Kind 1 returns field l of the captured d9.c_2, or u8.F_2.a when that field is
                // null.
                val value = (captured as d9.c_2).l
                return if (value == null) u8.F_2.a else value
            }
            2 -> {
                val type = o as L8.Q_2
                // Kind 2 passes the type and the N8.g table reached through the captured
                // SwitchLambda's first element to M4_2.a.
                return app.model.M4_2.a(
                    type,
                    ((((captured as SwitchLambda).first as c0.b_2).g as c9.j_2).f as N8.g)
                )
            }
            3 -> {
                // Kind 3 wires a card row: the close action and the main layout's click both get
                // the listener and holder, and then the row is bound with HolderBinder variant 0.
                // The item view must be a CommonCardView.
                val holder = o as AdapterDelegateLayoutContainerViewHolder<*>
                val itemView = holder.itemView
                val view = itemView as CommonCardView
                val listener = captured as CardEventListener
                view.setCloseListener(CloseListener(8, listener, holder))
                (itemView.findViewById<LinearLayout>(R.id.mainLayout)).setOnClickListener(
                    ClickHandler(5, listener, holder)
                )
                holder.bind(HolderBinder(holder, 0))
                return Unit
            }
            4 -> {
                // Kind 4 maps each partner against the captured partner, keeping order and size;
                // an empty list gives an empty list.
                val list = o as List<*>
                val partners = ArrayList<Any?>(list.size)
                for (partner in list) {
                    partners.add(PartnerMapper.map(partner as Partner, captured as Partner))
                }
                return partners
            }
            5 -> {
                // Kind 5 forwards the type, together with the captured object's o field, to the c
                // method of the o component reached through l.c.
                val type = o as x8.J_2
                val deserialized = captured as e9.e_2
                return (deserialized.l.c as c9.h_2).o.c(deserialized.o, type)
            }
            6 -> {
                val name = o as Q8.e_2
                val lookup = captured as V0.m_2
                // Kind 6 looks the name up in the captured map. An unknown name returns null; a
                // known one builds an x8.r_2 whose e9.a_2 part holds the entry proto and this same
                // function instance.
                val entryProto = (lookup.b as LinkedHashMap<Any?, Any?>)[name] as L8.t_2?
                val result: x8.r_2?
                if (entryProto != null) {
                    val owner = lookup.a as e9.g
                    result = x8.r_2.w(
                        (owner.j.c as c9.h_2).b,
                        owner,
                        name,
                        lookup.d as f9.i_2,
                        e9.a_2(
                            (owner.j.c as c9.h_2).b,
                            CloseListener(9, entryProto, this)
                        ),
                        u8.F_2.a
                    )
                } else {
                    result = null
                }
                return result
            }
            7 -> {
                // Kinds 7, 9, 13 and 25 each set a click listener on the whole row and then bind
                // it. The ClickHandler index and the HolderBinder variant chosen here must match
                // the captured object's type.
                val holder = o as AdapterDelegateLayoutContainerViewHolder<*>
                val fragment = captured as PrivacyPolicyFragment
                val clickHandler = ClickHandler(7, fragment, holder)
                holder.itemView.setOnClickListener(clickHandler)
                holder.bind(HolderBinder(holder, 3))
                return Unit
            }
            8 -> {
                // Kind 8 fills the supertypes holder's list; owner.d() is called both before and
                // after the fallback is chosen.
                val supertypes = o as g9.e_2
                val owner = captured as g9.g
                owner.d()
                var superTypes: Collection<*> = supertypes.b
                // When no supertypes were found, the list is the owner's default type as a single
                // element, or the empty fallback when c() returns null.
                if (superTypes.isEmpty()) {
                    val defaultType = owner.c()
                    val defaults = if (defaultType != null) listOf(defaultType) else null
                    superTypes = defaults ?: items
                }
                owner.d()
                val list = superTypes as? List<*>
                // Stores the result as a List, making a copy only when the collection is not
                // already one.
                supertypes.a = list ?: superTypes.toList()
                return Unit
            }
            9 -> {
                val holder = o as AdapterDelegateLayoutContainerViewHolder<*>
                val handler = captured as ItemClickHandlerList
                val clickHandler = ClickHandler(8, handler, holder)
                holder.itemView.setOnClickListener(clickHandler)
                holder.bind(HolderBinder(holder, 4))
                return Unit
            }
            10 -> {
                // Kind 10 appends the string as one line to the captured builder and returns the
                // builder.
                val line = o as String
                return appendLine(line)
            }
            11 -> {
                // Kind 11 navigates back only when the argument is true and a router is found for
                // the fragment; false does nothing.
                val agreed = o as Boolean
                if (agreed) {
                    val fragment = captured as ZenteToAgreementModalFragment
                    val router = FragmentRouterProvider.find(fragment)
                    if (router != null) {
                        router.navigateBack()
                    }
                }
                return Unit
            }
            12 -> {
                val holder = o as AdapterDelegateLayoutContainerViewHolder<*>
                // Kind 12 puts the click on the select-partner button rather than on the row, then
                // binds with variant 6.
                val view = holder.itemView.findViewById<Button>(R.id.selectPartnerButton)
                val selectionHolder = captured as PartnerSelectionHolder
                view.setOnClickListener(
                    ClickHandler(10, selectionHolder, holder)
                )
                holder.bind(HolderBinder(holder, 6))
                return Unit
            }
            13 -> {
                // Kind 13 wires a profile row the same way, with ClickHandler index 11 and
                // HolderBinder variant 9.
                val holder = o as AdapterDelegateLayoutContainerViewHolder<*>
                val fragment = captured as ProfileFragment
                val clickHandler = ClickHandler(11, fragment, holder)
                holder.itemView.setOnClickListener(clickHandler)
                holder.bind(HolderBinder(holder, 9))
                return Unit
            }
            14 -> {
                val variance = o as g9.Y_2
                // Kind 14 applies coerceVariance to the argument.
                return coerceVariance(variance)
            }
            15 -> {
                val holder = o as AdapterDelegateLayoutContainerViewHolder<*>
                val itemView = holder.itemView
                // Kind 15 routes the three buttons to one listener, told apart by indices 0, 1 and
                // 2.
                val button = itemView.findViewById<Button>(R.id.dictateButton)
                val listener = captured as ListingItemListener
                button.setOnClickListener(
                    ItemClickHandler(listener, holder, 0)
                )
                itemView.findViewById<Button>(R.id.zenteToButton).setOnClickListener(
                    ItemClickHandler(listener, holder, 1)
                )
                itemView.findViewById<TextView>(R.id.premiseButtonTextView).setOnClickListener(
                    ItemClickHandler(listener, holder, 2)
                )
                // Clips the service pack card to its outline. The elevation dimension is read once
                // and handed to the binder.
                itemView.findViewById<View>(R.id.servicePackCard).setClipToOutline(true)
                val context: Context = holder.context
                val dimension = context.resources.getDimension(R.dimen.cardElevation)
                // The ambient and spot shadow colour setters exist only from API 28, so older
                // devices keep their default shadows.
                if (Build.VERSION.SDK_INT >= 28) {
                    itemView.setOutlineAmbientShadowColor(
                        androidx.core.content.ContextCompat.getColor(context, R.color.ambientShadowColor)
                    )
                    itemView.setOutlineSpotShadowColor(
                        androidx.core.content.ContextCompat.getColor(context, R.color.ambientShadowColor)
                    )
                }
                holder.bind { ServiceItemBinder(holder, dimension, listener).invoke(it) }
                return Unit
            }
            16 -> {
                val holder = o as AdapterDelegateLayoutContainerViewHolder<*>
                // Kind 16 forwards the electrical switch's check changes to the notifications
                // fragment, then binds with variant 10.
                val button = holder.itemView.findViewById<SwitchCompat>(R.id.electricalSwitch)
                val fragment = captured as ProfileNotificationsFragment
                button.setOnCheckedChangeListener(
                    CheckedChangeListener(fragment, holder, 0)
                )
                holder.bind(HolderBinder(holder, 10))
                return Unit
            }
            17 -> {
                val holder = o as AdapterDelegateLayoutContainerViewHolder<*>
                val itemView = holder.itemView
                // Kind 17 styles the partner row with a background, the card elevation and, from
                // API 28, black ambient and spot shadows.
                itemView.findViewById<PartnerView>(
                    R.id.partnerView
                ).setBackgroundResource(R.color.partner_selector_row_background)
                val context: Context = holder.context
                itemView.elevation = context.resources.getDimension(R.dimen.cardElevation)
                if (Build.VERSION.SDK_INT >= 28) {
                    itemView.setOutlineAmbientShadowColor(context.getColor(R.color.blackAmbient))
                    itemView.setOutlineSpotShadowColor(context.getColor(R.color.blackAmbient))
                }
                val handler = captured as PartnerSelectorHandler?
                itemView.setOnClickListener(ClickAction(handler, 13))
                holder.bind(HolderBinder(holder, 11))
                return Unit
            }
            18 -> {
                // These POD types use the three-part Hungarian identifier fields
                val isThreePartPod = o == "HU000110" || o == "HU000120" ||
                    o == "HU000130" || o == "HU000210" ||
                    o == "HU000220" || o == "HU000310" ||
                    o == "HU001000"
                // Three cases follow: listed codes show the three-part fields, "39N" shows the
                // single field, and anything else, including null, hides all four. Visibility 0 is
                // VISIBLE and 8 is GONE, and every hidden field is also cleared so it cannot keep
                // a stale value.
                val group = captured as PODInputLayoutGroup
                if (isThreePartPod) {
                    (group.findCachedView(R.id.PODIdentifierHUPart1InputLayout) as EonInputLayout).visibility = 0
                    (group.findCachedView(R.id.PODIdentifierHUPart2InputLayout) as EonInputLayout).visibility = 0
                    (group.findCachedView(R.id.PODIdentifierHUPart3InputLayout) as EonInputLayout).visibility = 0
                    (group.findCachedView(R.id.PODIdentifier39NInputLayout) as EonInputLayout).visibility = 8
                    (group.findCachedView(R.id.PODIdentifier39NInputLayout) as EonInputLayout).setValue("")
                } else if (o == "39N") {
                    (group.findCachedView(R.id.PODIdentifierHUPart1InputLayout) as EonInputLayout).visibility = 8
                    (group.findCachedView(R.id.PODIdentifierHUPart2InputLayout) as EonInputLayout).visibility = 8
                    (group.findCachedView(R.id.PODIdentifierHUPart3InputLayout) as EonInputLayout).visibility = 8
                    (group.findCachedView(R.id.PODIdentifier39NInputLayout) as EonInputLayout).visibility = 0
                    (group.findCachedView(R.id.PODIdentifierHUPart1InputLayout) as EonInputLayout).setValue("")
                    (group.findCachedView(R.id.PODIdentifierHUPart2InputLayout) as EonInputLayout).setValue("")
                    (group.findCachedView(R.id.PODIdentifierHUPart3InputLayout) as EonInputLayout).setValue("")
                } else {
                    (group.findCachedView(R.id.PODIdentifierHUPart1InputLayout) as EonInputLayout).visibility = 8
                    (group.findCachedView(R.id.PODIdentifierHUPart2InputLayout) as EonInputLayout).visibility = 8
                    (group.findCachedView(R.id.PODIdentifierHUPart3InputLayout) as EonInputLayout).visibility = 8
                    (group.findCachedView(R.id.PODIdentifier39NInputLayout) as EonInputLayout).visibility = 8
                    (group.findCachedView(R.id.PODIdentifierHUPart1InputLayout) as EonInputLayout).setValue("")
                    (group.findCachedView(R.id.PODIdentifierHUPart2InputLayout) as EonInputLayout).setValue("")
                    (group.findCachedView(R.id.PODIdentifierHUPart3InputLayout) as EonInputLayout).setValue("")
                    (group.findCachedView(R.id.PODIdentifier39NInputLayout) as EonInputLayout).setValue("")
                }
                // The group's listener runs after every change, whichever branch was taken.
                val changeListener = group.onPODChangedListener
                if (changeListener != null) {
                    changeListener()
                }
                return Unit
            }
            19 -> {
                // Kind 19 builds the contacts screen model: fixed phone numbers with default
                // opening hours, error-report sections for electricity and gas, an email list and
                // the mailing and fax texts.
                val contacts = o as Contacts
                val phoneContacts = contacts.phoneContacts
                val customerServiceContacts = ArrayList<Any?>()
                for (contact in phoneContacts) {
                    if (contact.caseType == PhoneContact.CaseType.CUSTOMER_SERVICE &&
                        contact.type == ServiceType.ELECTRICAL
                    ) {
                        customerServiceContacts.add(contact)
                    }
                }
                customerServiceContacts.isEmpty()
                val openHours = EverydayOpenHours.Companion.defaultBusinessOpenHours()
                // The two customer service numbers are fixed values and do not come from the
                // contacts.
                val numbers = arrayOf(
                    ContactsPhoneNumberModel(
                        TitleResIdModel(R.string.customer_service_primary_number_title),
                        "1800"
                    ),
                    ContactsPhoneNumberModel(
                        TitleResIdModel(R.string.customer_service_secondary_number_title),
                        "+36 1 555 0100"
                    )
                )
                val numberList = listOf(*numbers)
                val phoneModel = PhoneContactsPresentationModel(openHours, numberList)
                val electricPhoneContacts = contacts.phoneContacts
                // Electrical error-report contacts are collected here; when none match, the list
                // becomes null and the section gets the empty fallback.
                var electricContacts: ArrayList<PhoneContact>? = ArrayList()
                for (contact in electricPhoneContacts) {
                    if (contact.caseType == PhoneContact.CaseType.ERROR_REPORTING &&
                        contact.type == ServiceType.ELECTRICAL
                    ) {
                        electricContacts!!.add(contact)
                    }
                }
                if (electricContacts!!.isEmpty()) {
                    electricContacts = null
                }
                val formatter = captured as PhoneNumberFormatter
                val electricNumbers: List<*>
                if (electricContacts == null) {
                    electricNumbers = items
                } else {
                    val electricNumberList = ArrayList<Any?>(electricContacts.size)
                    electricNumbers = electricNumberList
                    // Each contact becomes a row titled with its region name and showing its
                    // number formatted by the captured formatter.
                    for (phoneContact in electricContacts) {
                        val regionName = phoneContact.regionName
                        val title = TitleStringModel(regionName)
                        val phone = PhoneNumberFormatter.formatPhone(formatter, phoneContact.phone)
                        electricNumberList.add(ContactsPhoneNumberModel(title, phone))
                    }
                }
                val electricSection = ErrorReportSectionPresentationModel(
                    R.string.customer_service_error_report_electric_section_title,
                    R.string.customer_service_error_report_electric_section_message,
                    electricNumbers
                )
                val gasPhoneContacts = contacts.phoneContacts
                val gasContacts = ArrayList<Any?>()
                for (contact in gasPhoneContacts) {
                    if (contact.caseType == PhoneContact.CaseType.ERROR_REPORTING &&
                        contact.type == ServiceType.GAS
                    ) {
                        gasContacts.add(contact)
                    }
                }
                // For gas, the fallback list stays empty when there are no matches; otherwise it
                // is replaced by one formatted row per contact. For example, two gas contacts give
                // two rows.
                val gasIterable: Iterable<*>? = if (gasContacts.isEmpty()) null else gasContacts
                if (gasIterable != null) {
                    val gasNumbers = ArrayList<Any?>(gasContacts.size)
                    items = gasNumbers
                    for (phoneContact in gasIterable as Iterable<PhoneContact>) {
                        val regionName = phoneContact.regionName
                        val title = TitleStringModel(regionName)
                        val phone = PhoneNumberFormatter.formatPhone(formatter, phoneContact.phone)
                        gasNumbers.add(ContactsPhoneNumberModel(title, phone))
                    }
                }
                val gasSection = ErrorReportSectionPresentationModel(
                    R.string.customer_service_error_report_gas_section_title,
                    R.string.customer_service_error_report_gas_section_message,
                    items
                )
                val emails = listOf("info@company.example")
                val emailModel = EmailContactsModel(emails)
                val faxHeader = R.string.customer_service_fax_header
                val mailingModel = MailingFaxPresentationModel(
                    R.string.customer_service_mailing_info,
                    R.string.customer_service_mailing_header,
                    faxHeader
                )
                // Both sections are always present, electricity first, even when one has no
                // numbers.
                val sections = listOf(electricSection, gasSection)
                return ContactsBusinessPresentationModel(phoneModel, sections, emailModel, mailingModel)
            }
            20 -> {
                // Kind 20 sends users of type ICP_TYPE1 or V002 to the business model; every other
                // user type, including null, gets the personal model.
                val profileDetails = o as ProfileDetails
                val contains = listOf(
                    ProfileDetails.UserType.ICP_TYPE1,
                    ProfileDetails.UserType.V002
                ).contains(profileDetails.userType)
                val presenter = captured as ProfileDetailsPresenter
                return if (contains) ProfileDetailsPresenter.toBusinessPresentationModel(
                    presenter,
                    profileDetails
                ) else ProfileDetailsPresenter.toPersonalPresentationModel(
                    presenter,
                    profileDetails
                )
            }
            21 -> {
                // Accepts non-synthetic methods, leaving out an enum's generated values()/valueOf(String)
                val method = o as Method
                // Kind 21: a synthetic method is never accepted. For an enum, values() with no
                // parameters and valueOf(String) are rejected, while a valueOf with other
                // parameters is accepted.
                var accepted = false
                if (!method.isSynthetic()) {
                    if ((captured as r9.n).a.isEnum()) {
                        val name = method.name
                        val isEnumMember = when (name) {
                            "values" -> method.getParameterTypes().isEmpty()
                            "valueOf" -> Arrays.equals(
                                method.getParameterTypes(),
                                arrayOf<Class<*>>(String::class.java)
                            )
                            else -> false
                        }
                        if (!isEnumMember) {
                            accepted = true
                        }
                    } else {
                        accepted = true
                    }
                }
                return accepted
            }
            22 -> {
                // Kind 22 ignores the argument, runs the captured zero-argument function and
                // returns its result.
                val callback = captured as () -> Any?
                return callback()
            }
            23 -> {
                val overridden = o as u8.b_2
                var matches = false
                // Kind 23 is true only when J() returns 1 and the containing declaration passes
                // t8.d_2.g.
                if (overridden.J() == 1) {
                    val containing = overridden.o_3() as ClassDescriptor
                    if (t8.d_2.g(containing)) {
                        matches = true
                    }
                }
                return matches
            }
            24 -> {
                // Kind 24 takes an inclusive range. For example, "abcdef" with 1..3 gives "bcd"; a
                // range outside the text throws.
                val range = o as IntRange
                val charSequence = captured as CharSequence
                return charSequence.substring(range)
            }
            25 -> {
                val holder = o as AdapterDelegateLayoutContainerViewHolder<*>
                val fragment = captured as CustomerServiceFinderFragment
                // Kind 25 uses ClickHandler index 13, sets black shadows from API 28, and binds
                // through a SwitchLambda that wraps a loading view binder.
                val clickHandler = ClickHandler(13, fragment, holder)
                val itemView = holder.itemView
                itemView.setOnClickListener(clickHandler)
                if (Build.VERSION.SDK_INT >= 28) {
                    val context = holder.context
                    itemView.setOutlineAmbientShadowColor(
                        androidx.core.content.ContextCompat.getColor(context, R.color.blackAmbient)
                    )
                    itemView.setOutlineSpotShadowColor(
                        androidx.core.content.ContextCompat.getColor(context, R.color.blackAmbient)
                    )
                }
                val binder = LoadingViewBinder(holder)
                holder.bind { SwitchLambda(10, holder, binder).invoke(it) }
                return Unit
            }
            26 -> {
                // Kind 26 marks the user as logged in before mapping the partners, so the flag is
                // set even when the list is empty.
                val response = o as LoginResponse
                val repository = captured as UserRepository
                repository.inMemoryDataSource.isLoggedIn = true
                val partnerModels = response.partners
                // Sizes the list from the collection when it is one, and otherwise starts with a
                // capacity of 10.
                val partners = ArrayList<Any?>(
                    if (partnerModels is Collection<*>) partnerModels.size else 10
                )
                for (partnerNetworkModel in partnerModels) {
                    partners.add(partnerNetworkModel.toPartner())
                }
                return partners
            }
            27 -> {
                val value = o as String
                // Kind 27 passes the string to L on the captured object, treated as a u9.s_2.
                val sink = (captured as u9.r_2) as u9.s_2
                sink.L(value)
                return Unit
            }
            28 -> {
                val result = o as ConfigResult
                // Kind 28 enables the config only when the value equals "X" exactly. It stores the
                // new config in the in-memory source and returns it.
                val enabled = result.value == "X"
                val config = AppConfig(enabled)
                val repository = captured as ConfigRepository
                repository.inMemoryDataSource.appConfig = config
                return config
            }
            else -> {
                // Any kind outside 0 to 28 lands here: it asks the module's m() for g, passing the
                // captured owner's s() and INVARIANT.
                val module = o as u8.s_2
                val builtIns = module.m()
                val variance = g9.Y_2.INVARIANT
                val owner = captured as r8.i_2
                return builtIns.g(owner.s(), variance)
            }
        }
    }
}
