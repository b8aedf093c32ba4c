/*
 * Formats an object's X and s fields as "<X> phone code is +<s>", returning null when given null.
 */
package evnovik.app;

public class CountryLabelFormatter implements CountryDescriptionProvider {
    @Override
    public String format(com.hbb20.a ccpCountry) {
        String countryName = ccpCountry == null ? null : "" + ccpCountry.X + " phone code is +" + ccpCountry.s;
        return countryName;
    }
}
