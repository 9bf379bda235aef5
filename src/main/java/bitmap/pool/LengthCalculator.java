/*
 * Returns an array's length. Kind 0 expects a byte[] and any other kind an int[]; an object of the
 * wrong type throws ClassCastException.
 */
package bitmap.pool;

public final class LengthCalculator implements Measurer {
    public final int kind;

    public LengthCalculator(int kind) {
        this.kind = kind;
    }

    public final int getLength(Object object) {
        switch (kind) {
            case 0:
                return ((byte[]) object).length;
            default:
                return ((int[]) object).length;
        }
    }
}
