/*
 * View state with no fields, reached through its one static INSTANCE.
 */
package app.location;

public final class NoPermissionState extends CustomerServiceFinderViewState {
   public static final NoPermissionState INSTANCE;

   static {
      INSTANCE = new NoPermissionState();
   }
}
