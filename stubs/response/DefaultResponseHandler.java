// Compile-only stand-in for a renamed library internal named by app/backend/api/RequestBundle (the location callback of a merged hub case); no behaviour.
package response;

public class DefaultResponseHandler extends ResponseHandler {
}
