package app.support

/** The value itself; a null value throws NullPointerException. */
fun requireValue(value: Any?): Any = value ?: throw NullPointerException("Required value was null.")
