// Stand-in game server: the texts the app shows from the server ("cfg" {NAME: TEXT}, sent after a login):
// image_terms, the terms for avatar images.
package server;

import evnovik.app.Params;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigTexts {
    public final Map<String, String> texts = new LinkedHashMap<>(Map.of("image_terms",
            "These are the terms for the images you upload as your avatar."));

    public void send(Session session) {
        Params p = new Params();
        texts.forEach(p::putString);
        session.sendExtension("cfg", p, -1);
    }
}
