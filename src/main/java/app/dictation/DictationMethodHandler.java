/*
 * Acts as a one-argument function that receives a DictationMethod and pushes the matching screen
 * onto the navigator found for the dictation fragment. The premise model captured at construction
 * supplies the premise id, and also the type for the agreement modal. Nothing is navigated when no
 * navigator is found or when the method's ordinal is neither 0 nor 1, and the function returns
 * Unit either way.
 */
package app.dictation;

import navigator.BackNavigator;

import hu.renvolio.android.domain.model.DictationMethod;
import hu.renvolio.android.ui.dictation.DictationFragment;
import hu.renvolio.android.ui.dictation.photodictationagreement.ZenteToAgreementModalFragmentFactory;

import app.model.FragmentRouterProvider;

import app.ui.ManualDictationFragmentFactory;

import ui.premise.PremisePresentationModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/** Opens the dictation screen that belongs to the chosen dictation method. */
public final class DictationMethodHandler
    extends Lambda<Unit>
    implements Function1<Object, Unit> {

  /**
   * Selects the branch in invoke: 0 takes the first branch, any other value the default, and both
   * branches perform the same navigation.
   */
  public final int kind;
  public final DictationFragment fragment;
  public final PremisePresentationModel dictationState;

  public DictationMethodHandler(
      DictationFragment fragment,
      PremisePresentationModel premisePresentationModel,
      int kind) {
    // Arity 1 tells the Kotlin function base that invoke takes one argument.
    super(1);
    this.kind = kind;
    this.fragment = fragment;
    this.dictationState = premisePresentationModel;
  }

  @Override
  public final Unit invoke(Object obj) {
    BackNavigator router;
    switch (this.kind) {
      case 0:
        {
          // The cast throws ClassCastException for a non-DictationMethod argument, and for null
          // the following check throws, naming the parameter it.
          DictationMethod method = (DictationMethod) obj;
          Intrinsics.checkNotNullParameter(method, "it");
          // Switches on the raw ordinal: ordinal 0 opens manual dictation for the premise id, and
          // ordinal 1 opens the agreement modal with the premise id and type. Reordering the enum
          // constants changes which screen opens.
          switch (method.ordinal()) {
            case 0:
              router = FragmentRouterProvider.findNavigator(this.fragment);
              if (router != null) {
                router.navigateTo(
                    ManualDictationFragmentFactory.newInstance(this.dictationState.premiseId));
                break;
              }
              break;
            case 1:
              router = FragmentRouterProvider.findNavigator(this.fragment);
              if (router != null) {
                router.navigateTo(
                    ZenteToAgreementModalFragmentFactory.newInstance(
                        this.dictationState.premiseId,
                        this.dictationState.type));
                break;
              }
              break;
          }
          break;
        }

      default:
        {
          DictationMethod method = (DictationMethod) obj;
          Intrinsics.checkNotNullParameter(method, "it");
          switch (method.ordinal()) {
            case 0:
              router = FragmentRouterProvider.findNavigator(this.fragment);
              if (router != null) {
                router.navigateTo(
                    ManualDictationFragmentFactory.newInstance(this.dictationState.premiseId));
                break;
              }
              break;
            case 1:
              router = FragmentRouterProvider.findNavigator(this.fragment);
              if (router != null) {
                router.navigateTo(
                    ZenteToAgreementModalFragmentFactory.newInstance(
                        this.dictationState.premiseId,
                        this.dictationState.type));
                break;
              }
              break;
          }
        }
    }
    return Unit.INSTANCE;
  }
}
