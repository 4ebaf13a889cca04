/*
 * Defines two protocol buffer messages, AppSettings and ColorEntry, with their parsers and
 * builders, all backed by a file descriptor that the static initializer decodes from an embedded
 * serialized descriptor when the class loads. Parsing reads tagged fields from a CodedInputStream
 * into a fresh message, and AppSettings reads each nested ColorEntry through ColorEntry.PARSER.
 * Serialization and size computation walk the fields in ascending field-number order and skip any
 * field still at its proto3 default. Builders collect values, merge other messages or streams, and
 * hand them to a new message in buildPartial. String fields hold either a String or a ByteString
 * and convert lazily, caching the converted form in place.
 */
package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.DescriptorValidationException;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class AppSettingsProto {
	/**
	 * Descriptors for the two message types, assigned once by the static initializer before any
	 * message in this file can be used.
	 */
	public static final Descriptor appSettingsDescriptor;
	public static final Descriptor colorEntryDescriptor;
	/**
	 * Reflection tables built from the descriptors and lists of camel-case field names; they are
	 * bound to real methods lazily, on the first call to ensureFieldAccessorsInitialized.
	 */
	public static final FieldAccessorTable appSettingsFieldAccessorTable;
	public static final FieldAccessorTable colorEntryFieldAccessorTable;
	public static FileDescriptor descriptor;

	static {
		// Serialized file descriptor held as a Java string with one char per byte; it is only
		// turned back into bytes and parsed, never used as text.
		final String[] descriptorData = new String[]{"\n\022app_settings.proto\"&\n\nColorEntry\022\013\n\003key\030\001 \001(\t\022\013\n\003val\030\002 \001(\t\"\254\001\n\013AppSettings\022\023\n\013application\030\001 \001(\t\022\033\n\006colors\030\002 \003(\0132\013.ColorEntry\022\r\n\005extra\030\003 \001(\t\022\014\n\004dark\030\004 \001(\010\022\016\n\006author\030\005 \001(\t\022\030\n\020light_status_bar\030\006 \001(\010\022\026\n\016engine_version\030\007 \001(\005\022\014\n\004name\030\010 \001(\tB\033\n\007unnamedB\020AppSettingsProtob\006proto3"};
		final FileDescriptor[] dependencies = new FileDescriptor[0];
		// ISO_8859_1 maps each char from 0 to 255 to the single byte of the same value, so the
		// bytes come back exactly; UTF-8 would turn any char above 127 into two bytes and corrupt
		// the descriptor.
		final byte[] descriptorBytes = descriptorData[0].getBytes(StandardCharsets.ISO_8859_1);

		DescriptorProtos.FileDescriptorProto fileProto;
		// A parse failure here means the embedded bytes are malformed; rethrowing it unchecked
		// makes class initialization fail, so no message type in this file becomes usable.
		try {
			fileProto = DescriptorProtos.FileDescriptorProto.parseFrom(descriptorBytes);
		} catch (InvalidProtocolBufferException e) {
			throw new IllegalArgumentException("Failed to parse protocol buffer descriptor for generated code.", e);
		}

		FileDescriptor fileDescriptor;
		try {
			// Builds the descriptor with an empty dependency list; the final true lets the build
			// continue even when an imported file name cannot be resolved.
			fileDescriptor = FileDescriptor.buildFrom(fileProto, dependencies, true);
		} catch (DescriptorValidationException e) {
			String message = new StringBuilder("Invalid embedded descriptor for \"").append(fileProto.getName()).append("\".").toString();
			throw new IllegalArgumentException(message, e);
		}

		// The static field is assigned first because the AppSettings lookup below reads it rather
		// than the local variable.
		descriptor = fileDescriptor;
		colorEntryDescriptor = fileDescriptor.getMessageTypes().get(0);
		// FieldAccessorTable adds prefixes such as get and set to each name to find the matching
		// accessors by reflection.
		final String[] colorEntryFields = new String[]{"Key", "Val"};
		colorEntryFieldAccessorTable = new FieldAccessorTable(colorEntryDescriptor, colorEntryFields);
		appSettingsDescriptor = descriptor.getMessageTypes().get(1);
		// One entry per AppSettings field, paired with the descriptor's fields by position, so the
		// order must follow the descriptor's field order.
		final String[] appSettingsFields = new String[]{"Application", "Colors", "", "Dark", "Author", "LightStatusBar", "EngineVersion", "Name"};
		appSettingsFieldAccessorTable = new FieldAccessorTable(appSettingsDescriptor, appSettingsFields);
	}

	/**
	 * Immutable settings message with eight fields, numbered 1 to 8 on the wire: application,
	 * colors as a repeated ColorEntry, extra, dark, author, lightStatusBar, engineVersion and
	 * name.
	 */
	public static final class AppSettings extends GeneratedMessageV3 implements MessageOrBuilder {
		/**
		 * Shared empty instance; toBuilder and mergeFrom compare against it by identity to skip
		 * needless work.
		 */
		public static final AppSettingsProto.AppSettings defaultInstance = new AppSettingsProto.AppSettings();
		/**
		 * Reads one message field by field until the input ends or an end-group tag appears; it
		 * returns whatever was read without checking that anything is present.
		 */
		public static final Parser<AppSettingsProto.AppSettings> PARSER = new AbstractParser<AppSettings>() {
			@Override
			public AppSettings parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				try {
					AppSettingsProto.AppSettings message = new AppSettingsProto.AppSettings();
					Objects.requireNonNull(extensionRegistry);
					UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
					boolean done = false;
					// Bit 2 records that colors has been replaced by a private ArrayList, so the
					// first colors entry allocates it and later ones append; without the bit the
					// parser would try to add to the shared immutable empty list.
					int mutableBitField = 0;

					try {
						while (!done) {
							try {
								// Each tag is field number times 8 plus wire type, so 10 is field
								// 1 length-delimited, 32 is field 4 varint and 66 is field 8
								// length-delimited; readTag returns 0 once the input is exhausted.
								int tag = input.readTag();
								switch (tag) {
									case 0:
										done = true;
										break;
									case 10:
										// readStringRequireUtf8 throws on bytes that are not valid
										// UTF-8, so string fields parsed here start out as String
										// objects.
										message.application = input.readStringRequireUtf8();
										break;
									case 18:
										if ((mutableBitField & 2) != 2) {
											message.colors = new ArrayList<>();
											mutableBitField |= 2;
										}

										// Each occurrence of tag 18 is one length-delimited
										// ColorEntry, parsed by its own parser and appended in
										// stream order, duplicates included.
										message.colors.add(input.readMessage(ColorEntry.PARSER, extensionRegistry));
										break;
									case 26:
										message.extra = input.readStringRequireUtf8();
										break;
									case 32:
										message.dark = input.readBool();
										break;
									case 42:
										message.author = input.readStringRequireUtf8();
										break;
									case 48:
										message.lightStatusBar = input.readBool();
										break;
									case 56:
										message.engineVersion = input.readInt32();
										break;
									case 66:
										message.name = input.readStringRequireUtf8();
										break;
									default:
										// Unrecognized tags are kept in unknownFields so they are
										// written back out by writeTo; parseUnknownField returns
										// false on an end-group tag, which ends this message.
										if (!message.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
											done = true;
										}
										break;
								}
							} catch (InvalidProtocolBufferException e) {
								// Attaching the half-built message lets parseAndMerge keep the
								// fields that were read before the failure.
								e.setUnfinishedMessage(message);
								throw e;
							} catch (IOException e) {
								// Plain I/O errors are wrapped so every failure leaving the loop
								// carries the unfinished message.
								InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
								wrapped.setUnfinishedMessage(message);
								throw wrapped;
							}
						}
					} catch (Throwable e) {
						// On failure the partial message is sealed the same way as on success,
						// with colors made unmodifiable and unknown fields set, before it escapes
						// attached to the exception.
						if ((mutableBitField & 2) == 2) {
							message.colors = Collections.unmodifiableList(message.colors);
						}

						message.unknownFields = unknownFields.build();
						throw e;
					}

					// Freezing colors makes the returned list read-only; if no tag 18 appeared,
					// bit 2 is clear and colors stays the shared empty list.
					if ((mutableBitField & 2) == 2) {
						message.colors = Collections.unmodifiableList(message.colors);
					}

					message.unknownFields = unknownFields.build();
					return message;
				} catch (Throwable thrown) {
					// sneakyThrow lets checked exceptions such as InvalidProtocolBufferException
					// leave a method whose signature declares none.
					throw sneakyThrow(thrown);
				}
			}

			// The cast to the type variable is erased at runtime, so the compiler treats the throw
			// as unchecked while the original exception object propagates unchanged; no value is
			// ever returned.
			private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
				throw (T) thrown;
			}
		};
		/**
		 * Each string field holds a String or a ByteString: getters convert to String and writeTo
		 * and getSerializedSize convert to ByteString, each caching its result, and volatile
		 * publishes the swapped reference to other threads.
		 */
		public volatile Object application;
		public List<ColorEntry> colors;
		public volatile Object extra;
		public boolean dark;
		public volatile Object author;
		public boolean lightStatusBar;
		public int engineVersion;
		public volatile Object name;
		/**
		 * -1 means not yet computed, 1 initialized and 0 not; the code in this file only moves it
		 * from -1 to 1.
		 */
		public byte memoizedIsInitialized;

		@Override
		public FieldAccessorTable internalGetFieldAccessorTable() {
			FieldAccessorTable accessorTable = AppSettingsProto.appSettingsFieldAccessorTable;
			// Binds the reflective accessors on first use before the table is returned.
			accessorTable.ensureFieldAccessorsInitialized(AppSettings.class, AppSettingsBuilder.class);
			return accessorTable;
		}

		@Override
		public Parser<AppSettingsProto.AppSettings> getParserForType() {
			return PARSER;
		}

		/**
		 * A stored ByteString is decoded as UTF-8 once and the String replaces it, so later calls
		 * skip the decode; getExtra, getAuthor and getName follow the same pattern.
		 */
		public String getApplication() {
			Object value = this.application;
			if (value instanceof String) {
				return (String) value;
			} else {
				ByteString bytes = (ByteString) value;
				String text = bytes.toStringUtf8();
				this.application = text;
				return text;
			}
		}

		public String getExtra() {
			Object value = this.extra;
			if (value instanceof String) {
				return (String) value;
			} else {
				ByteString bytes = (ByteString) value;
				String text = bytes.toStringUtf8();
				this.extra = text;
				return text;
			}
		}

		public String getAuthor() {
			Object value = this.author;
			if (value instanceof String) {
				return (String) value;
			} else {
				ByteString bytes = (ByteString) value;
				String text = bytes.toStringUtf8();
				this.author = text;
				return text;
			}
		}

		public String getName() {
			Object value = this.name;
			if (value instanceof String) {
				return (String) value;
			} else {
				ByteString bytes = (ByteString) value;
				String text = bytes.toStringUtf8();
				this.name = text;
				return text;
			}
		}

		public static AppSettingsProto.AppSettings getDefaultInstance() {
			return defaultInstance;
		}

		/**
		 * Parses a whole message from the stream; parseWithIOException reports I/O failures as
		 * IOException rather than as the wrapping InvalidProtocolBufferException.
		 */
		public static AppSettingsProto.AppSettings parseFrom(InputStream input) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		/**
		 * Returns the stored list itself rather than a copy; as set by the parser, the constructor
		 * and buildPartial it is unmodifiable or the shared empty list.
		 */
		public List<ColorEntry> getColorsList() {
			return this.colors;
		}

		public boolean getDark() {
			return this.dark;
		}

		public boolean getLightStatusBar() {
			return this.lightStatusBar;
		}

		public int getEngineVersion() {
			return this.engineVersion;
		}

		@Override
		protected AppSettingsBuilder newBuilderForType(BuilderParent parent) {
			return new AppSettingsBuilder(parent);
		}

		/**
		 * Every field starts at its proto3 default, the same values that writeTo omits.
		 */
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

		/**
		 * Used by buildPartial, which copies the builder's fields in afterwards; the superclass
		 * constructor takes the unknown fields from the builder, and the ProtoTag argument is
		 * passed as null.
		 */
		public AppSettings(GeneratedMessageV3.Builder<?> builder, ProtoTag tag) {
			super(builder);
			this.memoizedIsInitialized = -1;
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			// A message of a different class falls through to the superclass's reflective
			// comparison.
			if (!(obj instanceof AppSettings)) {
				return super.equals(obj);
			}
			AppSettingsProto.AppSettings other = (AppSettingsProto.AppSettings) obj;
			// Compares through the getters, so a String on one side and a ByteString with the same
			// UTF-8 text on the other still match; unknown fields must be equal as well.
			boolean result = this.getApplication().equals(other.getApplication());
			result = result && this.colors.equals(other.colors);
			result = result && this.getExtra().equals(other.getExtra());
			result = result && this.dark == other.dark;
			result = result && this.getAuthor().equals(other.getAuthor());
			result = result && this.lightStatusBar == other.lightStatusBar;
			result = result && this.engineVersion == other.engineVersion;
			result = result && this.getName().equals(other.getName());
			return result && this.unknownFields.equals(other.unknownFields);
		}

		@Override
		public int hashCode() {
			// 0 means not yet cached, so a hash that happens to compute to 0 is recomputed on
			// every call.
			int hash = this.memoizedHashCode;
			if (hash != 0) {
				return hash;
			} else {
				// Seeds with the descriptor's hash, then for each field multiplies by 37 and adds
				// the field number, and multiplies by 53 and adds the value's hash.
				hash = 779 + AppSettingsProto.appSettingsDescriptor.hashCode();
				hash = hash * 37 + 1;
				hash = hash * 53 + this.getApplication().hashCode();
				int result = hash;
				// An empty colors list contributes neither its field number nor its hash.
				if (this.colors.size() > 0) {
					result = (hash * 37 + 2) * 53;
					result += this.colors.hashCode();
				}

				result = (result * 37 + 3) * 53 + this.getExtra().hashCode();
				result = result * 37 + 4;
				result = result * 53 + Internal.hashBoolean(this.dark);
				result = result * 37 + 5;
				result = result * 53 + this.getAuthor().hashCode();
				result = result * 37 + 6;
				result = result * 53 + Internal.hashBoolean(this.lightStatusBar);
				result = result * 37 + 7;
				result = result * 53 + this.engineVersion;
				result = result * 37 + 8;
				result = result * 53 + this.getName().hashCode();
				hash = result * 29;
				result = hash + this.unknownFields.hashCode();
				this.memoizedHashCode = result;
				return result;
			}
		}

		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			Object value = this.application;
			ByteString bytes;
			// Converting to ByteString first turns the emptiness check into a byte check and
			// caches the encoded form for writeString and later calls.
			if (value instanceof String) {
				bytes = ByteString.copyFromUtf8((String) value);
				this.application = bytes;
			} else {
				bytes = (ByteString) value;
			}

			if (!bytes.isEmpty()) {
				GeneratedMessageV3.writeString(output, 1, this.application);
			}

			// Every list element is written as its own tag-2 length-delimited record, so order and
			// duplicates survive a round trip.
			for (int index = 0; index < this.colors.size(); ++index) {
				output.writeMessage(2, this.colors.get(index));
			}

			value = this.extra;
			if (value instanceof String) {
				bytes = ByteString.copyFromUtf8((String) value);
				this.extra = bytes;
			} else {
				bytes = (ByteString) value;
			}

			if (!bytes.isEmpty()) {
				GeneratedMessageV3.writeString(output, 3, this.extra);
			}

			boolean flag = this.dark;
			if (flag) {
				output.writeBool(4, flag);
			}

			value = this.author;
			if (value instanceof String) {
				bytes = ByteString.copyFromUtf8((String) value);
				this.author = bytes;
			} else {
				bytes = (ByteString) value;
			}

			if (!bytes.isEmpty()) {
				GeneratedMessageV3.writeString(output, 5, this.author);
			}

			flag = this.lightStatusBar;
			if (flag) {
				output.writeBool(6, flag);
			}

			int version = this.engineVersion;
			if (version != 0) {
				output.writeInt32(7, version);
			}

			value = this.name;
			if (value instanceof String) {
				bytes = ByteString.copyFromUtf8((String) value);
				this.name = bytes;
			} else {
				bytes = (ByteString) value;
			}

			if (!bytes.isEmpty()) {
				GeneratedMessageV3.writeString(output, 8, this.name);
			}

			this.unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			// -1 means not yet computed; the cached total must match exactly what writeTo emits.
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			}

			Object value = this.application;
			ByteString bytes;
			if (value instanceof String) {
				bytes = ByteString.copyFromUtf8((String) value);
				this.application = bytes;
			} else {
				bytes = (ByteString) value;
			}

			size = 0;
			if (!bytes.isEmpty()) {
				// Example: application "ab" costs 1 tag byte, 1 length byte and 2 data bytes, 4 in
				// all.
				size += GeneratedMessageV3.computeStringSize(1, this.application);
			}

			for (int index = 0; index < this.colors.size(); ++index) {
				size += CodedOutputStream.computeMessageSize(2, this.colors.get(index));
			}

			value = this.extra;
			if (value instanceof String) {
				bytes = ByteString.copyFromUtf8((String) value);
				this.extra = bytes;
			} else {
				bytes = (ByteString) value;
			}

			if (!bytes.isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(3, this.extra);
			}

			boolean flag = this.dark;
			if (flag) {
				size += CodedOutputStream.computeBoolSize(4, flag);
			}

			value = this.author;
			if (value instanceof String) {
				bytes = ByteString.copyFromUtf8((String) value);
				this.author = bytes;
			} else {
				bytes = (ByteString) value;
			}

			if (!bytes.isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(5, this.author);
			}

			flag = this.lightStatusBar;
			if (flag) {
				size += CodedOutputStream.computeBoolSize(6, flag);
			}

			int version = this.engineVersion;
			if (version != 0) {
				// Int32 values are varints: 300 takes 1 tag byte plus 2 value bytes, while any
				// negative value is sign-extended and takes 10 value bytes.
				size += CodedOutputStream.computeInt32Size(7, version);
			}

			value = this.name;
			if (value instanceof String) {
				bytes = ByteString.copyFromUtf8((String) value);
				this.name = bytes;
			} else {
				bytes = (ByteString) value;
			}

			if (!bytes.isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(8, this.name);
			}

			// Unknown fields are counted last, mirroring the order in writeTo.
			this.memoizedSize = this.unknownFields.getSerializedSize() + size;
			return this.memoizedSize;
		}

		@Override
		public AppSettingsProto.AppSettings.AppSettingsBuilder toBuilder() {
			AppSettingsProto.AppSettings.AppSettingsBuilder builder;
			// Both branches start an empty builder; only a non-default message needs its fields
			// merged in.
			if (this == defaultInstance) {
				builder = new AppSettingsProto.AppSettings.AppSettingsBuilder((ProtoTag) null);
			} else {
				builder = new AppSettingsProto.AppSettings.AppSettingsBuilder((ProtoTag) null);
				builder.mergeFrom(this);
			}

			return builder;
		}

		@Override
		public Message.Builder newBuilderForType() {
			// The default instance's builder is empty, so this yields a fresh builder with nothing
			// set.
			return defaultInstance.toBuilder();
		}

		@Override
		public final boolean isInitialized() {
			// The only outcome the else branch computes is true, cached as 1.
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
		public Message getDefaultInstanceForType() {
			return defaultInstance;
		}

		/**
		 * Mutable counterpart of AppSettings; setters record values and call onChanged, and
		 * buildPartial hands them to a new message.
		 */
		public static final class AppSettingsBuilder extends GeneratedMessageV3.Builder<AppSettingsBuilder> implements MessageOrBuilder {
			/**
			 * Bit 2 set means colors is a private ArrayList this builder may modify; clear means
			 * the list may be shared with a message or be the empty list and must be copied before
			 * any write.
			 */
			public int bitField0;
			/**
			 * Like the message's string fields, these hold a String or a ByteString, and
			 * buildPartial passes whichever is stored straight to the message.
			 */
			public Object application;
			public List<ColorEntry> colors;
			/**
			 * When non-null, colors are kept in this nested field builder instead of the colors
			 * list, and addColors and mergeFrom route through it.
			 */
			public RepeatedFieldBuilderV3<ColorEntry, ColorEntry.ColorEntryBuilder, ?> colorsBuilder;
			public Object extra;
			public boolean dark;
			public Object author;
			public boolean lightStatusBar;
			public int engineVersion;
			public Object name;

			@Override
			public AppSettingsBuilder setField(FieldDescriptor field, Object value) {
				super.setField(field, value);
				return this;
			}

			@Override
			public FieldAccessorTable internalGetFieldAccessorTable() {
				FieldAccessorTable accessorTable = AppSettingsProto.appSettingsFieldAccessorTable;
				accessorTable.ensureFieldAccessorsInitialized(AppSettings.class, AppSettings.AppSettingsBuilder.class);
				return accessorTable;
			}

			@Override
			public AppSettingsBuilder addRepeatedField(FieldDescriptor field, Object value) {
				super.addRepeatedField(field, value);
				return this;
			}

			@Override
			public AppSettingsBuilder setUnknownFields(UnknownFieldSet unknownFields) {
				super.setUnknownFields(unknownFields);
				return this;
			}

			@Override
			public Descriptor getDescriptorForType() {
				return AppSettingsProto.appSettingsDescriptor;
			}

			public AppSettingsBuilder() {
				super(null);
				this.application = "";
				this.colors = Collections.emptyList();
				this.extra = "";
				this.author = "";
				this.name = "";
			}

			public AppSettingsBuilder(ProtoTag tag) {
				super(null);
				this.application = "";
				this.colors = Collections.emptyList();
				this.extra = "";
				this.author = "";
				this.name = "";
			}

			/**
			 * Each constructor sets the same empty defaults; this one registers a parent to be
			 * told of changes, the other two pass none.
			 */
			public AppSettingsBuilder(BuilderParent parent) {
				super(parent);
				this.application = "";
				this.colors = Collections.emptyList();
				this.extra = "";
				this.author = "";
				this.name = "";
			}

			public AppSettingsBuilder setApplication(String value) {
				// Null is refused here because the message getters cast and decode the stored
				// object and would fail later on null.
				Objects.requireNonNull(value);
				this.application = value;
				// onChanged notifies the parent builder, if there is one, that this builder's
				// state changed.
				this.onChanged();
				return this;
			}

			public AppSettingsBuilder setExtra(String value) {
				Objects.requireNonNull(value);
				this.extra = value;
				this.onChanged();
				return this;
			}

			public AppSettingsBuilder setAuthor(String value) {
				Objects.requireNonNull(value);
				this.author = value;
				this.onChanged();
				return this;
			}

			public AppSettingsBuilder setName(String value) {
				Objects.requireNonNull(value);
				this.name = value;
				this.onChanged();
				return this;
			}

			public AppSettingsBuilder setDark(boolean value) {
				this.dark = value;
				this.onChanged();
				return this;
			}

			public AppSettingsBuilder setLightStatusBar(boolean value) {
				this.lightStatusBar = value;
				this.onChanged();
				return this;
			}

			public AppSettingsBuilder setEngineVersion(int value) {
				this.engineVersion = value;
				this.onChanged();
				return this;
			}

			/**
			 * Without a nested field builder the list is made private on first add and the value
			 * appended; otherwise the nested builder takes the value.
			 */
			public AppSettingsBuilder addColors(ColorEntry value) {
				if (this.colorsBuilder == null) {
					Objects.requireNonNull(value);
					this.ensureColorsIsMutable();
					this.colors.add(value);
					this.onChanged();
				} else {
					this.colorsBuilder.addMessage(value);
				}
				return this;
			}

			public final void ensureColorsIsMutable() {
				// Copy-on-write: the first mutation after construction, an adopting merge or a
				// build copies the current list, so a list shared with a built message is never
				// altered.
				if ((this.bitField0 & 2) != 2) {
					this.colors = new ArrayList<>(this.colors);
					this.bitField0 |= 2;
				}

			}

			@Override
			public Message getDefaultInstanceForType() {
				return AppSettings.defaultInstance;
			}

			@Override
			public AppSettingsProto.AppSettings buildPartial() {
				// Field values are handed over by reference; the colors list is frozen first so
				// later builder changes cannot reach the message.
				AppSettingsProto.AppSettings message = new AppSettings(this, null);
				message.application = this.application;
				RepeatedFieldBuilderV3<ColorEntry, ColorEntry.ColorEntryBuilder, ?> builder = this.colorsBuilder;
				List<ColorEntry> builtColors;
				if (builder == null) {
					// After freezing and clearing bit 2 the builder and message share one
					// read-only list, and the next addColors copies it. Example: add two colors,
					// build, add a third; the built message keeps two and the builder's new list
					// has three.
					if ((this.bitField0 & 2) == 2) {
						this.colors = Collections.unmodifiableList(this.colors);
						this.bitField0 &= ~2;
					}

					builtColors = this.colors;
				} else {
					builtColors = builder.build();
				}

				message.colors = builtColors;
				message.extra = this.extra;
				message.dark = this.dark;
				message.author = this.author;
				message.lightStatusBar = this.lightStatusBar;
				message.engineVersion = this.engineVersion;
				message.name = this.name;
				this.onBuilt();
				return message;
			}

			public final AppSettingsProto.AppSettings.AppSettingsBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
				return super.mergeUnknownFields(unknownFields);
			}

			@Override
			public AppSettingsProto.AppSettings.AppSettingsBuilder clone() {
				return super.clone();
			}

			public AppSettingsProto.AppSettings.AppSettingsBuilder mergeFrom(AppSettings other) {
				// Merging the default instance changes nothing, so it returns at once.
				if (other == AppSettings.defaultInstance) {
					return this;
				} else {
					// A scalar from other overwrites this builder's value only when it is not the
					// default, so an empty string, false or 0 in other never clears a value
					// already set here.
					if (!other.getApplication().isEmpty()) {
						this.application = other.application;
						this.onChanged();
					}

					if (this.colorsBuilder == null) {
						if (!other.colors.isEmpty()) {
							// With no colors yet, the builder adopts other's list reference and
							// clears bit 2 so a later add copies it; otherwise other's entries are
							// appended after the existing ones.
							if (this.colors.isEmpty()) {
								this.colors = other.colors;
								this.bitField0 &= ~2;
							} else {
								this.ensureColorsIsMutable();
								this.colors.addAll(other.colors);
							}

							this.onChanged();
						}
					} else if (!other.colors.isEmpty()) {
						// An empty nested builder is discarded and other's list adopted directly,
						// returning to list mode.
						if (this.colorsBuilder.isEmpty()) {
							this.colorsBuilder.dispose();
							this.colorsBuilder = null;
							this.colors = other.colors;
							this.bitField0 &= ~2;
						} else {
							this.colorsBuilder.addAllMessages(other.colors);
						}
					}

					if (!other.getExtra().isEmpty()) {
						this.extra = other.extra;
						this.onChanged();
					}

					boolean flag = other.dark;
					if (flag) {
						this.dark = flag;
						this.onChanged();
					}

					if (!other.getAuthor().isEmpty()) {
						this.author = other.author;
						this.onChanged();
					}

					flag = other.lightStatusBar;
					if (flag) {
						this.lightStatusBar = flag;
						this.onChanged();
					}

					int version = other.engineVersion;
					if (version != 0) {
						this.engineVersion = version;
						this.onChanged();
					}

					if (!other.getName().isEmpty()) {
						this.name = other.name;
						this.onChanged();
					}

					// Unknown fields from both sides are merged rather than replaced.
					this.mergeUnknownFields(other.unknownFields);
					this.onChanged();
					return this;
				}
			}

			/**
			 * Parses from the stream and merges the result into this builder; if parsing fails,
			 * the fields read before the error are still merged and the error is then rethrown.
			 */
			public AppSettingsProto.AppSettings.AppSettingsBuilder parseAndMerge(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				try {
					AppSettingsProto.AppSettings partial = null;
					AppSettingsProto.AppSettings parsed;
					try {
						try {
							parsed = AppSettings.PARSER.parsePartialFrom(input, extensionRegistry);
						} catch (InvalidProtocolBufferException e) {
							partial = (AppSettingsProto.AppSettings) e.getUnfinishedMessage();
							// unwrapIOException yields the underlying IOException when the parse
							// error only wrapped one, so callers see the original I/O failure.
							throw e.unwrapIOException();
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
			public AppSettingsBuilder mergeFrom(Message other) {
				// Messages of this exact type use the typed field merge; any other message goes to
				// the superclass's reflective merge.
				if (other instanceof AppSettings) {
					this.mergeFrom((AppSettings) other);
				} else {
					super.mergeFrom(other);
				}
				return this;
			}

			@Override
			public AppSettingsProto.AppSettings build() {
				// buildPartial does the work; build only adds the isInitialized check and throws
				// if it reports false.
				AppSettingsProto.AppSettings message = this.buildPartial();
				if (!message.isInitialized()) {
					throw newUninitializedMessageException(message);
				}
				return message;
			}

			@Override
			public AppSettingsBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				this.parseAndMerge(input, extensionRegistry);
				return this;
			}

			private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
				throw (T) thrown;
			}
		}
	}

	/**
	 * Key and value string pair, fields 1 and 2, stored as the entries of AppSettings colors; its
	 * parsing lives in a constructor rather than in the parser.
	 */
	public static final class ColorEntry extends GeneratedMessageV3 implements MessageOrBuilder {
		public static final ColorEntry defaultInstance = new ColorEntry();
		public static final Parser<ColorEntry> PARSER = new AbstractParser<ColorEntry>() {
			@Override
			public ColorEntry parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				// Delegates to the stream constructor, which reads the whole entry or throws with
				// the partial entry attached.
				return new ColorEntry(input, extensionRegistry, null);
			}
		};
		public volatile Object key;
		public volatile Object value;
		public byte memoizedIsInitialized;

		@Override
		public FieldAccessorTable internalGetFieldAccessorTable() {
			FieldAccessorTable accessorTable = AppSettingsProto.colorEntryFieldAccessorTable;
			accessorTable.ensureFieldAccessorsInitialized(ColorEntry.class, ColorEntryBuilder.class);
			return accessorTable;
		}

		@Override
		public Parser<ColorEntry> getParserForType() {
			return PARSER;
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		public static ColorEntry getDefaultInstance() {
			return defaultInstance;
		}

		@Override
		protected ColorEntryBuilder newBuilderForType(BuilderParent parent) {
			return new ColorEntryBuilder(parent);
		}

		public ColorEntry() {
			this.memoizedIsInitialized = -1;
			this.key = "";
			this.value = "";
		}

		public ColorEntry(GeneratedMessageV3.Builder<?> builder, ProtoTag tag) {
			super(builder);
			this.memoizedIsInitialized = -1;
		}

		/**
		 * Reads fields until the input ends; tags 10 and 18 are fields 1 and 2 as length-delimited
		 * strings, and any other tag is kept in unknownFields or, at an end-group tag, stops the
		 * loop.
		 */
		public ColorEntry(CodedInputStream input, ExtensionRegistryLite extensionRegistry, ProtoTag tag) {
			this.memoizedIsInitialized = -1;
			try {
				this.key = "";
				this.value = "";
				Objects.requireNonNull(extensionRegistry);
				UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
				boolean done = false;

				try {
					while (!done) {
						try {
							int fieldTag = input.readTag();
							switch (fieldTag) {
								case 0:
									done = true;
									break;
								case 10:
									this.key = input.readStringRequireUtf8();
									break;
								case 18:
									this.value = input.readStringRequireUtf8();
									break;
								default:
									if (!this.parseUnknownField(input, unknownFields, extensionRegistry, fieldTag)) {
										done = true;
									}
									break;
							}
						} catch (InvalidProtocolBufferException e) {
							// The entry is attached before rethrowing so partial-parse recovery
							// can merge what was read.
							e.setUnfinishedMessage(this);
							throw e;
						} catch (IOException e) {
							InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
							wrapped.setUnfinishedMessage(this);
							throw wrapped;
						}
					}
				} catch (Throwable e) {
					// Unknown fields are set even on failure so the attached unfinished entry is
					// complete enough to merge.
					this.unknownFields = unknownFields.build();
					throw e;
				}

				this.unknownFields = unknownFields.build();
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}

		/**
		 * A stored ByteString is decoded once and replaced by the String, as in the AppSettings
		 * getters.
		 */
		public String getKey() {
			Object current = this.key;
			if (current instanceof String) {
				return (String) current;
			} else {
				ByteString bytes = (ByteString) current;
				String text = bytes.toStringUtf8();
				this.key = text;
				return text;
			}
		}

		public String getValue() {
			Object current = this.value;
			if (current instanceof String) {
				return (String) current;
			} else {
				ByteString bytes = (ByteString) current;
				String text = bytes.toStringUtf8();
				this.value = text;
				return text;
			}
		}

		@Override
		public final boolean isInitialized() {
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
		public void writeTo(CodedOutputStream output) throws IOException {
			Object current = this.key;
			ByteString bytes;
			if (current instanceof String) {
				bytes = ByteString.copyFromUtf8((String) current);
				this.key = bytes;
			} else {
				bytes = (ByteString) current;
			}

			if (!bytes.isEmpty()) {
				GeneratedMessageV3.writeString(output, 1, this.key);
			}

			current = this.value;
			if (current instanceof String) {
				bytes = ByteString.copyFromUtf8((String) current);
				this.value = bytes;
			} else {
				bytes = (ByteString) current;
			}

			if (!bytes.isEmpty()) {
				GeneratedMessageV3.writeString(output, 2, this.value);
			}

			this.unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			// Example: key "bg" and value "abcd" cost 1+1+2 and 1+1+4 bytes, so with no unknown
			// fields the cached size is 10.
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			Object current = this.key;
			ByteString bytes;
			if (current instanceof String) {
				bytes = ByteString.copyFromUtf8((String) current);
				this.key = bytes;
			} else {
				bytes = (ByteString) current;
			}

			if (!bytes.isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(1, this.key);
			}

			current = this.value;
			if (current instanceof String) {
				bytes = ByteString.copyFromUtf8((String) current);
				this.value = bytes;
			} else {
				bytes = (ByteString) current;
			}

			if (!bytes.isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(2, this.value);
			}

			this.memoizedSize = this.unknownFields.getSerializedSize() + size;
			return this.memoizedSize;
		}

		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			} else if (!(obj instanceof ColorEntry)) {
				return super.equals(obj);
			} else {
				AppSettingsProto.ColorEntry other = (AppSettingsProto.ColorEntry) obj;
				// Compares through the getters so String and ByteString forms are compared as
				// text.
				boolean result = this.getKey().equals(other.getKey());
				result = result && this.getValue().equals(other.getValue());
				return result && this.unknownFields.equals(other.unknownFields);
			}
		}

		@Override
		public int hashCode() {
			// Same hash scheme as AppSettings over two fields; 0 is treated as not yet cached.
			int hash = this.memoizedHashCode;
			if (hash != 0) {
				return hash;
			} else {
				hash = 779 + AppSettingsProto.colorEntryDescriptor.hashCode();
				hash = hash * 37 + 1;
				hash = hash * 53 + this.getKey().hashCode();
				hash = hash * 37 + 2;
				hash = hash * 53 + this.getValue().hashCode();
				hash = hash * 29;
				hash += this.unknownFields.hashCode();
				this.memoizedHashCode = hash;
				return hash;
			}
		}

		@Override
		public AppSettingsProto.ColorEntry.ColorEntryBuilder toBuilder() {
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
		public Message.Builder newBuilderForType() {
			return defaultInstance.toBuilder();
		}

		@Override
		public Message getDefaultInstanceForType() {
			return defaultInstance;
		}

		/**
		 * Lets the stream constructor rethrow checked parse errors although it declares none.
		 */
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			throw (T) thrown;
		}

		/**
		 * Builder for ColorEntry; key and value hold a String or a ByteString and are passed to
		 * the message by reference in buildPartial.
		 */
		public static final class ColorEntryBuilder extends GeneratedMessageV3.Builder<ColorEntryBuilder> implements MessageOrBuilder {
			public Object key;
			public Object value;

			@Override
			public ColorEntryBuilder setField(FieldDescriptor field, Object fieldValue) {
				super.setField(field, fieldValue);
				return this;
			}

			@Override
			public FieldAccessorTable internalGetFieldAccessorTable() {
				FieldAccessorTable accessorTable = AppSettingsProto.colorEntryFieldAccessorTable;
				accessorTable.ensureFieldAccessorsInitialized(ColorEntry.class, ColorEntryBuilder.class);
				return accessorTable;
			}

			@Override
			public ColorEntryBuilder addRepeatedField(FieldDescriptor field, Object fieldValue) {
				super.addRepeatedField(field, fieldValue);
				return this;
			}

			@Override
			public ColorEntryBuilder setUnknownFields(UnknownFieldSet unknownFields) {
				super.setUnknownFields(unknownFields);
				return this;
			}

			@Override
			public Descriptor getDescriptorForType() {
				return AppSettingsProto.colorEntryDescriptor;
			}

			public ColorEntryBuilder() {
				super(null);
				this.key = "";
				this.value = "";
			}

			public ColorEntryBuilder(ProtoTag tag) {
				super(null);
				this.key = "";
				this.value = "";
			}

			public ColorEntryBuilder(BuilderParent parent) {
				super(parent);
				this.key = "";
				this.value = "";
			}

			public ColorEntryBuilder setKey(String fieldValue) {
				// Null is refused because getKey would fail when decoding a null stored value.
				Objects.requireNonNull(fieldValue);
				this.key = fieldValue;
				this.onChanged();
				return this;
			}

			public ColorEntryBuilder setValue(String fieldValue) {
				Objects.requireNonNull(fieldValue);
				this.value = fieldValue;
				this.onChanged();
				return this;
			}

			@Override
			public Message getDefaultInstanceForType() {
				return defaultInstance;
			}

			@Override
			public Message buildPartial() {
				// No freezing step is needed here, since both values are immutable objects.
				AppSettingsProto.ColorEntry message = new ColorEntry(this, null);
				message.key = this.key;
				message.value = this.value;
				this.onBuilt();
				return message;
			}

			public final ColorEntryBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
				return super.mergeUnknownFields(unknownFields);
			}

			@Override
			public ColorEntry.ColorEntryBuilder clone() {
				return super.clone();
			}

			public ColorEntry.ColorEntryBuilder mergeFrom(AppSettingsProto.ColorEntry other) {
				// Only a non-empty key or value in other overwrites this builder's value; empty
				// ones leave it unchanged.
				if (other == defaultInstance) {
					return this;
				} else {
					if (!other.getKey().isEmpty()) {
						this.key = other.key;
						this.onChanged();
					}

					if (!other.getValue().isEmpty()) {
						this.value = other.value;
						this.onChanged();
					}

					this.mergeUnknownFields(other.unknownFields);
					this.onChanged();
					return this;
				}
			}

			/**
			 * Fields read before a parse error are merged into this builder before the error is
			 * rethrown, as in AppSettingsBuilder.parseAndMerge.
			 */
			public ColorEntry.ColorEntryBuilder parseAndMerge(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				try {
					AppSettingsProto.ColorEntry partial = null;
					AppSettingsProto.ColorEntry parsed;
					try {
						try {
							parsed = ColorEntry.PARSER.parsePartialFrom(input, extensionRegistry);
						} catch (InvalidProtocolBufferException e) {
							partial = (AppSettingsProto.ColorEntry) e.getUnfinishedMessage();
							throw e.unwrapIOException();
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
			public ColorEntryBuilder mergeFrom(Message other) {
				if (other instanceof ColorEntry) {
					this.mergeFrom((ColorEntry) other);
				} else {
					super.mergeFrom(other);
				}
				return this;
			}

			@Override
			public AppSettingsProto.ColorEntry build() {
				// buildPartial is declared to return Message, so the result is cast back before
				// the initialization check.
				AppSettingsProto.ColorEntry message = (AppSettingsProto.ColorEntry) this.buildPartial();
				if (message.isInitialized()) {
					return message;
				} else {
					throw newUninitializedMessageException(message);
				}
			}

			@Override
			public ColorEntryBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				this.parseAndMerge(input, extensionRegistry);
				return this;
			}

			private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
				throw (T) thrown;
			}
		}
	}
}
