/*
 * Combines a chained handler over transport options with a resource holder, and declares nothing
 * of its own.
 */
package evnovik.app;

public interface MessageTransport extends ChainedHandler<Object, MessageTransport, TransportOptions, Object>, ResourceHolder {

}
