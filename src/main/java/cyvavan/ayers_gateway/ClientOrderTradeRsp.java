/*
 * Holds one trade record as an immutable protobuf message: text fields for trade ids, time and
 * references, product and broker codes, two doubles, an int32 quantity, two enum numbers and a
 * nested TradeRetCode. Bytes enter through the static parseFrom overloads, which all go through
 * PARSER and the private stream constructor, and messages are also made by the nested Builder,
 * whose buildPartial copies its fields into a new instance. writeTo and getSerializedSize skip
 * every field that holds its default, so an all-default message encodes to nothing beyond any
 * unknown fields kept from parsing. String fields hold either a String or a ByteString and switch
 * form lazily on access, while size and hash code are cached once computed because a built
 * message's field values do not change afterwards.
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Protobuf type {@code cyvavan.ayers_gateway.ClientOrderTradeRsp}
 */
public final class ClientOrderTradeRsp extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:cyvavan.ayers_gateway.ClientOrderTradeRsp)
        ClientOrderTradeRspOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use ClientOrderTradeRsp.newBuilder() to construct.
    private ClientOrderTradeRsp(GeneratedMessageV3.Builder<?> builder) {
        // Used by Builder.buildPartial, which assigns every field right after this call; the
        // superclass constructor takes the builder's unknown fields, so they travel into the built
        // message.
        super(builder);
    }

    /**
     * Sets each string field to the empty string and both enum fields to number 0, the values
     * mergeFrom treats as unset; the doubles and qty keep Java's zero and ret stays null. This is
     * the state of DEFAULT_INSTANCE and of newInstance, and the first step of the parsing
     * constructor.
     */
    private ClientOrderTradeRsp() {
        tradeId_ = "";
        createTime_ = "";
        exchTradeRef_ = "";
        exchangeCode_ = 0;
        productCode_ = "";
        bsFlag_ = 0;
        buyBrokerCode_ = "";
        sellBrokerCode_ = "";
    }

    /**
     * Lets the protobuf runtime create a fresh default-valued message reflectively; it returns a
     * new object each time rather than the shared DEFAULT_INSTANCE.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new ClientOrderTradeRsp();
    }

    /**
     * Returns the fields met while parsing whose tags this class does not handle; writeTo writes
     * them back out unchanged, and equals and hashCode include them.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads one message from the stream: this() supplies the defaults, then the loop assigns each
     * recognised field and keeps the rest in unknownFields. A later occurrence of a scalar or
     * string field overwrites an earlier one, while repeated occurrences of ret are merged. Only
     * PARSER calls this constructor.
     */
    private ClientOrderTradeRsp(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry fails here with NullPointerException before any byte is read, even
        // though only the ret field and unknown fields use it.
        Objects.requireNonNull(extensionRegistry);
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                // Each tag packs field number and wire type as number * 8 + type; readTag returns
                // 0 once the input is used up.
                int tag = input.readTag();
                switch (tag) {
                    // A zero tag means end of input, so the loop stops normally and whatever
                    // fields were never seen keep their defaults.
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with wire type 2 (1 * 8 + 2), a length-prefixed string;
                    // readStringRequireUtf8 throws InvalidProtocolBufferException when the bytes
                    // are not valid UTF-8.
                    case 10: {
                        tradeId_ = input.readStringRequireUtf8();
                        break;
                    }
                    // Tag 17 is field 2 with wire type 1 (2 * 8 + 1), a fixed eight-byte double.
                    case 17: {
                        price_ = input.readDouble();
                        break;
                    }
                    // Tag 24 is field 3 with wire type 0 (3 * 8 + 0), a varint read as int32.
                    case 24: {
                        qty_ = input.readInt32();
                        break;
                    }
                    // Tags 34, 42, 66, 82 and 90 follow the same rule as tag 10 for fields 4, 5,
                    // 8, 10 and 11, all length-prefixed strings checked as UTF-8.
                    case 34: {
                        createTime_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 42: {
                        exchTradeRef_ = input.readStringRequireUtf8();
                        break;
                    }
                    // Tag 49 is field 6 with wire type 1 (6 * 8 + 1), another fixed eight-byte
                    // double.
                    case 49: {
                        charge_ = input.readDouble();
                        break;
                    }
                    // Tag 56 is field 7 as a varint. The raw number is stored without checking it
                    // against ExchangeCode, so a number this code does not know survives a parse
                    // and re-encode, and getExchangeCode reports it as UNRECOGNIZED.
                    case 56: {
                        int rawValue = input.readEnum();
                        exchangeCode_ = rawValue;
                        break;
                    }
                    case 66: {
                        productCode_ = input.readStringRequireUtf8();
                        break;
                    }
                    // Tag 72 is field 9 as a varint (9 * 8 + 0), stored unchecked in the same way
                    // as exchangeCode.
                    case 72: {
                        int rawValue = input.readEnum();
                        bsFlag_ = rawValue;
                        break;
                    }
                    case 82: {
                        buyBrokerCode_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 90: {
                        sellBrokerCode_ = input.readStringRequireUtf8();
                        break;
                    }
                    // Tag 98 is field 12 with wire type 2 (12 * 8 + 2). If ret was already read
                    // earlier in the same input, the new copy is merged into it through a builder
                    // instead of replacing it, so fields set only in the first copy are kept.
                    case 98: {
                        TradeRetCode.Builder subBuilder = null;
                        if (ret_ != null) {
                            subBuilder = ret_.toBuilder();
                        }
                        ret_ = input.readMessage(TradeRetCode.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(ret_);
                            ret_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Any other tag lands here, including a known field number that arrives with a
                    // different wire type, since the switch matches on the whole tag.
                    // parseUnknownField stores the field in unknownFields; a false return, as for
                    // an end-group tag, ends the loop.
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
            // Attaching this partly filled object lets callers recover the fields read before the
            // failure through getUnfinishedMessage, as Builder.mergeFrom does.
            throw e.setUnfinishedMessage(this);
        } catch (UninitializedMessageException e) {
            // Reported to callers as an InvalidProtocolBufferException, so every failure from this
            // constructor has one exception type carrying the unfinished message.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped the same way, keeping the constructor's declared
            // exception type.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even an unfinished message carries the
            // unknown fields read up to that point.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Descriptor for this message type, held in AyersData; hashCode mixes it in and reflective
     * field access is driven by it.
     */
    public static final Descriptors.Descriptor
            getDescriptor() {
        return AyersData.internal_static_cyvavan_ayers_gateway_ClientOrderTradeRsp_descriptor;
    }

    /**
     * ensureFieldAccessorsInitialized binds the descriptor's fields to the typed accessors of this
     * class and Builder, so generic calls such as setField or getField reach the same code as the
     * named methods.
     */
    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return AyersData.internal_static_cyvavan_ayers_gateway_ClientOrderTradeRsp_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ClientOrderTradeRsp.class, Builder.class);
    }

    /**
     * Field numbers as they appear in wire tags; hashCode also mixes them in so that equal values
     * in different fields hash differently.
     */
    public static final int TRADE_ID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString, whichever form was last produced; volatile so a
     * form cached by one thread in the getters below is seen whole by others. Every other
     * Object-typed string field in this class follows the same scheme.
     */
    private volatile Object tradeId_;

    /**
     * <pre>
     * 交易id
     * </pre>
     *
     * <code>string tradeId = 1;</code>
     *
     * @return The tradeId.
     */
    @Override
    public String getTradeId() {
        // When the field still holds the bytes from parsing, decodes them once and caches the
        // String in their place, so later calls return it directly; callers see the same text
        // either way.
        Object ref = tradeId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            tradeId_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 交易id
     * </pre>
     *
     * <code>string tradeId = 1;</code>
     *
     * @return The bytes for tradeId.
     */
    @Override
    public ByteString
    getTradeIdBytes() {
        // The reverse of getTradeId: encodes a String once and caches the ByteString. Calling the
        // two getters alternately converts on every call, because each replaces the form the other
        // cached.
        Object ref = tradeId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            tradeId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int PRICE_FIELD_NUMBER = 2;
    /**
     * Plain double. writeTo tests its raw bit pattern, so 0.0 is left out of the encoding while
     * -0.0, whose sign bit is set, is written.
     */
    private double price_;

    /**
     * <pre>
     * 成交价格
     * </pre>
     *
     * <code>double price = 2;</code>
     *
     * @return The price.
     */
    @Override
    public double getPrice() {
        return price_;
    }

    public static final int QTY_FIELD_NUMBER = 3;
    /**
     * Zero is the default and is never written; a negative value is written by writeInt32 as a
     * ten-byte sign-extended varint.
     */
    private int qty_;

    /**
     * <pre>
     * 成交数量
     * </pre>
     *
     * <code>int32 qty = 3;</code>
     *
     * @return The qty.
     */
    @Override
    public int getQty() {
        return qty_;
    }

    public static final int CREATE_TIME_FIELD_NUMBER = 4;
    private volatile Object createTime_;

    /**
     * <pre>
     *时间
     * </pre>
     *
     * <code>string create_time = 4;</code>
     *
     * @return The createTime.
     */
    @Override
    public String getCreateTime() {
        // Same decode-and-cache path as getTradeId, applied to field 4.
        Object ref = createTime_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            createTime_ = s;
            return s;
        }
    }

    /**
     * <pre>
     *时间
     * </pre>
     *
     * <code>string create_time = 4;</code>
     *
     * @return The bytes for createTime.
     */
    @Override
    public ByteString
    getCreateTimeBytes() {
        Object ref = createTime_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            createTime_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int EXCH_TRADE_REF_FIELD_NUMBER = 5;
    private volatile Object exchTradeRef_;

    /**
     * <pre>
     * 成交号
     * </pre>
     *
     * <code>string exch_trade_ref = 5;</code>
     *
     * @return The exchTradeRef.
     */
    @Override
    public String getExchTradeRef() {
        Object ref = exchTradeRef_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            exchTradeRef_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 成交号
     * </pre>
     *
     * <code>string exch_trade_ref = 5;</code>
     *
     * @return The bytes for exchTradeRef.
     */
    @Override
    public ByteString
    getExchTradeRefBytes() {
        Object ref = exchTradeRef_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            exchTradeRef_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int CHARGE_FIELD_NUMBER = 6;
    /**
     * Treated like price_: left out of the encoding only when its raw bits are all zero.
     */
    private double charge_;

    /**
     * <pre>
     * 手续费用
     * </pre>
     *
     * <code>double charge = 6;</code>
     *
     * @return The charge.
     */
    @Override
    public double getCharge() {
        return charge_;
    }

    public static final int EXCHANGE_CODE_FIELD_NUMBER = 7;
    /**
     * Stores the enum's wire number rather than a constant, so numbers outside ExchangeCode read
     * from the wire are kept. writeTo skips it when it equals UNKNOWN_EXCHANGECODE's number, while
     * clear and mergeFrom treat 0 as the unset value.
     */
    private int exchangeCode_;

    /**
     * <pre>
     * 所属交易所
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.ExchangeCode exchangeCode = 7;</code>
     *
     * @return The enum numeric value on the wire for exchangeCode.
     */
    @Override
    public int getExchangeCodeValue() {
        return exchangeCode_;
    }

    /**
     * <pre>
     * 所属交易所
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.ExchangeCode exchangeCode = 7;</code>
     *
     * @return The exchangeCode.
     */
    @Override
    public ExchangeCode getExchangeCode() {
        // valueOf returns null for a number with no matching constant; mapping that to
        // UNRECOGNIZED keeps the result non-null, and getExchangeCodeValue still yields the raw
        // number.
        ExchangeCode result = ExchangeCode.valueOf(exchangeCode_);
        return result == null ? ExchangeCode.UNRECOGNIZED : result;
    }

    public static final int PRODUCT_CODE_FIELD_NUMBER = 8;
    private volatile Object productCode_;

    /**
     * <code>string productCode = 8;</code>
     *
     * @return The productCode.
     */
    @Override
    public String getProductCode() {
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
     * <code>string productCode = 8;</code>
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

    public static final int BS_FLAG_FIELD_NUMBER = 9;
    /**
     * Raw wire number for field 9, kept unchecked like exchangeCode_; writeTo skips it when it
     * equals UNKNOWN_BSFLAG's number.
     */
    private int bsFlag_;

    /**
     * <code>.cyvavan.ayers_gateway.BSFlag bsFlag = 9;</code>
     *
     * @return The enum numeric value on the wire for bsFlag.
     */
    @Override
    public int getBsFlagValue() {
        return bsFlag_;
    }

    /**
     * <code>.cyvavan.ayers_gateway.BSFlag bsFlag = 9;</code>
     *
     * @return The bsFlag.
     */
    @Override
    public BSFlag getBsFlag() {
        // Numbers with no BSFlag constant come back as UNRECOGNIZED rather than null;
        // getBsFlagValue gives the raw number.
        BSFlag result = BSFlag.valueOf(bsFlag_);
        return result == null ? BSFlag.UNRECOGNIZED : result;
    }

    public static final int BUY_BROKER_CODE_FIELD_NUMBER = 10;
    private volatile Object buyBrokerCode_;

    /**
     * <code>string buyBrokerCode = 10;</code>
     *
     * @return The buyBrokerCode.
     */
    @Override
    public String getBuyBrokerCode() {
        Object ref = buyBrokerCode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            buyBrokerCode_ = s;
            return s;
        }
    }

    /**
     * <code>string buyBrokerCode = 10;</code>
     *
     * @return The bytes for buyBrokerCode.
     */
    @Override
    public ByteString
    getBuyBrokerCodeBytes() {
        Object ref = buyBrokerCode_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            buyBrokerCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SELL_BROKER_CODE_FIELD_NUMBER = 11;
    private volatile Object sellBrokerCode_;

    /**
     * <code>string sellBrokerCode = 11;</code>
     *
     * @return The sellBrokerCode.
     */
    @Override
    public String getSellBrokerCode() {
        Object ref = sellBrokerCode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            sellBrokerCode_ = s;
            return s;
        }
    }

    /**
     * <code>string sellBrokerCode = 11;</code>
     *
     * @return The bytes for sellBrokerCode.
     */
    @Override
    public ByteString
    getSellBrokerCodeBytes() {
        Object ref = sellBrokerCode_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            sellBrokerCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int RET_FIELD_NUMBER = 12;
    /**
     * Null means field 12 is absent. getRet substitutes TradeRetCode's default instance, so hasRet
     * is the only way to tell an absent ret from a present but empty one.
     */
    private TradeRetCode ret_;

    /**
     * <pre>
     *响应（常规返回码）
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
     *
     * @return Whether the ret field is set.
     */
    @Override
    public boolean hasRet() {
        return ret_ != null;
    }

    /**
     * <pre>
     *响应（常规返回码）
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
     *
     * @return The ret.
     */
    @Override
    public TradeRetCode getRet() {
        // Never returns null, so callers can read ret's fields without a presence check.
        return ret_ == null ? TradeRetCode.getDefaultInstance() : ret_;
    }

    /**
     * <pre>
     *响应（常规返回码）
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
     */
    @Override
    public TradeRetCodeOrBuilder getRetOrBuilder() {
        // The message is immutable, so the message itself serves as the read-only view.
        return getRet();
    }

    /**
     * Cache of the isInitialized result: -1 means not yet checked, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // No field of this type is required, so the first check always stores 1 and returns true;
        // later calls return from the cached byte.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending field-number order, each only when it differs from its default,
     * then appends the unknown fields. The skip conditions must match getSerializedSize exactly,
     * or a length prefix computed from that size would not match the bytes written here.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (!isStringEmpty(tradeId_)) {
            GeneratedMessageV3.writeString(output, 1, tradeId_);
        }
        // Comparing raw bits rather than the value means -0.0 is written while 0.0 is skipped.
        if (Double.doubleToRawLongBits(price_) != 0) {
            output.writeDouble(2, price_);
        }
        if (qty_ != 0) {
            output.writeInt32(3, qty_);
        }
        if (!isStringEmpty(createTime_)) {
            GeneratedMessageV3.writeString(output, 4, createTime_);
        }
        if (!isStringEmpty(exchTradeRef_)) {
            GeneratedMessageV3.writeString(output, 5, exchTradeRef_);
        }
        if (Double.doubleToRawLongBits(charge_) != 0) {
            output.writeDouble(6, charge_);
        }
        // Skipped when the number equals UNKNOWN_EXCHANGECODE's number, so that value never
        // appears on the wire and reads back as the default.
        if (exchangeCode_ != ExchangeCode.UNKNOWN_EXCHANGECODE.getNumber()) {
            output.writeEnum(7, exchangeCode_);
        }
        if (!isStringEmpty(productCode_)) {
            GeneratedMessageV3.writeString(output, 8, productCode_);
        }
        if (bsFlag_ != BSFlag.UNKNOWN_BSFLAG.getNumber()) {
            output.writeEnum(9, bsFlag_);
        }
        if (!isStringEmpty(buyBrokerCode_)) {
            GeneratedMessageV3.writeString(output, 10, buyBrokerCode_);
        }
        if (!isStringEmpty(sellBrokerCode_)) {
            GeneratedMessageV3.writeString(output, 11, sellBrokerCode_);
        }
        // Presence is decided by null, not by content, so a ret that was set to an empty
        // TradeRetCode is still written with its tag.
        if (ret_ != null) {
            output.writeMessage(12, getRet());
        }
        // Unknown fields from parsing are written last and unchanged, so passing a message through
        // keeps data this class cannot interpret.
        unknownFields.writeTo(output);
    }

    /**
     * Computes the byte count by the same skip rules as writeTo and caches it in memoizedSize,
     * where -1 means not yet computed. Example: a message whose only non-default field is qty = 5
     * costs one tag byte (24) plus one varint byte, 2 bytes in all.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!isStringEmpty(tradeId_)) {
            size += GeneratedMessageV3.computeStringSize(1, tradeId_);
        }
        if (Double.doubleToRawLongBits(price_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(2, price_);
        }
        if (qty_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(3, qty_);
        }
        if (!isStringEmpty(createTime_)) {
            size += GeneratedMessageV3.computeStringSize(4, createTime_);
        }
        if (!isStringEmpty(exchTradeRef_)) {
            size += GeneratedMessageV3.computeStringSize(5, exchTradeRef_);
        }
        if (Double.doubleToRawLongBits(charge_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(6, charge_);
        }
        if (exchangeCode_ != ExchangeCode.UNKNOWN_EXCHANGECODE.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(7, exchangeCode_);
        }
        if (!isStringEmpty(productCode_)) {
            size += GeneratedMessageV3.computeStringSize(8, productCode_);
        }
        if (bsFlag_ != BSFlag.UNKNOWN_BSFLAG.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(9, bsFlag_);
        }
        if (!isStringEmpty(buyBrokerCode_)) {
            size += GeneratedMessageV3.computeStringSize(10, buyBrokerCode_);
        }
        if (!isStringEmpty(sellBrokerCode_)) {
            size += GeneratedMessageV3.computeStringSize(11, sellBrokerCode_);
        }
        if (ret_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(12, getRet());
        }
        size += unknownFields.getSerializedSize();
        // Caching is sound because the fields that feed the size do not change once the message is
        // built.
        memoizedSize = size;
        return size;
    }

    /**
     * Compares field by field through the getters, so a String form and a ByteString form of the
     * same text are equal. Objects of another class fall back to the superclass comparison.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClientOrderTradeRsp)) {
            return super.equals(obj);
        }
        ClientOrderTradeRsp other = (ClientOrderTradeRsp) obj;

        if (!getTradeId()
                .equals(other.getTradeId())) {
            return false;
        }
        // Doubles are compared by their long bits: NaN equals NaN, while 0.0 and -0.0 are unequal,
        // keeping equals in step with hashCode.
        if (Double.doubleToLongBits(getPrice())
                != Double.doubleToLongBits(
                other.getPrice())) {
            return false;
        }
        if (getQty()
                != other.getQty()) {
            return false;
        }
        if (!getCreateTime()
                .equals(other.getCreateTime())) {
            return false;
        }
        if (!getExchTradeRef()
                .equals(other.getExchTradeRef())) {
            return false;
        }
        if (Double.doubleToLongBits(getCharge())
                != Double.doubleToLongBits(
                other.getCharge())) {
            return false;
        }
        // Enums are compared by raw number, so two different unrecognised numbers stay unequal
        // even though both read back as UNRECOGNIZED.
        if (exchangeCode_ != other.exchangeCode_) {
            return false;
        }
        if (!getProductCode()
                .equals(other.getProductCode())) {
            return false;
        }
        if (bsFlag_ != other.bsFlag_) {
            return false;
        }
        if (!getBuyBrokerCode()
                .equals(other.getBuyBrokerCode())) {
            return false;
        }
        if (!getSellBrokerCode()
                .equals(other.getSellBrokerCode())) {
            return false;
        }
        // Presence of ret must match first; an absent ret and a set but empty one are unequal even
        // though getRet returns an empty message for both.
        if (hasRet() != other.hasRet()) {
            return false;
        }
        if (hasRet()) {
            if (!getRet()
                    .equals(other.getRet())) {
                return false;
            }
        }
        // Unknown fields count too, so two messages parsed from inputs that differ only in fields
        // this class ignores are unequal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the descriptor, then each field's number and value, into a running hash using the same
     * getters and long-bit forms as equals, so equal messages hash equally.
     */
    @Override
    public int hashCode() {
        // Zero stands for not yet computed, so a hash that works out to exactly 0 is recomputed on
        // each call, with the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + TRADE_ID_FIELD_NUMBER;
        hash = (53 * hash) + getTradeId().hashCode();
        hash = (37 * hash) + PRICE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getPrice()));
        hash = (37 * hash) + QTY_FIELD_NUMBER;
        hash = (53 * hash) + getQty();
        hash = (37 * hash) + CREATE_TIME_FIELD_NUMBER;
        hash = (53 * hash) + getCreateTime().hashCode();
        hash = (37 * hash) + EXCH_TRADE_REF_FIELD_NUMBER;
        hash = (53 * hash) + getExchTradeRef().hashCode();
        hash = (37 * hash) + CHARGE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getCharge()));
        hash = (37 * hash) + EXCHANGE_CODE_FIELD_NUMBER;
        hash = (53 * hash) + exchangeCode_;
        hash = (37 * hash) + PRODUCT_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getProductCode().hashCode();
        hash = (37 * hash) + BS_FLAG_FIELD_NUMBER;
        hash = (53 * hash) + bsFlag_;
        hash = (37 * hash) + BUY_BROKER_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getBuyBrokerCode().hashCode();
        hash = (37 * hash) + SELL_BROKER_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getSellBrokerCode().hashCode();
        // ret contributes only when present, matching the presence check in equals.
        if (hasRet()) {
            hash = (37 * hash) + RET_FIELD_NUMBER;
            hash = (53 * hash) + getRet().hashCode();
        }
        // Unknown fields are mixed in last, matching their comparison in equals.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each byte-based parseFrom overload hands its input to PARSER, which runs the stream
     * constructor; malformed or truncated data throws InvalidProtocolBufferException, and the
     * overloads with a registry pass it on for the ret field and unknown fields.
     */
    public static ClientOrderTradeRsp parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ClientOrderTradeRsp parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ClientOrderTradeRsp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ClientOrderTradeRsp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ClientOrderTradeRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ClientOrderTradeRsp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * parseWithIOException lets plain I/O failures from the stream reach the caller as IOException
     * rather than wrapping them.
     */
    public static ClientOrderTradeRsp parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ClientOrderTradeRsp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages written
     * one after another can be read back in turn; returns null when the stream is already at its
     * end.
     */
    public static ClientOrderTradeRsp parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static ClientOrderTradeRsp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Consumes input until the stream ends or an end-group tag appears, so a caller with more data
     * after the message must limit the stream first.
     */
    public static ClientOrderTradeRsp parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ClientOrderTradeRsp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the default instance, which toBuilder turns into a fresh empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies prototype's non-default fields into a new builder, so the result builds a message
     * equal to prototype.
     */
    public static Builder newBuilder(ClientOrderTradeRsp prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance gets a plain new Builder since there is nothing to copy; any other
     * message is merged in, so its default-valued fields stay at the builder's own defaults, which
     * are the same.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message is edited as a nested field inside another builder; the parent is
     * told of changes through onChanged.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code cyvavan.ayers_gateway.ClientOrderTradeRsp}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:cyvavan.ayers_gateway.ClientOrderTradeRsp)
            ClientOrderTradeRspOrBuilder {
        /**
         * Same descriptor as the message class. The Builder keeps its own copy of every field,
         * starting from the same defaults as the message constructor, and buildPartial copies them
         * into a new immutable message.
         */
        public static final Descriptors.Descriptor
                getDescriptor() {
            return AyersData.internal_static_cyvavan_ayers_gateway_ClientOrderTradeRsp_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return AyersData.internal_static_cyvavan_ayers_gateway_ClientOrderTradeRsp_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ClientOrderTradeRsp.class, Builder.class);
        }

        /**
         * Creates an unlinked builder; only newBuilderForType(parent) attaches a parent that
         * receives change notifications.
         */
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }

        /**
         * Resets every field to the value the message constructor uses, so the next build equals
         * the default instance.
         */
        @Override
        public Builder clear() {
            // The superclass clear also drops any unknown fields merged in earlier.
            super.clear();
            tradeId_ = "";

            price_ = 0D;

            qty_ = 0;

            createTime_ = "";

            exchTradeRef_ = "";

            charge_ = 0D;

            exchangeCode_ = 0;

            productCode_ = "";

            bsFlag_ = 0;

            buyBrokerCode_ = "";

            sellBrokerCode_ = "";

            // retBuilder_ is dropped rather than cleared, so a TradeRetCode.Builder handed out
            // earlier by getRetBuilder is no longer linked to this builder.
            if (retBuilder_ == null) {
                ret_ = null;
            } else {
                ret_ = null;
                retBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return AyersData.internal_static_cyvavan_ayers_gateway_ClientOrderTradeRsp_descriptor;
        }

        @Override
        public ClientOrderTradeRsp getDefaultInstanceForType() {
            return ClientOrderTradeRsp.getDefaultInstance();
        }

        /**
         * isInitialized on the result is always true here, so build never throws and returns the
         * same message buildPartial would.
         */
        @Override
        public ClientOrderTradeRsp build() {
            ClientOrderTradeRsp result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies fields by reference, including whichever String or ByteString form a string field
         * holds; later setters on this builder replace its references and leave the built message
         * untouched, so the builder stays usable.
         */
        @Override
        public ClientOrderTradeRsp buildPartial() {
            ClientOrderTradeRsp result = new ClientOrderTradeRsp(this);
            result.tradeId_ = tradeId_;
            result.price_ = price_;
            result.qty_ = qty_;
            result.createTime_ = createTime_;
            result.exchTradeRef_ = exchTradeRef_;
            result.charge_ = charge_;
            result.exchangeCode_ = exchangeCode_;
            result.productCode_ = productCode_;
            result.bsFlag_ = bsFlag_;
            result.buyBrokerCode_ = buyBrokerCode_;
            result.sellBrokerCode_ = sellBrokerCode_;
            // With a nested builder in use, its current state is built into a fresh TradeRetCode;
            // otherwise the stored message, or null when ret is unset, is shared.
            if (retBuilder_ == null) {
                result.ret_ = ret_;
            } else {
                result.ret_ = retBuilder_.build();
            }
            // onBuilt marks the builder clean, so the next change is reported to a parent builder
            // again.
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
         * Uses the typed merge for this class and the generic descriptor-driven merge for any
         * other message type.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof ClientOrderTradeRsp) {
                return mergeFrom((ClientOrderTradeRsp) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Copies only the fields of other that are non-default, so a default value in other never
         * overwrites a set value here. Example: merging a message with qty 0 and price 12.5 into a
         * builder holding qty 100 leaves qty at 100 and sets price to 12.5.
         */
        public Builder mergeFrom(ClientOrderTradeRsp other) {
            // The shared default instance has nothing to copy, so merging it changes nothing and
            // skips the change notification.
            if (other == ClientOrderTradeRsp.getDefaultInstance()) {
                return this;
            }
            // Calling getTradeId on other may decode and cache its bytes as a side effect; the raw
            // field is then copied, keeping whichever form other now holds.
            if (!other.getTradeId().isEmpty()) {
                tradeId_ = other.tradeId_;
                onChanged();
            }
            if (other.getPrice() != 0D) {
                setPrice(other.getPrice());
            }
            if (other.getQty() != 0) {
                setQty(other.getQty());
            }
            if (!other.getCreateTime().isEmpty()) {
                createTime_ = other.createTime_;
                onChanged();
            }
            if (!other.getExchTradeRef().isEmpty()) {
                exchTradeRef_ = other.exchTradeRef_;
                onChanged();
            }
            if (other.getCharge() != 0D) {
                setCharge(other.getCharge());
            }
            // Enum fields are tested against 0 on their raw numbers, so an unrecognised number in
            // other is copied as is.
            if (other.exchangeCode_ != 0) {
                setExchangeCodeValue(other.getExchangeCodeValue());
            }
            if (!other.getProductCode().isEmpty()) {
                productCode_ = other.productCode_;
                onChanged();
            }
            if (other.bsFlag_ != 0) {
                setBsFlagValue(other.getBsFlagValue());
            }
            if (!other.getBuyBrokerCode().isEmpty()) {
                buyBrokerCode_ = other.buyBrokerCode_;
                onChanged();
            }
            if (!other.getSellBrokerCode().isEmpty()) {
                sellBrokerCode_ = other.sellBrokerCode_;
                onChanged();
            }
            // ret is merged recursively rather than replaced, so fields set only in this builder's
            // ret survive.
            if (other.hasRet()) {
                mergeRet(other.getRet());
            }
            // Combines other's unknown fields with those already held here.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * No field is required, so any builder state can be built.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a complete message first and merges it in, so fields this builder holds that the
         * input leaves at default keep their values.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            ClientOrderTradeRsp parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // getUnfinishedMessage returns the object the stream constructor attached before
                // throwing, holding the fields read up to the error.
                parsedMessage = (ClientOrderTradeRsp) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing failed, so the builder is left holding whatever was read
                // before the failure when the exception reaches the caller.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Starts as the empty string; holds a String after setTradeId or a ByteString after
         * setTradeIdBytes, and switches form lazily in the getters like the message's own field.
         */
        private Object tradeId_ = "";

        /**
         * <pre>
         * 交易id
         * </pre>
         *
         * <code>string tradeId = 1;</code>
         *
         * @return The tradeId.
         */
        public String getTradeId() {
            Object ref = tradeId_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                tradeId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 交易id
         * </pre>
         *
         * <code>string tradeId = 1;</code>
         *
         * @return The bytes for tradeId.
         */
        public ByteString
        getTradeIdBytes() {
            Object ref = tradeId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                tradeId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 交易id
         * </pre>
         *
         * <code>string tradeId = 1;</code>
         *
         * @param value The tradeId to set.
         * @return This builder for chaining.
         */
        public Builder setTradeId(
                String value) {
            // Null is rejected because the empty string, not null, means unset; clearTradeId is
            // the way to reset the field.
            if (value == null) {
                throw new NullPointerException();
            }

            tradeId_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 交易id
         * </pre>
         *
         * <code>string tradeId = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTradeId() {

            // Takes the default instance's value, the empty string, so the field is left out of
            // the encoding again.
            tradeId_ = getDefaultInstance().getTradeId();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 交易id
         * </pre>
         *
         * <code>string tradeId = 1;</code>
         *
         * @param value The bytes for tradeId to set.
         * @return This builder for chaining.
         */
        public Builder setTradeIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 with IllegalArgumentException, the same rule
            // the parser enforces through readStringRequireUtf8, so the stored bytes decode back
            // to the same text.
            checkByteStringIsUtf8(value);

            tradeId_ = value;
            onChanged();
            return this;
        }

        private double price_;

        /**
         * <pre>
         * 成交价格
         * </pre>
         *
         * <code>double price = 2;</code>
         *
         * @return The price.
         */
        @Override
        public double getPrice() {
            return price_;
        }

        /**
         * <pre>
         * 成交价格
         * </pre>
         *
         * <code>double price = 2;</code>
         *
         * @param value The price to set.
         * @return This builder for chaining.
         */
        public Builder setPrice(double value) {

            // Any double is accepted, NaN and infinities included; 0.0 set here is not written on
            // the wire because it equals the default.
            price_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 成交价格
         * </pre>
         *
         * <code>double price = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPrice() {

            price_ = 0D;
            onChanged();
            return this;
        }

        private int qty_;

        /**
         * <pre>
         * 成交数量
         * </pre>
         *
         * <code>int32 qty = 3;</code>
         *
         * @return The qty.
         */
        @Override
        public int getQty() {
            return qty_;
        }

        /**
         * <pre>
         * 成交数量
         * </pre>
         *
         * <code>int32 qty = 3;</code>
         *
         * @param value The qty to set.
         * @return This builder for chaining.
         */
        public Builder setQty(int value) {

            // Setting 0 makes the field indistinguishable from unset once built, since scalar
            // fields here carry no presence flag.
            qty_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 成交数量
         * </pre>
         *
         * <code>int32 qty = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearQty() {

            qty_ = 0;
            onChanged();
            return this;
        }

        private Object createTime_ = "";

        /**
         * <pre>
         *时间
         * </pre>
         *
         * <code>string create_time = 4;</code>
         *
         * @return The createTime.
         */
        public String getCreateTime() {
            Object ref = createTime_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                createTime_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         *时间
         * </pre>
         *
         * <code>string create_time = 4;</code>
         *
         * @return The bytes for createTime.
         */
        public ByteString
        getCreateTimeBytes() {
            Object ref = createTime_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                createTime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         *时间
         * </pre>
         *
         * <code>string create_time = 4;</code>
         *
         * @param value The createTime to set.
         * @return This builder for chaining.
         */
        public Builder setCreateTime(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            createTime_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *时间
         * </pre>
         *
         * <code>string create_time = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCreateTime() {

            createTime_ = getDefaultInstance().getCreateTime();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *时间
         * </pre>
         *
         * <code>string create_time = 4;</code>
         *
         * @param value The bytes for createTime to set.
         * @return This builder for chaining.
         */
        public Builder setCreateTimeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            createTime_ = value;
            onChanged();
            return this;
        }

        private Object exchTradeRef_ = "";

        /**
         * <pre>
         * 成交号
         * </pre>
         *
         * <code>string exch_trade_ref = 5;</code>
         *
         * @return The exchTradeRef.
         */
        public String getExchTradeRef() {
            Object ref = exchTradeRef_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                exchTradeRef_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 成交号
         * </pre>
         *
         * <code>string exch_trade_ref = 5;</code>
         *
         * @return The bytes for exchTradeRef.
         */
        public ByteString
        getExchTradeRefBytes() {
            Object ref = exchTradeRef_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                exchTradeRef_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 成交号
         * </pre>
         *
         * <code>string exch_trade_ref = 5;</code>
         *
         * @param value The exchTradeRef to set.
         * @return This builder for chaining.
         */
        public Builder setExchTradeRef(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            exchTradeRef_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 成交号
         * </pre>
         *
         * <code>string exch_trade_ref = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearExchTradeRef() {

            exchTradeRef_ = getDefaultInstance().getExchTradeRef();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 成交号
         * </pre>
         *
         * <code>string exch_trade_ref = 5;</code>
         *
         * @param value The bytes for exchTradeRef to set.
         * @return This builder for chaining.
         */
        public Builder setExchTradeRefBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            exchTradeRef_ = value;
            onChanged();
            return this;
        }

        private double charge_;

        /**
         * <pre>
         * 手续费用
         * </pre>
         *
         * <code>double charge = 6;</code>
         *
         * @return The charge.
         */
        @Override
        public double getCharge() {
            return charge_;
        }

        /**
         * <pre>
         * 手续费用
         * </pre>
         *
         * <code>double charge = 6;</code>
         *
         * @param value The charge to set.
         * @return This builder for chaining.
         */
        public Builder setCharge(double value) {

            charge_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 手续费用
         * </pre>
         *
         * <code>double charge = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCharge() {

            charge_ = 0D;
            onChanged();
            return this;
        }

        private int exchangeCode_ = 0;

        /**
         * <pre>
         * 所属交易所
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchangeCode = 7;</code>
         *
         * @return The enum numeric value on the wire for exchangeCode.
         */
        @Override
        public int getExchangeCodeValue() {
            return exchangeCode_;
        }

        /**
         * <pre>
         * 所属交易所
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchangeCode = 7;</code>
         *
         * @param value The enum numeric value on the wire for exchangeCode to set.
         * @return This builder for chaining.
         */
        public Builder setExchangeCodeValue(int value) {
            // Takes any int without checking it against ExchangeCode, so numbers unknown to this
            // code can be set; getExchangeCode then returns UNRECOGNIZED while the number is still
            // written.
            exchangeCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 所属交易所
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchangeCode = 7;</code>
         *
         * @return The exchangeCode.
         */
        @Override
        public ExchangeCode getExchangeCode() {
            ExchangeCode result = ExchangeCode.valueOf(exchangeCode_);
            return result == null ? ExchangeCode.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         * 所属交易所
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchangeCode = 7;</code>
         *
         * @param value The exchangeCode to set.
         * @return This builder for chaining.
         */
        public Builder setExchangeCode(ExchangeCode value) {
            // Stores the constant's wire number; null is rejected because the field has no null
            // state, and clearExchangeCode is the way to reset it.
            if (value == null) {
                throw new NullPointerException();
            }

            exchangeCode_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 所属交易所
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchangeCode = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearExchangeCode() {

            // Resets to number 0, the value mergeFrom treats as unset.
            exchangeCode_ = 0;
            onChanged();
            return this;
        }

        private Object productCode_ = "";

        /**
         * <code>string productCode = 8;</code>
         *
         * @return The productCode.
         */
        public String getProductCode() {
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
         * <code>string productCode = 8;</code>
         *
         * @return The bytes for productCode.
         */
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
         * <code>string productCode = 8;</code>
         *
         * @param value The productCode to set.
         * @return This builder for chaining.
         */
        public Builder setProductCode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            productCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string productCode = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearProductCode() {

            productCode_ = getDefaultInstance().getProductCode();
            onChanged();
            return this;
        }

        /**
         * <code>string productCode = 8;</code>
         *
         * @param value The bytes for productCode to set.
         * @return This builder for chaining.
         */
        public Builder setProductCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            productCode_ = value;
            onChanged();
            return this;
        }

        private int bsFlag_ = 0;

        /**
         * <code>.cyvavan.ayers_gateway.BSFlag bsFlag = 9;</code>
         *
         * @return The enum numeric value on the wire for bsFlag.
         */
        @Override
        public int getBsFlagValue() {
            return bsFlag_;
        }

        /**
         * <code>.cyvavan.ayers_gateway.BSFlag bsFlag = 9;</code>
         *
         * @param value The enum numeric value on the wire for bsFlag to set.
         * @return This builder for chaining.
         */
        public Builder setBsFlagValue(int value) {
            // Like setExchangeCodeValue, stores any number unchecked against BSFlag.
            bsFlag_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.BSFlag bsFlag = 9;</code>
         *
         * @return The bsFlag.
         */
        @Override
        public BSFlag getBsFlag() {
            BSFlag result = BSFlag.valueOf(bsFlag_);
            return result == null ? BSFlag.UNRECOGNIZED : result;
        }

        /**
         * <code>.cyvavan.ayers_gateway.BSFlag bsFlag = 9;</code>
         *
         * @param value The bsFlag to set.
         * @return This builder for chaining.
         */
        public Builder setBsFlag(BSFlag value) {
            if (value == null) {
                throw new NullPointerException();
            }

            bsFlag_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.BSFlag bsFlag = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearBsFlag() {

            bsFlag_ = 0;
            onChanged();
            return this;
        }

        private Object buyBrokerCode_ = "";

        /**
         * <code>string buyBrokerCode = 10;</code>
         *
         * @return The buyBrokerCode.
         */
        public String getBuyBrokerCode() {
            Object ref = buyBrokerCode_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                buyBrokerCode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string buyBrokerCode = 10;</code>
         *
         * @return The bytes for buyBrokerCode.
         */
        public ByteString
        getBuyBrokerCodeBytes() {
            Object ref = buyBrokerCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                buyBrokerCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string buyBrokerCode = 10;</code>
         *
         * @param value The buyBrokerCode to set.
         * @return This builder for chaining.
         */
        public Builder setBuyBrokerCode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            buyBrokerCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string buyBrokerCode = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearBuyBrokerCode() {

            buyBrokerCode_ = getDefaultInstance().getBuyBrokerCode();
            onChanged();
            return this;
        }

        /**
         * <code>string buyBrokerCode = 10;</code>
         *
         * @param value The bytes for buyBrokerCode to set.
         * @return This builder for chaining.
         */
        public Builder setBuyBrokerCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            buyBrokerCode_ = value;
            onChanged();
            return this;
        }

        private Object sellBrokerCode_ = "";

        /**
         * <code>string sellBrokerCode = 11;</code>
         *
         * @return The sellBrokerCode.
         */
        public String getSellBrokerCode() {
            Object ref = sellBrokerCode_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                sellBrokerCode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string sellBrokerCode = 11;</code>
         *
         * @return The bytes for sellBrokerCode.
         */
        public ByteString
        getSellBrokerCodeBytes() {
            Object ref = sellBrokerCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                sellBrokerCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string sellBrokerCode = 11;</code>
         *
         * @param value The sellBrokerCode to set.
         * @return This builder for chaining.
         */
        public Builder setSellBrokerCode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            sellBrokerCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string sellBrokerCode = 11;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSellBrokerCode() {

            sellBrokerCode_ = getDefaultInstance().getSellBrokerCode();
            onChanged();
            return this;
        }

        /**
         * <code>string sellBrokerCode = 11;</code>
         *
         * @param value The bytes for sellBrokerCode to set.
         * @return This builder for chaining.
         */
        public Builder setSellBrokerCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            sellBrokerCode_ = value;
            onChanged();
            return this;
        }

        /**
         * At most one of these holds ret at a time: ret_ keeps the value until getRetFieldBuilder
         * creates retBuilder_, which then takes it over while ret_ is set to null. Every ret
         * accessor below checks retBuilder_ first for that reason.
         */
        private TradeRetCode ret_;
        private SingleFieldBuilderV3<
                TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder> retBuilder_;

        /**
         * <pre>
         *响应（常规返回码）
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
         *
         * @return Whether the ret field is set.
         */
        public boolean hasRet() {
            // A nested builder counts as set even if nothing was written into it, so calling
            // getRetBuilder alone makes ret present in the next built message.
            return retBuilder_ != null || ret_ != null;
        }

        /**
         * <pre>
         *响应（常规返回码）
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
         *
         * @return The ret.
         */
        public TradeRetCode getRet() {
            if (retBuilder_ == null) {
                return ret_ == null ? TradeRetCode.getDefaultInstance() : ret_;
            } else {
                // getMessage builds the nested builder's current state, so the result reflects
                // edits made through getRetBuilder.
                return retBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         *响应（常规返回码）
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
         */
        public Builder setRet(TradeRetCode value) {
            // On the plain path the null check and onChanged happen here; in builder mode
            // retBuilder_.setMessage takes over both.
            if (retBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ret_ = value;
                onChanged();
            } else {
                retBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <pre>
         *响应（常规返回码）
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
         */
        public Builder setRet(
                TradeRetCode.Builder builderForValue) {
            // Builds builderForValue immediately, so later changes to that builder do not reach
            // this one.
            if (retBuilder_ == null) {
                ret_ = builderForValue.build();
                onChanged();
            } else {
                retBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <pre>
         *响应（常规返回码）
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
         */
        public Builder mergeRet(TradeRetCode value) {
            // When ret is already present, value is merged over it by TradeRetCode's own merge
            // rules; otherwise value is stored as is. In builder mode retBuilder_ performs the
            // same merge.
            if (retBuilder_ == null) {
                if (ret_ != null) {
                    ret_ =
                            TradeRetCode.newBuilder(ret_).mergeFrom(value).buildPartial();
                } else {
                    ret_ = value;
                }
                onChanged();
            } else {
                retBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <pre>
         *响应（常规返回码）
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
         */
        public Builder clearRet() {
            // Dropping retBuilder_ detaches any TradeRetCode.Builder obtained from getRetBuilder,
            // so later edits through it no longer reach this builder.
            if (retBuilder_ == null) {
                ret_ = null;
                onChanged();
            } else {
                ret_ = null;
                retBuilder_ = null;
            }

            return this;
        }

        /**
         * <pre>
         *响应（常规返回码）
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
         */
        public TradeRetCode.Builder getRetBuilder() {

            // onChanged is called first because the returned nested builder lets the caller change
            // ret at any time without going through this builder's setters. It stays linked, so
            // its edits appear in later builds until clearRet or clear.
            onChanged();
            return getRetFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         *响应（常规返回码）
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
         */
        @Override
        public TradeRetCodeOrBuilder getRetOrBuilder() {
            // Returns the live nested builder when one exists, so the view reflects pending edits
            // without building a message.
            if (retBuilder_ != null) {
                return retBuilder_.getMessageOrBuilder();
            } else {
                return ret_ == null ?
                        TradeRetCode.getDefaultInstance() : ret_;
            }
        }

        /**
         * <pre>
         *响应（常规返回码）
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
         */
        private SingleFieldBuilderV3<
                TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder>
        getRetFieldBuilder() {
            // Created lazily from the current ret, or the default instance if unset, with this
            // builder as parent; passing isClean lets it start in the same clean state as this
            // builder.
            if (retBuilder_ == null) {
                retBuilder_ = new SingleFieldBuilderV3<>(
                        getRet(),
                        getParentForChildren(),
                        isClean());
                // From here on retBuilder_ alone owns the value, so a leftover ret_ cannot
                // disagree with it.
                ret_ = null;
            }
            return retBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:cyvavan.ayers_gateway.ClientOrderTradeRsp)
    }

    // @@protoc_insertion_point(class_scope:cyvavan.ayers_gateway.ClientOrderTradeRsp)
    private static final ClientOrderTradeRsp DEFAULT_INSTANCE;

    static {
        // Shared empty message made once at class load; getDefaultInstance, newBuilder and the
        // identity checks in toBuilder and mergeFrom rely on it being this single object.
        DEFAULT_INSTANCE = new ClientOrderTradeRsp();
    }

    public static ClientOrderTradeRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Holds no state, so one instance serves all callers; every parseFrom path ends in
     * parsePartialFrom, which runs the private stream constructor.
     */
    private static final Parser<ClientOrderTradeRsp>
            PARSER = new AbstractParser<ClientOrderTradeRsp>() {
        @Override
        public ClientOrderTradeRsp parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ClientOrderTradeRsp(input, extensionRegistry);
        }
    };

    /**
     * Gives other code the same parser used by the static parseFrom methods, in the way this class
     * reads field 12 with TradeRetCode.parser().
     */
    public static Parser<ClientOrderTradeRsp> parser() {
        return PARSER;
    }

    @Override
    public Parser<ClientOrderTradeRsp> getParserForType() {
        return PARSER;
    }

    /**
     * Returns the shared default instance, the same object getDefaultInstance returns.
     */
    @Override
    public ClientOrderTradeRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
