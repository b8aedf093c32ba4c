package evnovik.app;

public class ModelHolder2 {

    public final Trick model;

    /**
     * model is fixed at construction and is not null-checked.
     */
    public ModelHolder2(Trick model) {
        this.model = model;
    }

    public Trick getModel() {
        return this.model;
    }
}
