/*
 * Holds one trade record as an immutable protobuf message and converts it to and from the protobuf
 * wire format. The record has eleven scalar fields and an optional nested TradeRetCode. Incoming
 * bytes pass through the static parseFrom overloads or PARSER into the private stream constructor,
 * which reads tags until input ends. Outgoing bytes come from writeTo, whose skip rules
 * getSerializedSize must match exactly. Values are assembled in the nested Builder, whose
 * buildPartial copies its fields into a new message; toBuilder and newBuilder go the other way.
 * String fields hold either a String or a ByteString and switch form lazily on access, and size
 * and hash are cached after first use, so an instance must never change once built.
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
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Protobuf type {@code cyvavan.ayers_gateway.MultiOrderTradeRsp}
 */
public final class MultiOrderTradeRsp extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:cyvavan.ayers_gateway.MultiOrderTradeRsp)
        MultiOrderTradeRspOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use MultiOrderTradeRsp.newBuilder() to construct.
    private MultiOrderTradeRsp(GeneratedMessageV3.Builder<?> builder) {
        // The base constructor takes only the unknown fields from the builder; buildPartial
        // assigns every declared field on the new instance after this returns.
        super(builder);
    }

    /**
     * Puts every string field at the empty string and both enums at number 0, so a fresh instance
     * matches the defaults that writeTo skips. Doubles and qty_ rely on Java zero initialization,
     * and ret_ stays null, which hasRet reads as unset. This constructor creates DEFAULT_INSTANCE
     * and also gives the stream constructor its starting state.
     */
    private MultiOrderTradeRsp() {
        tradeId_ = "";
        createTime_ = "";
        exchTradeRef_ = "";
        exchangeCode_ = 0;
        productCode_ = "";
        bsFlag_ = 0;
        buyBrokerCode_ = "";
        sellBrokerCode_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            GeneratedMessageV3.UnusedPrivateParameter unused) {
        // Reflective factory the protobuf runtime calls when it needs an empty instance of this
        // type; the parameter only limits who can call it.
        return new MultiOrderTradeRsp();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        // Collects tags this class does not declare during parsing; writeTo appends them again, so
        // fields from a newer schema survive a parse and re-serialize cycle.
        return this.unknownFields;
    }

    private MultiOrderTradeRsp(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starts from the defaults so any field missing from the input keeps its default value
        // instead of being left unset.
        this();
        // A null registry fails here at once; otherwise the registry is only passed on to nested
        // message parsing and to parseUnknownField.
        Objects.requireNonNull(extensionRegistry);
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        // The loop ends on tag 0 (end of input) or when parseUnknownField reports an end-group
        // tag.
        boolean done = false;
        try {
            while (!done) {
                // Each tag packs the field number and wire type as (field << 3) | type. For
                // example, 10 is field 1 with type 2 (length-delimited), 17 is field 2 with type 1
                // (fixed 64-bit), and 24 is field 3 with type 0 (varint).
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 only when the input is used up, which is the normal end of
                    // a message without a length limit.
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // Throws InvalidProtocolBufferException on bytes that are not valid UTF-8,
                        // so every string field parsed here holds decodable text.
                        String s = input.readStringRequireUtf8();

                        tradeId_ = s;
                        break;
                    }
                    // If the field occurs more than once, each later read overwrites the earlier
                    // one, so the last value in the stream wins; the same holds for every scalar
                    // case below.
                    case 17: {
                        price_ = input.readDouble();
                        break;
                    }
                    case 24: {

                        // Field 3 arrives as a varint and is read as a 32-bit int; negative values
                        // are sign-extended to ten bytes on the wire.
                        qty_ = input.readInt32();
                        break;
                    }
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        createTime_ = s;
                        break;
                    }
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        exchTradeRef_ = s;
                        break;
                    }
                    case 49: {

                        // Tag 49 is field 6, (6 << 3) | 1, a fixed 64-bit double like price.
                        charge_ = input.readDouble();
                        break;
                    }
                    case 56: {
                        // Stores the raw number without checking it against ExchangeCode. A number
                        // this build does not define is kept, reported as UNRECOGNIZED by
                        // getExchangeCode, returned unchanged by getExchangeCodeValue, and written
                        // back by writeTo.
                        int rawValue = input.readEnum();

                        exchangeCode_ = rawValue;
                        break;
                    }
                    case 66: {
                        String s = input.readStringRequireUtf8();

                        productCode_ = s;
                        break;
                    }
                    case 72: {
                        int rawValue = input.readEnum();

                        // Same raw storage as exchange code: an undefined BSFlag number is kept as
                        // is and shows up as UNRECOGNIZED only through getBsFlag.
                        bsFlag_ = rawValue;
                        break;
                    }
                    case 82: {
                        String s = input.readStringRequireUtf8();

                        buyBrokerCode_ = s;
                        break;
                    }
                    case 90: {
                        String s = input.readStringRequireUtf8();

                        sellBrokerCode_ = s;
                        break;
                    }
                    case 98: {
                        // When field 12 has already appeared in this stream, the new occurrence is
                        // merged into the earlier value field by field instead of replacing it.
                        // This follows the wire rule for repeated embedded messages.
                        TradeRetCode.Builder subBuilder = null;
                        if (ret_ != null) {
                            subBuilder = ret_.toBuilder();
                        }
                        // Reads a length prefix and then parses exactly that many bytes as a
                        // TradeRetCode through its own parser.
                        ret_ = input.readMessage(TradeRetCode.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(ret_);
                            // buildPartial skips the initialization check, so the merged nested
                            // value is accepted even if incomplete.
                            ret_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    default: {
                        // Unknown tags are copied into unknownFields. A false return means an
                        // end-group tag was met, which ends this message.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so Builder.mergeFrom can recover the fields read
            // before the error.
            throw e.setUnfinishedMessage(this);
        } catch (UninitializedMessageException e) {
            // Converts a missing-required-field failure from a nested parse into the same
            // exception type as other parse errors.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain stream failures are wrapped, so every failure leaves this constructor as
            // InvalidProtocolBufferException carrying the unfinished message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even the unfinished message attached to an
            // exception carries the unknown fields gathered so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // Comes from the file-level descriptor holder for this schema; reflection, the accessor
        // table and hashCode all use it.
        return AyersData.internal_static_cyvavan_ayers_gateway_MultiOrderTradeRsp_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // On first use this binds reflective accessors to this class and its Builder; later calls
        // return the same table.
        return AyersData.internal_static_cyvavan_ayers_gateway_MultiOrderTradeRsp_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        MultiOrderTradeRsp.class, Builder.class);
    }

    /**
     * The field-number constants are mixed into hashCode before each field value.
     */
    public static final int TRADE_ID_FIELD_NUMBER = 1;
    /**
     * Holds a String or a UTF-8 ByteString. It is volatile so that the representation swap done by
     * the getters below reaches other threads. The swap changes only the form, never the text.
     */
    private volatile Object tradeId_;

    /**
     * <pre>
     * 编号
     * </pre>
     *
     * <code>string trade_id = 1;</code>
     *
     * @return The tradeId.
     */
    @Override
    public String getTradeId() {
        // After parsing, the field holds the String read by readStringRequireUtf8. If it holds a
        // ByteString, for example one copied from a builder through setTradeIdBytes, the first
        // call decodes it and caches the String.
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
     * 编号
     * </pre>
     *
     * <code>string trade_id = 1;</code>
     *
     * @return The bytes for tradeId.
     */
    @Override
    public ByteString
    getTradeIdBytes() {
        // The reverse conversion: a String is encoded once and the ByteString is cached, so
        // repeated serialization does not re-encode.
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
     * Zero by default; writeTo omits it only when its raw bits are zero, that is for +0.0.
     */
    private double price_;

    /**
     * <pre>
     * 成交价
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
     * Zero by default and then omitted on the wire.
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
     * 成交时间
     * </pre>
     *
     * <code>string create_time = 4;</code>
     *
     * @return The createTime.
     */
    @Override
    public String getCreateTime() {
        // Same lazy String caching as getTradeId, applied to field 4.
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
     * 成交时间
     * </pre>
     *
     * <code>string create_time = 4;</code>
     *
     * @return The bytes for createTime.
     */
    @Override
    public ByteString
    getCreateTimeBytes() {
        // Caches the UTF-8 bytes of field 4 after the first encode.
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
     * 交易所流水号
     * </pre>
     *
     * <code>string exch_trade_ref = 5;</code>
     *
     * @return The exchTradeRef.
     */
    @Override
    public String getExchTradeRef() {
        // Lazy String caching for field 5, as in getTradeId.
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
     * 交易所流水号
     * </pre>
     *
     * <code>string exch_trade_ref = 5;</code>
     *
     * @return The bytes for exchTradeRef.
     */
    @Override
    public ByteString
    getExchTradeRefBytes() {
        // Caches the UTF-8 bytes of field 5 after the first encode.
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
    private double charge_;

    /**
     * <pre>
     * 费用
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
     * Kept as the raw wire number rather than the enum constant, so numbers unknown to
     * ExchangeCode are neither lost nor changed.
     */
    private int exchangeCode_;

    /**
     * <pre>
     * 交易所
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 7;</code>
     *
     * @return The enum numeric value on the wire for exchangeCode.
     */
    @Override
    public int getExchangeCodeValue() {
        return exchangeCode_;
    }

    /**
     * <pre>
     * 交易所
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 7;</code>
     *
     * @return The exchangeCode.
     */
    @Override
    public ExchangeCode getExchangeCode() {
        // valueOf(int) returns null for an undefined number, and that null is mapped to
        // UNRECOGNIZED, so this getter never returns null. The suppression covers the int overload
        // of valueOf.
        @SuppressWarnings("deprecation")
        ExchangeCode result =
                ExchangeCode.valueOf(exchangeCode_);
        return result == null ? ExchangeCode.UNRECOGNIZED : result;
    }

    public static final int PRODUCT_CODE_FIELD_NUMBER = 8;
    private volatile Object productCode_;

    /**
     * <pre>
     * 交易代码
     * </pre>
     *
     * <code>string product_code = 8;</code>
     *
     * @return The productCode.
     */
    @Override
    public String getProductCode() {
        // Lazy String caching for field 8, as in getTradeId.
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
     * <pre>
     * 交易代码
     * </pre>
     *
     * <code>string product_code = 8;</code>
     *
     * @return The bytes for productCode.
     */
    @Override
    public ByteString
    getProductCodeBytes() {
        // Caches the UTF-8 bytes of field 8 after the first encode.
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
     * Raw wire number of the buy/sell enum, kept unchecked like exchangeCode_.
     */
    private int bsFlag_;

    /**
     * <pre>
     * 买卖方向
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.BSFlag bs_flag = 9;</code>
     *
     * @return The enum numeric value on the wire for bsFlag.
     */
    @Override
    public int getBsFlagValue() {
        return bsFlag_;
    }

    /**
     * <pre>
     * 买卖方向
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.BSFlag bs_flag = 9;</code>
     *
     * @return The bsFlag.
     */
    @Override
    public BSFlag getBsFlag() {
        // Maps an undefined number to UNRECOGNIZED instead of returning null; getBsFlagValue still
        // gives the exact number.
        @SuppressWarnings("deprecation")
        BSFlag result =
                BSFlag.valueOf(bsFlag_);
        return result == null ? BSFlag.UNRECOGNIZED : result;
    }

    public static final int BUY_BROKER_CODE_FIELD_NUMBER = 10;
    private volatile Object buyBrokerCode_;

    /**
     * <pre>
     * 买方经纪商代码
     * </pre>
     *
     * <code>string buy_broker_code = 10;</code>
     *
     * @return The buyBrokerCode.
     */
    @Override
    public String getBuyBrokerCode() {
        // Lazy String caching for field 10, as in getTradeId.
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
     * <pre>
     * 买方经纪商代码
     * </pre>
     *
     * <code>string buy_broker_code = 10;</code>
     *
     * @return The bytes for buyBrokerCode.
     */
    @Override
    public ByteString
    getBuyBrokerCodeBytes() {
        // Caches the UTF-8 bytes of field 10 after the first encode.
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
     * <pre>
     * 卖方经纪商代码
     * </pre>
     *
     * <code>string sell_broker_code = 11;</code>
     *
     * @return The sellBrokerCode.
     */
    @Override
    public String getSellBrokerCode() {
        // Lazy String caching for field 11, as in getTradeId.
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
     * <pre>
     * 卖方经纪商代码
     * </pre>
     *
     * <code>string sell_broker_code = 11;</code>
     *
     * @return The bytes for sellBrokerCode.
     */
    @Override
    public ByteString
    getSellBrokerCodeBytes() {
        // Caches the UTF-8 bytes of field 11 after the first encode.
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
     * Null means field 12 was never set; the default constructor, parsing and buildPartial are the
     * only places that assign it.
     */
    private TradeRetCode ret_;

    /**
     * <pre>
     * 返回值
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
     *
     * @return Whether the ret field is set.
     */
    @Override
    public boolean hasRet() {
        // Presence is tracked only by nullness, so a ret that was set to an all-default
        // TradeRetCode still counts as present.
        return ret_ != null;
    }

    /**
     * <pre>
     * 返回值
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
     *
     * @return The ret.
     */
    @Override
    public TradeRetCode getRet() {
        // Never returns null: an unset field reads as the TradeRetCode default instance, so use
        // hasRet to tell unset from default.
        return ret_ == null ? TradeRetCode.getDefaultInstance() : ret_;
    }

    /**
     * <pre>
     * 返回值
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
     */
    @Override
    public TradeRetCodeOrBuilder getRetOrBuilder() {
        // The message cannot change, so the message itself serves as the read-only view.
        return getRet();
    }

    /**
     * -1 means not yet computed, 1 means initialized and 0 means not initialized.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field here is checked, so the result is cached as 1 on the first call and true is
        // returned every time.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields at their default are omitted: an empty string, zero numbers and the default enum
        // number. A default instance therefore writes no bytes beyond its unknown fields.
        if (!isStringEmpty(tradeId_)) {
            GeneratedMessageV3.writeString(output, 1, tradeId_);
        }
        // Tests the raw bits, not the numeric value: +0.0 is skipped, but -0.0 (sign bit set) and
        // NaN are written, so both survive a round trip.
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
        // The enum is omitted while it holds the UNKNOWN_EXCHANGECODE number, which this method
        // treats as the field's default.
        if (exchangeCode_ != ExchangeCode.UNKNOWN_EXCHANGECODE.getNumber()) {
            output.writeEnum(7, exchangeCode_);
        }
        if (!isStringEmpty(productCode_)) {
            GeneratedMessageV3.writeString(output, 8, productCode_);
        }
        // Same default test for the buy/sell flag against UNKNOWN_BSFLAG.
        if (bsFlag_ != BSFlag.UNKNOWN_BSFLAG.getNumber()) {
            output.writeEnum(9, bsFlag_);
        }
        if (!isStringEmpty(buyBrokerCode_)) {
            GeneratedMessageV3.writeString(output, 10, buyBrokerCode_);
        }
        if (!isStringEmpty(sellBrokerCode_)) {
            GeneratedMessageV3.writeString(output, 11, sellBrokerCode_);
        }
        // Written whenever present, even when ret is all defaults, so an empty length-delimited
        // field 12 keeps hasRet true after a round trip.
        if (ret_ != null) {
            output.writeMessage(12, getRet());
        }
        // Unknown fields go last, after all declared fields, whatever their original position in
        // the input.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks not yet computed; caching is valid only because the message never changes after
        // construction.
        int size = memoizedSize;
        if (size != -1) return size;

        // Each branch must test exactly what the matching branch in writeTo tests. Callers size
        // buffers and write length prefixes from this number, so any mismatch breaks nested and
        // delimited framing.
        size = 0;
        if (!isStringEmpty(tradeId_)) {
            size += GeneratedMessageV3.computeStringSize(1, tradeId_);
        }
        if (Double.doubleToRawLongBits(price_) != 0) {
            // A double with a field number below 16 always costs 9 bytes: 1 tag byte plus 8 value
            // bytes.
            size += CodedOutputStream.computeDoubleSize(2, price_);
        }
        if (qty_ != 0) {
            // A qty of 100 costs 2 bytes (1 tag byte plus 1 varint byte because 100 < 128), while
            // any negative qty costs 11 because int32 is sign-extended to ten varint bytes.
            size += CodedOutputStream.computeInt32Size(3, qty_);
        }
        if (!isStringEmpty(createTime_)) {
            size += GeneratedMessageV3.computeStringSize(4, createTime_);
        }
        if (!isStringEmpty(exchTradeRef_)) {
            size += GeneratedMessageV3.computeStringSize(5, exchTradeRef_);
        }
        if (Double.doubleToRawLongBits(charge_) != 0) {
            size += CodedOutputStream.computeDoubleSize(6, charge_);
        }
        if (exchangeCode_ != ExchangeCode.UNKNOWN_EXCHANGECODE.getNumber()) {
            size += CodedOutputStream.computeEnumSize(7, exchangeCode_);
        }
        if (!isStringEmpty(productCode_)) {
            size += GeneratedMessageV3.computeStringSize(8, productCode_);
        }
        if (bsFlag_ != BSFlag.UNKNOWN_BSFLAG.getNumber()) {
            size += CodedOutputStream.computeEnumSize(9, bsFlag_);
        }
        if (!isStringEmpty(buyBrokerCode_)) {
            size += GeneratedMessageV3.computeStringSize(10, buyBrokerCode_);
        }
        if (!isStringEmpty(sellBrokerCode_)) {
            size += GeneratedMessageV3.computeStringSize(11, sellBrokerCode_);
        }
        if (ret_ != null) {
            // Counts the tag, the length prefix and the nested message's own serialized size.
            size += CodedOutputStream
                    .computeMessageSize(12, getRet());
        }
        size += unknownFields.getSerializedSize();
        // Cached in the base-class field read at the top of this method.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity shortcut; it also covers DEFAULT_INSTANCE compared with itself.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MultiOrderTradeRsp)) {
            // Any other type falls through to the base class comparison instead of returning false
            // at once.
            return super.equals(obj);
        }
        MultiOrderTradeRsp other = (MultiOrderTradeRsp) obj;

        // The String getters decode any cached ByteString, so a String form and a ByteString form
        // of the same text compare equal.
        if (!getTradeId()
                .equals(other.getTradeId())) return false;
        // Compares doubleToLongBits instead of using ==, so NaN equals NaN while 0.0 and -0.0 are
        // unequal, consistent with hashCode.
        if (Double.doubleToLongBits(getPrice())
                != Double.doubleToLongBits(
                other.getPrice())) return false;
        if (getQty()
                != other.getQty()) return false;
        if (!getCreateTime()
                .equals(other.getCreateTime())) return false;
        if (!getExchTradeRef()
                .equals(other.getExchTradeRef())) return false;
        if (Double.doubleToLongBits(getCharge())
                != Double.doubleToLongBits(
                other.getCharge())) return false;
        // Enums compare by raw number, so two unrecognized values are equal only when their
        // numbers match exactly.
        if (exchangeCode_ != other.exchangeCode_) return false;
        if (!getProductCode()
                .equals(other.getProductCode())) return false;
        if (bsFlag_ != other.bsFlag_) return false;
        if (!getBuyBrokerCode()
                .equals(other.getBuyBrokerCode())) return false;
        if (!getSellBrokerCode()
                .equals(other.getSellBrokerCode())) return false;
        // Presence must match first: an unset ret and a set but all-default ret are unequal, even
        // though getRet returns equal values for both.
        if (hasRet() != other.hasRet()) return false;
        if (hasRet()) {
            if (!getRet()
                    .equals(other.getRet())) return false;
        }
        // Unknown fields take part in equality, so two messages that differ only in undeclared
        // tags are unequal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks not computed; a hash that genuinely comes out as 0 is recomputed on every call
        // but stays correct.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixing in the descriptor first makes messages of different types with identical field
        // values unlikely to collide.
        hash = (19 * hash) + getDescriptor().hashCode();
        // Each field adds its field number and then its value with different multipliers, so
        // moving a value to another field changes the hash.
        hash = (37 * hash) + TRADE_ID_FIELD_NUMBER;
        hash = (53 * hash) + getTradeId().hashCode();
        hash = (37 * hash) + PRICE_FIELD_NUMBER;
        // Hashes doubleToLongBits, the same bits equals compares, so equal messages always hash
        // equally; hashLong folds the 64 bits into an int.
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
        // The raw enum number is added directly, matching the raw-number comparison in equals.
        hash = (53 * hash) + exchangeCode_;
        hash = (37 * hash) + PRODUCT_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getProductCode().hashCode();
        hash = (37 * hash) + BS_FLAG_FIELD_NUMBER;
        hash = (53 * hash) + bsFlag_;
        hash = (37 * hash) + BUY_BROKER_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getBuyBrokerCode().hashCode();
        hash = (37 * hash) + SELL_BROKER_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getSellBrokerCode().hashCode();
        // ret contributes only when present, mirroring the presence check in equals.
        if (hasRet()) {
            hash = (37 * hash) + RET_FIELD_NUMBER;
            hash = (53 * hash) + getRet().hashCode();
        }
        // Unknown fields are hashed last because equals compares them as well.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static MultiOrderTradeRsp parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // The byte-array, ByteString and ByteBuffer overloads all go through PARSER. They throw
        // InvalidProtocolBufferException on malformed input, and the returned message is always
        // initialized because isInitialized is always true.
        return PARSER.parseFrom(data);
    }

    public static MultiOrderTradeRsp parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MultiOrderTradeRsp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MultiOrderTradeRsp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MultiOrderTradeRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MultiOrderTradeRsp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MultiOrderTradeRsp parseFrom(java.io.InputStream input)
            throws IOException {
        // Stream overloads read to the end of the stream and rethrow I/O failures as the original
        // IOException instead of the protobuf wrapper.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static MultiOrderTradeRsp parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static MultiOrderTradeRsp parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // be read one after another from one stream; it returns null when the stream is already at
        // its end.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static MultiOrderTradeRsp parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static MultiOrderTradeRsp parseFrom(
            CodedInputStream input)
            throws IOException {
        // Reads fields from the coded stream until its end or its current limit.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static MultiOrderTradeRsp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Lets reflective code get a fresh Builder without naming this class.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starts from the default instance, whose toBuilder returns a new empty Builder without
        // merging anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(MultiOrderTradeRsp prototype) {
        // Copies only the prototype's non-default fields onto an empty builder, so the built
        // result equals the prototype field by field.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Copying from DEFAULT_INSTANCE would change nothing, so that case skips the merge.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is notified of changes made to this builder, which keeps an enclosing builder
        // up to date when this message is edited in place.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code cyvavan.ayers_gateway.MultiOrderTradeRsp}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:cyvavan.ayers_gateway.MultiOrderTradeRsp)
            MultiOrderTradeRspOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Same descriptor the message class returns.
            return AyersData.internal_static_cyvavan_ayers_gateway_MultiOrderTradeRsp_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Builder and message share one accessor table, bound to both classes.
            return AyersData.internal_static_cyvavan_ayers_gateway_MultiOrderTradeRsp_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            MultiOrderTradeRsp.class, Builder.class);
        }

        // Construct using cyvavan.ayers_gateway.MultiOrderTradeRsp.newBuilder()
        private Builder() {
            // Creates an empty builder with every field at its declared default.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            // The parent registered here is what onChanged notifies.
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (MultiOrderTradeRsp.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            // super.clear resets the unknown fields; each field then goes back to its default.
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

            // Both branches leave ret_ null, and the second also drops the nested builder, so
            // hasRet turns false whichever representation held the value.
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
            return AyersData.internal_static_cyvavan_ayers_gateway_MultiOrderTradeRsp_descriptor;
        }

        @Override
        public MultiOrderTradeRsp getDefaultInstanceForType() {
            // Used by the base builder when it needs a default to compare against or clear to.
            return MultiOrderTradeRsp.getDefaultInstance();
        }

        @Override
        public MultiOrderTradeRsp build() {
            // isInitialized is always true for this type, so build never throws here and differs
            // from buildPartial only by that check.
            MultiOrderTradeRsp result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public MultiOrderTradeRsp buildPartial() {
            // The constructor takes only the unknown fields; the lines below copy each value.
            // String fields move across in whichever form the builder holds, String or ByteString.
            MultiOrderTradeRsp result = new MultiOrderTradeRsp(this);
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
            if (retBuilder_ == null) {
                result.ret_ = ret_;
            } else {
                // When a nested builder exists it holds the current value and ret_ is null, so ret
                // must come from the nested builder.
                result.ret_ = retBuilder_.build();
            }
            // Tells the base builder that a message has been built from its current state.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // The base implementation copies the builder's state into a new Builder.
            return super.clone();
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // The reflective mutators below only delegate; the base builder routes them through
            // the field accessor table to the typed setters of this class.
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
                int index,
                Object value) {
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
            // A message of this same type takes the typed path below; any other message is merged
            // reflectively by the base class.
            if (other instanceof MultiOrderTradeRsp) {
                return mergeFrom((MultiOrderTradeRsp) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(MultiOrderTradeRsp other) {
            // Merging the default instance could change nothing, so it returns at once.
            if (other == MultiOrderTradeRsp.getDefaultInstance()) return this;
            // Only non-default values overwrite this builder: merging a message with an empty
            // trade id leaves an existing trade id here untouched. The raw field is copied,
            // keeping the other message's String or ByteString form.
            if (!other.getTradeId().isEmpty()) {
                tradeId_ = other.tradeId_;
                onChanged();
            }
            // Uses a numeric != 0, so 0.0 and -0.0 both count as unset here and NaN counts as set.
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
            // Compares the raw number, so an unrecognized exchange number is copied just like a
            // defined one.
            if (other.exchangeCode_ != 0) {
                setExchangeCodeValue(other.getExchangeCodeValue());
            }
            if (!other.getProductCode().isEmpty()) {
                productCode_ = other.productCode_;
                onChanged();
            }
            // Buy/sell flag number 0 counts as unset and is not copied.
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
            // ret is merged field by field through mergeRet instead of replaced, so fields set
            // here and left default in other are kept.
            if (other.hasRet()) {
                mergeRet(other.getRet());
            }
            // Unknown fields from other are added to this builder's set, not swapped in.
            this.mergeUnknownFields(other.unknownFields);
            // Notifies a parent builder even if no field actually changed.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field here is required, so a builder is always complete.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Parses a whole message first and then merges it into this builder.
            MultiOrderTradeRsp parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The unfinished message attached by the stream constructor is recovered, and the
                // finally block still merges it, so the fields read before the failure are kept.
                parsedMessage = (MultiOrderTradeRsp) e.getUnfinishedMessage();
                // Rethrows the underlying IOException when the stream itself failed, otherwise the
                // protocol exception.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Holds a String or a ByteString, as the message field does; it starts empty and is copied
         * as is by buildPartial.
         */
        private Object tradeId_ = "";

        /**
         * <pre>
         * 编号
         * </pre>
         *
         * <code>string trade_id = 1;</code>
         *
         * @return The tradeId.
         */
        public String getTradeId() {
            // Decodes a ByteString, for example one stored by setTradeIdBytes, once and caches the
            // String for later calls.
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
         * 编号
         * </pre>
         *
         * <code>string trade_id = 1;</code>
         *
         * @return The bytes for tradeId.
         */
        public ByteString
        getTradeIdBytes() {
            // Encodes a String once and caches the bytes; the cached form is what buildPartial
            // hands to the message.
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
         * 编号
         * </pre>
         *
         * <code>string trade_id = 1;</code>
         *
         * @param value The tradeId to set.
         * @return This builder for chaining.
         */
        public Builder setTradeId(
                String value) {
            // Null is rejected with NullPointerException; clearTradeId is the way back to the
            // default value.
            if (value == null) {
                throw new NullPointerException();
            }

            tradeId_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 编号
         * </pre>
         *
         * <code>string trade_id = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTradeId() {

            // Resets to the default instance's value, the same one the message's no-arg
            // constructor sets.
            tradeId_ = getDefaultInstance().getTradeId();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 编号
         * </pre>
         *
         * <code>string trade_id = 1;</code>
         *
         * @param value The bytes for tradeId to set.
         * @return This builder for chaining.
         */
        public Builder setTradeIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws IllegalArgumentException on bytes that are not valid UTF-8, so the stored
            // bytes always decode cleanly later.
            checkByteStringIsUtf8(value);

            tradeId_ = value;
            onChanged();
            return this;
        }

        private double price_;

        /**
         * <pre>
         * 成交价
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
         * 成交价
         * </pre>
         *
         * <code>double price = 2;</code>
         *
         * @param value The price to set.
         * @return This builder for chaining.
         */
        public Builder setPrice(double value) {

            // Any double is accepted, NaN and infinities included; writeTo skips only +0.0.
            price_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 成交价
         * </pre>
         *
         * <code>double price = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPrice() {

            // Clearing returns the field to 0.0, which writeTo omits.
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

            // Any int is accepted; negative values cost ten varint bytes on the wire.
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
         * 成交时间
         * </pre>
         *
         * <code>string create_time = 4;</code>
         *
         * @return The createTime.
         */
        public String getCreateTime() {
            // Lazy String caching for the builder's field 4, as in the trade id getter.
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
         * 成交时间
         * </pre>
         *
         * <code>string create_time = 4;</code>
         *
         * @return The bytes for createTime.
         */
        public ByteString
        getCreateTimeBytes() {
            // Caches the UTF-8 bytes of the builder's field 4 after the first encode.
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
         * 成交时间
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

            // Stored as given after the null check; no format is checked.
            createTime_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 成交时间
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
         * 成交时间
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
            // Invalid UTF-8 throws IllegalArgumentException before anything is stored.
            checkByteStringIsUtf8(value);

            createTime_ = value;
            onChanged();
            return this;
        }

        private Object exchTradeRef_ = "";

        /**
         * <pre>
         * 交易所流水号
         * </pre>
         *
         * <code>string exch_trade_ref = 5;</code>
         *
         * @return The exchTradeRef.
         */
        public String getExchTradeRef() {
            // Lazy String caching for the builder's field 5.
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
         * 交易所流水号
         * </pre>
         *
         * <code>string exch_trade_ref = 5;</code>
         *
         * @return The bytes for exchTradeRef.
         */
        public ByteString
        getExchTradeRefBytes() {
            // Caches the UTF-8 bytes of the builder's field 5 after the first encode.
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
         * 交易所流水号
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
         * 交易所流水号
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
         * 交易所流水号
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
            // Same UTF-8 check before storing raw bytes for field 5.
            checkByteStringIsUtf8(value);

            exchTradeRef_ = value;
            onChanged();
            return this;
        }

        private double charge_;

        /**
         * <pre>
         * 费用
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
         * 费用
         * </pre>
         *
         * <code>double charge = 6;</code>
         *
         * @param value The charge to set.
         * @return This builder for chaining.
         */
        public Builder setCharge(double value) {

            // Any double is stored unchanged, including NaN and infinities.
            charge_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 费用
         * </pre>
         *
         * <code>double charge = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCharge() {

            // Clearing returns the field to 0.0, which writeTo omits.
            charge_ = 0D;
            onChanged();
            return this;
        }

        private int exchangeCode_ = 0;

        /**
         * <pre>
         * 交易所
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 7;</code>
         *
         * @return The enum numeric value on the wire for exchangeCode.
         */
        @Override
        public int getExchangeCodeValue() {
            return exchangeCode_;
        }

        /**
         * <pre>
         * 交易所
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 7;</code>
         *
         * @param value The enum numeric value on the wire for exchangeCode to set.
         * @return This builder for chaining.
         */
        public Builder setExchangeCodeValue(int value) {
            // Accepts any int, including numbers ExchangeCode does not define; such numbers are
            // written as is and read back as UNRECOGNIZED by getExchangeCode.
            exchangeCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 交易所
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 7;</code>
         *
         * @return The exchangeCode.
         */
        @Override
        public ExchangeCode getExchangeCode() {
            @SuppressWarnings("deprecation")
            ExchangeCode result =
                    ExchangeCode.valueOf(exchangeCode_);
            // Maps an undefined stored number to UNRECOGNIZED rather than returning null.
            return result == null ? ExchangeCode.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         * 交易所
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 7;</code>
         *
         * @param value The exchangeCode to set.
         * @return This builder for chaining.
         */
        public Builder setExchangeCode(ExchangeCode value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the enum's number. Passing UNRECOGNIZED throws IllegalArgumentException from
            // getNumber before anything changes.
            exchangeCode_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 交易所
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearExchangeCode() {

            // Number 0 is what mergeFrom treats as unset, so a cleared exchange code is never
            // copied by a later merge.
            exchangeCode_ = 0;
            onChanged();
            return this;
        }

        private Object productCode_ = "";

        /**
         * <pre>
         * 交易代码
         * </pre>
         *
         * <code>string product_code = 8;</code>
         *
         * @return The productCode.
         */
        public String getProductCode() {
            // Lazy String caching for the builder's field 8.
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
         * <pre>
         * 交易代码
         * </pre>
         *
         * <code>string product_code = 8;</code>
         *
         * @return The bytes for productCode.
         */
        public ByteString
        getProductCodeBytes() {
            // Caches the UTF-8 bytes of the builder's field 8 after the first encode.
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
         * <pre>
         * 交易代码
         * </pre>
         *
         * <code>string product_code = 8;</code>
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
         * <pre>
         * 交易代码
         * </pre>
         *
         * <code>string product_code = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearProductCode() {

            productCode_ = getDefaultInstance().getProductCode();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 交易代码
         * </pre>
         *
         * <code>string product_code = 8;</code>
         *
         * @param value The bytes for productCode to set.
         * @return This builder for chaining.
         */
        public Builder setProductCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws IllegalArgumentException before product code bytes are stored.
            checkByteStringIsUtf8(value);

            productCode_ = value;
            onChanged();
            return this;
        }

        private int bsFlag_ = 0;

        /**
         * <pre>
         * 买卖方向
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.BSFlag bs_flag = 9;</code>
         *
         * @return The enum numeric value on the wire for bsFlag.
         */
        @Override
        public int getBsFlagValue() {
            return bsFlag_;
        }

        /**
         * <pre>
         * 买卖方向
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.BSFlag bs_flag = 9;</code>
         *
         * @param value The enum numeric value on the wire for bsFlag to set.
         * @return This builder for chaining.
         */
        public Builder setBsFlagValue(int value) {
            // Accepts any int without checking it against BSFlag; undefined numbers read back as
            // UNRECOGNIZED through getBsFlag.
            bsFlag_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 买卖方向
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.BSFlag bs_flag = 9;</code>
         *
         * @return The bsFlag.
         */
        @Override
        public BSFlag getBsFlag() {
            @SuppressWarnings("deprecation")
            BSFlag result =
                    BSFlag.valueOf(bsFlag_);
            // Maps an undefined number to UNRECOGNIZED, never null.
            return result == null ? BSFlag.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         * 买卖方向
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.BSFlag bs_flag = 9;</code>
         *
         * @param value The bsFlag to set.
         * @return This builder for chaining.
         */
        public Builder setBsFlag(BSFlag value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Passing UNRECOGNIZED throws from getNumber, so only defined flags can be set through
            // this overload.
            bsFlag_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 买卖方向
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.BSFlag bs_flag = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearBsFlag() {

            // Number 0 counts as unset in mergeFrom.
            bsFlag_ = 0;
            onChanged();
            return this;
        }

        private Object buyBrokerCode_ = "";

        /**
         * <pre>
         * 买方经纪商代码
         * </pre>
         *
         * <code>string buy_broker_code = 10;</code>
         *
         * @return The buyBrokerCode.
         */
        public String getBuyBrokerCode() {
            // Lazy String caching for the builder's field 10.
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
         * <pre>
         * 买方经纪商代码
         * </pre>
         *
         * <code>string buy_broker_code = 10;</code>
         *
         * @return The bytes for buyBrokerCode.
         */
        public ByteString
        getBuyBrokerCodeBytes() {
            // Caches the UTF-8 bytes of the builder's field 10 after the first encode.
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
         * <pre>
         * 买方经纪商代码
         * </pre>
         *
         * <code>string buy_broker_code = 10;</code>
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
         * <pre>
         * 买方经纪商代码
         * </pre>
         *
         * <code>string buy_broker_code = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearBuyBrokerCode() {

            buyBrokerCode_ = getDefaultInstance().getBuyBrokerCode();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 买方经纪商代码
         * </pre>
         *
         * <code>string buy_broker_code = 10;</code>
         *
         * @param value The bytes for buyBrokerCode to set.
         * @return This builder for chaining.
         */
        public Builder setBuyBrokerCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws IllegalArgumentException before buy broker bytes are stored.
            checkByteStringIsUtf8(value);

            buyBrokerCode_ = value;
            onChanged();
            return this;
        }

        private Object sellBrokerCode_ = "";

        /**
         * <pre>
         * 卖方经纪商代码
         * </pre>
         *
         * <code>string sell_broker_code = 11;</code>
         *
         * @return The sellBrokerCode.
         */
        public String getSellBrokerCode() {
            // Lazy String caching for the builder's field 11.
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
         * <pre>
         * 卖方经纪商代码
         * </pre>
         *
         * <code>string sell_broker_code = 11;</code>
         *
         * @return The bytes for sellBrokerCode.
         */
        public ByteString
        getSellBrokerCodeBytes() {
            // Caches the UTF-8 bytes of the builder's field 11 after the first encode.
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
         * <pre>
         * 卖方经纪商代码
         * </pre>
         *
         * <code>string sell_broker_code = 11;</code>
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
         * <pre>
         * 卖方经纪商代码
         * </pre>
         *
         * <code>string sell_broker_code = 11;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSellBrokerCode() {

            sellBrokerCode_ = getDefaultInstance().getSellBrokerCode();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 卖方经纪商代码
         * </pre>
         *
         * <code>string sell_broker_code = 11;</code>
         *
         * @param value The bytes for sellBrokerCode to set.
         * @return This builder for chaining.
         */
        public Builder setSellBrokerCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws IllegalArgumentException before sell broker bytes are stored.
            checkByteStringIsUtf8(value);

            sellBrokerCode_ = value;
            onChanged();
            return this;
        }

        /**
         * At most one of ret_ and retBuilder_ holds the value: once getRetFieldBuilder creates the
         * nested builder, the current value moves into it and ret_ becomes null.
         */
        private TradeRetCode ret_;
        private SingleFieldBuilderV3<
                TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder> retBuilder_;

        /**
         * <pre>
         * 返回值
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
         *
         * @return Whether the ret field is set.
         */
        public boolean hasRet() {
            // An existing nested builder counts as set even if nothing was edited on it, so merely
            // calling getRetBuilder makes ret present.
            return retBuilder_ != null || ret_ != null;
        }

        /**
         * <pre>
         * 返回值
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
         *
         * @return The ret.
         */
        public TradeRetCode getRet() {
            if (retBuilder_ == null) {
                // Returns the default TradeRetCode when ret is unset, never null.
                return ret_ == null ? TradeRetCode.getDefaultInstance() : ret_;
            } else {
                return retBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * 返回值
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
         */
        public Builder setRet(TradeRetCode value) {
            // Writes to whichever representation is active, keeping the rule that only one of ret_
            // and retBuilder_ holds the value.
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
         * 返回值
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
         */
        public Builder setRet(
                TradeRetCode.Builder builderForValue) {
            if (retBuilder_ == null) {
                // build on the given builder throws if that TradeRetCode is not initialized.
                ret_ = builderForValue.build();
                onChanged();
            } else {
                retBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <pre>
         * 返回值
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
         */
        public Builder mergeRet(TradeRetCode value) {
            // With a value already present, the argument is merged field by field into a copy of
            // it; with none, the argument is stored as is and not copied.
            if (retBuilder_ == null) {
                if (ret_ != null) {
                    ret_ =
                            TradeRetCode.newBuilder(ret_).mergeFrom(value).buildPartial();
                } else {
                    ret_ = value;
                }
                onChanged();
            } else {
                // The nested builder merges in place and notifies this builder through the parent
                // link.
                retBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <pre>
         * 返回值
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
         */
        public Builder clearRet() {
            // Either way ret ends up unset; the second branch also discards the nested builder so
            // hasRet returns false.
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
         * 返回值
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
         */
        public TradeRetCode.Builder getRetBuilder() {

            // Marks this builder changed and hands out a mutable nested builder; edits made
            // through it show up in the next build and make hasRet true.
            onChanged();
            return getRetFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * 返回值
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
         */
        public TradeRetCodeOrBuilder getRetOrBuilder() {
            if (retBuilder_ != null) {
                // Gives a live view of the nested builder when one exists, so reads reflect edits
                // not yet built.
                return retBuilder_.getMessageOrBuilder();
            } else {
                return ret_ == null ?
                        TradeRetCode.getDefaultInstance() : ret_;
            }
        }

        /**
         * <pre>
         * 返回值
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
         */
        private SingleFieldBuilderV3<
                TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder>
        getRetFieldBuilder() {
            if (retBuilder_ == null) {
                // Created on first request and seeded with the current value, or the default when
                // unset. It is linked to this builder as parent so its edits call back here, and
                // it starts with this builder's clean state.
                retBuilder_ = new SingleFieldBuilderV3<
                        TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder>(
                        getRet(),
                        getParentForChildren(),
                        isClean());
                // Hands ownership to the nested builder; leaving ret_ set would give two diverging
                // sources for the same field.
                ret_ = null;
            }
            return retBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces the whole unknown field set; the base builder stores it.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Adds to the existing unknown field set instead of replacing it.
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:cyvavan.ayers_gateway.MultiOrderTradeRsp)
    }

    // @@protoc_insertion_point(class_scope:cyvavan.ayers_gateway.MultiOrderTradeRsp)
    private static final MultiOrderTradeRsp DEFAULT_INSTANCE;

    static {
        // Built once when the class loads. newBuilder, toBuilder and mergeFrom compare against it,
        // and the string clear methods read their default from it.
        DEFAULT_INSTANCE = new MultiOrderTradeRsp();
    }

    public static MultiOrderTradeRsp getDefaultInstance() {
        // Returns the same shared instance every time; as the message never changes, sharing it is
        // fine.
        return DEFAULT_INSTANCE;
    }

    /**
     * One stateless parser is shared by all parseFrom overloads, by Builder.mergeFrom and by
     * nested parsing in enclosing messages.
     */
    private static final Parser<MultiOrderTradeRsp>
            PARSER = new AbstractParser<MultiOrderTradeRsp>() {
        @Override
        public MultiOrderTradeRsp parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each call builds a new message through the stream constructor; AbstractParser layers
            // the byte-array, ByteString and stream entry points on this single method.
            return new MultiOrderTradeRsp(input, extensionRegistry);
        }
    };

    public static Parser<MultiOrderTradeRsp> parser() {
        // Lets enclosing messages and other code parse this type without naming the constructor.
        return PARSER;
    }

    @Override
    public Parser<MultiOrderTradeRsp> getParserForType() {
        // Lets reflective code reach the same shared parser through an instance.
        return PARSER;
    }

    @Override
    public MultiOrderTradeRsp getDefaultInstanceForType() {
        // Same instance as getDefaultInstance, reached through an instance.
        return DEFAULT_INSTANCE;
    }

}
