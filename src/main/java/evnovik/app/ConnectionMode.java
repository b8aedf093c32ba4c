/*
 * Two connection modes: online and offline.
 */
package evnovik.app;

public enum ConnectionMode {
    Online,
    Offline
}
