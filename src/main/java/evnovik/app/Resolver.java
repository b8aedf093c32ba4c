package evnovik.app;

public interface Resolver<B> {
    B resolve(String name);
}
