/*
 * Defines an immutable protobuf message with five fields: an int64 session number, three UTF-8
 * strings (user code, client account code, password) and an InputChannel enum kept as its raw wire
 * number. Instances come either from the nested Builder, whose buildPartial copies its fields into
 * a new message, or from PARSER, which runs the private stream constructor that reads tagged
 * fields until the input ends. writeTo and getSerializedSize apply the same skip-if-default rules
 * field by field and then append any unknown fields kept from parsing. String fields are held as
 * Object and switch lazily between String and ByteString, caching whichever form was last asked
 * for. The size and hash results are memoized after their first computation.
 */
package cyvavan.ayers_gateway;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Protobuf type {@code cyvavan.ayers_gateway.OsOrderReq}
 */
public final class OsOrderReq extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:cyvavan.ayers_gateway.OsOrderReq)
        OsOrderReqOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use OsOrderReq.newBuilder() to construct.
    private OsOrderReq(GeneratedMessageV3.Builder<?> builder) {
        // The base constructor only takes over the builder's unknown fields; buildPartial assigns
        // every declared field to the new instance right after this returns.
        super(builder);
    }

    /**
     * Sets the proto3 defaults; sessionNo_ is left at the Java default 0. DEFAULT_INSTANCE,
     * newInstance and the parsing constructor all start from this state, so any field missing from
     * the input keeps these values.
     */
    private OsOrderReq() {
        userCode_ = "";
        clientAccCode_ = "";
        password_ = "";
        inputChannel_ = 0;
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Used by the protobuf runtime when it needs a fresh empty instance reflectively; the
        // parameter type only keeps this overload from clashing with other methods.
        return new OsOrderReq();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Fills a new message straight from the wire: each loop reads one tag and stores the matching
     * field, and a later occurrence of the same field overwrites an earlier one, so the last value
     * wins.
     */
    private OsOrderReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the default constructor first so fields that never appear in the input still hold
        // their empty or zero defaults.
        this();
        // Fails at once with a NullPointerException when no registry is given, before any bytes
        // are read.
        Objects.requireNonNull(extensionRegistry);
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is (field number << 3) | wire type; readTag returns 0 at the end of the
                // input, which is what case 0 uses to stop the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // 8 = (1 << 3) | 0, so field 1 (session_no) sent as a varint.
                    case 8: {

                        sessionNo_ = input.readInt64();
                        break;
                    }
                    // 18 = (2 << 3) | 2, so field 2 as length-delimited bytes;
                    // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that
                    // are not valid UTF-8, so userCode_ only ever gets a decoded String here.
                    case 18: {
                        String s = input.readStringRequireUtf8();

                        userCode_ = s;
                        break;
                    }
                    // 26 = (3 << 3) | 2, field 3 (client_acc_code), checked for UTF-8 the same
                    // way.
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        clientAccCode_ = s;
                        break;
                    }
                    // 34 = (4 << 3) | 2, field 4 (password), checked for UTF-8 the same way.
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        password_ = s;
                        break;
                    }
                    // 40 = (5 << 3) | 0, field 5 as a varint enum.
                    case 40: {
                        int rawValue = input.readEnum();

                        // The raw number is stored without checking it against InputChannel, so a
                        // number this side does not define survives a parse-then-write round trip;
                        // getInputChannel reports it as UNRECOGNIZED.
                        inputChannel_ = rawValue;
                        break;
                    }
                    // Any other tag, including a known field number arriving with an unexpected
                    // wire type (for example tag 10 for field 1), is kept in unknownFields;
                    // parseUnknownField returns false on an end-group tag, which also ends the
                    // loop.
                    default: {
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception so Builder.mergeFrom can still
            // merge the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped so every parse error leaves this constructor as
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even the unfinished message handed out with
            // an exception has its unknown fields set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor comes from AyersData and is the same object the Builder reports.
        return AyersData.internal_static_cyvavan_ayers_gateway_OsOrderReq_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to this class and its Builder on first use;
        // setField, getField and reflective equals rely on this table.
        return AyersData.internal_static_cyvavan_ayers_gateway_OsOrderReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        OsOrderReq.class, OsOrderReq.Builder.class);
    }

    public static final int SESSION_NO_FIELD_NUMBER = 1;
    /**
     * Zero doubles as "not set": writeTo skips it and mergeFrom does not copy it.
     */
    private long sessionNo_;

    /**
     * <code>int64 session_no = 1;</code>
     *
     * @return The sessionNo.
     */
    @Override
    public long getSessionNo() {
        return sessionNo_;
    }

    public static final int USER_CODE_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString with the same UTF-8 content; the getters below swap in
     * whichever form was requested, and volatile lets another thread see a completely assigned
     * reference after such a swap.
     */
    private volatile Object userCode_;

    /**
     * <pre>
     * 逻辑用户标识。表示发单用户标识在下单网关上应有归属。
     * 参阅:
     *   - SessionNo
     *   - UserCode
     * </pre>
     *
     * <code>string user_code = 2;</code>
     *
     * @return The userCode.
     */
    @Override
    public String getUserCode() {
        // Parsing already stores a String, so a ByteString is only found here after
        // getUserCodeBytes cached one or the builder was given bytes; it is then decoded once and
        // replaced by the String.
        Object ref = userCode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            userCode_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 逻辑用户标识。表示发单用户标识在下单网关上应有归属。
     * 参阅:
     *   - SessionNo
     *   - UserCode
     * </pre>
     *
     * <code>string user_code = 2;</code>
     *
     * @return The bytes for userCode.
     */
    @Override
    public ByteString
    getUserCodeBytes() {
        // Encodes the String to UTF-8 once and caches the ByteString; if getUserCode and
        // getUserCodeBytes are called alternately, each call converts again because only one form
        // is kept.
        Object ref = userCode_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            userCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int CLIENT_ACC_CODE_FIELD_NUMBER = 3;
    private volatile Object clientAccCode_;

    /**
     * <pre>
     * 柜台接入者标识。
     * </pre>
     *
     * <code>string client_acc_code = 3;</code>
     *
     * @return The clientAccCode.
     */
    @Override
    public String getClientAccCode() {
        // Same lazy decode-and-cache as getUserCode, applied to clientAccCode_.
        Object ref = clientAccCode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            clientAccCode_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 柜台接入者标识。
     * </pre>
     *
     * <code>string client_acc_code = 3;</code>
     *
     * @return The bytes for clientAccCode.
     */
    @Override
    public ByteString
    getClientAccCodeBytes() {
        // Same encode-and-cache as getUserCodeBytes, applied to clientAccCode_.
        Object ref = clientAccCode_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            clientAccCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int PASSWORD_FIELD_NUMBER = 4;
    /**
     * Same String-or-ByteString holder as userCode_; an empty value is treated as not set and is
     * left out of the encoded output.
     */
    private volatile Object password_;

    /**
     * <pre>
     * 交易密码。可选项。
     * </pre>
     *
     * <code>string password = 4;</code>
     *
     * @return The password.
     */
    @Override
    public String getPassword() {
        // Same lazy decode-and-cache as getUserCode, applied to password_.
        Object ref = password_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            password_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 交易密码。可选项。
     * </pre>
     *
     * <code>string password = 4;</code>
     *
     * @return The bytes for password.
     */
    @Override
    public ByteString
    getPasswordBytes() {
        // Same encode-and-cache as getUserCodeBytes, applied to password_.
        Object ref = password_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            password_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int INPUT_CHANNEL_FIELD_NUMBER = 5;
    /**
     * Raw enum number as read from the wire or set by the builder; it is not limited to the
     * numbers InputChannel defines.
     */
    private int inputChannel_;

    /**
     * <pre>
     * 代理入口通道, 用于标记代理请求的合作客户端;
     * 非代理投研合作通道的调用, 可传入 UNKNOWN_INPUTCHANNEL 或者不填;
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 5;</code>
     *
     * @return The enum numeric value on the wire for inputChannel.
     */
    @Override
    public int getInputChannelValue() {
        return inputChannel_;
    }

    /**
     * <pre>
     * 代理入口通道, 用于标记代理请求的合作客户端;
     * 非代理投研合作通道的调用, 可传入 UNKNOWN_INPUTCHANNEL 或者不填;
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 5;</code>
     *
     * @return The inputChannel.
     */
    @Override
    public InputChannel getInputChannel() {
        @SuppressWarnings("deprecation")
        InputChannel result = InputChannel.valueOf(inputChannel_);
        return result == null ? InputChannel.UNRECOGNIZED : result;
    }

    /**
     * -1 means not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // There are no required fields to check, so the first call records true and every later
        // call returns it from the cache.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field-number order, and each one equal to its default is
        // skipped; a message with session 0, three empty strings and the UNKNOWN_INPUTCHANNEL
        // number writes only its unknown fields, possibly zero bytes.
        if (sessionNo_ != 0L) {
            output.writeInt64(1, sessionNo_);
        }
        if (!GeneratedMessageV3.isStringEmpty(userCode_)) {
            GeneratedMessageV3.writeString(output, 2, userCode_);
        }
        if (!GeneratedMessageV3.isStringEmpty(clientAccCode_)) {
            GeneratedMessageV3.writeString(output, 3, clientAccCode_);
        }
        if (!GeneratedMessageV3.isStringEmpty(password_)) {
            GeneratedMessageV3.writeString(output, 4, password_);
        }
        // The channel is omitted when its number equals UNKNOWN_INPUTCHANNEL's, so that value is
        // not distinguishable on the wire from an absent field.
        if (inputChannel_ != InputChannel.UNKNOWN_INPUTCHANNEL.getNumber()) {
            output.writeEnum(5, inputChannel_);
        }
        // Unknown fields go last, so tags this type did not recognise while parsing are passed on
        // unchanged when the message is written again.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        // memoizedSize is -1 until the first call; the fields do not change after construction, so
        // the cached value stays valid.
        if (size != -1) return size;

        size = 0;
        // Each condition here must match writeTo exactly, or length-prefixed output would claim
        // the wrong byte count. Example: sessionNo_ = 1 costs 1 tag byte + 1 varint byte = 2, and
        // userCode "ab" costs 1 tag + 1 length + 2 data = 4, giving 6 before unknown fields.
        if (sessionNo_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(1, sessionNo_);
        }
        if (!GeneratedMessageV3.isStringEmpty(userCode_)) {
            size += GeneratedMessageV3.computeStringSize(2, userCode_);
        }
        if (!GeneratedMessageV3.isStringEmpty(clientAccCode_)) {
            size += GeneratedMessageV3.computeStringSize(3, clientAccCode_);
        }
        if (!GeneratedMessageV3.isStringEmpty(password_)) {
            size += GeneratedMessageV3.computeStringSize(4, password_);
        }
        if (inputChannel_ != InputChannel.UNKNOWN_INPUTCHANNEL.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(5, inputChannel_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Same instance is equal without comparing any field.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OsOrderReq)) {
            // Other message types fall back to the base class's reflective, descriptor-based
            // comparison.
            return super.equals(obj);
        }
        OsOrderReq other = (OsOrderReq) obj;

        if (getSessionNo()
                != other.getSessionNo()) return false;
        // Comparing through the getters makes a String and a ByteString with the same UTF-8
        // content compare equal, at the cost of converting the cached form.
        if (!getUserCode()
                .equals(other.getUserCode())) return false;
        if (!getClientAccCode()
                .equals(other.getClientAccCode())) return false;
        if (!getPassword()
                .equals(other.getPassword())) return false;
        // Raw numbers are compared, so two different unrecognized channel numbers are unequal even
        // though both read as UNRECOGNIZED.
        if (inputChannel_ != other.inputChannel_) return false;
        // Unknown fields count too: two messages with the same declared fields but different extra
        // tags are not equal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 stands for "not computed", so a hash that happens to come out as 0 is recomputed on
        // every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes in the descriptor and then, for each field, its field number followed by its
        // value, using the same fields and the same string forms as equals so equal messages hash
        // alike.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + SESSION_NO_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getSessionNo());
        hash = (37 * hash) + USER_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getUserCode().hashCode();
        hash = (37 * hash) + CLIENT_ACC_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getClientAccCode().hashCode();
        hash = (37 * hash) + PASSWORD_FIELD_NUMBER;
        hash = (53 * hash) + getPassword().hashCode();
        hash = (37 * hash) + INPUT_CHANNEL_FIELD_NUMBER;
        hash = (53 * hash) + inputChannel_;
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload hands its input to PARSER; the in-memory forms throw
     * InvalidProtocolBufferException, while the stream forms below may also throw the underlying
     * IOException.
     */
    public static OsOrderReq parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static OsOrderReq parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static OsOrderReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static OsOrderReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static OsOrderReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static OsOrderReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static OsOrderReq parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static OsOrderReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static OsOrderReq parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then exactly that many bytes, so several messages
        // can be read one after another from a single stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static OsOrderReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static OsOrderReq parseFrom(
            CodedInputStream input)
            throws IOException {
        // Reads from the current position of a stream the caller already owns; with the default
        // registry no extensions are resolved.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static OsOrderReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // The default instance's toBuilder yields a fresh empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(OsOrderReq prototype) {
        // Starts empty and copies only the prototype's non-default fields and its unknown fields,
        // per mergeFrom(OsOrderReq).
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Nothing needs copying from the default instance, so it skips the merge and returns a
        // plain new Builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // Used when this message is built as part of another builder; the parent is told of
        // changes through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code cyvavan.ayers_gateway.OsOrderReq}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:cyvavan.ayers_gateway.OsOrderReq)
            OsOrderReqOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Static twin of getDescriptorForType, returning the same AyersData descriptor as the
            // message class.
            return AyersData.internal_static_cyvavan_ayers_gateway_OsOrderReq_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return AyersData.internal_static_cyvavan_ayers_gateway_OsOrderReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            OsOrderReq.class, OsOrderReq.Builder.class);
        }

        // Construct using OsOrderReq.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (OsOrderReq.alwaysUseFieldBuilders) {
            }
        }

        /**
         * Brings every field back to the value the message's no-arg constructor sets; super.clear
         * also drops the builder's unknown fields.
         */
        @Override
        public Builder clear() {
            super.clear();
            sessionNo_ = 0L;

            userCode_ = "";

            clientAccCode_ = "";

            password_ = "";

            inputChannel_ = 0;

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return AyersData.internal_static_cyvavan_ayers_gateway_OsOrderReq_descriptor;
        }

        @Override
        public OsOrderReq getDefaultInstanceForType() {
            return OsOrderReq.getDefaultInstance();
        }

        @Override
        public OsOrderReq build() {
            // isInitialized is always true for this type, so the exception branch is not reached
            // and build returns the same result as buildPartial.
            OsOrderReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public OsOrderReq buildPartial() {
            // The constructor takes the unknown fields from this builder, then each field is
            // copied; String and ByteString are immutable, so the builder and the message can
            // share the same objects, and later setter calls on the builder do not alter the built
            // message.
            OsOrderReq result = new OsOrderReq(this);
            result.sessionNo_ = sessionNo_;
            result.userCode_ = userCode_;
            result.clientAccCode_ = clientAccCode_;
            result.password_ = password_;
            result.inputChannel_ = inputChannel_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        /**
         * These reflective overrides only narrow the return type to Builder for chaining; the base
         * class does the work through the field accessor table.
         */
        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A typed argument takes the field-by-field path below; any other Message is merged
            // reflectively by the base class.
            if (other instanceof OsOrderReq) {
                return mergeFrom((OsOrderReq) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(OsOrderReq other) {
            // Merging the default instance would change nothing, so it returns early by identity.
            if (other == OsOrderReq.getDefaultInstance())
                return this;
            // Proto3 merge: only the other message's non-default values overwrite this builder.
            // Example: builder sessionNo 5 merged with other sessionNo 0 and userCode "u" ends
            // with sessionNo 5 and userCode "u".
            if (other.getSessionNo() != 0L) {
                setSessionNo(other.getSessionNo());
            }
            if (!other.getUserCode().isEmpty()) {
                // Copies the raw holder, so whichever form (String or ByteString) the other
                // message cached carries over without a conversion.
                userCode_ = other.userCode_;
                onChanged();
            }
            if (!other.getClientAccCode().isEmpty()) {
                clientAccCode_ = other.clientAccCode_;
                onChanged();
            }
            if (!other.getPassword().isEmpty()) {
                password_ = other.password_;
                onChanged();
            }
            // Copies the channel only when the other message's raw number is nonzero.
            if (other.inputChannel_ != 0) {
                setInputChannelValue(other.getInputChannelValue());
            }
            // Unknown fields are merged in addition to, not instead of, those already in the
            // builder.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            OsOrderReq parsedMessage = null;
            try {
                // Parses into a separate message and then merges it, so fields this builder
                // already holds are overwritten only by values the input actually carries.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Recovers the partial message the parsing constructor attached, so fields read
                // before the error are still merged in the finally block before the exception
                // leaves; unwrapIOException rethrows the original IOException when one was
                // wrapped.
                parsedMessage = (OsOrderReq) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Builder-side copy of session_no; 0 means not set.
         */
        private long sessionNo_;

        /**
         * <code>int64 session_no = 1;</code>
         *
         * @return The sessionNo.
         */
        @Override
        public long getSessionNo() {
            return sessionNo_;
        }

        /**
         * <code>int64 session_no = 1;</code>
         *
         * @param value The sessionNo to set.
         * @return This builder for chaining.
         */
        public Builder setSessionNo(long value) {

            // Any long is accepted, but 0 is indistinguishable from unset once built, since
            // writeTo skips it.
            sessionNo_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int64 session_no = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSessionNo() {

            sessionNo_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Builder-side holder that, like the message field, is either a String or a ByteString.
         */
        private Object userCode_ = "";

        /**
         * <pre>
         * 逻辑用户标识。表示发单用户标识在下单网关上应有归属。
         * 参阅:
         *   - SessionNo
         *   - UserCode
         * </pre>
         *
         * <code>string user_code = 2;</code>
         *
         * @return The userCode.
         */
        public String getUserCode() {
            Object ref = userCode_;
            // Same decode-and-cache as the message getter, with the test written the other way
            // round.
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                userCode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 逻辑用户标识。表示发单用户标识在下单网关上应有归属。
         * 参阅:
         *   - SessionNo
         *   - UserCode
         * </pre>
         *
         * <code>string user_code = 2;</code>
         *
         * @return The bytes for userCode.
         */
        public ByteString
        getUserCodeBytes() {
            // Encodes once and caches the ByteString in the builder.
            Object ref = userCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                userCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 逻辑用户标识。表示发单用户标识在下单网关上应有归属。
         * 参阅:
         *   - SessionNo
         *   - UserCode
         * </pre>
         *
         * <code>string user_code = 2;</code>
         *
         * @param value The userCode to set.
         * @return This builder for chaining.
         */
        public Builder setUserCode(
                String value) {
            // Null is refused with a NullPointerException; clearUserCode is the way to reset to
            // empty.
            Objects.requireNonNull(value);

            userCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 逻辑用户标识。表示发单用户标识在下单网关上应有归属。
         * 参阅:
         *   - SessionNo
         *   - UserCode
         * </pre>
         *
         * <code>string user_code = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearUserCode() {

            // Takes the default instance's value, which is the empty string its constructor set.
            userCode_ = getDefaultInstance().getUserCode();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 逻辑用户标识。表示发单用户标识在下单网关上应有归属。
         * 参阅:
         *   - SessionNo
         *   - UserCode
         * </pre>
         *
         * <code>string user_code = 2;</code>
         *
         * @param value The bytes for userCode to set.
         * @return This builder for chaining.
         */
        public Builder setUserCodeBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Rejects bytes that are not valid UTF-8, keeping the same rule the parser applies;
            // valid bytes are stored as they are and decoded lazily by getUserCode.
            checkByteStringIsUtf8(value);

            userCode_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder-side holder for client_acc_code, String or ByteString.
         */
        private Object clientAccCode_ = "";

        /**
         * <pre>
         * 柜台接入者标识。
         * </pre>
         *
         * <code>string client_acc_code = 3;</code>
         *
         * @return The clientAccCode.
         */
        public String getClientAccCode() {
            Object ref = clientAccCode_;
            // Same decode-and-cache as getUserCode in this builder.
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                clientAccCode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 柜台接入者标识。
         * </pre>
         *
         * <code>string client_acc_code = 3;</code>
         *
         * @return The bytes for clientAccCode.
         */
        public ByteString
        getClientAccCodeBytes() {
            Object ref = clientAccCode_;
            // Encodes once and caches the ByteString in the builder.
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                clientAccCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 柜台接入者标识。
         * </pre>
         *
         * <code>string client_acc_code = 3;</code>
         *
         * @param value The clientAccCode to set.
         * @return This builder for chaining.
         */
        public Builder setClientAccCode(
                String value) {
            // Null is refused; clearClientAccCode resets to empty instead.
            Objects.requireNonNull(value);

            clientAccCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 柜台接入者标识。
         * </pre>
         *
         * <code>string client_acc_code = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearClientAccCode() {

            // Resets to the default instance's empty value.
            clientAccCode_ = getDefaultInstance().getClientAccCode();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 柜台接入者标识。
         * </pre>
         *
         * <code>string client_acc_code = 3;</code>
         *
         * @param value The bytes for clientAccCode to set.
         * @return This builder for chaining.
         */
        public Builder setClientAccCodeBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // UTF-8 check as in setUserCodeBytes.
            checkByteStringIsUtf8(value);

            clientAccCode_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder-side holder for password, String or ByteString; an empty value is not written by
         * the built message.
         */
        private Object password_ = "";

        /**
         * <pre>
         * 交易密码。可选项。
         * </pre>
         *
         * <code>string password = 4;</code>
         *
         * @return The password.
         */
        public String getPassword() {
            Object ref = password_;
            // Same decode-and-cache as getUserCode in this builder.
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                password_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 交易密码。可选项。
         * </pre>
         *
         * <code>string password = 4;</code>
         *
         * @return The bytes for password.
         */
        public ByteString
        getPasswordBytes() {
            Object ref = password_;
            // Encodes once and caches the ByteString in the builder.
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                password_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 交易密码。可选项。
         * </pre>
         *
         * <code>string password = 4;</code>
         *
         * @param value The password to set.
         * @return This builder for chaining.
         */
        public Builder setPassword(
                String value) {
            // Null is refused; clearPassword resets to empty instead.
            Objects.requireNonNull(value);

            password_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 交易密码。可选项。
         * </pre>
         *
         * <code>string password = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPassword() {

            // Resets to the default instance's empty value.
            password_ = getDefaultInstance().getPassword();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 交易密码。可选项。
         * </pre>
         *
         * <code>string password = 4;</code>
         *
         * @param value The bytes for password to set.
         * @return This builder for chaining.
         */
        public Builder setPasswordBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // UTF-8 check as in setUserCodeBytes.
            checkByteStringIsUtf8(value);

            password_ = value;
            onChanged();
            return this;
        }

        /**
         * Raw wire number of the channel in the builder, starting at 0.
         */
        private int inputChannel_ = 0;

        /**
         * <pre>
         * 代理入口通道, 用于标记代理请求的合作客户端;
         * 非代理投研合作通道的调用, 可传入 UNKNOWN_INPUTCHANNEL 或者不填;
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 5;</code>
         *
         * @return The enum numeric value on the wire for inputChannel.
         */
        @Override
        public int getInputChannelValue() {
            return inputChannel_;
        }

        /**
         * <pre>
         * 代理入口通道, 用于标记代理请求的合作客户端;
         * 非代理投研合作通道的调用, 可传入 UNKNOWN_INPUTCHANNEL 或者不填;
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 5;</code>
         *
         * @param value The enum numeric value on the wire for inputChannel to set.
         * @return This builder for chaining.
         */
        public Builder setInputChannelValue(int value) {

            // Stores any int without checking it against InputChannel, so getInputChannel may then
            // report UNRECOGNIZED while the number itself is still written.
            inputChannel_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 代理入口通道, 用于标记代理请求的合作客户端;
         * 非代理投研合作通道的调用, 可传入 UNKNOWN_INPUTCHANNEL 或者不填;
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 5;</code>
         *
         * @return The inputChannel.
         */
        @Override
        public InputChannel getInputChannel() {
            @SuppressWarnings("deprecation")
            InputChannel result = InputChannel.valueOf(inputChannel_);
            // Maps a number with no matching constant to UNRECOGNIZED instead of returning null.
            return result == null ? InputChannel.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         * 代理入口通道, 用于标记代理请求的合作客户端;
         * 非代理投研合作通道的调用, 可传入 UNKNOWN_INPUTCHANNEL 或者不填;
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 5;</code>
         *
         * @param value The inputChannel to set.
         * @return This builder for chaining.
         */
        public Builder setInputChannel(InputChannel value) {
            Objects.requireNonNull(value);

            // Stores the constant's number, the same form the parser and setInputChannelValue use.
            inputChannel_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 代理入口通道, 用于标记代理请求的合作客户端;
         * 非代理投研合作通道的调用, 可传入 UNKNOWN_INPUTCHANNEL 或者不填;
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearInputChannel() {

            // Resets to 0, the same starting value as a new builder.
            inputChannel_ = 0;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces rather than merges the unknown fields, unlike mergeUnknownFields below.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:cyvavan.ayers_gateway.OsOrderReq)
    }

    // @@protoc_insertion_point(class_scope:cyvavan.ayers_gateway.OsOrderReq)
    private static final OsOrderReq DEFAULT_INSTANCE;

    static {
        // Built once with all defaults; newBuilder, toBuilder, the clear methods and mergeFrom's
        // early return all rely on this one shared instance.
        DEFAULT_INSTANCE = new OsOrderReq();
    }

    public static OsOrderReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each parse runs the stream constructor; parsePartialFrom itself does no initialization
     * check, and the parseFrom methods above and Builder.mergeFrom all use this single instance.
     */
    private static final Parser<OsOrderReq>
            PARSER = new AbstractParser<OsOrderReq>() {
        @Override
        public OsOrderReq parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new OsOrderReq(input, extensionRegistry);
        }
    };

    public static Parser<OsOrderReq> parser() {
        // Exposes the same PARSER used by the static parse methods, for code that parses
        // generically through a Parser.
        return PARSER;
    }

    @Override
    public Parser<OsOrderReq> getParserForType() {
        return PARSER;
    }

    @Override
    public OsOrderReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
