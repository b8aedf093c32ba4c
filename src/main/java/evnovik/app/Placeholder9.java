package evnovik.app;

/**
 * An empty placeholder
 */
public class Placeholder9 extends BaseHolder {

}
