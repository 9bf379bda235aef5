package provider

/** An OAID provider whose answer comes through a bound service, so it gets a longer wait (1100 ms). */
interface ExtendedTimeoutProvider
