/*
 * Runs one no-argument body, picked by kind, against the target given at construction, and returns
 * that body's result from invoke. Each branch first casts target to the type it expects, so a kind
 * paired with a target of another type throws ClassCastException. Branches that act on fragments
 * or activities return Unit; the others return maps, lists, iterators or Float pixel sizes. Kinds
 * 0 to 28 have their own branches, and any other value falls to the last one.
 */
package app.async.tasks

import android.util.TypedValue
import android.view.View
import extensions.Navigation as NavHelper
import app.startup.StartupFlowLambda
import splash.SplashViewModel as StartupViewModel
import g9.K_2
import g9.N_2
import g9.O_2
import g9.Y_2
import hu.renvolio.android.R
import hu.renvolio.android.ui.billing.ebill.EBillFragment
import hu.renvolio.android.ui.billing.ebill.ebilladdbankaccount.EBillAddBankAccountFragment
import hu.renvolio.android.ui.billing.bratalor.BrataLorFragment
import hu.renvolio.android.ui.common.EonInputLayout
import hu.renvolio.android.ui.dictation.DictationFragment
import hu.renvolio.android.ui.dictation.zenteto.ZenteToFragment
import hu.renvolio.android.ui.dictation.zenteto.cameradictation.cameradictationedit.CameraDictationEditFragment
import hu.renvolio.android.ui.dictation.zenteto.photodictationconfirmation.ZenteToConfirmationFragment
import hu.renvolio.android.ui.dictation.zenteto.sendphotodictation.SendZenteToFragment
import hu.renvolio.android.ui.dictation.photodictationagreement.premiseselector.PremiseSelectorFragment
import hu.renvolio.android.ui.login.LoginFragment
import hu.renvolio.android.ui.main.MainActivity
import hu.renvolio.android.ui.profile.userid.UserIdFragment
import hu.renvolio.android.ui.profile.userid.editpincode.EditPinCodeFragment
import hu.renvolio.android.ui.profile.userid.edituseridname.EditUserIdNameFragment
import hu.renvolio.android.ui.splash.SplashActivity
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import app.model.A6_2
import app.model.Z5_2
import app.model.b7_2
import app.model.q5
import m2.G_2
import u8.I_2

