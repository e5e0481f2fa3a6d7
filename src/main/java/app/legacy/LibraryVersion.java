/*
 * Value type pairing a library name with a version string. Equality, hashing and the text form all
 * use both fields.
 */
package app.legacy;

import app.compose.ComposeUtils;

public final class LibraryVersion {
	public final String libraryName;
	public final String version;

	public LibraryVersion(String libraryName, String version) {
		this.libraryName = libraryName;
		// Only version is checked here. A null libraryName is stored, and equals and hashCode then
		// throw NullPointerException when called on that object.
		if (version == null) {
			throw new NullPointerException("Null version");
		}
		this.version = version;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof LibraryVersion)) {
			return false;
		}
		LibraryVersion libraryVersion = (LibraryVersion) obj;
		String str = libraryVersion.libraryName;
		return this.libraryName.equals(str) && this.version.equals(libraryVersion.version);
	}

	@Override
	public final int hashCode() {
		// Mixes both field hashes with the constant 1000003, so two objects that are equal on both
		// fields always give the same hash.
		return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
	}

	@Override
	public final String toString() {
		return ComposeUtils.appendStrings(new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version="), this.version, "}");
	}
}
