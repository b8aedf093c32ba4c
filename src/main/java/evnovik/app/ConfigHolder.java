/*
 * Plain holder of one AppConfig, given at construction and exposed through a public field and a
 * getter.
 */
package evnovik.app;

public class ConfigHolder {
    public AppConfig getConfig() {
        return config;
    }

    public AppConfig config;

    public ConfigHolder(AppConfig config) {
        this.config = config;
    }

}
