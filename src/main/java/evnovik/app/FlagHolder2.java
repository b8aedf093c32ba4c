/*
 * A mutable holder for one boolean, set at construction and read through getFlag.
 */
package evnovik.app;

public class FlagHolder2 {
   public boolean flag;

   public FlagHolder2(boolean flag) {
      this.flag = flag;
   }

   public boolean getFlag() {
      return this.flag;
   }
}
