package evnovik.app;

public class ToggleSettings {
  public boolean enabled;
  public CardList settings;

  public ToggleSettings(boolean isEnable) {
    enabled = isEnable;
    // Starts with a fresh CardList, so getSettings returns non-null until setSettings is called with
    // null.
    settings = new CardList();
  }

  public CardList getSettings() {
    return settings;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean isEnable) {
    enabled = isEnable;
  }

  public void setSettings(CardList settings) {
    this.settings = settings;
  }
}
