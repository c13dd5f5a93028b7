/*
 * Dismissed dictation state carrying no data, exposed as one shared instance.
 */
package app.dictation;

public final class DismissedState extends DictationState {

  public static final DismissedState instance = new DismissedState();
}
