/*
 * Immutable value that pairs a source type with a platform; the AutoValue-generated builder
 * creates it.
 */
package evnovik.app;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SourceInfo {

	public abstract SourceType getSource();

	public abstract Platform getPlatform();

	@AutoValue.Builder
	public abstract static class Builder {
		public abstract Builder setSource(SourceType sourceType);

		public abstract Builder setPlatform(Platform platform);

		public abstract SourceInfo build();
	}

	public enum Platform {
		UNKNOWN(0),
		ANDROID_FIREBASE(23);

		public final int minSdk;

		Platform(int minSdk) {
			this.minSdk = minSdk;
		}
	}

	public static Builder builder() {
		// Calling build before both properties are set throws IllegalStateException.
		return new AutoValue_SourceInfo.Builder();
	}
}
