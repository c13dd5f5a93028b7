/*
 * Indexes a group of CA certificates by subject name so that, given a certificate, the CA that
 * issued and signed it can be found. The constructor groups the supplied certificates into one
 * map. findByIssuerAndSignature looks up the candidates filed under the certificate's issuer name
 * and tries each candidate's public key against the signature. Equality and hashing rest only on
 * that map, and map and set equality ignore order.
 */
package cert.trust;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.tls.TrustRootIndex;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateIssuerIndex implements TrustRootIndex {
    /**
     * Each subject name maps to the CA certificates carrying it, kept in input order; a
     * certificate passed twice is stored once in its set.
     */
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> certificatesByIssuer;

    public CertificateIssuerIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap<X500Principal, Set<X509Certificate>> linkedHashMap = new LinkedHashMap<>();
        int i2 = 0;
        int length = caCerts.length;
        while (i2 < length) {
            X509Certificate x509Certificate = caCerts[i2];
            i2++;
            X500Principal subjectPrincipal = x509Certificate.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectPrincipal, "caCert.subjectX500Principal");
            // Certificates that share a subject name land in one set, which is created the first
            // time that name appears.
            Set<X509Certificate> certificates = linkedHashMap.get(subjectPrincipal);
            if (certificates == null) {
                certificates = new LinkedHashSet<>();
                linkedHashMap.put(subjectPrincipal, certificates);
            }
            certificates.add(x509Certificate);
        }
        this.certificatesByIssuer = linkedHashMap;
    }

    // Returns the first CA certificate whose subject matches the issuer and whose key verifies the signature
    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate x509Certificate) {
        Object candidate;
        // A null set means no CA has this issuer name as its subject, so the method returns null
        // without checking any signature.
        Set<X509Certificate> issuerCandidates = this.certificatesByIssuer.get(x509Certificate.getIssuerX500Principal());
        if (issuerCandidates != null) {
            Iterator<X509Certificate> it = issuerCandidates.iterator();
            while (true) {
                boolean hasNext = it.hasNext();
                // Reset on every pass, so an exhausted iterator leaves null as the result.
                candidate = null;
                if (hasNext) {
                    candidate = it.next();
                    try {
                        // A key that does not match makes verify throw; the exception is swallowed
                        // and the next candidate is tried, while the break keeps the candidate
                        // that verified.
                        x509Certificate.verify(((X509Certificate) candidate).getPublicKey());
                        break;
                    } catch (Exception unused) {
                    }
                } else {
                    break;
                }
            }
            return (X509Certificate) candidate;
        }
        return null;
    }

    public boolean equals(Object obj) {
        return obj == this || ((obj instanceof CertificateIssuerIndex) && Intrinsics.areEqual(((CertificateIssuerIndex) obj).certificatesByIssuer, this.certificatesByIssuer));
    }

    public int hashCode() {
        return this.certificatesByIssuer.hashCode();
    }
}
