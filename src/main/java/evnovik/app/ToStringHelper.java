package evnovik.app;

import java.util.Arrays;
import java.util.Objects;

/** Builds a string of the form {@code className{label=value, ...}}. */
public final class ToStringHelper {
  /**
   * Sentinel node that never holds a label or value. Output starts at head.next, so a helper with
   * nothing added prints "className{}".
   */
  public final ValueNode head = new ValueNode(null);
  public ValueNode tail = head;
  public final String className;
  /**
   * config is accepted but never read.
   */
  public ToStringHelper(String className, ToStringSettings config) {
    this.className = Objects.requireNonNull(className);
  }
  /** Adds an int value under the fixed label {@code errorCode}; the given label is not used. */
  public ToStringHelper addErrorCode(String label, int value) {
    // The int is stored as its decimal string, for example 404 becomes "404".
    String nullMarker = String.valueOf(value);
    ValueNode valueNode = new NullSourceWrapper(null);
    tail.next = valueNode;
    tail = valueNode;
    valueNode.value = nullMarker;
    valueNode.label = "errorCode";
    return this;
  }
  /** Adds a name/value pair to the "to string" helper. */
  public ToStringHelper addValue(String label, Object value) {
    ValueNode valueNode = new ValueNode(null);
    tail.next = valueNode;
    tail = valueNode;
    valueNode.value = value;
    valueNode.label = label;
    return this;
  }
  /**
   * Returns the class name followed by the added pairs in braces, separated by ", ". Arrays are
   * printed with their contents.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder(32);
    builder.append(className).append('{');
    String separator = "";
    for (ValueNode valueNode = head.next; valueNode != null; valueNode = valueNode.next) {
      Object value = valueNode.value;
      builder.append(separator);
      String label = valueNode.label;
      // A null label prints the value alone, with no "=".
      if (label != null) {
        builder.append(label).append('=');
      }
      if (value != null && value.getClass().isArray()) {
        // Wrapping in a one-element array lets deepToString print both primitive and object
        // arrays. The outer brackets are then cut off, so int[]{1, 2} gives "[[1, 2]]" and appends
        // "[1, 2]".
        Object[] objectArray = {value};
        String arrayString = Arrays.deepToString(objectArray);
        builder.append(arrayString, 1, arrayString.length() - 1);
      } else {
        // A null value prints as "null".
        builder.append(value);
      }
      separator = ", ";
    }
    builder.append('}');
    return builder.toString();
  }
}
