// Stand-in for Ion's Builders.Any.F (the request builder part that owns its response): a marker of the
// request builder type.
package evnovik.app;

public interface ResourceHolder {
}
