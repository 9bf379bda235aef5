/*
 * Immutable record that pairs a data class and a resource class with the Transformation registered
 * for that pair.
 */
package app.adapter;

public final class TypeEntry {
    public final Class dataClass;
    public final Class resourceClass;
    public final Transformation transformation;

    public TypeEntry(Class clazz, Class class_, Transformation transformation) {
        this.dataClass = clazz;
        this.resourceClass = class_;
        this.transformation = transformation;
    }
}
