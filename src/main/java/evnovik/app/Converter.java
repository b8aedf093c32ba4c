package evnovik.app;

/**
 * convert maps one P1 input to one R result.
 */
public interface Converter<P1, R> extends Function<R> {

    R convert(P1 input);

}
