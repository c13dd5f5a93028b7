/*
 * Holds one numbered function object that serves many unrelated callbacks: the `kind` given at
 * construction picks a branch of `invoke`, and `captured` is the context that branch works with.
 * The branches cover RecyclerView holder setup, navigating back from dictation screens after a
 * true result, mapping domain data into presentation models, and type and annotation work for
 * class descriptors. One branch reads a class through reflection and records the annotations of
 * its methods, constructors and fields. `renderTypeArguments` is the helper for kind 7. The object
 * keeps no state of its own beyond the two constructor values.
 */
package app.eon.lambda

import adduserid.ResetInputsAction
import android.os.Build
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import annotationargs.AnnotationArgumentCollector
import app.billing.ItemBinder
import app.billing3.MultipleEBillsPresentationModel
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as DelegateViewHolder
import app.model.AnnotationTypes
import app.model.BuiltInsPackageFragmentFactory
import app.model.ClassNameMapper
import extensions.Navigation as FragmentDisposables
import app.zenteto.send.SendZenteToDependencies
import binaryclass.ClassBinaryReader
import binaryclass.ClassBinaryResult
import binaryclass.MemberSignature
import builtins.PrimitiveType
import builtins.StandardNames
import builtinsloader.PackageFragmentProvider
import callbacks.CompletionCallback
import clicks.IndexedClickListener
import premises.ItemClickState
import collectors.MutableCollector
import colors.ColorResolver
import com.google.android.gms.internal.measurement.u0_2
import descriptors.FunctionDescriptorRef
import descriptors.ModuleDescriptor
import ebillitem.EBillItem
import hu.renvolio.android.R
import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.domain.model.Address
import hu.renvolio.android.domain.model.CountryCode
import hu.renvolio.android.domain.model.EBillsAndBankAccounts
import hu.renvolio.android.domain.model.OpenBill
import hu.renvolio.android.domain.model.OpenItems
import hu.renvolio.android.domain.model.Premise
import hu.renvolio.android.domain.model.SelectedBillData
import hu.renvolio.android.ui.billing.ebill.ebillchangebillingmethod.EBillChangeBillingMethodFragment
import hu.renvolio.android.ui.billing.bratalor.BrataLorFragment
import hu.renvolio.android.ui.billing.invoicehistory.InvoiceHistoryFragment
import hu.renvolio.android.ui.common.EonInputLayout
import hu.renvolio.android.ui.dictation.manualdictation.ManualDictationFragment
import hu.renvolio.android.ui.dictation.zenteto.cameradictation.CameraDictationFragment
import hu.renvolio.android.ui.dictation.zenteto.cameradictation.cameradictationedit.CameraDictationEditFragment
import hu.renvolio.android.ui.dictation.zenteto.fixphotodictation.FixZenteToFragment
import hu.renvolio.android.ui.dictation.zenteto.photodictationconfirmation.ZenteToConfirmationFragment
import hu.renvolio.android.ui.dictation.zenteto.photodictationtimeout.ZenteToTimeoutFragment
import hu.renvolio.android.ui.dictation.sendmanualdictation.SendManualDictationFragment
import hu.renvolio.android.ui.profile.userid.adduserid.AddUserIdFragment
import bratalor.InstallmentPremisesPresentationModel
import javaannotations.AnnotationMapper
import javadescriptors.LazyTypeParameter
import javadescriptors.TypeParameterFlags
import javalazy.LazyTypeContext
import javalazy.TypeContext
import javalazy.TypeParameterContext
import jvmdescriptors.ClassDefinition
import jvmdescriptors.ParameterDescriptor
import jvmdescriptors.ValueParameter
import kotlin.jvm.internal.Lambda
import metadata.Variance
import names.FqName
import names.NameRef
import premiserow.PremiseRowItem as PremiseItem
import reflectclasses.AnnotationWrapper
import reflectclasses.KotlinClassWrapper
import renderer.TypeArgumentRenderer
import renderer.TypeRenderer
import serialization.ResourceNames
import structure.AnnotationInstance
import structure.ArrayValueArgument
import structure.DescriptorNames
import structure.EnumValue
import structure.MethodMember
import structure.TypeParameterRef
import types.KotlinType
import java.lang.reflect.Method
import jvmdescriptors.SpinnerItem
import ui.binding.ClickHandler
import ui.binding.DictationPremisesListener

