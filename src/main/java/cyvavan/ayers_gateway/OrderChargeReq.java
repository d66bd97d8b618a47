/*
 * Holds one OrderChargeReq message as an immutable protocol buffer object with eight scalar
 * fields: a session number, three enum-coded fields, two strings, a price and a quantity. It
 * converts that object to and from the wire format. Parsing goes through the static PARSER into a
 * private constructor that reads tags until the input ends. writeTo and getSerializedSize emit
 * only the fields that differ from their zero defaults. The nested Builder keeps a mutable copy of
 * the same fields; buildPartial copies them into a new message, and mergeFrom folds another
 * message or a byte stream into the builder. String fields are stored as either String or
 * ByteString and converted on first access, with the converted form cached.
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
 * Protobuf type {@code cyvavan.ayers_gateway.OrderChargeReq}
 */
public final class OrderChargeReq extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:cyvavan.ayers_gateway.OrderChargeReq)
        OrderChargeReqOrBuilder {
    /**
     * Field numbers as they appear on the wire; each is shifted left by three and combined with a
     * wire type to form the tags matched in the parsing constructor, and hashCode also mixes them
     * in.
     */
    public static final int SESSION_NO_FIELD_NUMBER = 1;
    public static final int BS_FLAG_FIELD_NUMBER = 2;
    public static final int CLIENT_ACC_CODE_FIELD_NUMBER = 3;
    public static final int EXCHANGE_CODE_FIELD_NUMBER = 4;
    public static final int PRODUCT_CODE_FIELD_NUMBER = 5;
    public static final int PRICE_FIELD_NUMBER = 6;
    public static final int QTY_FIELD_NUMBER = 7;
    public static final int INPUT_CHANNEL_FIELD_NUMBER = 8;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message with every field at its default; newBuilder, toBuilder and
     * getDefaultInstance all rely on this single instance, and mergeFrom compares against it by
     * identity.
     */
    private static final OrderChargeReq DEFAULT_INSTANCE = new OrderChargeReq();
    /**
     * Every static parseFrom and parseDelimitedFrom overload delegates to this parser, which in
     * turn calls the private stream constructor.
     */
    private static final Parser<OrderChargeReq> PARSER =
            new AbstractParser<OrderChargeReq>() {
                @Override
                public OrderChargeReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // The extension registry passed here must not be null, because the constructor
                    // rejects null before reading any byte.
                    return new OrderChargeReq(input, extensionRegistry);
                }
            };

    /**
     * Enum fields are held as raw ints rather than enum constants, so a number the enum does not
     * know survives parsing and re-serialization unchanged.
     */
    private long sessionNo_;
    private int bsFlag_;
    /**
     * Holds either a String or a ByteString; the getters swap in whichever form was last asked
     * for. The field is volatile so that a conversion done by one thread is published whole to
     * readers on other threads.
     */
    private volatile Object clientAccCode_;
    private int exchangeCode_;
    private volatile Object productCode_;
    private double price_;
    private int qty_;
    private int inputChannel_;
    /**
     * Caches isInitialized: -1 means not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;

    // Use OrderChargeReq.newBuilder() to construct.
    private OrderChargeReq(GeneratedMessageV3.Builder<?> builder) {
        // Field values are not copied here; buildPartial assigns them straight after this
        // constructor returns.
        super(builder);
    }

    /**
     * Sets the defaults that writeTo treats as absent: empty strings and enum number 0. The
     * numeric fields keep Java's zero defaults.
     */
    private OrderChargeReq() {
        bsFlag_ = 0;
        clientAccCode_ = "";
        exchangeCode_ = 0;
        productCode_ = "";
        inputChannel_ = 0;
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Used by the reflection machinery of the base class to obtain a fresh empty message.
        return new OrderChargeReq();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        // Returns fields read from the wire whose tag did not match any known field; they are
        // written back out and compared in equals.
        return this.unknownFields;
    }

    private OrderChargeReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the no-argument constructor first so that every field absent from the input keeps
        // its default value.
        this();
        Objects.requireNonNull(extensionRegistry);
        // Collects any tag not handled by the switch so that those bytes survive a parse and
        // re-serialize round trip.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs the field number and wire type as (number << 3) | type; readTag
                // returns 0 once the input is exhausted.
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 ends the loop; this is the normal exit at end of input.
                    case 0:
                        done = true;
                        break;
                    // Tag 8 is field 1 with wire type 0 (varint): 1 << 3 | 0 = 8.
                    case 8: {

                        sessionNo_ = input.readInt64();
                        break;
                    }
                    case 16: {
                        // The enum number is stored as read, with no check against known BSFlag
                        // values; getBsFlag maps unknown numbers to UNRECOGNIZED later.
                        int rawValue = input.readEnum();

                        bsFlag_ = rawValue;
                        break;
                    }
                    // Tag 26 is field 3 with wire type 2 (length-delimited): 3 << 3 | 2 = 26.
                    // Invalid UTF-8 makes readStringRequireUtf8 throw, which aborts the parse.
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        clientAccCode_ = s;
                        break;
                    }
                    // Tag 32 is field 4 as a varint: 4 << 3 | 0 = 32.
                    case 32: {
                        int rawValue = input.readEnum();

                        exchangeCode_ = rawValue;
                        break;
                    }
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        productCode_ = s;
                        break;
                    }
                    // Tag 49 is field 6 with wire type 1 (fixed 64-bit): 6 << 3 | 1 = 49, matching
                    // an eight-byte double.
                    case 49: {

                        price_ = input.readDouble();
                        break;
                    }
                    // Tag 56 is field 7 (7 << 3 = 56) and tag 64 below is field 8 (8 << 3 = 64),
                    // both varints.
                    case 56: {

                        qty_ = input.readInt32();
                        break;
                    }
                    case 64: {
                        int rawValue = input.readEnum();

                        inputChannel_ = rawValue;
                        break;
                    }
                    // Any other tag goes to the unknown-field set. If parseUnknownField returns
                    // false (an end-group tag, for example), reading stops at that point.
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
            // Attaches the partly filled message to the exception so that callers such as
            // Builder.mergeFrom can still recover the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (UninitializedMessageException e) {
            // Converted so that callers only ever see InvalidProtocolBufferException from parsing.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped the same way, so every failure path carries the
            // unfinished message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even a partial message handed out through
            // an exception has a usable unknown-field set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