/** Shared no-argument lambda bodies; [kind] selects the one that runs on [target]. */
class CaseDispatcher(
    private val target: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val f = target as UserIdFragment
            // Nothing runs unless both the handler and its selected partner are non-null; a
            // handler that is not a MainActivity throws ClassCastException.
            f.partnerSelectorHandler?.let { selectorOwner ->
                (selectorOwner as MainActivity).selectedPartner?.let { selected -> f.viewModel.showPartnerView(selected) }
            }
            Unit
        }
        1 -> {
            val argument = (target as B8.k_2).c
            val enumArgument = argument as? r9.s_2
            // Only an r9.s_2 argument takes part in the lookup; any other argument, or a lookup
            // with no entry, ends in an empty map.
            val retention = if (enumArgument != null) {
                (B8.g.b as Map<*, *>)[Q8.e_2.e(enumArgument.b.name).b()] as v8.m_2?
            } else {
                null
            }
            val retentionValue = if (retention != null) {
                V8.i_2(Q8.a_2.j(r8.i_2.k.B), Q8.e_2.e(retention.name))
            } else {
                null
            }
            if (retentionValue != null) mapOf(Pair(B8.e_2.h, retentionValue)) else emptyMap()
        }
        2 -> {
            val argument = (target as B8.l_2).c
            // An r9.g passes its a() result to B8.g.a, an r9.s_2 is first wrapped in a one-element
            // list, and any other argument yields an empty map.
            val value = when (argument) {
                is r9.g -> B8.g.a(argument.a())
                is r9.s_2 -> B8.g.a(listOf(argument))
                else -> null
            }
            if (value != null) mapOf(Pair(B8.e_2.g, value)) else emptyMap()
        }
        3 -> {
            val f = target as EBillFragment
            // Unlike kind 0, loadBills runs even without a handler, with null in place of the
            // selected partner; kinds 4 and 17 follow the same rule.
            f.viewModel.loadBills(
                f.accountNumber,
                f.partnerSelectorHandler?.let { selectorOwner -> (selectorOwner as MainActivity).selectedPartner }
            )
            Unit
        }
        4 -> {
            val f = target as DictationFragment
            val premiseId = f.premiseId
            val selected = f.partnerSelectorHandler?.let { selectorOwner ->
                (selectorOwner as MainActivity).selectedPartner
            }
            f.viewModel.openUrl(premiseId, selected)
            Unit
        }
        5 -> {
            val holder = target as E8.d_2
            // Each map value goes through holder.d.c.d.a, and values for which that returns null
            // are left out.
            val binaryClasses = (A6_2.a(holder.e.h, E8.n.m[0]) as Map<*, *>).values
            (binaryClasses.mapNotNull { binaryClass -> holder.d.c.d.a(holder.e, binaryClass as q8.b_2) }).toList()
        }
        6 -> G_2.b((target as E8.g).e as E8.h_2)
        7 -> {
            // The first member that resolves to null stops the mapping with an AssertionError
            // naming it and holder.t.
            val holder = target as E8.h_2
            (holder.t.s() as List<*>).map { member ->
                holder.i.d.a(member as r9.B_2)
                    ?: throw AssertionError("Parameter $member surely belongs to class ${holder.t}, so it must be resolved")
            }
        }
        8 -> {
            val holder = target as E6.r_2
            (holder.b as E8.l_2).c() + (holder.b as E8.l_2).d()
        }
        9 -> {
            // holder.e must be non-null, and each element must be an X509Certificate or the cast
            // throws ClassCastException.
            val holder = target as E9.l_2
            (holder.e!!.a() as Iterable<Certificate>).map { certificate -> certificate as X509Certificate }
        }
        10 -> {
            val descriptor = ((target as A9.e_2).d as K_2).o()!!
            b7_2.f(descriptor.h())
        }
        11 -> unresolvedJavaClass()
        12 -> g9.u_2.c("Can't compute erased upper bound of type parameter `${target as I_2}`")
        // Kinds 13 to 15 each clear one input by setting an empty value; view must be non-null, so
        // they may run only while the fragment's view exists.
        13 -> {
            (target as EditPinCodeFragment).view!!.findViewById<EonInputLayout>(R.id.pinCode).setValue("")
            Unit
        }
        14 -> {
            (target as EBillAddBankAccountFragment).view!!.findViewById<EonInputLayout>(R.id.accountNumber).setValue("")
            Unit
        }
        15 -> {
            (target as EditUserIdNameFragment).view!!.findViewById<EonInputLayout>(R.id.userId).setValue("")
            Unit
        }
        16 -> {
            val viewModel = (target as SplashActivity).viewModel
            // execute receives true and a block that builds a StartupFlowLambda from the same view
            // model with null and invokes it at once.
            viewModel.execute(true) { StartupFlowLambda(viewModel, null)() }
            Unit
        }
        17 -> {
            val f = target as BrataLorFragment
            f.viewModel.fetchBillings(
                f.premiseId,
                f.partnerSelectorHandler?.let { selectorOwner -> (selectorOwner as MainActivity).selectedPartner }
            )
            Unit
        }
        18 -> {
            // Dictations flagged cannotDictateByContract never count as missing. If findNavigator
            // returns null, both branches skip navigation and Unit is still returned.
            val f = target as CameraDictationEditFragment
            // Dictations still missing a value go back to photo dictation, otherwise on to sending.
            if (f.zenteToData.dictations.any { !it.cannotDictateByContract && it.value == null }) {
                NavHelper.findNavigator(f)?.navigate(
                    ZenteToFragment.newInstanceWithData(f.zenteToData, false)
                )
            } else {
                NavHelper.findNavigator(f)?.navigate(
                    SendZenteToFragment.newInstance(f.zenteToData)
                )
            }
            Unit
        }
        19 -> {
            // Converts 8 dp to pixels by the display density, so at density 2.0 the result is 16f;
            // kind 25 does the same for 3 dp, giving 6f.
            val context = (target as ZenteToConfirmationFragment).requireContext()
            context.resources.displayMetrics.let { displayMetrics ->
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, displayMetrics)
            }
        }
        // Kinds 20 and 21 return a new iterator on each invoke, so each caller starts from the
        // first element.
        20 -> (target as Array<*>).iterator()
        21 -> (target as Iterable<Any?>).iterator()
        22 -> (target as N_2).b()
        23 -> {
            val holder = target as V8.m_2
            // The list always starts with this Comparable type, whose single argument is holder.c
            // with in-variance.
            val comparableType = holder.a.m().i("Comparable").h()
            val supertypes = mutableListOf(
                g9.c_2.t(comparableType, listOf(O_2(holder.c, Y_2.IN_VARIANCE)), comparableType.i())
            ) as MutableCollection<Any?>
            val module = holder.a
            val intType = module.m().q(r8.j_2.INT)
            // All four lookups run, and each missing one throws after its r8.i_2.a call, before
            // holder.b is checked, so a module lacking SHORT fails even when holder.b is empty.
            if (intType == null) {
                r8.i_2.a(57)
                throw NullPointerException()
            }
            val longType = module.m().q(r8.j_2.LONG)
            if (longType == null) {
                r8.i_2.a(58)
                throw NullPointerException()
            }
            val byteType = module.m().q(r8.j_2.BYTE)
            if (byteType == null) {
                r8.i_2.a(55)
                throw NullPointerException()
            }
            val shortType = module.m().q(r8.j_2.SHORT)
            if (shortType == null) {
                r8.i_2.a(56)
                throw NullPointerException()
            }
            val signedTypes = listOf(intType, longType, byteType, shortType) as Iterable<*>
            // Number is added when holder.b holds any of the four; for example with only the LONG
            // result the list is Comparable then Number, and with none it stays Comparable alone.
            if (signedTypes.any { type -> holder.b.contains(type) }) {
                val numberType = module.m().i("Number").h()
                if (numberType == null) {
                    r8.i_2.a(54)
                    throw NullPointerException()
                }
                supertypes.add(numberType)
            }
            supertypes
        }
        24 -> {
            val f = target as PremiseSelectorFragment
            // Keeps kind 0's rule: load runs only when a MainActivity handler has a selected
            // partner.
            f.getPartnerSelectorHandler()?.let { selectorOwner ->
                (selectorOwner as MainActivity).selectedPartner?.let { selected -> f.viewModel.load(selected) }
            }
            Unit
        }
        25 -> {
            val context = (target as View).context
            context.resources.displayMetrics.let { displayMetrics ->
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, displayMetrics)
            }
        }
        26 -> {
            val f = target as LoginFragment
            f.view!!.findViewById<EonInputLayout>(R.id.password).apply {
                // Flips inputType between 129 and 144 and swaps the postfix icon to match; any
                // other inputType and its icon stay unchanged.
                when (inputType) {
                    129 -> {
                        inputType = 144
                        setPostfixIcon(R.drawable.ic_eye_solid)
                    }
                    144 -> {
                        inputType = 129
                        setPostfixIcon(R.drawable.ic_eye_slash_solid)
                    }
                }
                // The cursor moves to the end of the value in every case, including when inputType
                // was neither value.
                setSelection(value.length)
            }
            Unit
        }
        27 -> {
            val holder = target as Z8.i_2
            // The result lists these declared functions first, followed by what p9.o_2.d returns
            // for fakeOverrides.
            val declaredFunctions = holder.h() as List<*>
            // fakeOverrides reaches other code only through the Z8.h_2 built below, so whatever it
            // holds comes through that object.
            val fakeOverrides = ArrayList<Any?>(3)
            val containingClass = holder.d
            val superDescriptors = (containingClass.x().p() as Collection<*>)
                .flatMap { supertype -> Z5_2.a((supertype as g9.A_2).m0(), null, 3) as Iterable<*> }
                .filterIsInstance<u8.b_2>()
            // Descriptors are grouped by k() and then split by whether they are u8.q_2; only the
            // u8.q_2 group receives the declared functions sharing its k(), and other groups get
            // an empty list.
            for ((name, group) in superDescriptors.groupBy { descriptor -> (descriptor as x8.n).k() }) {
                for ((isFunction, descriptors) in group.groupBy { descriptor -> descriptor is u8.q_2 }) {
                    T8.l_2.h(
                        name,
                        descriptors,
                        if (isFunction) declaredFunctions.filter { function -> (function as x8.n).k() == name } else emptyList(),
                        containingClass,
                        Z8.h_2(holder, fakeOverrides)
                    )
                }
            }
            (declaredFunctions as Collection<Any?>) + (p9.o_2.d(fakeOverrides) as Iterable<Any?>)
        }
        28 -> {
            val holder = target as Z8.q_2
            listOf(q5.d(holder.d), q5.e(holder.d))
        }
        else -> {
            // Any kind outside 0 to 28 lands here, so an unknown kind with a target other than
            // Z8.r_2 throws ClassCastException.
            val holder = target as Z8.r_2
            holder.g(Z5_2.a(holder.e, null, 3))
        }
    }

    /**
     * Used by kind 11; the message embeds b of the target, which must be an r9.p_2.
     */
    fun unresolvedJavaClass(): g9.D_2 =
        g9.u_2.c("Unresolved java class ${(target as r9.p_2).b}")
}
