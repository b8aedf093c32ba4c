/*
 * Interface for storing and reading back one string via setName and getName.
 */
package evnovik.app;

public interface LastKnownIpStore {

    void setName(String appName);

    String getName();
}
