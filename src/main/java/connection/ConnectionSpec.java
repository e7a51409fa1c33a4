/*
 * Describes which TLS versions and cipher suites a socket connection may use, or marks it as
 * cleartext when tls is false. The static block builds specs from lists of CipherSuite constants
 * and TLS versions and keeps MODERN_TLS and CLEARTEXT. isCompatibleWith checks a spec against the
 * protocols and suites a socket has enabled. equals and hashCode treat every cleartext spec as
 * equal, and toString shows null lists as "[all enabled]".
 */
package connection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLSocket;

import app.util.CollectionUtil;
import httputil.ArrayUtil;
import protocol.ProtocolConstants;
import tools.ToastUtils;

/**
 * Configuration of the socket connection: the TLS versions and cipher suites to use. A spec
 * without TLS describes a cleartext connection.
 */
public final class ConnectionSpec {
  /**
   * Built from all 16 suites in the second list, with TLS 1.3 and 1.2.
   */
  public static final ConnectionSpec MODERN_TLS;
  /**
   * tls is false and both lists are null, so this equals any other cleartext spec.
   */
  public static final ConnectionSpec CLEARTEXT;
  public final boolean tls;
  public final boolean supportsTlsExtensions;
  /**
   * Null means no restriction: isCompatibleWith skips the suite check and toString prints "[all
   * enabled]".
   */
  public final String[] cipherSuites;
  /**
   * Null means any protocol version is accepted, as with cipherSuites.
   */
  public final String[] tlsVersions;

  static {
      CipherSuite[] cipherSuites = {
              CipherSuite.r,
              CipherSuite.s,
              CipherSuite.t,
              CipherSuite.l,
              CipherSuite.n,
              CipherSuite.m,
              CipherSuite.o,
              CipherSuite.q,
              CipherSuite.p
      };
      // Its first nine entries are the nine suites of the first list, in the same order.
      CipherSuite[] cipherSuites2 = {
              CipherSuite.r,
              CipherSuite.s,
              CipherSuite.t,
              CipherSuite.l,
              CipherSuite.n,
              CipherSuite.m,
              CipherSuite.o,
              CipherSuite.q,
              CipherSuite.p,
              CipherSuite.j,
              CipherSuite.k,
              CipherSuite.h,
              CipherSuite.i,
              CipherSuite.f,
              CipherSuite.g,
              CipherSuite.e
      };
    ConnectionSpecBuilder builder = new ConnectionSpecBuilder();
    // copyOf with length 9 copies the whole first list.
    builder.cipherSuites(Arrays.copyOf(cipherSuites, 9));
    TlsVersion tlsVersion = TlsVersion.TLS_1_3;
      TlsVersion tlsVersion2 = TlsVersion.TLS_1_2;
      builder.tlsVersions(tlsVersion, tlsVersion2);
    // Extensions may be set only on a TLS-enabled builder; otherwise this throws
    // IllegalArgumentException.
    if (!builder.enabled) {
        throw new IllegalArgumentException("no TLS extensions for cleartext connections");
    }
    builder.supportsTlsExtensions = true;
    builder.build();
    ConnectionSpecBuilder modernBuilder = new ConnectionSpecBuilder();
    // copyOf with length 16 takes all 16 entries of the second list.
    modernBuilder.cipherSuites(Arrays.copyOf(cipherSuites2, 16));
    modernBuilder.tlsVersions(tlsVersion, tlsVersion2);
    if (!modernBuilder.enabled) {
        throw new IllegalArgumentException("no TLS extensions for cleartext connections");
    }
    modernBuilder.supportsTlsExtensions = true;
    MODERN_TLS = modernBuilder.build();
    ConnectionSpecBuilder compatibleBuilder = new ConnectionSpecBuilder();
    compatibleBuilder.cipherSuites(Arrays.copyOf(cipherSuites2, 16));
    // Same 16 suites as MODERN_TLS, but also TLS 1.1 and 1.0.
    compatibleBuilder.tlsVersions(tlsVersion, tlsVersion2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0);
    if (!compatibleBuilder.enabled) {
        throw new IllegalArgumentException("no TLS extensions for cleartext connections");
    }
    compatibleBuilder.supportsTlsExtensions = true;
    compatibleBuilder.build();
      // Built directly, without a builder, with tls false and no lists.
      CLEARTEXT = new ConnectionSpec(false, false, null, null);
  }

