/*
 * Builds an HTTP/1.1 request line. The target is the full URL only for plain HTTP sent through an
 * HTTP proxy, and path plus query otherwise.
 */
package evnovik.app;

import java.net.Proxy;

public final class RequestLineBuilder {
    public static String buildRequestLine(HttpRequest request, Proxy.Type proxyType) {
        return new StringBuilder().append(request.method()).append(' ').append(useAbsoluteForm(request, proxyType) ? request.url() : requestPath(request.url())).append(" HTTP/1.1").toString();
    }

    public static boolean useAbsoluteForm(HttpRequest request, Proxy.Type proxyType) {
        return !request.isHttps() && proxyType == Proxy.Type.HTTP;
    }

    public static String requestPath(RequestUrl url) {
        String path = url.encodedPath();
        String query = url.encodedQuery();
        // A null query omits the ?, while /a with query b=1 gives /a?b=1.
        if (query != null) {
            return new StringBuilder().append(path).append("?").append(query).toString();
        }
        return path;
    }
}
