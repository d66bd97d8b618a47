/*
 * Holds one request of seven fields (a session number, a client account code, input channel and
 * order status enum codes, from and to trade dates, and a last timestamp) and converts it to and
 * from the protobuf binary format. Messages come from three places: the stream constructor decodes
 * tags into fields, the nested Builder copies its own fields in buildPartial, and the no-argument
 * constructor supplies the shared default instance. writeTo and getSerializedSize emit only fields
 * that differ from their defaults, in field-number order, followed by unknown fields kept from
 * parsing. The four string fields hold either a String or a UTF-8 ByteString and switch form
 * lazily when read in the other form.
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
 * <pre>
 * Ayers API Multi Trade
 * </pre>
 *
 * Protobuf type {@code cyvavan.ayers_gateway.MultiTradeReq}
 */
public final class MultiTradeReq extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:cyvavan.ayers_gateway.MultiTradeReq)
        MultiTradeReqOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use MultiTradeReq.newBuilder() to construct.
    private MultiTradeReq(GeneratedMessageV3.Builder<?> builder) {
        // Only the Builder calls this, and Builder.buildPartial assigns the field values right
        // afterwards. Until then the new message holds plain Java zeros and nulls rather than
        // protobuf defaults.
        super(builder);
    }

    /**
     * Sets every field to its protobuf default: zero for the number and enum codes and the empty
     * string for text. DEFAULT_INSTANCE, newInstance and the parsing constructor all start here,
     * so a field absent from the input keeps these values.
     */
    private MultiTradeReq() {
        clientAccCode_ = "";
        inputChannel_ = 0;
        orderStatus_ = 0;
        fromTradeDate_ = "";
        toTradeDate_ = "";
        lastTimestamp_ = "";
    }

    /**
     * Hook the protobuf runtime uses to get a blank instance of this type; it returns a fresh
     * default-valued message, not the shared DEFAULT_INSTANCE.
     */
    @Override
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new MultiTradeReq();
    }

    /**
     * Fields whose tag matched no case in the parsing loop; writeTo appends them after the known
     * fields, and equals and hashCode include them.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Decodes one message from the stream and is reached only through PARSER.parsePartialFrom. A
     * null extensionRegistry is rejected at once with NullPointerException, before any bytes are
     * read.
     */
    private MultiTradeReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        Objects.requireNonNull(extensionRegistry);
        // Collects tags the loop does not recognise so they survive a parse and re-serialise round
        // trip.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // Each tag is the field number shifted left three bits, plus the wire type. A tag
                // of 0 means the input is exhausted, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // 8 is field 1 with wire type 0 (varint): 1 << 3 | 0.
                    case 8: {

                        sessionNo_ = input.readInt64();
                        break;
                    }
                    // 18 is field 2 as length-delimited data: 2 << 3 | 2. readStringRequireUtf8
                    // throws InvalidProtocolBufferException on malformed UTF-8, so any String
                    // stored here has already passed that check.
                    case 18: {
                        String s = input.readStringRequireUtf8();

                        clientAccCode_ = s;
                        break;
                    }
                    // 24 is field 3 as a varint. The raw number is stored even when no
                    // InputChannel constant matches it, so it is written back unchanged and
                    // getInputChannel reports UNRECOGNIZED.
                    case 24: {
                        int rawValue = input.readEnum();

                        inputChannel_ = rawValue;
                        break;
                    }
                    // 32 is field 4, handled like field 3 but for OrderStatus.
                    case 32: {
                        int rawValue = input.readEnum();

                        orderStatus_ = rawValue;
                        break;
                    }
                    // 42, 50 and 58 are fields 5, 6 and 7 as length-delimited strings; for example
                    // 58 = 7 << 3 | 2.
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        fromTradeDate_ = s;
                        break;
                    }
                    case 50: {
                        String s = input.readStringRequireUtf8();

                        toTradeDate_ = s;
                        break;
                    }
                    case 58: {
                        String s = input.readStringRequireUtf8();

                        lastTimestamp_ = s;
                        break;
                    }
                    // Any other tag goes to the unknown-field set, including a known field number
                    // that arrives with an unexpected wire type, such as 10 (field 1,
                    // length-delimited). parseUnknownField returns false on an end-group tag,
                    // which stops the loop as tag 0 does.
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
            // Attaching this partly filled message lets Builder.mergeFrom recover the fields
            // decoded before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (UninitializedMessageException e) {
            // Converted so callers see one exception type, still carrying the partial message.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain read failures are wrapped the same way, again with the partial message
            // attached.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so a partial message handed out through
            // setUnfinishedMessage also has its unknown fields set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Schema descriptor kept in a static field of the outer descriptor class; hashCode, reflection
     * and the Builder all read it.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return AyersData.internal_static_cyvavan_ayers_gateway_MultiTradeReq_descriptor;
    }

    /**
     * Binds the descriptor's fields to this class and its Builder for reflective get and set;
     * ensureFieldAccessorsInitialized fills the table on first use.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return AyersData.internal_static_cyvavan_ayers_gateway_MultiTradeReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        MultiTradeReq.class, MultiTradeReq.Builder.class);
    }

    /**
     * These field numbers match the tags decoded in the parsing constructor and are also mixed
     * into hashCode.
     */
    public static final int SESSION_NO_FIELD_NUMBER = 1;
    private long sessionNo_;

    /**
     * <pre>
     * session no
     * </pre>
     *
     * <code>int64 session_no = 1;</code>
     *
     * @return The sessionNo.
     */
    @Override
    public long getSessionNo() {
        return sessionNo_;
    }

    public static final int CLIENT_ACC_CODE_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString. It is volatile so that a conversion cached by one
     * thread's getter is seen whole by others. The fields for numbers 5, 6 and 7 work the same
     * way.
     */
    private volatile Object clientAccCode_;

    /**
     * <code>string client_acc_code = 2;</code>
     *
     * @return The clientAccCode.
     */
    @Override
    public String getClientAccCode() {
        // Returns the text form. On the first call after the field holds bytes it decodes the
        // UTF-8 and caches the String, so later calls skip the decoding. Caching replaces the
        // ByteString, so a later getClientAccCodeBytes call encodes again.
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
     * <code>string client_acc_code = 2;</code>
     *
     * @return The bytes for clientAccCode.
     */
    @Override
    public ByteString
    getClientAccCodeBytes() {
        // Mirror of getClientAccCode: encodes the String to UTF-8 once and caches the resulting
        // ByteString in place of the String.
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

    public static final int INPUT_CHANNEL_FIELD_NUMBER = 3;
    /**
     * Raw wire number of the enum, kept as an int so that numbers without a matching constant are
     * not lost.
     */
    private int inputChannel_;

    /**
     * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 3;</code>
     *
     * @return The enum numeric value on the wire for inputChannel.
     */
    @Override
    public int getInputChannelValue() {
        return inputChannel_;
    }

    /**
     * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 3;</code>
     *
     * @return The inputChannel.
     */
    @Override
    public InputChannel getInputChannel() {
        // valueOf returns null for a number with no matching constant. That case maps to
        // UNRECOGNIZED, while getInputChannelValue still returns the raw number.
        InputChannel result = InputChannel.valueOf(inputChannel_);
        return result == null ? InputChannel.UNRECOGNIZED : result;
    }

    public static final int ORDER_STATUS_FIELD_NUMBER = 4;
    private int orderStatus_;

    /**
     * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 4;</code>
     *
     * @return The enum numeric value on the wire for orderStatus.
     */
    @Override
    public int getOrderStatusValue() {
        return orderStatus_;
    }

    /**
     * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 4;</code>
     *
     * @return The orderStatus.
     */
    @Override
    public OrderStatus getOrderStatus() {
        // Same mapping as getInputChannel: an unmatched number gives UNRECOGNIZED, and the raw
        // value stays available from getOrderStatusValue.
        OrderStatus result = OrderStatus.valueOf(orderStatus_);
        return result == null ? OrderStatus.UNRECOGNIZED : result;
    }

    public static final int FROM_TRADE_DATE_FIELD_NUMBER = 5;
    /**
     * Same String or ByteString storage and lazy caching as clientAccCode_.
     */
    private volatile Object fromTradeDate_;

    /**
     * <code>string from_trade_date = 5;</code>
     *
     * @return The fromTradeDate.
     */
    @Override
    public String getFromTradeDate() {
        // Decodes bytes on first use and caches the String, as getClientAccCode does.
        Object ref = fromTradeDate_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            fromTradeDate_ = s;
            return s;
        }
    }

    /**
     * <code>string from_trade_date = 5;</code>
     *
     * @return The bytes for fromTradeDate.
     */
    @Override
    public ByteString
    getFromTradeDateBytes() {
        // Encodes and caches the UTF-8 bytes, as getClientAccCodeBytes does.
        Object ref = fromTradeDate_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            fromTradeDate_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int TO_TRADE_DATE_FIELD_NUMBER = 6;
    /**
     * Same dual storage as clientAccCode_.
     */
    private volatile Object toTradeDate_;

    /**
     * <code>string to_trade_date = 6;</code>
     *
     * @return The toTradeDate.
     */
    @Override
    public String getToTradeDate() {
        // Lazy decode and cache, as for the other string fields.
        Object ref = toTradeDate_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            toTradeDate_ = s;
            return s;
        }
    }

    /**
     * <code>string to_trade_date = 6;</code>
     *
     * @return The bytes for toTradeDate.
     */
    @Override
    public ByteString
    getToTradeDateBytes() {
        // Lazy encode and cache, as for the other string fields.
        Object ref = toTradeDate_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            toTradeDate_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int LAST_TIMESTAMP_FIELD_NUMBER = 7;
    /**
     * Same dual storage as clientAccCode_.
     */
    private volatile Object lastTimestamp_;

    /**
     * <code>string last_timestamp = 7;</code>
     *
     * @return The lastTimestamp.
     */
    @Override
    public String getLastTimestamp() {
        // Lazy decode and cache, as for the other string fields.
        Object ref = lastTimestamp_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            lastTimestamp_ = s;
            return s;
        }
    }

    /**
     * <code>string last_timestamp = 7;</code>
     *
     * @return The bytes for lastTimestamp.
     */
    @Override
    public ByteString
    getLastTimestampBytes() {
        // Lazy encode and cache, as for the other string fields.
        Object ref = lastTimestamp_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            lastTimestamp_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 false and 1 true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // No field is checked here, so the first call records 1 and returns true, and later calls
        // return from the cache.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending number order, each only when it differs from its default, then
     * the unknown fields. Its conditions must match getSerializedSize exactly, because delimited
     * and nested output write the computed length before these bytes, and any mismatch corrupts
     * what follows.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // A zero session number is left out; a reader gets 0 back as the default, so the round
        // trip keeps the value.
        if (sessionNo_ != 0L) {
            output.writeInt64(1, sessionNo_);
        }
        // isStringEmpty accepts either stored form, so writing causes no String to ByteString
        // conversion here.
        if (!GeneratedMessageV3.isStringEmpty(clientAccCode_)) {
            GeneratedMessageV3.writeString(output, 2, clientAccCode_);
        }
        // An enum is left out only when it equals the UNKNOWN_INPUTCHANNEL number; an unrecognised
        // raw number is still written.
        if (inputChannel_ != InputChannel.UNKNOWN_INPUTCHANNEL.getNumber()) {
            output.writeEnum(3, inputChannel_);
        }
        // Same rule for order status, measured against UNKNOWN_ORDERSTATUS.
        if (orderStatus_ != OrderStatus.UNKNOWN_ORDERSTATUS.getNumber()) {
            output.writeEnum(4, orderStatus_);
        }
        if (!GeneratedMessageV3.isStringEmpty(fromTradeDate_)) {
            GeneratedMessageV3.writeString(output, 5, fromTradeDate_);
        }
        if (!GeneratedMessageV3.isStringEmpty(toTradeDate_)) {
            GeneratedMessageV3.writeString(output, 6, toTradeDate_);
        }
        if (!GeneratedMessageV3.isStringEmpty(lastTimestamp_)) {
            GeneratedMessageV3.writeString(output, 7, lastTimestamp_);
        }
        // Unknown fields from parsing are written after all known fields.
        unknownFields.writeTo(output);
    }

    /**
     * Computes the byte count that writeTo produces and memoizes it in memoizedSize, where -1
     * means not yet computed. Field values do not change after construction, so the cached count
     * stays valid.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (sessionNo_ != 0L) {
            // Example: sessionNo_ = 5 costs 2 bytes, one for tag 8 and one for the varint 5. Any
            // negative value costs 11, because an int64 below zero is encoded as a ten-byte
            // varint.
            size += CodedOutputStream
                    .computeInt64Size(1, sessionNo_);
        }
        if (!GeneratedMessageV3.isStringEmpty(clientAccCode_)) {
            // A string costs its tag, its length prefix and its UTF-8 bytes: "ABC" gives 1 + 1 + 3
            // = 5.
            size += GeneratedMessageV3.computeStringSize(2, clientAccCode_);
        }
        if (inputChannel_ != InputChannel.UNKNOWN_INPUTCHANNEL.getNumber()) {
            // An enum costs its tag plus the varint of its raw number, for example 2 bytes for a
            // number below 128.
            size += CodedOutputStream
                    .computeEnumSize(3, inputChannel_);
        }
        if (orderStatus_ != OrderStatus.UNKNOWN_ORDERSTATUS.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(4, orderStatus_);
        }
        if (!GeneratedMessageV3.isStringEmpty(fromTradeDate_)) {
            size += GeneratedMessageV3.computeStringSize(5, fromTradeDate_);
        }
        if (!GeneratedMessageV3.isStringEmpty(toTradeDate_)) {
            size += GeneratedMessageV3.computeStringSize(6, toTradeDate_);
        }
        if (!GeneratedMessageV3.isStringEmpty(lastTimestamp_)) {
            size += GeneratedMessageV3.computeStringSize(7, lastTimestamp_);
        }
        // The unknown fields' size is added last, matching the order in writeTo.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Equality covers all seven fields by value, plus the unknown fields. Enum fields compare raw
     * numbers, so two different unrecognised numbers are unequal even though both getters return
     * UNRECOGNIZED. An argument of another type falls back to the superclass comparison.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MultiTradeReq)) {
            return super.equals(obj);
        }
        MultiTradeReq other = (MultiTradeReq) obj;

        if (getSessionNo()
                != other.getSessionNo()) return false;
        // Comparing through the getters puts both sides in String form, so a stored String and an
        // equal ByteString still match.
        if (!getClientAccCode()
                .equals(other.getClientAccCode())) return false;
        if (inputChannel_ != other.inputChannel_) return false;
        if (orderStatus_ != other.orderStatus_) return false;
        if (!getFromTradeDate()
                .equals(other.getFromTradeDate())) return false;
        if (!getToTradeDate()
                .equals(other.getToTradeDate())) return false;
        if (!getLastTimestamp()
                .equals(other.getLastTimestamp())) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    /**
     * Memoized in memoizedHashCode, where 0 means not computed, so a hash that comes out as 0 is
     * computed again on each call. Starting from the descriptor's hash, each field adds its field
     * number and then its value, each step using its own prime multiplier.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + SESSION_NO_FIELD_NUMBER;
        // hashLong folds the 64-bit session number into an int.
        hash = (53 * hash) + Internal.hashLong(
                getSessionNo());
        hash = (37 * hash) + CLIENT_ACC_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getClientAccCode().hashCode();
        hash = (37 * hash) + INPUT_CHANNEL_FIELD_NUMBER;
        // Raw enum numbers are hashed, consistent with equals comparing raw numbers.
        hash = (53 * hash) + inputChannel_;
        hash = (37 * hash) + ORDER_STATUS_FIELD_NUMBER;
        hash = (53 * hash) + orderStatus_;
        hash = (37 * hash) + FROM_TRADE_DATE_FIELD_NUMBER;
        hash = (53 * hash) + getFromTradeDate().hashCode();
        hash = (37 * hash) + TO_TRADE_DATE_FIELD_NUMBER;
        hash = (53 * hash) + getToTradeDate().hashCode();
        hash = (37 * hash) + LAST_TIMESTAMP_FIELD_NUMBER;
        hash = (53 * hash) + getLastTimestamp().hashCode();
        // Unknown fields are included, as they are in equals.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The ByteBuffer, ByteString and byte array overloads all delegate to PARSER, which runs the
     * stream constructor. They throw InvalidProtocolBufferException on malformed input or invalid
     * UTF-8 in any of the string fields.
     */
    public static MultiTradeReq parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MultiTradeReq parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MultiTradeReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MultiTradeReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MultiTradeReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MultiTradeReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The InputStream and CodedInputStream overloads report read failures as IOException;
     * parseWithIOException unwraps the protobuf exception that carries them.
     */
    public static MultiTradeReq parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static MultiTradeReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on one stream; returns null when the stream is already at its end.
     */
    public static MultiTradeReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static MultiTradeReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static MultiTradeReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static MultiTradeReq parseFrom(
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

    /**
     * DEFAULT_INSTANCE.toBuilder() takes the identity branch of toBuilder and so returns an empty
     * Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from defaults and copies every field of prototype that is not at its default.
     */
    public static Builder newBuilder(MultiTradeReq prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance has nothing to copy. Any other instance is copied through mergeFrom,
     * which skips default-valued fields; that reproduces the message because those fields already
     * hold defaults in a new Builder.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used by the runtime when this message sits inside a parent builder; edits then reach the
     * parent through onChanged.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * <pre>
     * Ayers API Multi Trade
     * </pre>
     *
     * Protobuf type {@code cyvavan.ayers_gateway.MultiTradeReq}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:cyvavan.ayers_gateway.MultiTradeReq)
            MultiTradeReqOrBuilder {
        /**
         * Builder: a mutable counterpart holding the same seven fields in the same forms. Every
         * setter and clear method calls onChanged, so a parent builder, if any, learns of the
         * edit.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return AyersData.internal_static_cyvavan_ayers_gateway_MultiTradeReq_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return AyersData.internal_static_cyvavan_ayers_gateway_MultiTradeReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            MultiTradeReq.class, MultiTradeReq.Builder.class);
        }

        // Construct using cyvavan.ayers_gateway.MultiTradeReq.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            // Attaches this builder to a parent, so onChanged propagates edits upward.
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (MultiTradeReq.alwaysUseFieldBuilders) {
            }
        }

        /**
         * Resets every field to the defaults the no-argument message constructor uses; the
         * superclass clear also discards unknown fields.
         */
        @Override
        public Builder clear() {
            super.clear();
            sessionNo_ = 0L;

            clientAccCode_ = "";

            inputChannel_ = 0;

            orderStatus_ = 0;

            fromTradeDate_ = "";

            toTradeDate_ = "";

            lastTimestamp_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return AyersData.internal_static_cyvavan_ayers_gateway_MultiTradeReq_descriptor;
        }

        @Override
        public MultiTradeReq getDefaultInstanceForType() {
            return MultiTradeReq.getDefaultInstance();
        }

        /**
         * isInitialized on the built message always returns true here, so build never throws and
         * behaves like buildPartial.
         */
        @Override
        public MultiTradeReq build() {
            MultiTradeReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public MultiTradeReq buildPartial() {
            // Copies the field values into a new message. String fields share the same String or
            // ByteString object; both types are immutable, so later builder edits do not reach the
            // built message.
            MultiTradeReq result = new MultiTradeReq(this);
            result.sessionNo_ = sessionNo_;
            result.clientAccCode_ = clientAccCode_;
            result.inputChannel_ = inputChannel_;
            result.orderStatus_ = orderStatus_;
            result.fromTradeDate_ = fromTradeDate_;
            result.toTradeDate_ = toTradeDate_;
            result.lastTimestamp_ = lastTimestamp_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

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

        /**
         * Uses the typed merge when other is a MultiTradeReq; any other Message goes through the
         * reflective merge in the superclass.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof MultiTradeReq) {
                return mergeFrom((MultiTradeReq) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Overwrites only fields whose value in other is not the default, so an empty or zero
         * value there never clears a value here. Example: this builder holds clientAccCode "A1"
         * and sessionNo 7; merging a message with clientAccCode "" and sessionNo 9 keeps "A1" and
         * sets 9. Unknown fields are merged, and onChanged runs even when nothing else changed.
         */
        public Builder mergeFrom(MultiTradeReq other) {
            // Identity check: merging the shared default adds nothing, so the method returns at
            // once.
            if (other == MultiTradeReq.getDefaultInstance()) return this;
            if (other.getSessionNo() != 0L) {
                setSessionNo(other.getSessionNo());
            }
            if (!other.getClientAccCode()
                    .isEmpty()) {
                // Copies the stored object directly, with no conversion between String and
                // ByteString.
                clientAccCode_ = other.clientAccCode_;
                onChanged();
            }
            // Enum fields are tested against 0 here, and unrecognised raw numbers are copied too.
            if (other.inputChannel_ != 0) {
                setInputChannelValue(other.getInputChannelValue());
            }
            if (other.orderStatus_ != 0) {
                setOrderStatusValue(other.getOrderStatusValue());
            }
            if (!other.getFromTradeDate()
                    .isEmpty()) {
                fromTradeDate_ = other.fromTradeDate_;
                onChanged();
            }
            if (!other.getToTradeDate()
                    .isEmpty()) {
                toTradeDate_ = other.toTradeDate_;
                onChanged();
            }
            if (!other.getLastTimestamp()
                    .isEmpty()) {
                lastTimestamp_ = other.lastTimestamp_;
                onChanged();
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message from the stream and merges it in. If parsing fails, the finally
         * block still merges the fields decoded before the error, and then the unwrapped
         * IOException propagates, so the builder can end up partly updated.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            MultiTradeReq parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The parsing constructor attached its partial result to this exception; it may be
                // null if the failure came before construction.
                parsedMessage = (MultiTradeReq) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private long sessionNo_;

        /**
         * <pre>
         * session no
         * </pre>
         *
         * <code>int64 session_no = 1;</code>
         *
         * @return The sessionNo.
         */
        @Override
        public long getSessionNo() {
            return sessionNo_;
        }

        /**
         * <pre>
         * session no
         * </pre>
         *
         * <code>int64 session_no = 1;</code>
         *
         * @param value The sessionNo to set.
         * @return This builder for chaining.
         */
        public Builder setSessionNo(long value) {

            // Any long is accepted, including 0, which serialisation then leaves out.
            sessionNo_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * session no
         * </pre>
         *
         * <code>int64 session_no = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSessionNo() {

            // 0 is the same default the message constructor and clear use.
            sessionNo_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Holds a String or a ByteString, as the message field does, and starts as the empty
         * string.
         */
        private Object clientAccCode_ = "";

        /**
         * <code>string client_acc_code = 2;</code>
         *
         * @return The clientAccCode.
         */
        @Override
        public String getClientAccCode() {
            // The same lazy decode and cache as the message getter, with the branches in the
            // opposite order.
            Object ref = clientAccCode_;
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
         * <code>string client_acc_code = 2;</code>
         *
         * @return The bytes for clientAccCode.
         */
        @Override
        public ByteString
        getClientAccCodeBytes() {
            // Encodes once and caches the bytes in place of the String.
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

        /**
         * <code>string client_acc_code = 2;</code>
         *
         * @param value The clientAccCode to set.
         * @return This builder for chaining.
         */
        public Builder setClientAccCode(
                String value) {
            // Null is rejected with NullPointerException; clearClientAccCode resets the field to
            // the empty default instead.
            if (value == null) {
                throw new NullPointerException();
            }

            clientAccCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string client_acc_code = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearClientAccCode() {

            // Takes the value from the shared default instance, which the no-argument constructor
            // set to the empty string.
            clientAccCode_ = getDefaultInstance().getClientAccCode();
            onChanged();
            return this;
        }

        /**
         * <code>string client_acc_code = 2;</code>
         *
         * @param value The bytes for clientAccCode to set.
         * @return This builder for chaining.
         */
        public Builder setClientAccCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid
            // UTF-8, the same rule the parser applies to field 2.
            checkByteStringIsUtf8(value);

            clientAccCode_ = value;
            onChanged();
            return this;
        }

        private int inputChannel_ = 0;

        /**
         * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 3;</code>
         *
         * @return The enum numeric value on the wire for inputChannel.
         */
        @Override
        public int getInputChannelValue() {
            return inputChannel_;
        }

        /**
         * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 3;</code>
         *
         * @param value The enum numeric value on the wire for inputChannel to set.
         * @return This builder for chaining.
         */
        public Builder setInputChannelValue(int value) {

            // No range check: a number with no InputChannel constant is stored and later read back
            // as UNRECOGNIZED by getInputChannel, while writeTo sends it unchanged.
            inputChannel_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 3;</code>
         *
         * @return The inputChannel.
         */
        @Override
        public InputChannel getInputChannel() {
            // Same null-to-UNRECOGNIZED mapping as the message getter.
            InputChannel result = InputChannel.valueOf(inputChannel_);
            return result == null ? InputChannel.UNRECOGNIZED : result;
        }

        /**
         * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 3;</code>
         *
         * @param value The inputChannel to set.
         * @return This builder for chaining.
         */
        public Builder setInputChannel(InputChannel value) {
            // Null is rejected; setInputChannelValue is the way to store a raw number.
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's wire number, so the field stays a plain int, as on the
            // message.
            inputChannel_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearInputChannel() {

            // 0 matches the value set by clear and by the message constructor.
            inputChannel_ = 0;
            onChanged();
            return this;
        }

        private int orderStatus_ = 0;

        /**
         * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 4;</code>
         *
         * @return The enum numeric value on the wire for orderStatus.
         */
        @Override
        public int getOrderStatusValue() {
            return orderStatus_;
        }

        /**
         * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 4;</code>
         *
         * @param value The enum numeric value on the wire for orderStatus to set.
         * @return This builder for chaining.
         */
        public Builder setOrderStatusValue(int value) {

            // No range check, as in setInputChannelValue; an unmatched number reads back as
            // UNRECOGNIZED.
            orderStatus_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 4;</code>
         *
         * @return The orderStatus.
         */
        @Override
        public OrderStatus getOrderStatus() {
            // Same null-to-UNRECOGNIZED mapping as the message getter.
            OrderStatus result = OrderStatus.valueOf(orderStatus_);
            return result == null ? OrderStatus.UNRECOGNIZED : result;
        }

        /**
         * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 4;</code>
         *
         * @param value The orderStatus to set.
         * @return This builder for chaining.
         */
        public Builder setOrderStatus(OrderStatus value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's wire number.
            orderStatus_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOrderStatus() {

            // 0 matches the value set by clear and by the message constructor.
            orderStatus_ = 0;
            onChanged();
            return this;
        }

        /**
         * String or ByteString storage, starting as the empty string.
         */
        private Object fromTradeDate_ = "";

        /**
         * <code>string from_trade_date = 5;</code>
         *
         * @return The fromTradeDate.
         */
        @Override
        public String getFromTradeDate() {
            // Lazy decode and cache, as in getClientAccCode.
            Object ref = fromTradeDate_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                fromTradeDate_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string from_trade_date = 5;</code>
         *
         * @return The bytes for fromTradeDate.
         */
        @Override
        public ByteString
        getFromTradeDateBytes() {
            // Lazy encode and cache, as in getClientAccCodeBytes.
            Object ref = fromTradeDate_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                fromTradeDate_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string from_trade_date = 5;</code>
         *
         * @param value The fromTradeDate to set.
         * @return This builder for chaining.
         */
        public Builder setFromTradeDate(
                String value) {
            // Null is rejected; clearFromTradeDate resets the field instead.
            if (value == null) {
                throw new NullPointerException();
            }

            fromTradeDate_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string from_trade_date = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearFromTradeDate() {

            // Resets to the default instance's empty string.
            fromTradeDate_ = getDefaultInstance().getFromTradeDate();
            onChanged();
            return this;
        }

        /**
         * <code>string from_trade_date = 5;</code>
         *
         * @param value The bytes for fromTradeDate to set.
         * @return This builder for chaining.
         */
        public Builder setFromTradeDateBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 with IllegalArgumentException, matching the
            // parser's check on field 5.
            checkByteStringIsUtf8(value);

            fromTradeDate_ = value;
            onChanged();
            return this;
        }

        /**
         * String or ByteString storage, starting as the empty string.
         */
        private Object toTradeDate_ = "";

        /**
         * <code>string to_trade_date = 6;</code>
         *
         * @return The toTradeDate.
         */
        @Override
        public String getToTradeDate() {
            // Lazy decode and cache, as in getClientAccCode.
            Object ref = toTradeDate_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                toTradeDate_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string to_trade_date = 6;</code>
         *
         * @return The bytes for toTradeDate.
         */
        @Override
        public ByteString
        getToTradeDateBytes() {
            // Lazy encode and cache, as in getClientAccCodeBytes.
            Object ref = toTradeDate_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                toTradeDate_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string to_trade_date = 6;</code>
         *
         * @param value The toTradeDate to set.
         * @return This builder for chaining.
         */
        public Builder setToTradeDate(
                String value) {
            // Null is rejected; clearToTradeDate resets the field instead.
            if (value == null) {
                throw new NullPointerException();
            }

            toTradeDate_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string to_trade_date = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearToTradeDate() {

            // Resets to the default instance's empty string.
            toTradeDate_ = getDefaultInstance().getToTradeDate();
            onChanged();
            return this;
        }

        /**
         * <code>string to_trade_date = 6;</code>
         *
         * @param value The bytes for toTradeDate to set.
         * @return This builder for chaining.
         */
        public Builder setToTradeDateBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8, matching the parser's check on field 6.
            checkByteStringIsUtf8(value);

            toTradeDate_ = value;
            onChanged();
            return this;
        }

        /**
         * String or ByteString storage, starting as the empty string.
         */
        private Object lastTimestamp_ = "";

        /**
         * <code>string last_timestamp = 7;</code>
         *
         * @return The lastTimestamp.
         */
        @Override
        public String getLastTimestamp() {
            // Lazy decode and cache, as in getClientAccCode.
            Object ref = lastTimestamp_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                lastTimestamp_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string last_timestamp = 7;</code>
         *
         * @return The bytes for lastTimestamp.
         */
        @Override
        public ByteString
        getLastTimestampBytes() {
            // Lazy encode and cache, as in getClientAccCodeBytes.
            Object ref = lastTimestamp_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                lastTimestamp_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string last_timestamp = 7;</code>
         *
         * @param value The lastTimestamp to set.
         * @return This builder for chaining.
         */
        public Builder setLastTimestamp(
                String value) {
            // Null is rejected; clearLastTimestamp resets the field instead.
            if (value == null) {
                throw new NullPointerException();
            }

            lastTimestamp_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string last_timestamp = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLastTimestamp() {

            // Resets to the default instance's empty string.
            lastTimestamp_ = getDefaultInstance().getLastTimestamp();
            onChanged();
            return this;
        }

        /**
         * <code>string last_timestamp = 7;</code>
         *
         * @param value The bytes for lastTimestamp to set.
         * @return This builder for chaining.
         */
        public Builder setLastTimestampBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8, matching the parser's check on field 7.
            checkByteStringIsUtf8(value);

            lastTimestamp_ = value;
            onChanged();
            return this;
        }

        /**
         * Replaces the builder's unknown fields as a whole.
         */
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        /**
         * Combines with the unknown fields already held; mergeFrom(MultiTradeReq) calls this with
         * the other message's set.
         */
        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:cyvavan.ayers_gateway.MultiTradeReq)
    }

    // @@protoc_insertion_point(class_scope:cyvavan.ayers_gateway.MultiTradeReq)
    private static final MultiTradeReq DEFAULT_INSTANCE;

    static {
        // Created once when the class loads; getDefaultInstance, newBuilder, toBuilder's identity
        // test and the clear methods all rely on this single object.
        DEFAULT_INSTANCE = new MultiTradeReq();
    }

    public static MultiTradeReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared and holding no state of its own: each parsePartialFrom call builds a new message
     * through the stream constructor, and the parseFrom helpers inherited from AbstractParser add
     * the final completeness check.
     */
    private static final Parser<MultiTradeReq>
            PARSER = new AbstractParser<MultiTradeReq>() {
        @Override
        public MultiTradeReq parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new MultiTradeReq(input, extensionRegistry);
        }
    };

    /**
     * The same parser the static parseFrom methods use, for callers that need a Parser object.
     */
    public static Parser<MultiTradeReq> parser() {
        return PARSER;
    }

    @Override
    public Parser<MultiTradeReq> getParserForType() {
        return PARSER;
    }

    /**
     * Returns the shared instance, the one that toBuilder and mergeFrom recognise by identity.
     */
    @Override
    public MultiTradeReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
