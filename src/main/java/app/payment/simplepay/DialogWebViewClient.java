/*
 * Handles WebView navigation and page events for one of two owners, selected by mode. In mode 0
 * only the WebResourceRequest overload of shouldOverrideUrlLoading acts. It watches for the
 * SimplePay return URLs, launches the payment check and hides the web view. In mode 1 the String
 * overload sorts redirect parameters into success, cancel or error, and the page and error
 * callbacks toggle dialog.e and report failures through dialog.f. Any other mode, and every
 * callback a mode does not handle, keeps plain WebViewClient behaviour.
 */
package app.payment.simplepay;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import com.facebook.FacebookDialogException;
import com.facebook.FacebookServiceException;

import g1.G_2;
import g1.K_2;
import g1.N_2;

import hu.renvolio.android.R;
import hu.renvolio.android.ui.billing.paymentconfirmation.PaymentConfirmationFragment;

import java.util.HashSet;

/**
 * Mode 0 serves the SimplePay payment page of {@link PaymentConfirmationFragment},
 * mode 1 serves a Facebook web dialog.
 */
public final class DialogWebViewClient extends WebViewClient {
    public final int mode;
    /**
     * Cast on use to N_2 in mode 1 and to PaymentConfirmationFragment in mode 0; an owner of the
     * other type makes those branches throw ClassCastException.
     */
    public final View.OnCreateContextMenuListener owner;

