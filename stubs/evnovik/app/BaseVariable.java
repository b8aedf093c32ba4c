// Stand-in for the SmartFox client's BaseVariable: a named value of a user, room or buddy, sent as the
// array [name, type, value].
package evnovik.app;

public class BaseVariable {
    public String name;
    public Object value;
    public int type;

    public BaseVariable(String name, Object value, int type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    public boolean isNull() {
        return value == null;
    }

    public String getStringValue() {
        return (String) value;
    }

    public Integer getIntValue() {
        return value == null ? null : ((Number) value).intValue();
    }

    public Boolean getBoolValue() {
        return (Boolean) value;
    }

    public Double getDoubleValue() {
        return value == null ? null : ((Number) value).doubleValue();
    }

    @Override
    public String toString() {
        return "[Var: " + name + ", type: " + type + ", value: " + value + "]";
    }
}
