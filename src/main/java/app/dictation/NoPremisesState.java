package app.dictation;

/**
 * Carries no data, so one shared instance serves every use.
 */
public final class NoPremisesState extends DictationState {

  /** Singleton instance of {@link NoPremisesState} */
  public static final NoPremisesState instance = new NoPremisesState();
}