public static final Descriptors.Descriptor
getDescriptor() {
    // The descriptor lives in the AyersData holder; reflection-based access and hashCode both
    // depend on it.
    return AyersData.internal_static_cyvavan_ayers_gateway_OrderChargeReq_descriptor;
}

@Override
protected FieldAccessorTable
internalGetFieldAccessorTable() {
    // Binds the reflective accessors to this class and its Builder on first use; later calls reuse
    // the bound table.
    return AyersData.internal_static_cyvavan_ayers_gateway_OrderChargeReq_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                    OrderChargeReq.class, Builder.class);
}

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
     * <code>.cyvavan.ayers_gateway.BSFlag bs_flag = 2;</code>
     *
     * @return The enum numeric value on the wire for bsFlag.
     */
@Override
public int getBsFlagValue() {
    // Returns the stored number even when BSFlag has no constant for it, unlike getBsFlag.
    return bsFlag_;
}

    /**
     * <code>.cyvavan.ayers_gateway.BSFlag bs_flag = 2;</code>
     *
     * @return The bsFlag.
     */
@Override
public BSFlag getBsFlag() {
    // valueOf returns null for a number with no matching constant. Such a value is reported as
    // UNRECOGNIZED instead of null, while the raw number stays in bsFlag_.
    BSFlag result = BSFlag.valueOf(bsFlag_);
    return result == null ? BSFlag.UNRECOGNIZED : result;
}

    /**
     * <code>string client_acc_code = 3;</code>
     *
     * @return The clientAccCode.
     */
