/*
 * Builds, at class load, a two-entry list of simple class names, with the dashboard fragment first
 * and the dictation fragment second, looked up through Kotlin reflection.
 */
package app.dictation;

import hu.renvolio.android.ui.dashboard.DashboardFragment;
import hu.renvolio.android.ui.dictation.DictationFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class DictationFragmentNames {

  /** Names of the dashboard and dictation fragment classes. */
  public static final List<String> fragmentNames;

  static {
    String[] names = new String[2];
    kotlin.jvm.internal.ReflectionFactory reflectionFactory = new kotlin.jvm.internal.ReflectionFactory();
    // checkNotNull throws if reflection yields no simple name, so class initialization fails
    // rather than storing null.
    Intrinsics.checkNotNull(names[0] = reflectionFactory.getOrCreateKotlinClass(DashboardFragment.class).getSimpleName());
    Intrinsics.checkNotNull(names[1] = reflectionFactory.getOrCreateKotlinClass(DictationFragment.class).getSimpleName());
    fragmentNames = kotlin.collections.CollectionsKt.listOf(names);
  }
}
