/*
 * Lists the modes for combining shapes, such as merging or subtracting.
 */
package shape;

public enum MergeMode {
	MERGE,
	ADD,
	SUBTRACT,
	INTERSECT,
	EXCLUDE_INTERSECTIONS;
	
}
