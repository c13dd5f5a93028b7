/*
 * View state holding the four non-null strings of a started SimplePay session. DialogWebViewClient
 * reads backRefUrl and timeoutUrl from it to spot the return redirect. equals, hashCode and
 * toString cover all four fields in declaration order.
 */
package app.payment.simplepay;



import java.util.Objects;

public final class SimplePayStarted extends PaymentConfirmationViewState {
    public final String simplePayUrl;
    public final String backRefUrl;
    public final String timeoutUrl;
    public final String orderId;

    public SimplePayStarted(String simplePayUrl, String backRefUrl,
                            String timeoutUrl, String orderId) {
        // Any null argument throws NullPointerException before a field is set, so hashCode never
        // meets a null.
        Objects.requireNonNull(simplePayUrl);
        Objects.requireNonNull(backRefUrl);
        Objects.requireNonNull(timeoutUrl);
        Objects.requireNonNull(orderId);
        this.simplePayUrl = simplePayUrl;
        this.backRefUrl = backRefUrl;
        this.timeoutUrl = timeoutUrl;
        this.orderId = orderId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SimplePayStarted)) {
            return false;
        }
        SimplePayStarted other = (SimplePayStarted) o;
        return Objects.equals(simplePayUrl, other.simplePayUrl)
                && Objects.equals(backRefUrl, other.backRefUrl)
                && Objects.equals(timeoutUrl, other.timeoutUrl)
                && Objects.equals(orderId, other.orderId);
    }

    @Override
    public final int hashCode() {
        // Expands to simplePayUrl*31^3 + backRefUrl*31^2 + timeoutUrl*31 + orderId, with int
        // overflow wrapping, so swapping two URLs normally changes the hash.
        int result = ((simplePayUrl.hashCode() * 31 + backRefUrl.hashCode()) * 31 + timeoutUrl.hashCode()) * 31;
        return orderId.hashCode() + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("SimplePayStarted(simplePayUrl=").append(simplePayUrl)
                .append(", backRefUrl=").append(backRefUrl)
                .append(", timeoutUrl=").append(timeoutUrl)
                .append(", orderId=").append(orderId).append(')').toString();
    }
}
