/*
 * Processes commands and dispatches game state; either call may throw ProcessException.
 */
package evnovik.app;

public interface Processor {
    void process(Command cmd) throws ProcessException;
    void dispatch(GameState4 game) throws ProcessException;
}
