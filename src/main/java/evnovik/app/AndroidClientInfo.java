/*
 * Immutable value holding twelve device and app descriptors (an SDK version and eleven strings),
 * read through the getters SourceType declares. New instances come only from the nested
 * AndroidClientInfoBuilder: its setters store values and return the builder for chaining, and
 * build copies the current values into a new object. equals and hashCode treat null as an ordinary
 * value and compare field by field. As a result, two objects built from the same inputs are equal
 * and produce the same hash.
 */
package evnovik.app;

public final class AndroidClientInfo extends SourceType {
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Private, so only the nested builder can create instances; any argument may be null.
     */
    private AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product,
            String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc,
            String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    /**
     * Each getter returns the stored value unchanged, or null when the builder never set it.
     */
    @Override
    public String getApplicationBuild() {
        return applicationBuild;
    }

    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public String getDevice() {
        return device;
    }

    @Override
    public String getFingerprint() {
        return fingerprint;
    }

    @Override
    public String getHardware() {
        return hardware;
    }

    @Override
    public String getLocale() {
        return locale;
    }

    @Override
    public String getManufacturer() {
        return manufacturer;
    }

    @Override
    public String getMccMnc() {
        return mccMnc;
    }

    @Override
    public String getModel() {
        return model;
    }

    @Override
    public String getOsBuild() {
        return osBuild;
    }

    @Override
    public String getProduct() {
        return product;
    }

    @Override
    public Integer getSdkVersion() {
        return sdkVersion;
    }

    /**
     * Equality is checked against any SourceType, not only this class, by reading the other
     * object's getters. Any SourceType implementation reporting the same twelve values therefore
     * counts as equal. A null field matches only a null value on the other side.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The && chain stops at the first field that differs, so the cheap identity check above
        // and this ordering only affect speed, not the result.
        if (o instanceof SourceType) {
            SourceType that = (SourceType) o;
            return (sdkVersion == null ? that.getSdkVersion() == null : sdkVersion.equals(that.getSdkVersion()))
                    && (model == null ? that.getModel() == null : model.equals(that.getModel()))
                    && (hardware == null ? that.getHardware() == null : hardware.equals(that.getHardware()))
                    && (device == null ? that.getDevice() == null : device.equals(that.getDevice()))
                    && (product == null ? that.getProduct() == null : product.equals(that.getProduct()))
                    && (osBuild == null ? that.getOsBuild() == null : osBuild.equals(that.getOsBuild()))
                    && (manufacturer == null ? that.getManufacturer() == null : manufacturer.equals(that.getManufacturer()))
                    && (fingerprint == null ? that.getFingerprint() == null : fingerprint.equals(that.getFingerprint()))
                    && (locale == null ? that.getLocale() == null : locale.equals(that.getLocale()))
                    && (country == null ? that.getCountry() == null : country.equals(that.getCountry()))
                    && (mccMnc == null ? that.getMccMnc() == null : mccMnc.equals(that.getMccMnc()))
                    && (applicationBuild == null ? that.getApplicationBuild() == null : applicationBuild.equals(that.getApplicationBuild()));
        }
        return false;
    }

    /**
     * Starts at 1000003, then for each field in declaration order XORs in its hash (0 for null)
     * and multiplies by 1000003, letting the int overflow wrap. With every field null, the result
     * is 1000003 to the 12th power wrapped to 32 bits. Because the fields are mixed in order,
     * swapping the values of model and device usually changes the hash.
     */
    @Override
    public int hashCode() {
        int h = 1000003;
        h ^= sdkVersion == null ? 0 : sdkVersion.hashCode();
        h *= 1000003;
        h ^= model == null ? 0 : model.hashCode();
        h *= 1000003;
        h ^= hardware == null ? 0 : hardware.hashCode();
        h *= 1000003;
        h ^= device == null ? 0 : device.hashCode();
        h *= 1000003;
        h ^= product == null ? 0 : product.hashCode();
        h *= 1000003;
        h ^= osBuild == null ? 0 : osBuild.hashCode();
        h *= 1000003;
        h ^= manufacturer == null ? 0 : manufacturer.hashCode();
        h *= 1000003;
        h ^= fingerprint == null ? 0 : fingerprint.hashCode();
        h *= 1000003;
        h ^= locale == null ? 0 : locale.hashCode();
        h *= 1000003;
        h ^= country == null ? 0 : country.hashCode();
        h *= 1000003;
        h ^= mccMnc == null ? 0 : mccMnc.hashCode();
        h *= 1000003;
        h ^= applicationBuild == null ? 0 : applicationBuild.hashCode();
        return h;
    }

