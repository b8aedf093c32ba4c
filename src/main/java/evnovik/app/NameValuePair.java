/*
 * Immutable name and value pair with a non-null name and a possibly null value, printed as
 * name=value.
 */
package evnovik.app;

import android.text.TextUtils;

public class NameValuePair implements NameValue, Cloneable{
   public final String name;
   
   public final String value;
   
    public NameValuePair(final String name, final String value) {
        super();
        if (name == null) {
            throw new IllegalArgumentException("Name may not be null");
        }
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
    
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    
    public String toString() {
        return name + "=" + value;
    }

    /**
     * Names are compared with equals and values with TextUtils.equals, which treats two nulls as
     * equal.
     */
    public boolean equals(final Object object) {
        if (object == null){ 
        	return false;
        }
        if (this == object){ 
        	return true;
        }
        if (object instanceof NameValue) {
            NameValuePair that = (NameValuePair) object;
            return this.name.equals(that.name)
              && TextUtils.equals(this.value, that.value);
        } else {
            return false;
        }
    }

    /**
     * A null value hashes as 0, so the hash is then just the name's hash, which keeps it
     * consistent with equals.
     */
    public int hashCode() {
        return name.hashCode() ^ (value == null ? 0 : value.hashCode());
    }

}
