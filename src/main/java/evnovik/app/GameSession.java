/*
 * Pairs an engine with a GameState4 that gets the engine's config on construction; setState swaps
 * the state without applying that config again.
 */
package evnovik.app;

public class GameSession {
    public GameEngine engine;
    public GameState4 state;

    public GameSession(GameEngine engine) {
        this.engine = engine;
        GameState4 state = new GameState4();
        this.state = state;
        state.applyConfig(engine.getConfig());
    }

    public GameState4 getState() {
        return this.state;
    }

    public GameEngine getEngine() {
        return this.engine;
    }

    public void setState(GameState4 state) {
        this.state = state;
    }
}
