package player;

/** How far the picture is turned clockwise. */
public enum Rotation {
    DEGREE_0(0),
    DEGREE_90(90),
    DEGREE_180(180),
    DEGREE_270(270);

    /**
     * Clockwise turn in degrees: 0, 90, 180 or 270, always a multiple of 90.
     */
    public final int degrees;

    Rotation(int degrees) {
        this.degrees = degrees;
    }
}
