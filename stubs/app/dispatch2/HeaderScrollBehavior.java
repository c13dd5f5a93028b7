// Compile-only stand-in for a renamed library internal named by a merged hub case (app/dispatch2/DispatchTask: material's header behavior); no behaviour.
package app.dispatch2;

public class HeaderScrollBehavior {
    public android.widget.OverScroller scroller;

    public void applyScroll(Object... a) {}
}
