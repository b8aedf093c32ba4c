package evnovik.app;

import android.content.Context;

/**
 * Builds the checkers controller and board fragment.
 */
public class ClientFactory extends GameFactory<CheckersGame, CheckersBoard> {
   public ClientFactory(Context context) {
      super(new CheckersConfig(), context);
   }

   @Override
   public BoardController2<CheckersGame> createController(GameClient client, GameConnection connection, GameSettings settings) {
      // A new controller is made for each call.
      return new CheckersController(client, connection, settings);
   }

   @Override
   public BaseFragment<CheckersBoard> createFragment(Context context) {
      return new CheckersBoardFragment(context);
   }
}
