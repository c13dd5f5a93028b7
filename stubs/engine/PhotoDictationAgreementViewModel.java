// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package engine;

public class PhotoDictationAgreementViewModel {
    public static <R> R isSupported(Object... a) { return null; }
    public static <R> R reopen(Object... a) { return null; }
    public static Object facing;
}
