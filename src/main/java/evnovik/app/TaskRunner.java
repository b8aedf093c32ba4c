/*
 * Runs a given Runnable; the interface fixes no thread or timing.
 */
package evnovik.app;

public interface TaskRunner {
    void execute(Runnable callback);
}
