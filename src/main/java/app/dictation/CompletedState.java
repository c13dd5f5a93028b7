/*
 * Completed dictation state carrying no data, exposed as one shared instance.
 */
package app.dictation;

public final class CompletedState extends DictationState {

  public static final CompletedState instance = new CompletedState();
}
