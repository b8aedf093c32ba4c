/*
 * Holds a network type and a mobile subtype as an immutable value with field-based equality.
 * Builder collects the two fields and build creates the instance. equals accepts any
 * ConnectionInfo and compares through its getters, so a different implementation with the same
 * values is equal. Either field may be null.
 */
package evnovik.app;

public final class NetworkConnectionInfo extends ConnectionInfo {

    public final NetworkType networkType;

    public final MobileSubtype mobileSubtype;

    @Override
    public MobileSubtype getMobileSubtype() {
        return this.mobileSubtype;
    }

    @Override
    public NetworkType getNetworkType() {
        return this.networkType;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        else if (obj instanceof ConnectionInfo) {
            ConnectionInfo connectionInfo = (ConnectionInfo)obj;
            NetworkType networkType = this.networkType;
            // Null-safe comparison: two null types are equal, but null and non-null are not.
            boolean areNetworksEquals = (networkType == null ? connectionInfo.getNetworkType() == null : networkType.equals(connectionInfo.getNetworkType()));
            if (!areNetworksEquals) {
                return false;
            }
            MobileSubtype subtype = this.mobileSubtype;
            boolean areMobileSubtypesEquals = (subtype == null ? connectionInfo.getMobileSubtype() == null : subtype.equals(connectionInfo.getMobileSubtype()));
            if (!areMobileSubtypesEquals) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        NetworkType networkType = this.networkType;
        // hashCode combines the same two fields that equals compares, so equal objects hash alike,
        // and a null field counts as 0. The multiply wraps on overflow. With both fields null, (0
        // ^ 1000003) * 1000003 gives -721379959 as an int, and the final XOR with 0 leaves it
        // unchanged.
        int hash = ((networkType == null ? 0 : networkType.hashCode()) ^ 1000003) * 1000003;
        MobileSubtype mobileSubtype = this.mobileSubtype;
        return hash ^ (mobileSubtype != null ? mobileSubtype.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }

    public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    /**
     * The fields start null, and each setter returns this for chaining. build may be called with
     * either field unset, which gives null values.
     */
    public static final class Builder extends ConnectionInfoBuilder {
        public NetworkType networkType;
        public MobileSubtype mobileSubtype;

        @Override
        public ConnectionInfoBuilder setNetworkType(NetworkType networkType) {
            this.networkType = networkType;
            return this;
        }

        @Override
        public ConnectionInfoBuilder setMobileSubtype(MobileSubtype mobileSubtype) {
            this.mobileSubtype = mobileSubtype;
            return this;
        }

        @Override
        public ConnectionInfo build() {
            return new NetworkConnectionInfo(this.networkType, this.mobileSubtype);
        }
    }
}
