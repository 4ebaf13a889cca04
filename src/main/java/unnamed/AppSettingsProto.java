package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class AppSettingsProto {
	public static final mq.b appSettingsDescriptor;
	public static final mq.b colorEntryDescriptor;
	public static final tq.e appSettingsFieldAccessorTable;
	public static final tq.e colorEntryFieldAccessorTable;
	public static mq.h descriptor;

	static {
		final String[] descriptorData = new String[]{""};
		final mq.h[] dependencies = new mq.h[0];
		final byte[] descriptorBytes = mq.h.n(descriptorData);

		lq.j fileProto;
		try {
			// keeps the catch below valid for the compiler
			if (false) {
				throw (wq) null;
			}
			fileProto = lq.j.e0(descriptorBytes);
		} catch (wq e) {
			throw new IllegalArgumentException("Failed to parse protocol buffer descriptor for generated code.", e);
		}

		mq.h fileDescriptor;
		try {
			fileDescriptor = mq.h.h(fileProto, dependencies, true);
		} catch (mq.d e) {
			String message = Strings.j("Invalid embedded descriptor for \"").append(fileProto.S()).append("\".").toString();
			throw new IllegalArgumentException(message, e);
		}

		descriptor = fileDescriptor;
		colorEntryDescriptor = (mq.b) fileDescriptor.k().get(0);
		final String[] colorEntryFields = new String[]{"Key", "Val"};
		colorEntryFieldAccessorTable = new tq.e(colorEntryDescriptor, colorEntryFields);
		appSettingsDescriptor = (mq.b) descriptor.k().get(1);
		final String[] appSettingsFields = new String[]{"Application", "Colors", "", "Dark", "Author", "LightStatusBar", "EngineVersion", "Name"};
		appSettingsFieldAccessorTable = new tq.e(appSettingsDescriptor, appSettingsFields);
	}

	public static final class AppSettings extends tq implements fr {
		public static final AppSettingsProto.AppSettings defaultInstance = new AppSettingsProto.AppSettings();
		public static final jr<AppSettingsProto.AppSettings> PARSER = new dq() {
			@Override
			public Object a(jq input, qq extensionRegistry) {
				try {
					AppSettingsProto.AppSettings message = new AppSettingsProto.AppSettings();
					Objects.requireNonNull(extensionRegistry);
					tr.b unknownFields = tr.w();
					boolean done = false;
					int mutableBitField = 0;

					try {
						while (!done) {
							try {
								// keeps the catch below valid for the compiler
								if (false) {
									throw (wq) null;
								}
								int tag = input.y();
								switch (tag) {
									case 0:
										done = true;
										break;
									case 10:
										message.application = input.x();
										break;
									case 18:
										if ((mutableBitField & 2) != 2) {
											message.colors = new ArrayList<>();
											mutableBitField |= 2;
										}

										message.colors.add(input.p(ColorEntry.PARSER, extensionRegistry));
										break;
									case 26:
										message.extra = input.x();
										break;
									case 32:
										message.dark = input.f();
										break;
									case 42:
										message.author = input.x();
										break;
									case 48:
										message.lightStatusBar = input.f();
										break;
									case 56:
										message.engineVersion = input.n();
										break;
									case 66:
										message.name = input.x();
										break;
									default:
										if (!message.K(input, unknownFields, extensionRegistry, tag)) {
											done = true;
										}
										break;
								}
							} catch (wq e) {
								e.c = message;
								throw e;
							} catch (IOException e) {
								wq wrapped = new wq(e);
								wrapped.c = message;
								throw wrapped;
							}
						}
					} catch (Throwable e) {
						if ((mutableBitField & 2) == 2) {
							message.colors = Collections.unmodifiableList(message.colors);
						}

						message.e_3 = unknownFields.c();
						throw e;
					}

					if ((mutableBitField & 2) == 2) {
						message.colors = Collections.unmodifiableList(message.colors);
					}

					message.e_3 = unknownFields.c();
					return message;
				} catch (Throwable thrown) {
					throw sneakyThrow(thrown);
				}
			}

			private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
				throw (T) thrown;
			}
		};
		public volatile Object application;
		public List<ColorEntry> colors;
		public volatile Object extra;
		public boolean dark;
		public volatile Object author;
		public boolean lightStatusBar;
		public int engineVersion;
		public volatile Object name;
		public byte memoizedIsInitialized;

		@Override
		public tq.e I() {
			tq.e accessorTable = AppSettingsProto.appSettingsFieldAccessorTable;
			accessorTable.c(AppSettings.class, AppSettingsBuilder.class);
			return accessorTable;
		}

		@Override
		public jr<AppSettingsProto.AppSettings> p() {
			return PARSER;
		}

		public String getApplication() {
			Object value = this.application;
			if (value instanceof String) {
				return (String) value;
			} else {
				iq bytes = (iq) value;
				String text = bytes.o();
				this.application = text;
				return text;
			}
		}

		public String getExtra() {
			Object value = this.extra;
			if (value instanceof String) {
				return (String) value;
			} else {
				iq bytes = (iq) value;
				String text = bytes.o();
				this.extra = text;
				return text;
			}
		}

		public String getAuthor() {
			Object value = this.author;
			if (value instanceof String) {
				return (String) value;
			} else {
				iq bytes = (iq) value;
				String text = bytes.o();
				this.author = text;
				return text;
			}
		}

		public String getName() {
			Object value = this.name;
			if (value instanceof String) {
				return (String) value;
			} else {
				iq bytes = (iq) value;
				String text = bytes.o();
				this.name = text;
				return text;
			}
		}

		public AppSettings() {
			this.memoizedIsInitialized = -1;
			this.application = "";
			this.colors = Collections.emptyList();
			this.extra = "";
			this.dark = false;
			this.author = "";
			this.lightStatusBar = false;
			this.engineVersion = 0;
			this.name = "";
		}

		public AppSettings(tq.a builder, ProtoTag tag) {
			super(builder);
			this.memoizedIsInitialized = -1;
		}

		@Override
		public final tr n() {
			return this.e_3;
		}

		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof AppSettings)) {
				return super.equals(obj);
			}
			AppSettingsProto.AppSettings other = (AppSettingsProto.AppSettings) obj;
			boolean result = this.getApplication().equals(other.getApplication());
			result = result && this.colors.equals(other.colors);
			result = result && this.getExtra().equals(other.getExtra());
			result = result && this.dark == other.dark;
			result = result && this.getAuthor().equals(other.getAuthor());
			result = result && this.lightStatusBar == other.lightStatusBar;
			result = result && this.engineVersion == other.engineVersion;
			result = result && this.getName().equals(other.getName());
			return result && this.e_3.equals(other.e_3);
		}

		@Override
		public int hashCode() {
			int hash = this.c_3;
			if (hash != 0) {
				return hash;
			} else {
				hash = 779 + AppSettingsProto.appSettingsDescriptor.hashCode();
				hash = hash * 37 + 1;
				hash = hash * 53 + this.getApplication().hashCode();
				int result = hash;
				if (this.colors.size() > 0) {
					result = Strings.b(hash, 37, 2, 53);
					result += this.colors.hashCode();
				}

				result = Strings.b(result, 37, 3, 53) + this.getExtra().hashCode();
				result = result * 37 + 4;
				result = result * 53 + vq.a(this.dark);
				result = result * 37 + 5;
				result = result * 53 + this.getAuthor().hashCode();
				result = result * 37 + 6;
				result = result * 53 + vq.a(this.lightStatusBar);
				result = result * 37 + 7;
				result = result * 53 + this.engineVersion;
				result = result * 37 + 8;
				result = result * 53 + this.getName().hashCode();
				hash = result * 29;
				result = hash + this.e_3.hashCode();
				this.c_3 = result;
				return result;
			}
		}

		@Override
		public void t(kq output) throws kq.c {
			Object value = this.application;
			iq bytes;
			if (value instanceof String) {
				bytes = iq.h((String) value);
				this.application = bytes;
			} else {
				bytes = (iq) value;
			}

			if (!bytes.isEmpty()) {
				tq.L(output, 1, this.application);
			}

			for (int index = 0; index < this.colors.size(); ++index) {
				output.C(2, this.colors.get(index));
			}

			value = this.extra;
			if (value instanceof String) {
				bytes = iq.h((String) value);
				this.extra = bytes;
			} else {
				bytes = (iq) value;
			}

			if (!bytes.isEmpty()) {
				tq.L(output, 3, this.extra);
			}

			boolean flag = this.dark;
			if (flag) {
				output.r(4, flag);
			}

			value = this.author;
			if (value instanceof String) {
				bytes = iq.h((String) value);
				this.author = bytes;
			} else {
				bytes = (iq) value;
			}

			if (!bytes.isEmpty()) {
				tq.L(output, 5, this.author);
			}

			flag = this.lightStatusBar;
			if (flag) {
				output.r(6, flag);
			}

			int version = this.engineVersion;
			if (version != 0) {
				output.A(7, version);
			}

			value = this.name;
			if (value instanceof String) {
				bytes = iq.h((String) value);
				this.name = bytes;
			} else {
				bytes = (iq) value;
			}

			if (!bytes.isEmpty()) {
				tq.L(output, 8, this.name);
			}

			this.e_3.t(output);
		}

		@Override
		public int f() {
			int size = this.d_2;
			if (size != -1) {
				return size;
			}

			Object value = this.application;
			iq bytes;
			if (value instanceof String) {
				bytes = iq.h((String) value);
				this.application = bytes;
			} else {
				bytes = (iq) value;
			}

			size = 0;
			if (!bytes.isEmpty()) {
				size += tq.E(1, this.application);
			}

			for (int index = 0; index < this.colors.size(); ++index) {
				size += kq.j(2, this.colors.get(index));
			}

			value = this.extra;
			if (value instanceof String) {
				bytes = iq.h((String) value);
				this.extra = bytes;
			} else {
				bytes = (iq) value;
			}

			if (!bytes.isEmpty()) {
				size += tq.E(3, this.extra);
			}

			boolean flag = this.dark;
			if (flag) {
				size += kq.a(4, flag);
			}

			value = this.author;
			if (value instanceof String) {
				bytes = iq.h((String) value);
				this.author = bytes;
			} else {
				bytes = (iq) value;
			}

			if (!bytes.isEmpty()) {
				size += tq.E(5, this.author);
			}

			flag = this.lightStatusBar;
			if (flag) {
				size += kq.a(6, flag);
			}

			int version = this.engineVersion;
			if (version != 0) {
				size += kq.e(7, version);
			}

			value = this.name;
			if (value instanceof String) {
				bytes = iq.h((String) value);
				this.name = bytes;
			} else {
				bytes = (iq) value;
			}

			if (!bytes.isEmpty()) {
				size += tq.E(8, this.name);
			}

			this.d_2 = this.e_3.f() + size;
			return this.d_2;
		}

		@Override
		public AppSettingsProto.AppSettings.AppSettingsBuilder i() {
			AppSettingsProto.AppSettings.AppSettingsBuilder builder;
			if (this == defaultInstance) {
				builder = new AppSettingsProto.AppSettings.AppSettingsBuilder((ProtoTag) null);
			} else {
				builder = new AppSettingsProto.AppSettings.AppSettingsBuilder((ProtoTag) null);
				builder.mergeFrom(this);
			}

			return builder;
		}

		@Override
		public cr.a g() {
			return defaultInstance.i();
		}

		@Override
		public final boolean q() {
			byte initialized = this.memoizedIsInitialized;
			if (initialized == 1) {
				return true;
			} else if (initialized == 0) {
				return false;
			} else {
				this.memoizedIsInitialized = 1;
				return true;
			}
		}

		@Override
		public cr h() {
			return defaultInstance;
		}

		public static final class AppSettingsBuilder extends tq.a implements fr {
			public int bitField0;
			public Object application;
			public List<ColorEntry> colors;
			public kr<ColorEntry, ColorEntry.ColorEntryBuilder, ?> colorsBuilder;
			public Object extra;
			public boolean dark;
			public Object author;
			public boolean lightStatusBar;
			public int engineVersion;
			public Object name;

			@Override
			public tq.a A_2(mq.g field, Object value) {
				tq.e.b(D(), field).b(this, value);
				return this;
			}

			@Override
			public tq.e D() {
				tq.e accessorTable = AppSettingsProto.appSettingsFieldAccessorTable;
				accessorTable.c(AppSettings.class, AppSettings.AppSettingsBuilder.class);
				return accessorTable;
			}

			@Override
			public tq.a E_2(tr unknownFields) {
				return (AppSettingsBuilder) super.E_2(unknownFields);
			}

			@Override
			public tq.a H_2(mq.g field, Object value) {
				tq.e.b(D(), field).f(this, value);
				return this;
			}

			@Override
			public tq.a I_2(tr e_3) {
				this.e_3 = e_3;
				G();
				return this;
			}

			@Override
			public mq.b d() {
				return AppSettingsProto.appSettingsDescriptor;
			}

			public AppSettingsBuilder() {
				super(null);
				this.application = "";
				this.colors = Collections.emptyList();
				this.extra = "";
				this.author = "";
				this.name = "";
				AppSettings defaultMessage = AppSettings.defaultInstance;
			}

			public AppSettingsBuilder(ProtoTag tag) {
				super(null);
				this.application = "";
				this.colors = Collections.emptyList();
				this.extra = "";
				this.author = "";
				this.name = "";
				AppSettings defaultMessage = AppSettings.defaultInstance;
			}

			public final void ensureColorsIsMutable() {
				if ((this.bitField0 & 2) != 2) {
					this.colors = new ArrayList<>(this.colors);
					this.bitField0 |= 2;
				}

			}

			@Override
			public cr h() {
				return AppSettings.defaultInstance;
			}

			@Override
			public AppSettingsProto.AppSettings o() {
				AppSettingsProto.AppSettings message = new AppSettings(this, null);
				message.application = this.application;
				kr<ColorEntry, ColorEntry.ColorEntryBuilder, ?> builder = this.colorsBuilder;
				List<ColorEntry> builtColors;
				if (builder == null) {
					if ((this.bitField0 & 2) == 2) {
						this.colors = Collections.unmodifiableList(this.colors);
						this.bitField0 &= ~2;
					}

					builtColors = this.colors;
				} else {
					builtColors = builder.d();
				}

				message.colors = builtColors;
				message.extra = this.extra;
				message.dark = this.dark;
				message.author = this.author;
				message.lightStatusBar = this.lightStatusBar;
				message.engineVersion = this.engineVersion;
				message.name = this.name;
				this.F();
				return message;
			}

			public final AppSettingsProto.AppSettings.AppSettingsBuilder mergeUnknownFields(tr unknownFields) {
				return (AppSettingsBuilder) super.E_2(unknownFields);
			}

			@Override
			public AppSettingsProto.AppSettings.AppSettingsBuilder clone() {
				return (AppSettingsBuilder) super.clone();
			}

			public AppSettingsProto.AppSettings.AppSettingsBuilder mergeFrom(AppSettings other) {
				if (other == AppSettings.defaultInstance) {
					return this;
				} else {
					if (!other.getApplication().isEmpty()) {
						this.application = other.application;
						this.G();
					}

					if (this.colorsBuilder == null) {
						if (!other.colors.isEmpty()) {
							if (this.colors.isEmpty()) {
								this.colors = other.colors;
								this.bitField0 &= ~2;
							} else {
								this.ensureColorsIsMutable();
								this.colors.addAll(other.colors);
							}

							this.G();
						}
					} else if (!other.colors.isEmpty()) {
						if (this.colorsBuilder.e()) {
							this.colorsBuilder.a = null;
							this.colorsBuilder = null;
							this.colors = other.colors;
							this.bitField0 &= ~2;
							AppSettings defaultMessage = AppSettings.defaultInstance;
							this.colorsBuilder = null;
						} else {
							this.colorsBuilder.b(other.colors);
						}
					}

					if (!other.getExtra().isEmpty()) {
						this.extra = other.extra;
						this.G();
					}

					boolean flag = other.dark;
					if (flag) {
						this.dark = flag;
						this.G();
					}

					if (!other.getAuthor().isEmpty()) {
						this.author = other.author;
						this.G();
					}

					flag = other.lightStatusBar;
					if (flag) {
						this.lightStatusBar = flag;
						this.G();
					}

					int version = other.engineVersion;
					if (version != 0) {
						this.engineVersion = version;
						this.G();
					}

					if (!other.getName().isEmpty()) {
						this.name = other.name;
						this.G();
					}

					this.mergeUnknownFields(other.e_3);
					this.G();
					return this;
				}
			}

			public AppSettingsProto.AppSettings.AppSettingsBuilder parseAndMerge(jq input, qq extensionRegistry) {
				try {
					AppSettingsProto.AppSettings partial = null;
					AppSettingsProto.AppSettings parsed;
					try {
						try {
							// keeps the catch below valid for the compiler
							if (false) {
								throw (wq) null;
							}
							parsed = AppSettings.PARSER.a(input, extensionRegistry);
						} catch (wq e) {
							partial = (AppSettingsProto.AppSettings) e.c;
							throw e.g();
						}
					} catch (Throwable e) {
						if (partial != null) {
							this.mergeFrom(partial);
						}
						throw e;
					}

					if (parsed != null) {
						this.mergeFrom(parsed);
					}
					return this;
				} catch (Throwable thrown) {
					throw sneakyThrow(thrown);
				}
			}

			@Override
			public cr.a a(mq.g field, Object value) {
				tq.e.b(D(), field).f(this, value);
				return this;
			}

			@Override
			public cr.a e(mq.g field, Object value) {
				tq.e.b(D(), field).b(this, value);
				return this;
			}

			@Override
			public cr.a m(cr other) {
				if (other instanceof AppSettings) {
					this.mergeFrom((AppSettings) other);
				} else {
					super.x_2(other);
				}
				return this;
			}

			@Override
			public cr.a s(tr e_3) {
				this.e_3 = e_3;
				G();
				return this;
			}

			@Override
			public bq.a x_2(cr other) {
				if (other instanceof AppSettings) {
					this.mergeFrom((AppSettings) other);
				} else {
					super.x_2(other);
				}
				return this;
			}

			@Override
			public bq.a y(tr unknownFields) {
				return (AppSettingsBuilder) super.E_2(unknownFields);
			}

			@Override
			public AppSettingsProto.AppSettings c() {
				AppSettingsProto.AppSettings message = this.o();
				if (!message.q()) {
					throw bq.a.z(message);
				}
				return message;
			}

			@Override
			public dr.a l(jq input, qq extensionRegistry) {
				this.parseAndMerge(input, extensionRegistry);
				return this;
			}

			@Override
			public bq.a w_2(jq input, qq extensionRegistry) {
				this.parseAndMerge(input, extensionRegistry);
				return this;
			}

			private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
				throw (T) thrown;
			}
		}
	}

	public static final class ColorEntry extends tq implements fr {
		public static final ColorEntry defaultInstance = new ColorEntry();
		public static final jr<ColorEntry> PARSER = new dq() {
			@Override
			public Object a(jq input, qq extensionRegistry) {
				return new ColorEntry(input, extensionRegistry, null);
			}
		};
		public volatile Object key;
		public volatile Object value;
		public byte memoizedIsInitialized;

		@Override
		public tq.e I() {
			tq.e accessorTable = AppSettingsProto.colorEntryFieldAccessorTable;
			accessorTable.c(ColorEntry.class, ColorEntryBuilder.class);
			return accessorTable;
		}

		@Override
		public jr<ColorEntry> p() {
			return PARSER;
		}

		@Override
		public final tr n() {
			return this.e_3;
		}

		public ColorEntry() {
			this.memoizedIsInitialized = -1;
			this.key = "";
			this.value = "";
		}

		public ColorEntry(tq.a builder, ProtoTag tag) {
			super(builder);
			this.memoizedIsInitialized = -1;
		}

		public ColorEntry(jq input, qq extensionRegistry, ProtoTag tag) {
			this.memoizedIsInitialized = -1;
			try {
				this.key = "";
				this.value = "";
				Objects.requireNonNull(extensionRegistry);
				tr.b unknownFields = tr.w();
				boolean done = false;

				try {
					while (!done) {
						try {
							// keeps the catch below valid for the compiler
							if (false) {
								throw (wq) null;
							}
							int fieldTag = input.y();
							switch (fieldTag) {
								case 0:
									done = true;
									break;
								case 10:
									this.key = input.x();
									break;
								case 18:
									this.value = input.x();
									break;
								default:
									if (!this.K(input, unknownFields, extensionRegistry, fieldTag)) {
										done = true;
									}
									break;
							}
						} catch (wq e) {
							e.c = this;
							throw e;
						} catch (IOException e) {
							wq wrapped = new wq(e);
							wrapped.c = this;
							throw wrapped;
						}
					}
				} catch (Throwable e) {
					this.e_3 = unknownFields.c();
					throw e;
				}

				this.e_3 = unknownFields.c();
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}

		public String getKey() {
			Object current = this.key;
			if (current instanceof String) {
				return (String) current;
			} else {
				iq bytes = (iq) current;
				String text = bytes.o();
				this.key = text;
				return text;
			}
		}

		public String getValue() {
			Object current = this.value;
			if (current instanceof String) {
				return (String) current;
			} else {
				iq bytes = (iq) current;
				String text = bytes.o();
				this.value = text;
				return text;
			}
		}

		@Override
		public final boolean q() {
			byte initialized = this.memoizedIsInitialized;
			if (initialized == 1) {
				return true;
			} else if (initialized == 0) {
				return false;
			} else {
				this.memoizedIsInitialized = 1;
				return true;
			}
		}

		@Override
		public void t(kq output) throws kq.c {
			Object current = this.key;
			iq bytes;
			if (current instanceof String) {
				bytes = iq.h((String) current);
				this.key = bytes;
			} else {
				bytes = (iq) current;
			}

			if (!bytes.isEmpty()) {
				tq.L(output, 1, this.key);
			}

			current = this.value;
			if (current instanceof String) {
				bytes = iq.h((String) current);
				this.value = bytes;
			} else {
				bytes = (iq) current;
			}

			if (!bytes.isEmpty()) {
				tq.L(output, 2, this.value);
			}

			this.e_3.t(output);
		}

		@Override
		public int f() {
			int size = this.d_2;
			if (size != -1) {
				return size;
			}

			size = 0;
			Object current = this.key;
			iq bytes;
			if (current instanceof String) {
				bytes = iq.h((String) current);
				this.key = bytes;
			} else {
				bytes = (iq) current;
			}

			if (!bytes.isEmpty()) {
				size += tq.E(1, this.key);
			}

			current = this.value;
			if (current instanceof String) {
				bytes = iq.h((String) current);
				this.value = bytes;
			} else {
				bytes = (iq) current;
			}

			if (!bytes.isEmpty()) {
				size += tq.E(2, this.value);
			}

			this.d_2 = this.e_3.f() + size;
			return this.d_2;
		}

		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			} else if (!(obj instanceof ColorEntry)) {
				return super.equals(obj);
			} else {
				AppSettingsProto.ColorEntry other = (AppSettingsProto.ColorEntry) obj;
				boolean result = this.getKey().equals(other.getKey());
				result = result && this.getValue().equals(other.getValue());
				return result && this.e_3.equals(other.e_3);
			}
		}

		@Override
		public int hashCode() {
			int hash = this.c_3;
			if (hash != 0) {
				return hash;
			} else {
				hash = 779 + AppSettingsProto.colorEntryDescriptor.hashCode();
				hash = hash * 37 + 1;
				hash = hash * 53 + this.getKey().hashCode();
				hash = hash * 37 + 2;
				hash = hash * 53 + this.getValue().hashCode();
				hash = hash * 29;
				hash += this.e_3.hashCode();
				this.c_3 = hash;
				return hash;
			}
		}

		@Override
		public AppSettingsProto.ColorEntry.ColorEntryBuilder i() {
			AppSettingsProto.ColorEntry.ColorEntryBuilder builder;
			if (this == defaultInstance) {
				builder = new AppSettingsProto.ColorEntry.ColorEntryBuilder((ProtoTag) null);
			} else {
				builder = new AppSettingsProto.ColorEntry.ColorEntryBuilder((ProtoTag) null);
				builder.mergeFrom(this);
			}

			return builder;
		}

		@Override
		public cr.a g() {
			return defaultInstance.i();
		}

		@Override
		public cr h() {
			return defaultInstance;
		}

		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			throw (T) thrown;
		}

		public static final class ColorEntryBuilder extends tq.a implements fr {
			public Object key;
			public Object value;

			@Override
			public tq.a A_2(mq.g field, Object fieldValue) {
				tq.e.b(D(), field).b(this, fieldValue);
				return this;
			}

			@Override
			public tq.e D() {
				tq.e accessorTable = AppSettingsProto.colorEntryFieldAccessorTable;
				accessorTable.c(ColorEntry.class, ColorEntryBuilder.class);
				return accessorTable;
			}

			@Override
			public tq.a E_2(tr unknownFields) {
				return (ColorEntryBuilder) super.E_2(unknownFields);
			}

			@Override
			public tq.a H_2(mq.g field, Object fieldValue) {
				tq.e.b(D(), field).f(this, fieldValue);
				return this;
			}

			@Override
			public tq.a I_2(tr e_3) {
				this.e_3 = e_3;
				G();
				return this;
			}

			@Override
			public mq.b d() {
				return AppSettingsProto.colorEntryDescriptor;
			}

			public ColorEntryBuilder() {
				super(null);
				this.key = "";
				this.value = "";
				ColorEntry defaultMessage = AppSettingsProto.ColorEntry.defaultInstance;
			}

			public ColorEntryBuilder(ProtoTag tag) {
				super(null);
				this.key = "";
				this.value = "";
				ColorEntry defaultMessage = AppSettingsProto.ColorEntry.defaultInstance;
			}

			@Override
			public cr h() {
				return defaultInstance;
			}

			@Override
			public cr o() {
				AppSettingsProto.ColorEntry message = new ColorEntry(this, null);
				message.key = this.key;
				message.value = this.value;
				this.F();
				return message;
			}

			@Override
			public bq.a y(tr unknownFields) {
				return (ColorEntryBuilder) super.E_2(unknownFields);
			}

			public final ColorEntryBuilder mergeUnknownFields(tr unknownFields) {
				return (ColorEntryBuilder) super.E_2(unknownFields);
			}

			@Override
			public ColorEntry.ColorEntryBuilder clone() {
				return (ColorEntryBuilder) super.clone();
			}

			public ColorEntry.ColorEntryBuilder mergeFrom(AppSettingsProto.ColorEntry other) {
				if (other == defaultInstance) {
					return this;
				} else {
					if (!other.getKey().isEmpty()) {
						this.key = other.key;
						this.G();
					}

					if (!other.getValue().isEmpty()) {
						this.value = other.value;
						this.G();
					}

					this.mergeUnknownFields(other.e_3);
					this.G();
					return this;
				}
			}

			public ColorEntry.ColorEntryBuilder parseAndMerge(jq input, qq extensionRegistry) {
				try {
					AppSettingsProto.ColorEntry partial = null;
					AppSettingsProto.ColorEntry parsed;
					try {
						try {
							// keeps the catch below valid for the compiler
							if (false) {
								throw (wq) null;
							}
							parsed = ColorEntry.PARSER.a(input, extensionRegistry);
						} catch (wq e) {
							partial = (AppSettingsProto.ColorEntry) e.c;
							throw e.g();
						}
					} catch (Throwable e) {
						if (partial != null) {
							this.mergeFrom(partial);
						}
						throw e;
					}

					if (parsed != null) {
						this.mergeFrom(parsed);
					}
					return this;
				} catch (Throwable thrown) {
					throw sneakyThrow(thrown);
				}
			}

			@Override
			public cr.a a(mq.g field, Object fieldValue) {
				tq.e.b(D(), field).f(this, fieldValue);
				return this;
			}

			@Override
			public cr.a e(mq.g field, Object fieldValue) {
				tq.e.b(D(), field).b(this, fieldValue);
				return this;
			}

			@Override
			public cr.a m(cr other) {
				if (other instanceof ColorEntry) {
					this.mergeFrom((ColorEntry) other);
				} else {
					super.x_2(other);
				}
				return this;
			}

			@Override
			public cr.a s(tr e_3) {
				this.e_3 = e_3;
				G();
				return this;
			}

			@Override
			public bq.a x_2(cr other) {
				if (other instanceof ColorEntry) {
					this.mergeFrom((ColorEntry) other);
				} else {
					super.x_2(other);
				}
				return this;
			}

			@Override
			public AppSettingsProto.ColorEntry c() {
				AppSettingsProto.ColorEntry message = (AppSettingsProto.ColorEntry) this.o();
				if (message.q()) {
					return message;
				} else {
					throw bq.a.z(message);
				}
			}

			@Override
			public dr.a l(jq input, qq extensionRegistry) {
				this.parseAndMerge(input, extensionRegistry);
				return this;
			}

			@Override
			public bq.a w_2(jq input, qq extensionRegistry) {
				this.parseAndMerge(input, extensionRegistry);
				return this;
			}

			private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
				throw (T) thrown;
			}
		}
	}
}