    public ConnectionSpec(boolean tls, boolean supportsTlsExtensions, String[] cipherSuites, String[] tlsVersions) {
        this.tls = tls;
        this.supportsTlsExtensions = supportsTlsExtensions;
        this.cipherSuites = cipherSuites;
        this.tlsVersions = tlsVersions;
    }
    /**
     * Converts each stored suite name through CipherSuite.b.c and returns a list made by
     * CollectionUtil.toList; returns null when no suites are set.
     */
    public final List javaCipherSuites() {
        String[] suites = this.cipherSuites;
        if (suites != null) {
            ArrayList arrayList = new ArrayList(suites.length);
            for (String str : suites) {
                arrayList.add(CipherSuite.b.c(str));
            }
            return CollectionUtil.toList(arrayList);
        }
        return null;
    }
    public final boolean isCompatibleWith(SSLSocket socket) {
        // A cleartext spec never matches a TLS socket.
        if (!this.tls) {
            return false;
        }
        String[] versions = this.tlsVersions;
        // When versions are set, ArrayUtil.hasIntersection must find at least one of them among
        // the socket's enabled protocols, using ProtocolConstants.ORDER. For example, a spec with
        // TLS 1.3 and 1.2 matches a socket with only 1.2 enabled, but not one with only 1.1
        // enabled.
        if (versions != null && !ArrayUtil.hasIntersection(ProtocolConstants.ORDER, versions, socket.getEnabledProtocols())) {
            return false;
        }
        String[] suites = this.cipherSuites;
        // Suites follow the same rule as versions, compared with CipherSuite.c; a null list always
        // passes.
        return suites == null || ArrayUtil.hasIntersection(CipherSuite.c, suites, socket.getEnabledCipherSuites());
    }
    /**
     * Maps each version name through ToastUtils.tlsVersionOf; returns null when no versions are
     * set.
     */
    public final List javaTlsVersions() {
        String[] versions = this.tlsVersions;
        if (versions != null) {
            ArrayList arrayList = new ArrayList(versions.length);
            for (String str : versions) {
                arrayList.add(ToastUtils.tlsVersionOf(str));
            }
            return CollectionUtil.toList(arrayList);
        }
        return null;
    }

  @Override public final String toString() {
    // Cleartext specs print with no fields, because their lists are null.
    if (!tls) return "ConnectionSpec()";
    return "ConnectionSpec("
        + "cipherSuites=" + Objects.toString(javaCipherSuites(), "[all enabled]")
        + ", tlsVersions=" + Objects.toString(javaTlsVersions(), "[all enabled]")
        + ", supportsTlsExtensions=" + supportsTlsExtensions
        + ')';
  }
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof ConnectionSpec)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        ConnectionSpec connectionSpec = (ConnectionSpec) obj;
        boolean otherTls = connectionSpec.tls;
        boolean thisTls = this.tls;
        if (thisTls != otherTls) {
            return false;
        }
        // Two cleartext specs are equal whatever their other fields hold, which matches hashCode
        // returning 17 for all of them.
        if (!thisTls) {
            return true;
        }
        // Arrays.equals compares contents and order, and two null arrays count as equal.
        if (Arrays.equals(this.cipherSuites, connectionSpec.cipherSuites) && Arrays.equals(this.tlsVersions, connectionSpec.tlsVersions) && this.supportsTlsExtensions == connectionSpec.supportsTlsExtensions) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        boolean hasTls = this.tls;
        int versionsHash = 0;
        if (hasTls) {
            String[] suites = this.cipherSuites;
            // 527 is 17 * 31, the usual seed-and-multiply pattern; a null suites array adds 0.
            int hashCode = (527 + (suites == null ? 0 : Arrays.hashCode(suites))) * 31;
            String[] versions = this.tlsVersions;
            if (versions != null) {
                versionsHash = Arrays.hashCode(versions);
            }
            // The last term is 1 when supportsTlsExtensions is false and 0 when it is true. With
            // both arrays null and extensions on: (527 * 31 + 0) * 31 + 0 = 506447.
            return ((hashCode + versionsHash) * 31) + (this.supportsTlsExtensions ^ true ? 1 : 0);
        }
        return 17;
    }
}
