package evnovik.app;

/**
 * Anything with a name that can be both set and read back.
 */
public interface NamedItem2 {

    void setName(String appName);

    String getName();
}
