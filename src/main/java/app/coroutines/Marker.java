package app.coroutines;

/**
 * A shared empty state marker carrying one flag (active or not); AppUtils holds the two
 * instances.
 */
public final class Marker {
    public final boolean isActive;

    public Marker(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public String toString() {
        return "Empty{" + (isActive ? "Active" : "New") + '}';
    }
}
