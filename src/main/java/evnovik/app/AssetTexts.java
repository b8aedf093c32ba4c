package evnovik.app;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Texts bundled with the app: assets/texts/NAME.txt.
 */
public final class AssetTexts {
    public static String getText(Context context, String name) {
        try (InputStream in = context.getAssets().open("texts/" + name + ".txt")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the file, which stops the loop.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            // Decoding happens once all bytes are in, so a multi-byte character split across
            // buffers stays whole.
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            // A missing or unreadable file gives the empty string.
            return "";
        }
    }
}