    public DialogWebViewClient(View.OnCreateContextMenuListener onCreateContextMenuListener, int mode) {
        this.mode = mode;
        this.owner = onCreateContextMenuListener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (this.mode) {
            case 1: {
                HashSet hashSet = com.facebook.j_2.a;
                N_2 dialog = (N_2) this.owner;
                // Only URLs starting with dialog.b carry a result; dialog.d converts the URL into
                // the Bundle read below.
                if (url.startsWith(dialog.b)) {
                    Bundle values = dialog.d(url);

                    // Each value falls back through alternate keys, and the first non-null one
                    // wins. The error comes from "error" then "error_type"; the message comes from
                    // "error_msg", "error_message", then "error_description".
                    String error = values.getString("error");
                    if (error == null) {
                        error = values.getString("error_type");
                    }

                    String errorMessage = values.getString("error_msg");
                    if (errorMessage == null) {
                        errorMessage = values.getString("error_message");
                    }

                    if (errorMessage == null) {
                        errorMessage = values.getString("error_description");
                    }

                    String errorCodeStr = values.getString("error_code");
                    // -1 means no code. It stays when G_2.t holds for the code string and is
                    // restored when parsing fails, so error_code=abc gives -1 while
                    // error_code=4201 gives 4201.
                    int defaultCode = -1;
                    if (!G_2.t(errorCodeStr)) {
                        try {
                            defaultCode = Integer.parseInt(errorCodeStr);
                        } catch (java.lang.NumberFormatException ex) {
                            defaultCode = -1;
                        }
                    }

                    // With no error, no message and no code the redirect counts as success. The j
                    // flag lets the callback fire at most once, and a null callback also skips the
                    // dismiss. True is returned either way, so the WebView does not load the
                    // redirect.
                    if (G_2.t(error) && G_2.t(errorMessage) && defaultCode == -1) {
                        K_2 callback = dialog.c;
                        if (callback != null && !dialog.j) {
                            dialog.j = true;
                            callback.m(values, null);
                            dialog.dismiss();
                        }
                        return true;
                    }

                    // Access-denied errors, under either name, cancel the dialog instead of
                    // reporting an error.
                    if (error != null &&
                            (error.equals("access_denied") ||
                                    error.equals("OAuthAccessDeniedException"))) {
                        dialog.cancel();
                        return true;
                    }

                    // Code 4201 is also treated as a cancel; it is checked only after the
                    // access-denied names.
                    if (defaultCode == 4201) {
                        dialog.cancel();
                        return true;
                    }

                    // Any other result becomes a FacebookServiceException carrying the code, error
                    // and message, reported through dialog.f.
                    com.facebook.h_2 serviceError = new com.facebook.h_2(defaultCode, error, errorMessage);
                    dialog.f(new FacebookServiceException(serviceError, errorMessage));
                    return true;
                }

                if (url.startsWith("fbconnect://cancel")) {
                    dialog.cancel();
                    return true;
                }

                // URLs containing "touch" anywhere load inside the WebView itself.
                if (url.contains("touch")) {
                    return false;
                }

                // Other links are handed to an external app when one can open them
                try {
                    dialog.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    return true;
                } catch (ActivityNotFoundException e) {
                    // With no app able to open the link, false lets the WebView load it instead.
                    return false;
                }
            }
            default:
                return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (mode) {
            case 1:
            default:
                // Mode 1 and unknown modes use the base implementation here; on Android it
                // forwards to the String overload above, which is where mode 1 handles redirects.
                return super.shouldOverrideUrlLoading(view, request);
            case 0: {
                PaymentConfirmationFragment fragment = (PaymentConfirmationFragment) owner;

                // The check applies only while the view model's state is SimplePayStarted; in any
                // other state the request loads normally.
                Object rawState = fragment.getViewModel().getViewState();

                SimplePayStarted state = null;
                if (rawState instanceof SimplePayStarted) {
                    state = (SimplePayStarted) rawState;
                }

                // Each missing piece, from state to URL string, returns false so the WebView loads
                // the page unchanged.
                if (state == null) {
                    return false;
                }
                if (request == null) {
                    return false;
                }
                Uri requestUrl = request.getUrl();
                if (requestUrl == null) {
                    return false;
                }
                String stringUrl = requestUrl.toString();
                if (stringUrl == null) {
                    return false;
                }

                // Returning to the timeout or back reference URL ends the SimplePay flow
                if (kotlin.text.StringsKt.contains(stringUrl, state.timeoutUrl, false) || kotlin.text.StringsKt.contains(stringUrl, state.backRefUrl, false)) {
                    // The match is a case-sensitive substring test, so the back reference URL with
                    // an added query string still qualifies. The full URL goes to
                    // CheckPaymentUrlTask through launch, with true as its first argument.
                    PaymentConfirmationViewModel viewModel = fragment.getViewModel();
                    viewModel.launch(true, new CheckPaymentUrlTask(viewModel, stringUrl, null));

                    // The views change only after the check is launched. Each view is looked up by
                    // id and skipped when absent.
                    WebView webView = fragment.getView().findViewById(R.id.simplepayWebView);
                    if (webView != null) {
                        webView.setVisibility(View.GONE);
                    }

                    View loadingSpinner = fragment.getView().findViewById(R.id.loadingSpinner);
                    if (loadingSpinner != null) {
                        loadingSpinner.setVisibility(View.GONE);
                    }

                    Toolbar toolbar = fragment.getView().findViewById(R.id.toolbar);
                    if (toolbar != null) {
                        toolbar.setVisibility(View.VISIBLE);
                    }

                    ViewFlipper viewFlipper = fragment.getView().findViewById(R.id.viewFlipper);
                    if (viewFlipper != null) {
                        viewFlipper.setVisibility(View.VISIBLE);
                    }

                    // True keeps the WebView from loading the return URL itself.
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (this.mode) {
            case 1:
                super.onPageFinished(view, url);
                N_2 dialog = (N_2) this.owner;
                // While dialog.k is false, dialog.e is dismissed here, pairing with the show in
                // onPageStarted.
                if (!dialog.k) {
                    dialog.e.dismiss();
                }
                // Colour 0 is fully transparent and visibility 0 is View.VISIBLE; dialog.l becomes
                // true once a page has finished.
                dialog.h.setBackgroundColor(0);
                dialog.d.setVisibility(0);
                dialog.f.setVisibility(0);
                dialog.l = true;
                break;
            default:
                super.onPageFinished(view, url);
                break;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap facebook) {
        switch (mode) {
            case 1:
                HashSet hashSet = com.facebook.j_2.a;
                super.onPageStarted(view, url, facebook);
                N_2 dialog = (N_2) this.owner;
                if (!dialog.k) {
                    dialog.e.show();
                }
                break;
            default:
                super.onPageStarted(view, url, facebook);
                break;
        }
    }

    @Override
    public void onReceivedError(WebView view, int mode, String description, String failingUrl) {
        switch (this.mode) {
            case 1:
                // The mode parameter here is the WebView error code, not this.mode; it becomes the
                // code of the FacebookDialogException.
                super.onReceivedError(view, mode, description, failingUrl);
                N_2 dialog = (N_2) this.owner;
                FacebookDialogException exception = new FacebookDialogException(mode, description, failingUrl);
                dialog.f(exception);
                break;
            default:
                super.onReceivedError(view, mode, description, failingUrl);
                break;
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        switch (this.mode) {
            case 1:
                super.onReceivedSslError(view, handler, error);
                // The load is cancelled before the failure is reported, with code -11 and no
                // description or URL.
                handler.cancel();
                N_2 dialog = (N_2) this.owner;
                FacebookDialogException exception = new FacebookDialogException(-11, null, null);
                dialog.f(exception);
                break;
            default:
                super.onReceivedSslError(view, handler, error);
                break;
        }
    }
}
