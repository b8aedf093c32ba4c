/*
 * Mutable record of an integer id, a TextValue and a validity flag.
 */
package evnovik.app;

public class TaggedValue {
  public int id;
  public TextValue value;
  public boolean valid;

  public TaggedValue(int id, TextValue value, boolean valid) {
    super();
    this.id = id;
    this.value = value;
    this.valid = valid;
  }

  public int getId() {
    return id;
  }

  public TextValue getValueObject() {
    return value;
  }

  public boolean hasValue() {
    // Both a null value and a value whose text is empty count as having no value.
    return value != null && !value.getText().equals("");
  }

  public boolean isValid() {
    return valid;
  }
}
