// Stand-in for FastAdapter's IModelItem: a row built on a model object.
package evnovik.app;

public interface HasModel<Model> {
    Model getModel();
}
