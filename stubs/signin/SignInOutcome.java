// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package signin;

import gmscommon.AccountResolution;
import results.ConnectionOutcome;
public class SignInOutcome {
    public static ConnectionOutcome result;
    public static AccountResolution resolution;
}