@Override
public String getClientAccCode() {
    // Parsed messages hold a ByteString here; the first call decodes it as UTF-8 and replaces the
    // field with the String, so later calls return it directly.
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
     * <code>string client_acc_code = 3;</code>
     *
     * @return The bytes for clientAccCode.
     */
@Override
public ByteString
getClientAccCodeBytes() {
    // The reverse conversion: encodes a stored String as UTF-8 once and caches the ByteString, so
    // serialization does not re-encode it on every call.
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
     * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 4;</code>
     *
     * @return The enum numeric value on the wire for exchangeCode.
     */
@Override
public int getExchangeCodeValue() {
    return exchangeCode_;
}

    /**
     * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 4;</code>
     *
     * @return The exchangeCode.
     */
@Override
public ExchangeCode getExchangeCode() {
    // Same mapping as getBsFlag: unknown numbers yield UNRECOGNIZED while getExchangeCodeValue
    // still returns the raw number.
    ExchangeCode result = ExchangeCode.valueOf(exchangeCode_);
    return result == null ? ExchangeCode.UNRECOGNIZED : result;
}

    /**
     * <code>string product_code = 5;</code>
     *
     * @return The productCode.
     */
@Override
public String getProductCode() {
    // Same lazy decode-and-cache as getClientAccCode.
    Object ref = productCode_;
    if (ref instanceof String) {
        return (String) ref;
    } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        productCode_ = s;
        return s;
    }
}

    /**
     * <code>string product_code = 5;</code>
     *
     * @return The bytes for productCode.
     */
@Override
public ByteString
getProductCodeBytes() {
    // Same encode-and-cache as getClientAccCodeBytes.
    Object ref = productCode_;
    if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        productCode_ = b;
        return b;
    } else {
        return (ByteString) ref;
    }
}

    /**
     * <code>double price = 6;</code>
     *
     * @return The price.
     */
@Override
public double getPrice() {
    return price_;
}

    /**
     * <code>int32 qty = 7;</code>
     *
     * @return The qty.
     */
@Override
public int getQty() {
    return qty_;
}

    /**
     * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 8;</code>
     *
     * @return The enum numeric value on the wire for inputChannel.
     */
@Override
public int getInputChannelValue() {
    return inputChannel_;
}

    /**
     * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 8;</code>
     *
     * @return The inputChannel.
     */
@Override
public InputChannel getInputChannel() {
    // Unknown input channel numbers are reported as UNRECOGNIZED; the raw int is still what gets
    // serialized.
    InputChannel result = InputChannel.valueOf(inputChannel_);
    return result == null ? InputChannel.UNRECOGNIZED : result;
}

@Override
public final boolean isInitialized() {
    // The message declares no required fields, so the first call always stores 1 and every later
    // call returns true from the cache.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
}

@Override
public void writeTo(CodedOutputStream output)
        throws IOException {
    // Fields equal to their default are skipped, so a message with only sessionNo set to 5 writes
    // just the tag 8 and the varint 5.
    if (sessionNo_ != 0L) {
        output.writeInt64(1, sessionNo_);
    }
    // Enum fields are compared by number with the zero-valued constant, so only a non-default
    // number is written. An unrecognized number is written unchanged.
    if (bsFlag_ != BSFlag.UNKNOWN_BSFLAG.getNumber()) {
        output.writeEnum(2, bsFlag_);
    }
    // isStringEmpty accepts either stored form, String or ByteString, so no conversion is forced
    // just to test for emptiness.
    if (!isStringEmpty(clientAccCode_)) {
        GeneratedMessageV3.writeString(output, 3, clientAccCode_);
    }
    if (exchangeCode_ != ExchangeCode.UNKNOWN_EXCHANGECODE.getNumber()) {
        output.writeEnum(4, exchangeCode_);
    }
    if (!isStringEmpty(productCode_)) {
        GeneratedMessageV3.writeString(output, 5, productCode_);
    }
    // Tests the raw bit pattern instead of the value, so -0.0 (sign bit set) is written while +0.0
    // is skipped. NaN also has non-zero bits and is written.
    if (Double.doubleToRawLongBits(price_) != 0) {
        output.writeDouble(6, price_);
    }
    if (qty_ != 0) {
        output.writeInt32(7, qty_);
    }
    if (inputChannel_ != InputChannel.UNKNOWN_INPUTCHANNEL.getNumber()) {
        output.writeEnum(8, inputChannel_);
    }
    // Unknown fields are appended after the known ones, so bytes the parser could not map are
    // passed along unchanged.
    unknownFields.

    writeTo(output);
}

