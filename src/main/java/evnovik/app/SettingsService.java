package evnovik.app;

import java.util.List;
import java.util.Map;

/**
 * Settings the server keeps for the user, by key: the users he blocked.
 */
public interface SettingsService {
    /**
     * True when the user under that key is among the blocked.
     */
    boolean hasKey(String key);

    void sendList(List<String> keys);

    void removeKey(String key);

    Map<String, String> snapshot();
}
