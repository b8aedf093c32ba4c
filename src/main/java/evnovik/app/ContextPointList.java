package evnovik.app;

import android.content.Context;

/**
 * The game catalog this client ships, in the order the home screen lists them: each game's module
 * (wrapped as the catalog's DelegatingContext) where it builds, else its spec.
 */
public class ContextPointList extends PointList {
    public final Context context;

    public ContextPointList(Context context) {
        // The order of these adds is the order the home screen lists the games, so moving a line
        // moves that game in the catalog.
        this.context = context;
        // Every factory and its DelegatingContext get the same context passed in here. The
        // GameMode given to withConfig is the only per-game setting made in this list.
        games.add(new DelegatingContext(new ClientFactory(context), context).withConfig(GameMode.Board));
        games.add(new DelegatingContext(new ChessFactory(context), context).withConfig(GameMode.Board));
        games.add(new DelegatingContext(new OthelloFactory(context), context).withConfig(GameMode.Board));
        games.add(new DelegatingContext(new DoozFactory(context), context).withConfig(GameMode.Board));
        games.add(new DelegatingContext(new DominoFactory(context), context).withConfig(GameMode.Board));
        games.add(new DelegatingContext(new CacheFactory(context), context).withConfig(GameMode.TwoPlayer));
        games.add(new DelegatingContext(new HeartsFactory(context), context).withConfig(GameMode.Card));
        games.add(new DelegatingContext(new RimClientFactory(context), context).withConfig(GameMode.Card));
        games.add(new DelegatingContext(new ServiceFactory(context), context).withConfig(GameMode.Card));
        games.add(new DelegatingContext(new GameAdapterFactory(context), context).withConfig(GameMode.Card));
        games.add(new DelegatingContext(new MafiaFactory(context), context).withConfig(GameMode.Multiplayer));
        games.add(new DelegatingContext(new UnoFactory(context), context).withConfig(GameMode.Card));
        games.add(new DelegatingContext(new MenchFactory(context), context).withConfig(GameMode.Board));
        games.add(new DelegatingContext(new PicturesFactory(context), context).withConfig(GameMode.TwoPlayer));
        games.add(new DelegatingContext(new PasurFactory(context), context).withConfig(GameMode.Card));
        games.add(new DelegatingContext(new RequestFactory(context), context).withConfig(GameMode.Card));
        games.add(new DelegatingContext(new Simorq2Factory(context), context).withConfig(GameMode.Card));
        games.add(new DelegatingContext(new ConnectionFactory(context), context).withConfig(GameMode.Board));
    }
}
