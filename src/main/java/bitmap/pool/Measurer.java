package bitmap.pool;

/**
 * Reads the element count of a pooled array.
 */
public interface Measurer {
    /**
     * The argument is a pooled array passed as Object; the implementation must know its element
     * type.
     */
    int getLength(Object object);
}
