/*
 * Represents one request message with a session number, an account code, two enum fields kept as
 * raw wire numbers and four text fields, and converts it to and from the protobuf binary format.
 * Bytes enter through the static parseFrom and parseDelimitedFrom methods, which all go through
 * PARSER and the private stream constructor. The nested Builder collects field values, and
 * buildPartial copies them into a new immutable message. Text fields hold either a String or a
 * ByteString and switch form lazily in their getters. Serialization omits default-valued fields,
 * and the serialized size and hash code are cached on the message after the first computation.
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
 * Protobuf type {@code cyvavan.ayers_gateway.ClientTradeReq}
 */
public final class ClientTradeReq extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:cyvavan.ayers_gateway.ClientTradeReq)
        ClientTradeReqOrBuilder {
/**
 * Version marker for Java serialization, which the GeneratedMessageV3 base supports; kept at zero.
 */
private static final long serialVersionUID = 0L;
    // Use ClientTradeReq.newBuilder() to construct.
    private ClientTradeReq(GeneratedMessageV3.Builder<?> builder) {
        // Called only by Builder.buildPartial, which assigns every field directly afterwards, so
        // this constructor sets none of them itself.
        super(builder);
    }
    /**
     * Sets every field to its protobuf default: empty strings and zero for both enum numbers,
     * while sessionNo_ keeps the Java default 0L. The static default instance and the stream
     * constructor both start from this state.
     */
    private ClientTradeReq() {
        clientAccCode_ = "";
        inputChannel_ = 0;
        orderStatus_ = 0;
        fromTradeDate_ = "";
        toTradeDate_ = "";
        lastTimestamp_ = "";
        orderInfoOnly_ = "";
    }

    /**
     * Hook the protobuf runtime calls to obtain an empty message; the unused parameter only limits
     * which code can call this override.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new ClientTradeReq();
    }

    /**
     * Holds fields read from the wire whose tags this type does not declare; writeTo,
     * getSerializedSize, equals and hashCode all include them, so they survive a parse and
     * re-serialize round trip.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Parsing constructor that PARSER calls: it reads tags until the input ends and fills fields
     * as it goes. A field seen twice keeps its last value, because each case simply overwrites.
     */
    private ClientTradeReq(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any input is consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Collects unrecognized fields so they can be kept on the message and written back out
        // later.
        UnknownFieldSet.Builder unknownFields =
            UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // Each tag packs field number and wire type as (number << 3) | type; for example,
                // field 2 as a length-delimited string gives (2 << 3) | 2 = 18, and field 3 as a
                // varint enum gives (3 << 3) | 0 = 24. readTag returns 0 at end of input, which
                // ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Field 1, varint wire type: the int64 session number.
                    case 8: {

                        sessionNo_ = input.readInt64();
                        break;
                    }
                    case 18: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                        // UTF-8, so a bad string aborts the whole parse rather than storing broken
                        // text.
                        String s = input.readStringRequireUtf8();

                        clientAccCode_ = s;
                        break;
                    }
                    case 24: {
                        // The raw number is stored without checking it against InputChannel, so
                        // values unknown to this build are kept and re-serialized unchanged;
                        // getInputChannel maps them to UNRECOGNIZED.
                        int rawValue = input.readEnum();

                        inputChannel_ = rawValue;
                        break;
                    }
                    case 32: {
                        // Field 4 is handled like field 3: the raw number is kept even if
                        // OrderStatus has no matching constant.
                        int rawValue = input.readEnum();

                        orderStatus_ = rawValue;
                        break;
                    }
                    case 42: {
                        // Fields 5 through 8 are all length-delimited strings (tags 42, 50, 58,
                        // 66) with the same UTF-8 check as field 2.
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
                    case 66: {
                        String s = input.readStringRequireUtf8();

                        orderInfoOnly_ = s;
                        break;
                    }
                    default: {
                        // Any other tag goes to the unknown-field set; parseUnknownField returns
                        // false for an end-group tag, which also ends this message.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partially filled message lets callers such as Builder.mergeFrom
            // recover the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (UninitializedMessageException e) {
            // Converted so every parse failure reaches callers as InvalidProtocolBufferException.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O errors are wrapped the same way; Builder.mergeFrom unwraps them again with
            // unwrapIOException.
            throw new InvalidProtocolBufferException(
                e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so the unfinished message attached to an
            // exception still carries the unknown fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    /**
     * Schema descriptor for this message, also returned by Builder.getDescriptor and used by
     * reflection-based operations.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
        return AyersData.internal_static_cyvavan_ayers_gateway_ClientTradeReq_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors to this class and Builder
        // on first use, so generic field access by descriptor reaches the typed members.
        return AyersData.internal_static_cyvavan_ayers_gateway_ClientTradeReq_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ClientTradeReq.class, Builder.class);
    }

    /**
     * Field numbers appear in the wire tags read by the stream constructor and are mixed into
     * hashCode.
     */
    public static final int SESSION_NO_FIELD_NUMBER = 1;
    private long sessionNo_;
    /**
     * <code>int64 session_no = 1;</code>
     * @return The sessionNo.
     */
    @Override
    public long getSessionNo() {
        return sessionNo_;
    }

    public static final int CLIENT_ACC_CODE_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString: parsing stores a String, getClientAccCodeBytes may
     * replace it with a ByteString, and getClientAccCode converts it back. It is volatile so a
     * form cached by one thread is visible to others.
     */
    private volatile Object clientAccCode_;
    /**
     * <code>string client_acc_code = 2;</code>
     * @return The clientAccCode.
     */
    @Override
    public String getClientAccCode() {
        // Reads the field once into a local because another thread may swap its form at the same
        // time. A ByteString is decoded as UTF-8 and the String is cached back, so later calls
        // skip the conversion.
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
     * @return The bytes for clientAccCode.
     */
    @Override
    public ByteString
        getClientAccCodeBytes() {
        // Inverse of getClientAccCode: a String is encoded as UTF-8 once and the ByteString is
        // cached, so repeated byte access does not re-encode.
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
     * Kept as the raw wire number rather than the enum so unknown values are preserved; 0 is the
     * default that the no-arg constructor sets.
     */
    private int inputChannel_;
    /**
     * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 3;</code>
     * @return The enum numeric value on the wire for inputChannel.
     */
    @Override
    public int getInputChannelValue() {
        return inputChannel_;
    }
    /**
     * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 3;</code>
     * @return The inputChannel.
     */
    @Override
    public InputChannel getInputChannel() {
        // valueOf returns null for a number with no matching constant; such values are reported as
        // UNRECOGNIZED, while getInputChannelValue still gives the real number.
        InputChannel result = InputChannel.valueOf(inputChannel_);
        return result == null ? InputChannel.UNRECOGNIZED : result;
    }

    public static final int ORDER_STATUS_FIELD_NUMBER = 4;
    private int orderStatus_;
    /**
     * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 4;</code>
     * @return The enum numeric value on the wire for orderStatus.
     */
    @Override
    public int getOrderStatusValue() {
        return orderStatus_;
    }
    /**
     * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 4;</code>
     * @return The orderStatus.
     */
    @Override
    public OrderStatus getOrderStatus() {
        // Same mapping as getInputChannel: unmatched numbers read as UNRECOGNIZED.
        OrderStatus result = OrderStatus.valueOf(orderStatus_);
        return result == null ? OrderStatus.UNRECOGNIZED : result;
    }

    public static final int FROM_TRADE_DATE_FIELD_NUMBER = 5;
    /**
     * Same dual String/ByteString storage and lazy conversion as clientAccCode_.
     */
    private volatile Object fromTradeDate_;
    /**
     * <code>string from_trade_date = 5;</code>
     * @return The fromTradeDate.
     */
    @Override
    public String getFromTradeDate() {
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
     * @return The bytes for fromTradeDate.
     */
    @Override
    public ByteString
        getFromTradeDateBytes() {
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
     * Same dual String/ByteString storage and lazy conversion as clientAccCode_.
     */
    private volatile Object toTradeDate_;
    /**
     * <code>string to_trade_date = 6;</code>
     * @return The toTradeDate.
     */
    @Override
    public String getToTradeDate() {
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
     * @return The bytes for toTradeDate.
     */
    @Override
    public ByteString
        getToTradeDateBytes() {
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
     * Same dual String/ByteString storage and lazy conversion as clientAccCode_.
     */
    private volatile Object lastTimestamp_;
    /**
     * <code>string last_timestamp = 7;</code>
     * @return The lastTimestamp.
     */
    @Override
    public String getLastTimestamp() {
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
     * @return The bytes for lastTimestamp.
     */
    @Override
    public ByteString
        getLastTimestampBytes() {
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

    public static final int ORDER_INFO_ONLY_FIELD_NUMBER = 8;
    /**
     * Same dual String/ByteString storage and lazy conversion as clientAccCode_.
     */
    private volatile Object orderInfoOnly_;
    /**
     * <code>string order_info_only = 8;</code>
     * @return The orderInfoOnly.
     */
    @Override
    public String getOrderInfoOnly() {
        Object ref = orderInfoOnly_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
            orderInfoOnly_ = s;
            return s;
        }
    }
    /**
     * <code>string order_info_only = 8;</code>
     * @return The bytes for orderInfoOnly.
     */
    @Override
    public ByteString
        getOrderInfoOnlyBytes() {
        Object ref = orderInfoOnly_;
        if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8(
                    (String) ref);
            orderInfoOnly_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Cache for isInitialized: -1 means not yet checked, 0 false and 1 true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // The message declares no required fields, so the first check always succeeds and the
        // result is memoized as 1.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
        // Fields equal to their default are omitted, so a zero session number writes nothing and
        // parses back as zero.
        if (sessionNo_ != 0L) {
            output.writeInt64(1, sessionNo_);
        }
        if (!isStringEmpty(clientAccCode_)) {
            GeneratedMessageV3.writeString(output, 2, clientAccCode_);
        }
        // Enum fields are skipped when they equal the number of their enum's UNKNOWN_ constant;
        // any other number, including unrecognized ones, is written.
        if (inputChannel_ != InputChannel.UNKNOWN_INPUTCHANNEL.getNumber()) {
            output.writeEnum(3, inputChannel_);
        }
        if (orderStatus_ != OrderStatus.UNKNOWN_ORDERSTATUS.getNumber()) {
            output.writeEnum(4, orderStatus_);
        }
        if (!isStringEmpty(fromTradeDate_)) {
            GeneratedMessageV3.writeString(output, 5, fromTradeDate_);
        }
        if (!isStringEmpty(toTradeDate_)) {
            GeneratedMessageV3.writeString(output, 6, toTradeDate_);
        }
        if (!isStringEmpty(lastTimestamp_)) {
            GeneratedMessageV3.writeString(output, 7, lastTimestamp_);
        }
        if (!isStringEmpty(orderInfoOnly_)) {
            GeneratedMessageV3.writeString(output, 8, orderInfoOnly_);
        }
        // Unknown fields go last, after the declared fields in ascending number order.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call; the message cannot change after construction,
        // so the cached value stays correct.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Each check mirrors writeTo so the computed size matches the bytes written. Example:
        // sessionNo_ = 5 costs 1 tag byte plus 1 varint byte = 2, and clientAccCode_ = "ABC" costs
        // 1 tag byte, 1 length byte and 3 data bytes = 5.
        if (sessionNo_ != 0L) {
            size += CodedOutputStream
                .computeInt64Size(1, sessionNo_);
        }
        if (!isStringEmpty(clientAccCode_)) {
            size += GeneratedMessageV3.computeStringSize(2, clientAccCode_);
        }
        if (inputChannel_ != InputChannel.UNKNOWN_INPUTCHANNEL.getNumber()) {
            size += CodedOutputStream
                .computeEnumSize(3, inputChannel_);
        }
        if (orderStatus_ != OrderStatus.UNKNOWN_ORDERSTATUS.getNumber()) {
            size += CodedOutputStream
                .computeEnumSize(4, orderStatus_);
        }
        if (!isStringEmpty(fromTradeDate_)) {
            size += GeneratedMessageV3.computeStringSize(5, fromTradeDate_);
        }
        if (!isStringEmpty(toTradeDate_)) {
            size += GeneratedMessageV3.computeStringSize(6, toTradeDate_);
        }
        if (!isStringEmpty(lastTimestamp_)) {
            size += GeneratedMessageV3.computeStringSize(7, lastTimestamp_);
        }
        if (!isStringEmpty(orderInfoOnly_)) {
            size += GeneratedMessageV3.computeStringSize(8, orderInfoOnly_);
        }
        // Unknown fields count too, matching their write at the end of writeTo.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Same-reference shortcut before any field is compared.
        if (obj == this) {
            return true;
        }
        // Objects of any other type fall back to the base-class comparison.
        if (!(obj instanceof ClientTradeReq)) {
            return super.equals(obj);
        }
        ClientTradeReq other = (ClientTradeReq) obj;

        // Strings are compared through their getters, so a field stored as a String and one stored
        // as a ByteString with the same text compare equal.
        if (getSessionNo()
            != other.getSessionNo()) return false;
        if (!getClientAccCode()
            .equals(other.getClientAccCode())) return false;
        // Enums are compared by raw number, so two different unrecognized values are unequal even
        // though both read as UNRECOGNIZED.
        if (inputChannel_ != other.inputChannel_) return false;
        if (orderStatus_ != other.orderStatus_) return false;
        if (!getFromTradeDate()
            .equals(other.getFromTradeDate())) return false;
        if (!getToTradeDate()
            .equals(other.getToTradeDate())) return false;
        if (!getLastTimestamp()
            .equals(other.getLastTimestamp())) return false;
        if (!getOrderInfoOnly()
            .equals(other.getOrderInfoOnly())) return false;
        // Unknown fields take part, so messages that differ only in unrecognized data are unequal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed; a hash that happens to come out as 0 is recomputed on every
        // call but is still correct.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts from the descriptor's hash and, for each field, mixes in its field number by 37
        // and its value by 53, so the same value in different fields contributes differently.
        // Default values are included, unlike in serialization.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + SESSION_NO_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
            getSessionNo());
        hash = (37 * hash) + CLIENT_ACC_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getClientAccCode().hashCode();
        hash = (37 * hash) + INPUT_CHANNEL_FIELD_NUMBER;
        // The raw enum number is used, consistent with equals.
        hash = (53 * hash) + inputChannel_;
        hash = (37 * hash) + ORDER_STATUS_FIELD_NUMBER;
        hash = (53 * hash) + orderStatus_;
        hash = (37 * hash) + FROM_TRADE_DATE_FIELD_NUMBER;
        hash = (53 * hash) + getFromTradeDate().hashCode();
        hash = (37 * hash) + TO_TRADE_DATE_FIELD_NUMBER;
        hash = (53 * hash) + getToTradeDate().hashCode();
        hash = (37 * hash) + LAST_TIMESTAMP_FIELD_NUMBER;
        hash = (53 * hash) + getLastTimestamp().hashCode();
        hash = (37 * hash) + ORDER_INFO_ONLY_FIELD_NUMBER;
        hash = (53 * hash) + getOrderInfoOnly().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The byte-based overloads hand the data to PARSER, which builds the message through the
     * stream constructor and then checks initialization.
     */
    public static ClientTradeReq parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ClientTradeReq parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ClientTradeReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ClientTradeReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ClientTradeReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ClientTradeReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream overloads go through parseWithIOException so an I/O failure surfaces as IOException
     * instead of being wrapped in InvalidProtocolBufferException.
     */
    public static ClientTradeReq parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
    }
    public static ClientTradeReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages written
     * with writeDelimitedTo can be read one after another from one stream.
     */
    public static ClientTradeReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
    }
    public static ClientTradeReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Parses from an existing CodedInputStream, consuming the message's bytes from its current
     * position.
     */
    public static ClientTradeReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
    }
    public static ClientTradeReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Each new builder starts from the default instance, so all fields begin at their defaults.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's non-default fields into a fresh builder; fields at their default in
     * the prototype cannot be told apart from unset ones and are not copied.
     */
    public static Builder newBuilder(ClientTradeReq prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so a bare Builder is enough; any other
        // message is copied in through mergeFrom.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // Builder attached to a parent builder, used by the runtime when this message is built as
        // part of an enclosing one.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code cyvavan.ayers_gateway.ClientTradeReq}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:cyvavan.ayers_gateway.ClientTradeReq)
            ClientTradeReqOrBuilder {
        /**
         * Builder is the mutable companion of ClientTradeReq: setters record values and call
         * onChanged, and build or buildPartial copy them into a new message. It reports the same
         * descriptor as the message.
         */
        public static final Descriptors.Descriptor
            getDescriptor() {
            return AyersData.internal_static_cyvavan_ayers_gateway_ClientTradeReq_descriptor;
        }

        @Override
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
            return AyersData.internal_static_cyvavan_ayers_gateway_ClientTradeReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    ClientTradeReq.class, Builder.class);
        }

        // Construct using cyvavan.ayers_gateway.ClientTradeReq.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        /**
         * The body of the check is empty, so this call changes nothing for this message.
         */
        private void maybeForceBuilderInitialization() {
            if (ClientTradeReq
                    .alwaysUseFieldBuilders) {
            }
        }
        @Override
        public Builder clear() {
            // Resets the base-class state and then each field to the same defaults as the no-arg
            // message constructor, returning the builder for chaining.
            super.clear();
            sessionNo_ = 0L;

            clientAccCode_ = "";

            inputChannel_ = 0;

            orderStatus_ = 0;

            fromTradeDate_ = "";

            toTradeDate_ = "";

            lastTimestamp_ = "";

            orderInfoOnly_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
            getDescriptorForType() {
            return AyersData.internal_static_cyvavan_ayers_gateway_ClientTradeReq_descriptor;
        }

        @Override
        public ClientTradeReq getDefaultInstanceForType() {
            return ClientTradeReq.getDefaultInstance();
        }

        @Override
        public ClientTradeReq build() {
            // build differs from buildPartial only by the isInitialized check, which always passes
            // for this type since it has no required fields.
            ClientTradeReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ClientTradeReq buildPartial() {
            // Copies field references rather than contents; the stored Strings and ByteStrings are
            // immutable, so the builder can keep being modified without affecting the result.
            ClientTradeReq result = new ClientTradeReq(this);
            result.sessionNo_ = sessionNo_;
            result.clientAccCode_ = clientAccCode_;
            result.inputChannel_ = inputChannel_;
            result.orderStatus_ = orderStatus_;
            result.fromTradeDate_ = fromTradeDate_;
            result.toTradeDate_ = toTradeDate_;
            result.lastTimestamp_ = lastTimestamp_;
            result.orderInfoOnly_ = orderInfoOnly_;
            // Tells the base builder that a message was produced from it.
            onBuilt();
            return result;
        }

        /**
         * This and the following overrides delegate to the base class and only narrow the return
         * type to Builder so calls can be chained.
         */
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
        @Override
        public Builder mergeFrom(Message other) {
            // A ClientTradeReq takes the typed path below; any other message is merged by the base
            // class.
            if (other instanceof ClientTradeReq) {
                return mergeFrom((ClientTradeReq)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(ClientTradeReq other) {
            // Merging the default instance would change nothing, so identity with it returns
            // early.
            if (other == ClientTradeReq.getDefaultInstance()) return this;
            // Only fields that differ from their defaults overwrite this builder. Example: a
            // builder with sessionNo 7 merged with a message whose sessionNo is 0 keeps 7; merged
            // with one whose sessionNo is 9 it becomes 9.
            if (other.getSessionNo() != 0L) {
                setSessionNo(other.getSessionNo());
            }
            if (!other.getClientAccCode().isEmpty()) {
                // Copies the stored object itself, String or ByteString, so no re-encoding
                // happens.
                clientAccCode_ = other.clientAccCode_;
                onChanged();
            }
            // Here an enum counts as set when its number is non-zero.
            if (other.inputChannel_ != 0) {
                setInputChannelValue(other.getInputChannelValue());
            }
            if (other.orderStatus_ != 0) {
                setOrderStatusValue(other.getOrderStatusValue());
            }
            if (!other.getFromTradeDate().isEmpty()) {
                fromTradeDate_ = other.fromTradeDate_;
                onChanged();
            }
            if (!other.getToTradeDate().isEmpty()) {
                toTradeDate_ = other.toTradeDate_;
                onChanged();
            }
            if (!other.getLastTimestamp().isEmpty()) {
                lastTimestamp_ = other.lastTimestamp_;
                onChanged();
            }
            if (!other.getOrderInfoOnly().isEmpty()) {
                orderInfoOnly_ = other.orderInfoOnly_;
                onChanged();
            }
            // Unknown fields are merged rather than replaced, and onChanged runs once more even if
            // no field changed.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No required fields exist, so a builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            ClientTradeReq parsedMessage = null;
            try {
                // A complete message is parsed first and then merged, so the builder's existing
                // non-default fields stay unless the input sets them.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, the fields read before the failure are still merged in the
                // finally block, and the original IOException is rethrown if the error wrapped
                // one.
                parsedMessage = (ClientTradeReq) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Builder copy of field 1; zero means unset and is not serialized.
         */
        private long sessionNo_ ;
        /**
         * <code>int64 session_no = 1;</code>
         * @return The sessionNo.
         */
        @Override
        public long getSessionNo() {
            return sessionNo_;
        }
        /**
         * <code>int64 session_no = 1;</code>
         * @param value The sessionNo to set.
         * @return This builder for chaining.
         */
        public Builder setSessionNo(long value) {

            sessionNo_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int64 session_no = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearSessionNo() {

            sessionNo_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Holds a String or a UTF-8-checked ByteString; starts empty, as does the message field.
         */
        private Object clientAccCode_ = "";
        /**
         * <code>string client_acc_code = 2;</code>
         * @return The clientAccCode.
         */
        public String getClientAccCode() {
            // A ByteString form is decoded once and the String is cached back into the field.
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
         * @return The bytes for clientAccCode.
         */
        @Override
        public ByteString
            getClientAccCodeBytes() {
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
         * @param value The clientAccCode to set.
         * @return This builder for chaining.
         */
        public Builder setClientAccCode(
                String value) {
            // Null is rejected; clearClientAccCode resets the field to the empty default.
            if (value == null) {
                throw new NullPointerException();
            }

            clientAccCode_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string client_acc_code = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearClientAccCode() {

            // Takes the default instance's value, which is the empty string set by its
            // constructor.
            clientAccCode_ = getDefaultInstance().getClientAccCode();
            onChanged();
            return this;
        }
        /**
         * <code>string client_acc_code = 2;</code>
         * @param value The bytes for clientAccCode to set.
         * @return This builder for chaining.
         */
        public Builder setClientAccCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // checkByteStringIsUtf8 throws IllegalArgumentException for malformed UTF-8, so only
            // valid text is stored, matching what parsing enforces with readStringRequireUtf8.
            checkByteStringIsUtf8(value);

            clientAccCode_ = value;
            onChanged();
            return this;
        }

        /**
         * Raw enum number for field 3; 0 until set.
         */
        private int inputChannel_ = 0;
        /**
         * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 3;</code>
         * @return The enum numeric value on the wire for inputChannel.
         */
        @Override public int getInputChannelValue() {
            return inputChannel_;
        }
        /**
         * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 3;</code>
         * @param value The enum numeric value on the wire for inputChannel to set.
         * @return This builder for chaining.
         */
        public Builder setInputChannelValue(int value) {

            // Any int is accepted, including numbers InputChannel does not define; such values are
            // written as they are and read back through getInputChannel as UNRECOGNIZED.
            inputChannel_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 3;</code>
         * @return The inputChannel.
         */
        @Override
        public InputChannel getInputChannel() {
            // Same mapping as the message getter: an unmatched number yields UNRECOGNIZED.
            InputChannel result = InputChannel.valueOf(inputChannel_);
            return result == null ? InputChannel.UNRECOGNIZED : result;
        }
        /**
         * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 3;</code>
         * @param value The inputChannel to set.
         * @return This builder for chaining.
         */
        public Builder setInputChannel(InputChannel value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's wire number, so the builder keeps only ints, as the message
            // does.
            inputChannel_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearInputChannel() {

            // Resets to 0, the same value a fresh builder holds.
            inputChannel_ = 0;
            onChanged();
            return this;
        }

        /**
         * Raw number for field 4, handled exactly like inputChannel_.
         */
        private int orderStatus_ = 0;
        /**
         * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 4;</code>
         * @return The enum numeric value on the wire for orderStatus.
         */
        @Override public int getOrderStatusValue() {
            return orderStatus_;
        }
        /**
         * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 4;</code>
         * @param value The enum numeric value on the wire for orderStatus to set.
         * @return This builder for chaining.
         */
        public Builder setOrderStatusValue(int value) {

            orderStatus_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 4;</code>
         * @return The orderStatus.
         */
        @Override
        public OrderStatus getOrderStatus() {
            OrderStatus result = OrderStatus.valueOf(orderStatus_);
            return result == null ? OrderStatus.UNRECOGNIZED : result;
        }
        /**
         * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 4;</code>
         * @param value The orderStatus to set.
         * @return This builder for chaining.
         */
        public Builder setOrderStatus(OrderStatus value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's wire number, as setInputChannel does.
            orderStatus_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearOrderStatus() {

            orderStatus_ = 0;
            onChanged();
            return this;
        }

        /**
         * Field 5 storage in the builder, with the same String/ByteString handling as
         * clientAccCode_.
         */
        private Object fromTradeDate_ = "";
        /**
         * <code>string from_trade_date = 5;</code>
         * @return The fromTradeDate.
         */
        public String getFromTradeDate() {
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
         * @return The bytes for fromTradeDate.
         */
        @Override
        public ByteString
            getFromTradeDateBytes() {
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
         * @param value The fromTradeDate to set.
         * @return This builder for chaining.
         */
        public Builder setFromTradeDate(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            fromTradeDate_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string from_trade_date = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearFromTradeDate() {

            fromTradeDate_ = getDefaultInstance().getFromTradeDate();
            onChanged();
            return this;
        }
        /**
         * <code>string from_trade_date = 5;</code>
         * @param value The bytes for fromTradeDate to set.
         * @return This builder for chaining.
         */
        public Builder setFromTradeDateBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setClientAccCodeBytes.
            checkByteStringIsUtf8(value);

            fromTradeDate_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 6 storage in the builder, with the same String/ByteString handling as
         * clientAccCode_.
         */
        private Object toTradeDate_ = "";
        /**
         * <code>string to_trade_date = 6;</code>
         * @return The toTradeDate.
         */
        public String getToTradeDate() {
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
         * @return The bytes for toTradeDate.
         */
        @Override
        public ByteString
            getToTradeDateBytes() {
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
         * @param value The toTradeDate to set.
         * @return This builder for chaining.
         */
        public Builder setToTradeDate(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            toTradeDate_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string to_trade_date = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearToTradeDate() {

            toTradeDate_ = getDefaultInstance().getToTradeDate();
            onChanged();
            return this;
        }
        /**
         * <code>string to_trade_date = 6;</code>
         * @param value The bytes for toTradeDate to set.
         * @return This builder for chaining.
         */
        public Builder setToTradeDateBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            toTradeDate_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 7 storage in the builder, with the same String/ByteString handling as
         * clientAccCode_.
         */
        private Object lastTimestamp_ = "";
        /**
         * <code>string last_timestamp = 7;</code>
         * @return The lastTimestamp.
         */
        public String getLastTimestamp() {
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
         * @return The bytes for lastTimestamp.
         */
        @Override
        public ByteString
            getLastTimestampBytes() {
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
         * @param value The lastTimestamp to set.
         * @return This builder for chaining.
         */
        public Builder setLastTimestamp(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            lastTimestamp_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string last_timestamp = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearLastTimestamp() {

            lastTimestamp_ = getDefaultInstance().getLastTimestamp();
            onChanged();
            return this;
        }
        /**
         * <code>string last_timestamp = 7;</code>
         * @param value The bytes for lastTimestamp to set.
         * @return This builder for chaining.
         */
        public Builder setLastTimestampBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            lastTimestamp_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 8 storage in the builder, with the same String/ByteString handling as
         * clientAccCode_.
         */
        private Object orderInfoOnly_ = "";
        /**
         * <code>string order_info_only = 8;</code>
         * @return The orderInfoOnly.
         */
        public String getOrderInfoOnly() {
            Object ref = orderInfoOnly_;
            if (!(ref instanceof String)) {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                orderInfoOnly_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string order_info_only = 8;</code>
         * @return The bytes for orderInfoOnly.
         */
        @Override
        public ByteString
            getOrderInfoOnlyBytes() {
            Object ref = orderInfoOnly_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                orderInfoOnly_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string order_info_only = 8;</code>
         * @param value The orderInfoOnly to set.
         * @return This builder for chaining.
         */
        public Builder setOrderInfoOnly(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            orderInfoOnly_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string order_info_only = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearOrderInfoOnly() {

            orderInfoOnly_ = getDefaultInstance().getOrderInfoOnly();
            onChanged();
            return this;
        }
        /**
         * <code>string order_info_only = 8;</code>
         * @param value The bytes for orderInfoOnly to set.
         * @return This builder for chaining.
         */
        public Builder setOrderInfoOnlyBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            orderInfoOnly_ = value;
            onChanged();
            return this;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces, rather than merges, the unknown fields collected so far.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Merges the given set into the builder's unknown fields; mergeFrom(ClientTradeReq)
            // relies on this to keep both sides' unrecognized data.
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:cyvavan.ayers_gateway.ClientTradeReq)
    }

    // @@protoc_insertion_point(class_scope:cyvavan.ayers_gateway.ClientTradeReq)
    private static final ClientTradeReq DEFAULT_INSTANCE;
    static {
        // Created once at class load with all fields at their defaults; it is shared by
        // getDefaultInstance, newBuilder and the clear methods, so it is never modified.
        DEFAULT_INSTANCE = new ClientTradeReq();
    }

    public static ClientTradeReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Single shared parser: parsePartialFrom builds a message through the stream constructor, and
     * the AbstractParser base supplies the byte-array, ByteString and ByteBuffer entry points
     * along with the initialization check.
     */
    private static final Parser<ClientTradeReq>
        PARSER = new AbstractParser<ClientTradeReq>() {
        @Override
        public ClientTradeReq parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ClientTradeReq(input, extensionRegistry);
        }
    };

    /**
     * Public access to the same parser for code that parses without the static parseFrom helpers.
     */
    public static Parser<ClientTradeReq> parser() {
        return PARSER;
    }

    @Override
    public Parser<ClientTradeReq> getParserForType() {
        // Lets generic code holding only a Message reach the parser for this concrete type.
        return PARSER;
    }

    @Override
    public ClientTradeReq getDefaultInstanceForType() {
        // Same shared instance as getDefaultInstance, exposed through the Message interface.
        return DEFAULT_INSTANCE;
    }

}
