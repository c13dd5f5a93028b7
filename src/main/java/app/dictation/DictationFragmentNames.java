package app.dictation;

import hu.renvolio.android.ui.dashboard.DashboardFragment;
import hu.renvolio.android.ui.dictation.DictationFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class DictationFragmentNames {

  /** Names of the dashboard and dictation fragment classes. */
  public static final List fragmentNames;

  static {
    // Order matters to readers: the dashboard name is first, the dictation name second.
    String[] names = new String[2];
    g8.u_2 reflectionFactory = g8.t_2.a;
    // The assignment inside the call fills the array slot before the check.
    Intrinsics.checkNotNull(names[0] = reflectionFactory.b(DashboardFragment.class).k());
    Intrinsics.checkNotNull(names[1] = reflectionFactory.b(DictationFragment.class).k());
    fragmentNames = U7.k_2.d(names);
  }
}
