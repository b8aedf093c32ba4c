// Stand-in for Ion's request options type parameter of its builders: a marker.
package evnovik.app;

public interface TransportOptions {
}
