package app.dictation;

/**
 * Carries no data, so one shared instance serves every use.
 */
public final class RefreshingState extends DictationState {

  /** Singleton instance of {@link RefreshingState} */
  public static final RefreshingState instance = new RefreshingState();
}
