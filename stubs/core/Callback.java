// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package core;

public interface Callback {
    android.view.View getViewAt(int position);
    int getItemCount();
    int getBottomWithMargin(android.view.View view);
    int getViewTopWithMargin(android.view.View view);
    core.ViewInsets onApplyWindowInsets(android.view.View v, core.ViewInsets insets);
}
