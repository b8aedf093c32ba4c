package evnovik.app;

/**
 * Where the servers are. Each host setting defaults to the value the code names and can be pointed
 * elsewhere (tests and local runs use 127.0.0.1) through a system property:
 * evnovik.server.domain, evnovik.server.ip, evnovik.server.port, evnovik.media.host, and
 * evnovik.media.servers for the chat media servers (mh%s.media.example, %s their number).
 */
public class ServiceConfig implements ServerConfig {
    public final String serverDomain;
    public final String serverIp;
    public final int serverPort;
    public final String mediaHost;
    public final String mediaServers;

    public ServiceConfig() {
        serverDomain = System.getProperty("evnovik.server.domain", "server.example");
        serverIp = System.getProperty("evnovik.server.ip", "203.0.113.10");
        // A port value that is not a whole number throws NumberFormatException here, when the
        // config is built.
        serverPort = Integer.parseInt(System.getProperty("evnovik.server.port", "4200"));
        mediaHost = System.getProperty("evnovik.media.host", "media.example");
        mediaServers = System.getProperty("evnovik.media.servers", "mh%s.media.example");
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

    /** The host of the chat media server with that number (a message's media "sv"). */
    public String getMediaServer(int serverId) {
        // Locale.ENGLISH keeps ASCII digits whatever the device locale; by default, serverId 3
        // gives mh3.media.example.
        return String.format(java.util.Locale.ENGLISH, mediaServers, serverId);
    }
}
