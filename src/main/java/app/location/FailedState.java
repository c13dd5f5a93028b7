/*
 * View state with no fields, shared as one INSTANCE created at class load.
 */
package app.location;

public final class FailedState extends CustomerServiceFinderViewState {
   public static final FailedState INSTANCE;

   static {
      INSTANCE = new FailedState();
   }
}
