// Compile-only stand-in for a renamed library internal named by app/backend/api/RequestBundle (the location callback of a merged hub case); no behaviour.
package http;

public class HttpClient extends com.google.android.gms.common.api.f_2 {
}
