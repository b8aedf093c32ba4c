package evnovik.app;

/**
 * The interface AppModuleBase declares; it has no members.
 */
public interface TaskHandle {
}
