/*
 * The fields are set once in the constructor. toString reports start, end and offset but leaves
 * out the trim mode.
 */
package shape;

import values.AnimatedProperty;

/**
 * Shape content holding a trim mode and three animated properties.
 */
public final class TrimPath implements ShapeContent {

	public final TrimMultipleMode type;
	public final AnimatedProperty start;
	public final AnimatedProperty end;
	public final AnimatedProperty offset;

	public TrimPath(TrimMultipleMode type, AnimatedProperty start, AnimatedProperty end, AnimatedProperty offset) {
		super();
		this.type = type;
		this.start = start;
		this.end = end;
		this.offset = offset;
	}

	public TrimMultipleMode getType() {
		return type;
	}

	@Override
	public String toString() {
		// Each property appears through its own toString, so the output format depends on
		// AnimatedProperty.
		String trimString = "Trim Path: {start: "+start+", end: "+end+", offset: "+offset+"}";
		return trimString;
	}
}
