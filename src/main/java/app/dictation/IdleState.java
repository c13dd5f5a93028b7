package app.dictation;

/**
 * Carries no data, so one shared instance serves every use.
 */
public final class IdleState extends DictationState {
  /** Singleton instance of {@link IdleState} */
  public static final IdleState instance = new IdleState();
}
