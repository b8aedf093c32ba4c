package evnovik.app;

public class ToggleSettings {
  public boolean enabled;
  public Card2 settings;

  public ToggleSettings(boolean isEnable) {
    enabled = isEnable;
    // Starts with a fresh Card2, so getSettings returns non-null until setSettings is called with
    // null.
    settings = new Card2();
  }

  public Card2 getSettings() {
    return settings;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean isEnable) {
    enabled = isEnable;
  }

  public void setSettings(Card2 settings) {
    this.settings = settings;
  }
}
