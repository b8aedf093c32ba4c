package evnovik.app;

/**
 * Where the servers are. Each host setting defaults to the value the code names and can be pointed
 * elsewhere (tests and local runs use 127.0.0.1) through a system property:
 * evnovik.server.domain, evnovik.server.ip, evnovik.server.port, evnovik.media.host.
 */
public class ServiceConfig implements ServerConfig {
    public final String serverDomain;
    public final String serverIp;
    public final int serverPort;
    public final String mediaHost;

    public ServiceConfig() {
        serverDomain = System.getProperty("evnovik.server.domain", "server.example");
        serverIp = System.getProperty("evnovik.server.ip", "203.0.113.10");
        serverPort = Integer.parseInt(System.getProperty("evnovik.server.port", "4200"));
        mediaHost = System.getProperty("evnovik.media.host", "media.example");
    }

    public String getServerDomain() {
        return serverDomain;
    }

    public String getServerIp() {
        return serverIp;
    }

    public int getServerPort() {
        return serverPort;
    }

    @Override
    public String getMediaHost() {
        return mediaHost;
    }
}
