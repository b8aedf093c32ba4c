package evnovik.app;

public class Marker {
}
