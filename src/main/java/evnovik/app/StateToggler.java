/*
 * Registers three option keys with Settings at construction and keeps the returned ids; each apply
 * method passes its matching id back to Settings.apply, so registration always precedes any apply
 * call.
 */
package evnovik.app;

import android.content.Context;

public class StateToggler
  implements OptionHandler
{
  public int firstOptionId;
  public int secondOptionId;
  public int thirdOptionId;
  public Settings settings;
  
  public StateToggler(Context paramContext, Settings paramSettings)
  {
    this.settings = paramSettings;
    this.firstOptionId = paramSettings.register(OptionKeys.FIRST);
    this.secondOptionId = this.settings.register(OptionKeys.SECOND);
    this.thirdOptionId = this.settings.register(OptionKeys.THIRD);
  }
  
  @Override
  public void applyFirstOption()
  {
    this.settings.apply(this.firstOptionId);
  }
  
  @Override
  public void applyThirdOption()
  {
    this.settings.apply(this.thirdOptionId);
  }
  
  @Override
  public void applySecondOption()
  {
    this.settings.apply(this.secondOptionId);
  }
}
