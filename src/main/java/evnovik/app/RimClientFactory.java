/*
 * A themed client factory whose theme is an ItemTheme named "rim", built over the inherited
 * context and config, and whose fragment is a RimBoardFragment.
 */
package evnovik.app;

import android.content.Context;

public class RimClientFactory extends ThemedClientFactory {
   public RimClientFactory(Context context) {
      super(context);
   }

   @Override
   public GameTheme createTheme() {
      return new ItemTheme(this.context, this.config, "rim");
   }

   @Override
   public BaseFragment<RummyPresenter> createFragment(Context context) {
      return new RimBoardFragment(context);
   }
}