/**
 * One-argument function whose behaviour is selected by [kind]; [captured] is the value the
 * selected branch works on.
 */
class DispatchLambda(val captured: Any?, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Each branch casts `value` and `captured` to the types it expects, so a wrong pairing of
     * `kind` and `captured` fails with a ClassCastException rather than being ignored. Any `kind`
     * not listed, including negative numbers, falls through to the final else branch.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // True only when the name that ClassNameMapper gives for the captured class definition
            // is a key in `SpinnerItem.knownNames`; the map's values are never read.
            0 -> (SpinnerItem.knownNames as Map<String, *>).containsKey(ClassNameMapper.nameOf(captured as ClassDefinition))
            1 -> with (value as DelegateViewHolder<*>) {
                // The outline shadow colour setters exist only from API 28 onward, so older
                // devices keep the default shadow and skip the calls.
                if (Build.VERSION.SDK_INT >= 28) {
                    itemView.outlineAmbientShadowColor = ColorResolver.resolve(context, R.color.eon_black_60_modal_bg)
                    itemView.outlineSpotShadowColor = ColorResolver.resolve(context, R.color.eon_black_60_modal_bg)
                }
                (itemView.findViewById<TextView>(R.id.add_button)!!).setOnClickListener(ClickHandler(
                    (captured as DictationPremisesListener), 0))
                // The listener is attached before `bind` registers the binder, so it is already in
                // place when the holder is first bound.
                this.bind(ItemBinder(this, 4))
                Unit
            }
            // Each e-bill becomes one EBillItem carrying its account number, payment method,
            // payment method text and billing method in that order. An empty list gives a model
            // with no items.
            2 -> MultipleEBillsPresentationModel(
                (value as EBillsAndBankAccounts).eBills.map {
                    with (it) {
                        EBillItem(
                            accountNumber,
                            paymentMethod,
                            paymentMethodText,
                            billingMethod
                        )
                    }
                }
            )
            // The annotation is mapped against the context held by the captured type parameter
            // context; nothing from `value` other than the annotation is used.
            3 -> AnnotationMapper.mapAnnotation(
                (captured as TypeParameterContext).context,
                (value as AnnotationInstance)
            )
            // Returns null when the type parameter is not in the captured context's map, so
            // unknown parameters produce no descriptor.
            4 -> {
                // The final index is the context's offset plus the map position. For example, an
                // offset of 2 and a stored index of 1 give 3.
                val typeParameterRef = value as TypeParameterRef
                (captured as LazyTypeContext).let { typeContext ->
                    (typeContext.typeParameters[typeParameterRef] as Int?)
                        ?.let { index ->
                            LazyTypeParameter(
                                TypeContext(typeContext.context.components, typeContext, typeContext.context.typeQualifiers),
                                typeParameterRef,
                                typeContext.typeParametersIndexOffset + index,
                                typeContext.containingDeclaration
                            )
                        }
                }
            }
            // Sets a whole-row click listener and binds, then returns Unit. The `also` block's
            // holder result is thrown away.
            5 -> {
                (value as DelegateViewHolder<*>).also {
                    it.itemView.setOnClickListener(
                        IndexedClickListener(0, captured as ItemClickState, it)
                    )
                    it.bind(ItemBinder(it, 8))
                }
                Unit
            }
            // A member the captured filter rejects is excluded at once. An accepted member is
            // excluded only if its Method is declared in an interface and it is `toString` or
            // `hashCode` with no parameters. It is also excluded if it is `equals` with exactly
            // one parameter whose type and classifier pass the checks below and whose classifier
            // name is "java.lang.Object".
            6 -> if ((captured as TypeParameterFlags).memberFilter.invoke(value as MethodMember)) {
                // `not()` turns the "is one of those interface methods" test into a keep flag;
                // names other than the three listed are kept.
                value.let {
                    ((it.member as Method).declaringClass.isInterface && when (it.name.asString()) {
                        "toString", "hashCode" -> it.valueParameters.isEmpty()
                        "equals" -> it.valueParameters.let { parameters ->
                            parameters.size == 1 && parameters[0].type.let { type ->
                                type is ArrayValueArgument && type.classifier.let { classifier ->
                                    classifier is EnumValue && classifier.fqName.asString() == "java.lang.Object"
                                }
                            }
                        }
                        else -> false
                    }).not()
                }
            } else false
            // Returns one rendered string per type argument; see `renderTypeArguments`.
            7 -> renderTypeArguments(value as KotlinType)
            // Fills the add-user-id form from the chosen address. A null city writes empty strings
            // into the zip code and city fields instead of failing.
            8 -> with (value as Address) {
                // The country field is written only when a country code exists; otherwise it keeps
                // whatever it already shows.
                if (countryCode != null) {
                    (captured as AddUserIdFragment).view!!.findViewById<EonInputLayout>(R.id.et_country_code)
                        .setValue(countryCode!!.stringRes.let { (captured as AddUserIdFragment).getString(it) })
                }
                (captured as AddUserIdFragment).view!!.findViewById<EonInputLayout>(R.id.et_zipcode).setValue(city?.postcode ?: "")
                (captured as AddUserIdFragment).view!!.findViewById<EonInputLayout>(R.id.et_city).setValue(city?.name ?: "")
                // For Hungary the city field is locked and the zip code field gets touch handling
                // from ResetInputsAction. For any other country, including a null code, the city
                // is editable and both touch listeners on the zip code input and its overlay are
                // cleared. This keeps a handler set for an earlier Hungarian address from
                // persisting.
                if (countryCode == CountryCode.HUNGARY) {
                    (captured as AddUserIdFragment).view!!.findViewById<EonInputLayout>(R.id.et_city).isEnabled = false
                    (captured as AddUserIdFragment).view!!.findViewById<EonInputLayout>(R.id.et_zipcode)
                        .setTouchListeners(ResetInputsAction(captured as AddUserIdFragment, 9))
                } else {
                    (captured as AddUserIdFragment).view!!.findViewById<EonInputLayout>(R.id.et_city).isEnabled = true
                    (captured as AddUserIdFragment).view!!.findViewById<EonInputLayout>(R.id.et_zipcode).let {
                        (it.findCachedView(R.id.inputField) as AppCompatEditText).setOnTouchListener(null)
                        // The overlay is cleared as well as the input field, since both had touch
                        // listeners attached in the Hungarian branch.
                        it.findCachedView<android.view.View>(R.id.inputLayoutClickOverlay).setOnTouchListener(null)
                    }
                }
                (captured as AddUserIdFragment).view!!.findViewById<Button>(R.id.nextBtn).isEnabled = (captured as AddUserIdFragment)
                    .areInputsValid()
                // The address field's keyboard action is switched to Done only when a country code
                // is present. A null code leaves the IME option unchanged.
                countryCode?.also {
                    (captured as AddUserIdFragment).view!!.findViewById<EonInputLayout>(R.id.et_address)
                        .let { (it.findCachedView(R.id.inputField)) as AppCompatEditText }
                            .imeOptions = EditorInfo.IME_ACTION_DONE
                }
                // The Next button state is computed after all fields are written, so
                // `areInputsValid` sees the new values.
                Unit
            }
            // A true result navigates back when the fragment has a back navigator. False, or no
            // navigator, does nothing.
            9 -> {
                if (value as Boolean) {
                    FragmentDisposables.backNavigatorOf(captured as ManualDictationFragment)?.navigateBack()
                }
                Unit
            }
            // Converts the number to an index into the captured Variance array and falls back to
            // `Variance.DEFAULT` outside 0 to size minus 1. With three entries, 2 returns the last
            // entry, while 3 or -1 return DEFAULT.
            10 -> (value as Number).toInt()
                .let {
                    if (it >= 0 && it <= (captured as Array<Variance>).size - 1) {
                        (captured as Array<Variance>)[it]
                    } else Variance.DEFAULT
                }
            // Looks up the function's value parameter at the captured descriptor's index and
            // returns its type. An index beyond the function's parameter list throws.
            11 -> (captured as ParameterDescriptor).let { parameterDescriptor ->
                ((value as FunctionDescriptorRef).valueParameters[parameterDescriptor.index] as ValueParameter).type
            }
            // Reflects over the wrapped class and feeds every method, constructor and field
            // annotation into the visitor built from the captured reader. The two maps it returns
            // are the same ones handed to that visitor at construction.
            12 -> {
                val kotlinClassWrapper = value as KotlinClassWrapper
                val reader = captured as ClassBinaryReader
                val methodAnnotations = HashMap<MemberSignature, Any>()
                val parameterAnnotations = HashMap<MemberSignature, Any>()
                val visitor = u0_2(reader, methodAnnotations, parameterAnnotations)
                val klass = kotlinClassWrapper.klass
                for (method in klass.declaredMethods) {
                    // The signature is "(" plus each parameter's descriptor plus ")" plus the
                    // return descriptor. For example, parameter descriptors A and B with return
                    // descriptor R give "(AB)R".
                    val name = NameRef.identifier(method.name)
                    val builder = StringBuilder("(")
                    for (parameterType in method.parameterTypes) {
                        builder.append(DescriptorNames.descriptorOf(parameterType))
                    }
                    val signature = builder.append(")").append(DescriptorNames.descriptorOf(method.returnType)).toString()
                    // One member visitor per method collects both the method's own annotations and
                    // its parameter annotations. It is closed with `visitEnd` after both are
                    // processed.
                    val memberVisitor = visitor.z(name, signature)
                    for (annotation in method.declaredAnnotations) {
                        val type = AnnotationTypes.javaClassOf(AnnotationTypes.annotationClass(annotation))
                        val argumentCollector = ClassBinaryReader.loadAnnotation(
                            (memberVisitor.outer as u0_2).b as ClassBinaryReader,
                            DescriptorNames.classIdOf(type),
                            AnnotationWrapper(annotation),
                            memberVisitor.annotations
                        )
                        // A null collector means the annotation is not loaded, so its arguments
                        // are skipped.
                        if (argumentCollector != null) {
                            AnnotationArgumentCollector.collect(argumentCollector, annotation, type)
                        }
                    }
                    // Java returns one array per parameter, empty when that parameter has no
                    // annotations, so the array position is used directly as the parameter index.
                    val annotationsByParameter = method.parameterAnnotations
                    for (index in annotationsByParameter.indices) {
                        for (annotation in annotationsByParameter[index]) {
                            val type = AnnotationTypes.javaClassOf(AnnotationTypes.annotationClass(annotation))
                            val argumentCollector = memberVisitor.visitParameterAnnotation(
                                index,
                                DescriptorNames.classIdOf(type),
                                AnnotationWrapper(annotation)
                            )
                            if (argumentCollector != null) {
                                AnnotationArgumentCollector.collect(argumentCollector, annotation, type)
                            }
                        }
                    }
                    // Closing the visitor after each method keeps its collected annotations from
                    // mixing with the next member.
                    memberVisitor.visitEnd()
                }
                for (constructor in klass.declaredConstructors) {
                    // Constructors use the special name "<init>" and always end their signature
                    // with ")V", because the return descriptor is void.
                    val name = NameRef.special("<init>")
                    val builder = StringBuilder("(")
                    for (parameterType in constructor.parameterTypes) {
                        builder.append(DescriptorNames.descriptorOf(parameterType))
                    }
                    val signature = builder.append(")V").toString()
                    val memberVisitor = visitor.z(name, signature)
                    for (annotation in constructor.declaredAnnotations) {
                        val type = AnnotationTypes.javaClassOf(AnnotationTypes.annotationClass(annotation))
                        val argumentCollector = ClassBinaryReader.loadAnnotation(
                            (memberVisitor.outer as u0_2).b as ClassBinaryReader,
                            DescriptorNames.classIdOf(type),
                            AnnotationWrapper(annotation),
                            memberVisitor.annotations
                        )
                        if (argumentCollector != null) {
                            AnnotationArgumentCollector.collect(argumentCollector, annotation, type)
                        }
                    }
                    val annotationsByParameter = constructor.parameterAnnotations
                    // An empty array means no annotation info at all, and skipping it avoids a
                    // meaningless offset.
                    if (annotationsByParameter.isNotEmpty()) {
                        // Annotations may be missing for leading synthetic parameters
                        val offset = constructor.parameterTypes.size - annotationsByParameter.size
                        // Indices are shifted by the number of parameter types that have no
                        // annotation array. For example, 3 parameter types and 2 arrays give an
                        // offset of 1, so array 0 is reported for parameter 1.
                        for (index in annotationsByParameter.indices) {
                            for (annotation in annotationsByParameter[index]) {
                                val type = AnnotationTypes.javaClassOf(AnnotationTypes.annotationClass(annotation))
                                val argumentCollector = memberVisitor.visitParameterAnnotation(
                                    index + offset,
                                    DescriptorNames.classIdOf(type),
                                    AnnotationWrapper(annotation)
                                )
                                if (argumentCollector != null) {
                                    AnnotationArgumentCollector.collect(argumentCollector, annotation, type)
                                }
                            }
                        }
                    }
                    memberVisitor.visitEnd()
                }
                // A field's key is its name, "#", then its type descriptor, for example "count#I"
                // when the descriptor is I.
                for (field in klass.declaredFields) {
                    val name = NameRef.identifier(field.name)
                    val fieldSignature = MemberSignature("${name.asString()}#${DescriptorNames.descriptorOf(field.type)}")
                    val annotations = ArrayList<Any>()
                    for (annotation in field.declaredAnnotations) {
                        val type = AnnotationTypes.javaClassOf(AnnotationTypes.annotationClass(annotation))
                        val argumentCollector = ClassBinaryReader.loadAnnotation(
                            visitor.b as ClassBinaryReader,
                            DescriptorNames.classIdOf(type),
                            AnnotationWrapper(annotation),
                            annotations
                        )
                        if (argumentCollector != null) {
                            AnnotationArgumentCollector.collect(argumentCollector, annotation, type)
                        }
                    }
                    // A field's list is stored under its signature only when at least one
                    // annotation was collected, so fields without annotations leave no entry.
                    if (annotations.isNotEmpty()) {
                        (visitor.c as HashMap<MemberSignature, Any>).put(fieldSignature, annotations)
                    }
                }
                ClassBinaryResult(methodAnnotations, parameterAnnotations)
            }
            // A true result reloads the billing-method screen's view model with `true`; false
            // leaves it as is.
            13 -> {
                if (value as Boolean) {
                    (captured as EBillChangeBillingMethodFragment).viewModel.let {
                        it.load(true)
                    }
                }
                Unit
            }
            // The captured callback is completed only on a true value, so false never signals
            // completion.
            14 -> {
                val completed = value as Boolean
                (captured as CompletionCallback).also {
                    if (completed) {
                        it.complete()
                    }
                }
                Unit
            }
            15 -> {
                (value as List<Premise>)
                    .mapIndexed { index: Int, premise: Premise -> index to premise}
                    .map { (index, premise) ->
                        PremiseItem(
                            premise,
                            value.let {
                                // The position code for each premise depends on its place in the
                                // list. A single premise gets 4. With several premises the first
                                // gets 1, the last gets 3 and the rest get 2, so three premises
                                // give 1, 2, 3. The index 0 branch is checked first, which is why
                                // a one-item list never reaches the last-item case.
                                when (index) {
                                    0 -> if (it.size == 1) 4 else 1
                                    it.size - 1 -> 3
                                    else -> 2
                                }
                            }
                        )
                    }.let { InstallmentPremisesPresentationModel(it) }
            }
            // The same back navigation on a true result, here for the camera dictation screen.
            16 -> {
                if (value as Boolean) {
                    FragmentDisposables.backNavigatorOf((captured as CameraDictationFragment))?.navigateBack()
                }
                Unit
            }
            17 -> {
                if (value as Boolean) {
                    FragmentDisposables.backNavigatorOf((captured as CameraDictationEditFragment))?.navigateBack()
                }
                Unit
            }
            // The same back navigation on a true result, here for the photo fix screen.
            18 -> {
                if (value as Boolean) {
                    FragmentDisposables.backNavigatorOf((captured as FixZenteToFragment))?.navigateBack()
                }
                Unit
            }
            // Row clicks go to the captured fragment through IndexedClickListener, then the holder
            // is bound.
            19 -> with (value as DelegateViewHolder<*>) {
                itemView.setOnClickListener(
                    IndexedClickListener(3, captured as BrataLorFragment, this)
                )
                bind(ItemBinder(this, 23))
                Unit
            }
            20 -> {
                if (value as Boolean) {
                    FragmentDisposables.backNavigatorOf((captured as ZenteToConfirmationFragment))?.navigateBack()
                }
                Unit
            }
            21 -> {
                if (value as Boolean) {
                    FragmentDisposables.backNavigatorOf(captured as ZenteToTimeoutFragment)?.navigateBack()
                }
                Unit
            }
            // Returns the response itself. Only a successful response clears the cached dictation
            // and photo, so a failed send keeps them for another try.
            22 -> (value as NetworkResponseBaseModel).apply {
                if (isSuccessful) {
                    with ((captured as SendZenteToDependencies).inMemoryDataSource) {
                        cachedDictation = null
                        cachedPhoto = null
                    }
                }
            }
            // Adds each incoming value to the captured collector and returns Unit.
            23 -> {
                (captured as MutableCollector).add(value)
                Unit
            }
            // Used when rendering a collection's elements. An element that is the collection
            // itself prints as "(this Collection)" instead of recursing into its own `toString`,
            // which would never end.
            24 -> {
                if (value === captured) "(this Collection)" else value.toString()
            }
            // Returns the Kotlin type of the primitive array for the captured primitive type,
            // looked up through the module's built-ins.
            25 -> (value)
                .let { it as ModuleDescriptor }
                .builtIns
                .getPrimitiveArrayKotlinType(captured as PrimitiveType)
            // The same shadow setup as kind 1. Here the click listener goes on the invoice details
            // button and reports to the captured fragment.
            26 -> with (value as DelegateViewHolder<*>) {
                if (Build.VERSION.SDK_INT >= 28) {
                    itemView.outlineAmbientShadowColor = ColorResolver.resolve(context, R.color.eon_black_60_modal_bg)
                    itemView.outlineSpotShadowColor = ColorResolver.resolve(context, R.color.eon_black_60_modal_bg)
                }
                (itemView.findViewById<TextView>(R.id.item_view_invoice_body_details_button)!!)
                    .setOnClickListener(IndexedClickListener(4, captured as InvoiceHistoryFragment, this))
                this.bind(ItemBinder(this, 28))
                Unit
            }
            // The same back navigation on a true result, here for the manual dictation send
            // screen.
            27 -> {
                if (value as Boolean) {
                    FragmentDisposables.backNavigatorOf((captured as SendManualDictationFragment))?.navigateBack()
                }
                Unit
            }
            // Keeps each open bill whose converted SelectedBillData is in the captured list and
            // returns the bills themselves in their original order. This relies on
            // SelectedBillData equality for the `contains` check.
            28 -> (value as OpenItems).openBills.mapNotNull {
                it to (it as OpenBill).toSelectedBillData()
            }.filter {
                (captured as List<SelectedBillData>)
                    .contains(it.second)
            }.map { it.first }
            else -> {
                (value as FqName).let { fqName ->
                    if (!fqName.startsWith(StandardNames.builtInsPackageFqName)) {
                        // Names outside the built-ins package give null without touching the class
                        // loader.
                        null
                    } else {
                        ((captured as PackageFragmentProvider).resourceLoader.classLoader as ClassLoader)
                            .getResourceAsStream(ResourceNames.builtInsFilePath(fqName))
                    }?.let {
                        // A missing resource stream also yields null. Otherwise the fragment is
                        // built from the stream with the captured storage manager and module.
                        BuiltInsPackageFragmentFactory.create(
                            fqName,
                            (captured as PackageFragmentProvider).storageManager,
                            (captured as PackageFragmentProvider).module,
                            it
                        )
                    }?.apply {
                        // The fragment is initialized with the provider's components before it is
                        // returned, so callers never receive an uninitialized fragment.
                        initialize((captured as PackageFragmentProvider).components)
                    }
                }
            }
        }
    }

    /**
     * Each type argument is rendered on its own by joining a one-element list, so the ", "
     * separator never appears and the result holds one string per argument. A type with no
     * arguments gives an empty list.
     */
    fun renderTypeArguments(type: KotlinType): ArrayList<String> {
        return type.arguments.mapTo(ArrayList<String>()) { typeProjection ->
            buildString {
                // The transform uses the captured renderer, so this helper works only when
                // `captured` is a TypeRenderer.
                listOf(typeProjection).joinTo(this, ", ", transform = TypeArgumentRenderer(captured as TypeRenderer, 0))
            }
        }
    }
}
