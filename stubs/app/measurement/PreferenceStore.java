// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package app.measurement;

public class PreferenceStore {
    public static LongPref installTimestamp;
    public StringPref campaignParams;
    public LongPref sessionStart;
    public static class StringPref { public void set(String value) {} }
    public static class LongPref { public long get() { return 0L; } public void set(long value) {} }
}