@Override
public int getSerializedSize() {
    // memoizedSize uses -1 for not yet computed. The cache is safe because the message is
    // immutable once built.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Each condition here must match the one in writeTo exactly, or the computed size would
    // disagree with the bytes actually written.
    if (sessionNo_ != 0L) {
        size += CodedOutputStream
                .computeInt64Size(1, sessionNo_);
    }
    if (bsFlag_ != BSFlag.UNKNOWN_BSFLAG.getNumber()) {
        size += CodedOutputStream
                .computeEnumSize(2, bsFlag_);
    }
    if (!isStringEmpty(clientAccCode_)) {
        size += GeneratedMessageV3.computeStringSize(3, clientAccCode_);
    }
    if (exchangeCode_ != ExchangeCode.UNKNOWN_EXCHANGECODE.getNumber()) {
        size += CodedOutputStream
                .computeEnumSize(4, exchangeCode_);
    }
    if (!isStringEmpty(productCode_)) {
        size += GeneratedMessageV3.computeStringSize(5, productCode_);
    }
    if (Double.doubleToRawLongBits(price_) != 0) {
        size += CodedOutputStream
                .computeDoubleSize(6, price_);
    }
    if (qty_ != 0) {
        size += CodedOutputStream
                .computeInt32Size(7, qty_);
    }
    if (inputChannel_ != InputChannel.UNKNOWN_INPUTCHANNEL.getNumber()) {
        size += CodedOutputStream
                .computeEnumSize(8, inputChannel_);
    }
    // Adds the bytes of unknown fields so the size also covers them, as writeTo emits them too.
    size += unknownFields.

    getSerializedSize();
    memoizedSize = size;
    return size;
}

@Override
public boolean equals(final Object obj) {
    if (obj == this) {
        return true;
    }
    // Any other type falls back to the base class comparison, which can still match another
    // message with the same descriptor and field values.
    if (!(obj instanceof OrderChargeReq)) {
        return super.equals(obj);
    }
    OrderChargeReq other = (OrderChargeReq) obj;

    // Enum fields are compared by raw number, so two different unrecognized values are unequal
    // even though both getters return UNRECOGNIZED.
    if (getSessionNo()
            != other.getSessionNo()) return false;
    if (bsFlag_ != other.bsFlag_) return false;
    // Compares decoded strings, so a String holder and a ByteString holder with the same text are
    // equal.
    if (!getClientAccCode()
            .equals(other.getClientAccCode())) return false;
    if (exchangeCode_ != other.exchangeCode_) return false;
    if (!getProductCode()
            .equals(other.getProductCode())) return false;
    // doubleToLongBits makes NaN equal to NaN and tells +0.0 apart from -0.0, consistent with the
    // hash below.
    if (Double.doubleToLongBits(getPrice())
            != Double.doubleToLongBits(
            other.getPrice())) return false;
    if (getQty()
            != other.getQty()) return false;
    if (inputChannel_ != other.inputChannel_) return false;
    // Two messages with the same known fields still differ if their unknown fields differ.
    if (!unknownFields.

    equals(other.unknownFields)) return false;
    return true;
}

@Override
public int hashCode() {
    // A hash of 0 is treated as not yet computed, so a message whose hash really is 0 recomputes
    // it on every call.
    if (memoizedHashCode != 0) {
        return memoizedHashCode;
    }
    // Mixes the descriptor and then, for each field, its field number times 37 and its value times
    // 53. The same values at different field numbers therefore hash differently.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + SESSION_NO_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
            getSessionNo());
    hash = (37 * hash) + BS_FLAG_FIELD_NUMBER;
    hash = (53 * hash) + bsFlag_;
    hash = (37 * hash) + CLIENT_ACC_CODE_FIELD_NUMBER;
    // Uses the decoded string, matching equals, so the stored form of the field does not change
    // the hash.
    hash = (53 * hash) + getClientAccCode().hashCode();
    hash = (37 * hash) + EXCHANGE_CODE_FIELD_NUMBER;
    hash = (53 * hash) + exchangeCode_;
    hash = (37 * hash) + PRODUCT_CODE_FIELD_NUMBER;
    hash = (53 * hash) + getProductCode().hashCode();
    hash = (37 * hash) + PRICE_FIELD_NUMBER;
    // Hashes the bit pattern of the double so that values equal under equals always give the same
    // hash.
    hash = (53 * hash) + Internal.hashLong(
            Double.doubleToLongBits(getPrice()));
    hash = (37 * hash) + QTY_FIELD_NUMBER;
    hash = (53 * hash) + getQty();
    hash = (37 * hash) + INPUT_CHANNEL_FIELD_NUMBER;
    hash = (53 * hash) + inputChannel_;
    // Unknown fields go in last, since equals also compares them.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
}

