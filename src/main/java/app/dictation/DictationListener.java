/*
 * One-method callback for being told that a dictation has been sent.
 */
package app.dictation;

public interface DictationListener {
  public abstract void onDictationSent();
}