    /**
     * Lists all twelve fields; null fields print as "null".
     */
    @Override
    public String toString() {
        return "AndroidClientInfo{sdkVersion=" + sdkVersion + ", model=" + model + ", hardware=" + hardware
                + ", device=" + device + ", product=" + product + ", osBuild=" + osBuild + ", manufacturer="
                + manufacturer + ", fingerprint=" + fingerprint + ", locale=" + locale + ", country=" + country
                + ", mccMnc=" + mccMnc + ", applicationBuild=" + applicationBuild + "}";
    }

    /**
     * Besides the chaining setters, the public fields can be assigned directly, and any field left
     * unset stays null. build can be called more than once, and each call yields a separate object
     * from the values held at that moment.
     */
    public static final class AndroidClientInfoBuilder extends SourceType.ClientInfoBuilder {
        public Integer sdkVersion;
        public String model;
        public String hardware;
        public String device;
        public String product;
        public String osBuild;
        public String manufacturer;
        public String fingerprint;
        public String locale;
        public String country;
        public String mccMnc;
        public String applicationBuild;

        /**
         * Arguments are passed in the constructor's parameter order. A new field has to be added
         * here, in the constructor, in equals, in hashCode and in toString together.
         */
        @Override
        public SourceType build() {
            return new AndroidClientInfo(sdkVersion, model, hardware, device, product, osBuild, manufacturer,
                    fingerprint, locale, country, mccMnc, applicationBuild);
        }

        /**
         * Each setter overwrites the previous value and returns this, typed as the base builder,
         * so a chain can only call methods the base declares.
         */
        @Override
        public SourceType.ClientInfoBuilder setApplicationBuild(String applicationBuild) {
            this.applicationBuild = applicationBuild;
            return this;
        }

        @Override
        public SourceType.ClientInfoBuilder setCountry(String country) {
            this.country = country;
            return this;
        }

        @Override
        public SourceType.ClientInfoBuilder setDevice(String device) {
            this.device = device;
            return this;
        }

        @Override
        public SourceType.ClientInfoBuilder setFingerprint(String fingerprint) {
            this.fingerprint = fingerprint;
            return this;
        }

        @Override
        public SourceType.ClientInfoBuilder setHardware(String hardware) {
            this.hardware = hardware;
            return this;
        }

        @Override
        public SourceType.ClientInfoBuilder setLocale(String locale) {
            this.locale = locale;
            return this;
        }

        @Override
        public SourceType.ClientInfoBuilder setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        @Override
        public SourceType.ClientInfoBuilder setMccMnc(String mccMnc) {
            this.mccMnc = mccMnc;
            return this;
        }

        @Override
        public SourceType.ClientInfoBuilder setModel(String model) {
            this.model = model;
            return this;
        }

        @Override
        public SourceType.ClientInfoBuilder setOsBuild(String osBuild) {
            this.osBuild = osBuild;
            return this;
        }

        @Override
        public SourceType.ClientInfoBuilder setProduct(String product) {
            this.product = product;
            return this;
        }

        @Override
        public SourceType.ClientInfoBuilder setSdkVersion(Integer sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }
    }
}