/**
 * Each static parseFrom overload runs a full parse through PARSER and throws
 * InvalidProtocolBufferException on malformed input. No required-field check can fail, since the
 * message declares none.
 */
public static OrderChargeReq parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
}

public static OrderChargeReq parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
}

public static OrderChargeReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
}

public static OrderChargeReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
}

public static OrderChargeReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
}

public static OrderChargeReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
}

/**
 * The InputStream forms surface I/O errors as IOException rather than wrapping them.
 */
public static OrderChargeReq parseFrom(InputStream input)
        throws IOException {
    return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
}

public static OrderChargeReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
    return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
}

/**
 * Reads a varint length prefix first and then exactly that many bytes, so several messages can be
 * read one after another from the same stream.
 */
public static OrderChargeReq parseDelimitedFrom(InputStream input)
        throws IOException {
    return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
}

public static OrderChargeReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
    return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
}

/**
 * Reading from an existing CodedInputStream leaves that stream positioned just after the consumed
 * message.
 */
public static OrderChargeReq parseFrom(
        CodedInputStream input)
        throws IOException {
    return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
}

public static OrderChargeReq parseFrom(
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
    // Every new builder starts from the empty default instance; toBuilder short-circuits that case
    // to a plain new Builder.
    return DEFAULT_INSTANCE.toBuilder();
}

public static Builder newBuilder(OrderChargeReq prototype) {
    // Copies the prototype's non-default fields into a fresh builder; fields left at their
    // defaults in the prototype stay at their defaults.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
}

@Override
public Builder toBuilder() {
    // Merging the default instance would change nothing, so that case skips mergeFrom.
    return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
}

@Override
protected Builder newBuilderForType(
        BuilderParent parent) {
    // A builder with a parent notifies that parent through onChanged when any field is set.
    Builder builder = new Builder(parent);
    return builder;
}

/**
 * Returns the shared empty instance; it is never null and all of its fields hold their defaults.
 */
public static OrderChargeReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
}

public static Parser<OrderChargeReq> parser() {
    return PARSER;
}

@Override
public Parser<OrderChargeReq> getParserForType() {
    return PARSER;
}

@Override
public OrderChargeReq getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
}

    /**
     * Protobuf type {@code cyvavan.ayers_gateway.OrderChargeReq}
     */
