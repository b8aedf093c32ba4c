/*
 * Reads the product and the numeric result from a response, maps the number to a ResultCode and
 * hands both to the owner's listener.
 */
package evnovik.app;

public class ProductResultHandler extends BaseHandler<ModeBridge> {
   public ProductResultHandler(ModeBridge bridge) {
      super(bridge);
   }

   @Override
   public void onResponse(String message, ResponseMap response) {
      String product = response.getString("product");
      ResultCode result = ResultCode.fromCode(response.getInt("result"));
      owner.getListener().onResult(result, product);
   }
}
