/*
 * Names two trim modes: simultaneous or individual.
 */
package shape;

public enum TrimMultipleMode {
	SIMULTANEOUSLY,INDIVIDUALLY;
}