public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:cyvavan.ayers_gateway.OrderChargeReq)
        OrderChargeReqOrBuilder {
    /**
     * Builder copies of the message fields; they are changed in place by the setters and copied
     * out by buildPartial.
     */
    private long sessionNo_;
    private int bsFlag_ = 0;
    /**
     * Like the message field, holds a String or a ByteString, whichever form was last set or
     * requested.
     */
    private Object clientAccCode_ = "";
    private int exchangeCode_ = 0;
    private Object productCode_ = "";
    private double price_;
    private int qty_;
    private int inputChannel_ = 0;

    // Construct using cyvavan.ayers_gateway.OrderChargeReq.newBuilder()
    private Builder() {
        // Both constructors start with every field at its default value.
        maybeForceBuilderInitialization();
    }

    private Builder(
            BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return AyersData.internal_static_cyvavan_ayers_gateway_OrderChargeReq_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return AyersData.internal_static_cyvavan_ayers_gateway_OrderChargeReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        OrderChargeReq.class, Builder.class);
    }

    private void maybeForceBuilderInitialization() {
        if (OrderChargeReq.alwaysUseFieldBuilders) {
        }
    }

    @Override
    public Builder clear() {
        // Resets the base-class state, including unknown fields, before putting each field back to
        // its default.
        super.clear();
        sessionNo_ = 0L;

        bsFlag_ = 0;

        clientAccCode_ = "";

        exchangeCode_ = 0;

        productCode_ = "";

        price_ = 0D;

        qty_ = 0;

        inputChannel_ = 0;

        return this;
    }

    @Override
    public Descriptors.Descriptor
    getDescriptorForType() {
        return AyersData.internal_static_cyvavan_ayers_gateway_OrderChargeReq_descriptor;
    }

    @Override
    public OrderChargeReq getDefaultInstanceForType() {
        return OrderChargeReq.getDefaultInstance();
    }

    /**
     * isInitialized always returns true for this type, so build only throws if that ever changes.
     * For now it behaves like buildPartial.
     */
    @Override
    public OrderChargeReq build() {
        OrderChargeReq result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public OrderChargeReq buildPartial() {
        // The new message gets the builder's current values by plain assignment. A string field
        // holding a ByteString is passed on as is, to be decoded lazily by the message.
        OrderChargeReq result = new OrderChargeReq(this);
        result.sessionNo_ = sessionNo_;
        result.bsFlag_ = bsFlag_;
        result.clientAccCode_ = clientAccCode_;
        result.exchangeCode_ = exchangeCode_;
        result.productCode_ = productCode_;
        result.price_ = price_;
        result.qty_ = qty_;
        result.inputChannel_ = inputChannel_;
        // Tells the base class the builder's state has been handed to a message, so that a later
        // change is reported to a parent again.
        onBuilt();
        return result;
    }

    @Override
    public Builder clone() {
        // Returns an independent builder with the same field values, so later setters on either
        // copy do not affect the other.
        return super.clone();
    }

    @Override
    public Builder setField(
            Descriptors.FieldDescriptor field,
            Object value) {
        // These reflective overrides only delegate to the base class; they exist to return this
        // Builder type for chaining.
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
        // A message of this exact type takes the typed path below; any other Message goes through
        // the reflective merge in the base class.
        if (other instanceof OrderChargeReq) {
            return mergeFrom((OrderChargeReq) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public Builder mergeFrom(OrderChargeReq other) {
        // Merging the default instance is a no-op, so identity with it returns early.
        if (other == OrderChargeReq.getDefaultInstance())
            return this;
        // Only fields that are non-default in other overwrite this builder. For example, a builder
        // with qty 5 merged with a message whose qty is 0 keeps 5.
        if (other.getSessionNo() != 0L) {
            setSessionNo(other.getSessionNo());
        }
        if (other.bsFlag_ != 0) {
            setBsFlagValue(other.getBsFlagValue());
        }
        // Copies the stored object, String or ByteString, without converting it, and marks the
        // builder changed.
        if (!other.getClientAccCode().

        isEmpty()) {
            clientAccCode_ = other.clientAccCode_;
            onChanged();
        }
        if (other.exchangeCode_ != 0) {
            setExchangeCodeValue(other.getExchangeCodeValue());
        }
        if (!other.getProductCode().

        isEmpty()) {
            productCode_ = other.productCode_;
            onChanged();
        }
        // A price of -0.0 compares equal to 0D here, so it does not overwrite the builder's price.
        if (
                other.getPrice()!=0D){
            setPrice(other.getPrice());
        }
        if (
                other.getQty()!=0){
            setQty(other.getQty());
        }
        if(other.inputChannel_ !=0)
        {
            setInputChannelValue(other.getInputChannelValue());
        }
        // Unknown fields from other are combined with those already on the builder instead of
        // replacing them.
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so a builder is always ready to build.
        return true;
    }

    @Override
    public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        OrderChargeReq parsedMessage = null;
        try {
            // Reads a whole message from the stream and then merges it into this builder, so
            // fields absent from the stream keep their current builder values.
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // On a parse error, the fields read before the failure are kept from the exception's
            // unfinished message.
            parsedMessage = (OrderChargeReq) e.getUnfinishedMessage();
            // unwrapIOException rethrows the underlying I/O error when that is what caused the
            // failure, instead of the protobuf wrapper.
            throw e.unwrapIOException();
        } finally {
            if (parsedMessage != null) {
                // Runs in finally, so the partial message is merged even though the exception
                // still propagates to the caller.
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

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

        // Every setter stores the value and then calls onChanged, so any parent builder sees the
        // update.
        sessionNo_ =value;
        onChanged();
        return this;
    }

        /**
         * <code>int64 session_no = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSessionNo() {

        sessionNo_ =0L;
        onChanged();
        return this;
    }

        /**
         * <code>.cyvavan.ayers_gateway.BSFlag bs_flag = 2;</code>
         *
         * @return The enum numeric value on the wire for bsFlag.
         */
        @Override
        public int getBsFlagValue() {
        return bsFlag_;
    }

        /**
         * <code>.cyvavan.ayers_gateway.BSFlag bs_flag = 2;</code>
         *
         * @param value The enum numeric value on the wire for bsFlag to set.
         * @return This builder for chaining.
         */
        public Builder setBsFlagValue(int value) {

        // Accepts any int without checking it against BSFlag; an unknown number is kept and later
        // reported as UNRECOGNIZED by getBsFlag.
        bsFlag_ =value;
        onChanged();
        return this;
    }

        /**
         * <code>.cyvavan.ayers_gateway.BSFlag bs_flag = 2;</code>
         *
         * @return The bsFlag.
         */
        @Override
        public BSFlag getBsFlag() {
        BSFlag result = BSFlag.valueOf(bsFlag_);
        return result == null ? BSFlag.UNRECOGNIZED : result;
    }

        /**
         * <code>.cyvavan.ayers_gateway.BSFlag bs_flag = 2;</code>
         *
         * @param value The bsFlag to set.
         * @return This builder for chaining.
         */
        public Builder setBsFlag(BSFlag value) {
        // A null enum is rejected up front. UNRECOGNIZED should not be passed here, since
        // getNumber throws for it.
        Objects.requireNonNull(value);

        // Stores the enum's number, so setBsFlag and setBsFlagValue leave the same state behind.
        bsFlag_ =value.getNumber();
        onChanged();
        return this;
    }

        /**
         * <code>.cyvavan.ayers_gateway.BSFlag bs_flag = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearBsFlag() {

        // 0 is the default enum number, so a cleared field is skipped by writeTo.
        bsFlag_ =0;
        onChanged();
        return this;
    }

        /**
         * <code>string client_acc_code = 3;</code>
         *
         * @return The clientAccCode.
         */
        @Override
        public String getClientAccCode() {
        // Same lazy decode as the message getter: a ByteString is decoded once and the String
        // replaces it.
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
         * <code>string client_acc_code = 3;</code>
         *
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
         * <code>string client_acc_code = 3;</code>
         *
         * @param value The clientAccCode to set.
         * @return This builder for chaining.
         */
        public Builder setClientAccCode(
                String value) {
        // Null is rejected; to reset the field, call clearClientAccCode instead.
        Objects.requireNonNull(value);

        clientAccCode_ =value;
        onChanged();
        return this;
    }

        /**
         * <code>string client_acc_code = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearClientAccCode() {

        // Resets to the default instance's value, the empty string, so writeTo skips the field
        // again.
        clientAccCode_ =getDefaultInstance().getClientAccCode();
        onChanged();
        return this;
    }

        /**
         * <code>string client_acc_code = 3;</code>
         *
         * @param value The bytes for clientAccCode to set.
         * @return This builder for chaining.
         */
        public Builder setClientAccCodeBytes(
                ByteString value) {
        Objects.requireNonNull(value);
        // Rejects bytes that are not valid UTF-8, so getClientAccCode can always decode what was
        // stored.
        checkByteStringIsUtf8(value);

        clientAccCode_ =value;
        onChanged();
        return this;
    }

        /**
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 4;</code>
         *
         * @return The enum numeric value on the wire for exchangeCode.
         */
        @Override
        public int getExchangeCodeValue() {
        return exchangeCode_;
    }

        /**
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 4;</code>
         *
         * @param value The enum numeric value on the wire for exchangeCode to set.
         * @return This builder for chaining.
         */
        public Builder setExchangeCodeValue(int value) {

        // Any int is stored unchecked, just as setBsFlagValue stores its value.
        exchangeCode_ =value;
        onChanged();
        return this;
    }

        /**
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 4;</code>
         *
         * @return The exchangeCode.
         */
        @Override
        public ExchangeCode getExchangeCode() {
        ExchangeCode result = ExchangeCode.valueOf(exchangeCode_);
        return result == null ? ExchangeCode.UNRECOGNIZED : result;
    }

        /**
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 4;</code>
         *
         * @param value The exchangeCode to set.
         * @return This builder for chaining.
         */
        public Builder setExchangeCode(ExchangeCode value) {
        // Null is rejected before the number is read, as in setBsFlag.
        Objects.requireNonNull(value);

        exchangeCode_ =value.getNumber();
        onChanged();
        return this;
    }

        /**
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearExchangeCode() {

        exchangeCode_ =0;
        onChanged();
        return this;
    }

        /**
         * <code>string product_code = 5;</code>
         *
         * @return The productCode.
         */
        @Override
        public String getProductCode() {
        // Decodes a stored ByteString once and caches the resulting String.
        Object ref = productCode_;
        if (!(ref instanceof String)) {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            productCode_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

        /**
         * <code>string product_code = 5;</code>
         *
         * @return The bytes for productCode.
         */
        @Override
        public ByteString
        getProductCodeBytes() {
        Object ref = productCode_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            productCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

        /**
         * <code>string product_code = 5;</code>
         *
         * @param value The productCode to set.
         * @return This builder for chaining.
         */
        public Builder setProductCode(
                String value) {
        Objects.requireNonNull(value);

        productCode_ =value;
        onChanged();
        return this;
    }

        /**
         * <code>string product_code = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearProductCode() {

        // Restores the empty-string default taken from the default instance.
        productCode_ =getDefaultInstance().getProductCode();
        onChanged();
        return this;
    }

        /**
         * <code>string product_code = 5;</code>
         *
         * @param value The bytes for productCode to set.
         * @return This builder for chaining.
         */
        public Builder setProductCodeBytes(
                ByteString value) {
        Objects.requireNonNull(value);
        // The UTF-8 check keeps later decoding in getProductCode from meeting malformed bytes.
        checkByteStringIsUtf8(value);

        productCode_ =value;
        onChanged();
        return this;
    }

        /**
         * <code>double price = 6;</code>
         *
         * @return The price.
         */
        @Override
        public double getPrice() {
        return price_;
    }

        /**
         * <code>double price = 6;</code>
         *
         * @param value The price to set.
         * @return This builder for chaining.
         */
        public Builder setPrice(double value) {

        // Any double is accepted, including NaN and -0.0. writeTo emits -0.0 because its bits are
        // non-zero.
        price_ =value;
        onChanged();
        return this;
    }

        /**
         * <code>double price = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPrice() {

        price_ =0D;
        onChanged();
        return this;
    }

        /**
         * <code>int32 qty = 7;</code>
         *
         * @return The qty.
         */
        @Override
        public int getQty() {
        return qty_;
    }

        /**
         * <code>int32 qty = 7;</code>
         *
         * @param value The qty to set.
         * @return This builder for chaining.
         */
        public Builder setQty(int value) {

        // Negative quantities are accepted as is; as an int32 varint a negative value takes ten
        // bytes on the wire.
        qty_ =value;
        onChanged();
        return this;
    }

        /**
         * <code>int32 qty = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearQty() {

        qty_ =0;
        onChanged();
        return this;
    }

        /**
         * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 8;</code>
         *
         * @return The enum numeric value on the wire for inputChannel.
         */
        @Override
        public int getInputChannelValue() {
        return inputChannel_;
    }

        /**
         * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 8;</code>
         *
         * @param value The enum numeric value on the wire for inputChannel to set.
         * @return This builder for chaining.
         */
        public Builder setInputChannelValue(int value) {

        // Stored without validation; an unknown number round-trips and reads back as UNRECOGNIZED.
        inputChannel_ =value;
        onChanged();
        return this;
    }

        /**
         * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 8;</code>
         *
         * @return The inputChannel.
         */
        @Override
        public InputChannel getInputChannel() {
        InputChannel result = InputChannel.valueOf(inputChannel_);
        return result == null ? InputChannel.UNRECOGNIZED : result;
    }

        /**
         * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 8;</code>
         *
         * @param value The inputChannel to set.
         * @return This builder for chaining.
         */
        public Builder setInputChannel(InputChannel value) {
        // Null is rejected, and the enum's number is what gets stored.
        Objects.requireNonNull(value);

        inputChannel_ =value.getNumber();
        onChanged();
        return this;
    }

        /**
         * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearInputChannel() {

        inputChannel_ =0;
        onChanged();
        return this;
    }

    @Override
    public final Builder setUnknownFields(
            final UnknownFieldSet unknownFields) {
        // Replaces all unknown fields held by the builder, unlike mergeUnknownFields below, which
        // adds to them.
        return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
    }

}
}
