/*
 * Callback that ClickHandler action 0 calls when it is given one.
 */
package ui.binding;

public interface DictationPremisesListener {
    void onDictationPremisesButtonClicked();
}
