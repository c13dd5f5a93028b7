package app.dictation;

/**
 * Carries no data, so one shared instance serves every use.
 */
public final class EmptyState extends DictationState {

  /** Singleton instance of {@link EmptyState} */
  public static final EmptyState instance = new EmptyState();
}
