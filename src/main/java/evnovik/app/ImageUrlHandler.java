/*
 * Opens by navigating to the response map's "url" value with "/images" appended; the url argument
 * is ignored.
 */
package evnovik.app;

public class ImageUrlHandler extends BaseHandler<ImageConfig> {

    public ImageUrlHandler(ImageConfig model) {
        super(model);
    }

    @Override
    public void open(final String url, final ResponseMap responseMap) {
        final String imageUrl = responseMap.getString("url");
        Navigator.navigate(imageUrl + "/images");
    }
}
