/*
 * A BaseClient whose label comes from a string resource. The one-argument constructor fills in a
 * DefaultCodec and the name "simorq".
 */
package evnovik.app;

import android.content.Context;

public class DefaultClient extends BaseClient {
   @Override
   public String getLabel() {
      return this.context.getString(StringIds.label);
   }

   public DefaultClient(Context context) {
      this(context, new DefaultCodec(), "simorq");
   }

   public DefaultClient(Context context, MessageCodec codec, String name) {
      super(context, codec, name);
   }
}
