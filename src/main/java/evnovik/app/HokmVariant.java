/*
 * Game mode with key "hokm2" and type 2, always enabled.
 */
package evnovik.app;

public class HokmVariant
  extends GameMode
{
  public HokmVariant()
  {
    this.key = "hokm2";
    this.type = 2;
  }
  
  @Override
  public boolean isEnabled()
  {
    return true;
  }
}
