/*
 * Static pass-throughs to Android drawable APIs. They inflate a drawable from XML with a theme,
 * read a TypedArray's changing-configuration flags, and create a drawable from an XML parser.
 */
package evnovik.app;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DrawableInflater {
    public static void inflateDrawable(
            Drawable drawable, Resources res, XmlPullParser parser, AttributeSet attrs, Resources.Theme t)
            throws XmlPullParserException, IOException {
        drawable.inflate(res, parser, attrs, t);
    }

    public static int getChangingConfigurations(TypedArray a) {
        return a.getChangingConfigurations();
    }

    public static Drawable createFromXml(Resources r, XmlPullParser parser,
                                         AttributeSet attrs, Resources.Theme theme) throws XmlPullParserException, IOException {
        // Unlike Drawable.createFromXml, the inner form starts from the parser's current tag
        // rather than first advancing to the root start tag.
        return Drawable.createFromXmlInner(r, parser, attrs, theme);
    }
}
