/*
 * Holds a name and a map of properties keyed by class, compared by value so two descriptors are
 * equal when both parts are equal; of builds one with no properties.
 */
package descriptor;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        // The map is kept as passed, without copying.
        this.properties = properties;
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof FieldDescriptor)) return false;

        FieldDescriptor that = (FieldDescriptor) object;
        return name.equals(that.name) && properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + properties.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Shows only the property values, not their class keys.
        return "FieldDescriptor{" + "name=" + name + ", properties=" + properties.values() + '}';
    }

}
