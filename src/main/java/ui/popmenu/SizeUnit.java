/*
 * Three size units, DP, PX and SP, in declaration order.
 */
package ui.popmenu;

public enum SizeUnit {
    DP,
    PX,
    SP;

    SizeUnit() {
    }
}
