/*
 * Holds one Model, which can be set after construction, and an item list that the constructor
 * creates empty and the getter returns directly, so callers add to it in place.
 */
package evnovik.app;

import java.util.ArrayList;
import java.util.List;

public class ModelHolder {

  public ModelHolder() {

    this.items = new ArrayList<>();
  }


  public Model model;
  public List<ModelItem> items;

  public Model getModel() {
    return model;
  }

  public List<ModelItem> getItems() {
    return items;
  }

  public void setModel(Model model) {
    this.model = model;
  }

}
