/*
 * Loads the app's typefaces and shares them through a single instance that is created on first
 * request. Each font is tried on its own: five come from asset files and two from font resources.
 * A failure leaves only that one field null while the others still load, so code that reads the
 * fields or getters has to cope with null typefaces.
 */
package evnovik.app;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

public class FontManager
{
    public static FontManager instance;
    public Typeface yekanFont;
    public Typeface awesomeFont;
    public Typeface openSansFont;
    public Typeface newFont;
    public Typeface iranSansFont;
    public Typeface iranSansBoldFont;
    public Typeface icomoonFont;
    
    public FontManager(final Context context) {
        this.yekanFont = null;
        this.awesomeFont = null;
        this.openSansFont = null;
        this.newFont = null;
        this.iranSansFont = null;
        this.iranSansBoldFont = null;
        this.icomoonFont = null;
        // Asset fonts fail silently, while the two resource fonts below log an error, so a missing
        // asset shows up only as a null field.
        try {
            this.yekanFont = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/yekan.ttf");
        }
        catch (Exception ex) {}
        try {
            this.awesomeFont = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/awesome.ttf");
        }
        catch (Exception ex2) {}
        try {
            this.openSansFont = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/opensans.ttf");
        }
        catch (Exception ex3) {}
        try {
            this.newFont = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/new.ttf");
        }
        catch (Exception ex4) {}
        try {
            this.iranSansFont = ResourceFonts.getFont(context, R.font.iran_sans);
        }
        catch (Exception ex5) {
            Log.e("fonts", "failed to load iran sans font.");
        }
        try {
            this.iranSansBoldFont = ResourceFonts.getFont(context, R.font.iran_sans_bold);
        }
        catch (Exception ex6) {
            Log.e("fonts", "failed to load iran sans bold font.");
        }
        try {
            this.icomoonFont = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/icomoon.ttf");
        }
        catch (Exception ex7) {}
    }
    
    /**
     * Only the first call's context loads the fonts; later calls ignore their argument. The
     * constructor stores the typefaces and not the context, so passing an activity here does not
     * keep the activity referenced.
     */
    public static FontManager getInstance(final Context context) {
        if (FontManager.instance == null) {
            FontManager.instance = new FontManager(context);
        }
        return FontManager.instance;
    }
    
    public Typeface getIranSansFont() {
        return this.iranSansFont;
    }
    
    public Typeface getIranSansBoldFont() {
        return this.iranSansBoldFont;
    }
}
