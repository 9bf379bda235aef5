/*
 * Lists the ways a mask combines with content, including none.
 */
package shape;

public enum MaskMode {
	MASK_MODE_ADD,
	MASK_MODE_SUBTRACT,
	MASK_MODE_INTERSECT,
	MASK_MODE_NONE;
	
}
