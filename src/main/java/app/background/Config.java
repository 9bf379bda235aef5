/*
 * A value object holding an enable flag and a timeout; its equality, hash code and text form all
 * come from exactly those two fields.
 */
package app.background;

public final class Config {
	public boolean enable = false;
	public long timeout;

	public Config(long timeout) {
		this.timeout = timeout;
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof Config) {
				Config config = (Config) other;
				if (this.enable == config.enable && this.timeout == config.timeout) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		int enabled = this.enable ? 1 : 0;
		int result = enabled * 31;
		long timeout = this.timeout;
		// Folds the 64-bit timeout into an int by XORing its high half into its low half. For
		// example, an enabled config with timeout 5 hashes to 1 * 31 + 5 = 36.
		int timeoutHash = (int) (timeout ^ timeout >>> 32);
		return result + timeoutHash;
	}

	@Override
	public String toString() {
		return "Config(enable=" + this.enable + ", timeout=" + this.timeout + ")";
	}
}
