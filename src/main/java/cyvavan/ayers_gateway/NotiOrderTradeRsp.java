/*
 * Immutable protocol buffer message describing one trade notification: several string fields,
 * price and charge as doubles, an int quantity, two enum fields kept as raw ints, and an optional
 * nested TradeRetCode. Bytes enter through the static parseFrom overloads, which all reach PARSER
 * and the private stream constructor that reads tag by tag. Messages leave through writeTo, whose
 * output length getSerializedSize computes and caches. The nested Builder holds the same fields as
 * mutable state, and buildPartial copies them into a new message. After that the message changes
 * only by lazy String/ByteString caching and by memoized size and hash. Field numbers 1 to 11 are
 * shared by the parser, writeTo, getSerializedSize and hashCode, and must stay in step with the
 * descriptor held by AyersData.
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

/**
 * Implements NotiOrderTradeRspOrBuilder, so read-only code can take either a built message or a
 * Builder through the same getters.
 */
public final class NotiOrderTradeRsp extends GeneratedMessageV3 implements NotiOrderTradeRspOrBuilder {

    /**
     * Wire field numbers. Each is combined with a wire type to form the tag the stream constructor
     * switches on; field 1 with length-delimited type 2 gives (1 << 3) | 2 = 10.
     */
    public static final int TRADE_ID_FIELD_NUMBER = 1;

    public static final int PRICE_FIELD_NUMBER = 2;

    public static final int QTY_FIELD_NUMBER = 3;

    public static final int CREATE_TIME_FIELD_NUMBER = 4;

    public static final int EXCH_TRADE_REF_FIELD_NUMBER = 5;

    public static final int CHARGE_FIELD_NUMBER = 6;

    public static final int EXCHANGE_CODE_FIELD_NUMBER = 7;

    public static final int PRODUCT_CODE_FIELD_NUMBER = 8;

    public static final int BS_FLAG_FIELD_NUMBER = 9;

    public static final int TRADE_DATE_FIELD_NUMBER = 10;

    public static final int RET_FIELD_NUMBER = 11;

    private static final long serialVersionUID = 0L;

    /**
     * -1 means not yet computed, 1 means true and 0 means false; isInitialized only ever stores 1.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Holds either a String or a UTF-8 ByteString. The getters swap one form for the other on
     * demand and cache the result, which is why the field is a volatile Object rather than a
     * String.
     */
    private volatile Object tradeId_;

    /**
     * A value whose raw bits are all zero counts as unset, and writeTo and getSerializedSize omit
     * it.
     */
    private double price_;

    private int qty_;

    /**
     * Uses the same String-or-ByteString caching as tradeId_, as do exchTradeRef_, productCode_
     * and tradeDate_.
     */
    private volatile Object createTime_;

    private volatile Object exchTradeRef_;

    private double charge_;

    /**
     * Raw enum number, kept as an int so that a number with no ExchangeCode constant survives
     * parsing and re-serializing unchanged.
     */
    private int exchangeCode_;

    private volatile Object productCode_;

    /**
     * Raw enum number, handled the same way as exchangeCode_ but through BSFlag.
     */
    private int bsFlag_;

    private volatile Object tradeDate_;

    /**
     * Null means field 11 is absent; hasRet tests exactly that, and getRet substitutes
     * TradeRetCode's default instance.
     */
    private TradeRetCode ret_;

    /**
     * Used only by Builder.buildPartial, which assigns every field right after this returns.
     */
    private NotiOrderTradeRsp(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Starts the string fields empty and the enum ints at 0, while the doubles and qty take Java's
     * zero defaults and ret_ stays null. DEFAULT_INSTANCE and the stream constructor both begin
     * from this state.
     */
    private NotiOrderTradeRsp() {
        tradeId_ = "";
        createTime_ = "";
        exchTradeRef_ = "";
        exchangeCode_ = 0;
        productCode_ = "";
        bsFlag_ = 0;
        tradeDate_ = "";
    }

    /**
     * Runtime hook that needs a blank instance; it returns a new empty message, not
     * DEFAULT_INSTANCE.
     */
    @Override
    protected Object newInstance(UnusedPrivateParameter unused) {
        return new NotiOrderTradeRsp();
    }

    /**
     * Returns the set the stream constructor collected, or the set the builder passed in through
     * its base constructor.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads fields until tag 0 (end of input) or until parseUnknownField refuses a tag. A scalar
     * field seen twice keeps its last value, while a second field 11 is merged into the first.
     */
    private NotiOrderTradeRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // Throws NullPointerException before any bytes are consumed when the registry is null.
        extensionRegistry.getClass();
        // Collects tags that have no case below, so writeTo emits them again unchanged.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (! done) {
                int tag = input.readTag();
                // Each tag is (field number << 3) | wire type. For example, 17 is field 2 as a
                // 64-bit double (2 << 3 | 1), 24 is field 3 as a varint (3 << 3 | 0), and 90 is
                // field 11 length-delimited (11 << 3 | 2).
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    case 10: {
                        // Fails with InvalidProtocolBufferException on invalid UTF-8, so straight
                        // after parsing every string field holds a String.
                        this.tradeId_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 17: {
                        this.price_ = input.readDouble();
                        break;
                    }
                    case 24: {
                        this.qty_ = input.readInt32();
                        break;
                    }
                    case 34: {
                        this.createTime_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 42: {
                        this.exchTradeRef_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 49: {
                        this.charge_ = input.readDouble();
                        break;
                    }
                    case 56: {
                        // Stores the number even when ExchangeCode has no constant for it; the
                        // typed getter reports such numbers as UNRECOGNIZED.
                        this.exchangeCode_ = input.readEnum();
                        break;
                    }
                    case 66: {
                        this.productCode_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 72: {
                        this.bsFlag_ = input.readEnum();
                        break;
                    }
                    case 82: {
                        this.tradeDate_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 90: {
                        // When field 11 has already appeared, the new occurrence is merged into
                        // the earlier value instead of replacing it.
                        TradeRetCode.Builder subBuilder = null;
                        if (this.ret_ != null) {
                            subBuilder = this.ret_.toBuilder();
                        }
                        // readMessage reads a length prefix and then parses exactly that many
                        // bytes with TradeRetCode's parser.
                        this.ret_ = input.readMessage(TradeRetCode.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.ret_);
                            this.ret_ = subBuilder.buildPartial();
                        }
                        break;
                    }
                    default: {
                        // parseUnknownField returns false for an end-group tag, which ends this
                        // message; other unknown tags are kept.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message, so callers such as Builder.mergeFrom can keep
            // what was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (IOException e) {
            // Wraps other I/O errors, so the constructor only ever throws
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so the unfinished message attached above also
            // carries the unknown fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Descriptor built in AyersData; reflection and hashCode depend on it.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return AyersData.internal_static_cyvavan_ayers_gateway_NotiOrderTradeRsp_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds reflective field access to this class and its Builder; the table finishes setting
        // itself up on the first call.
        return AyersData.internal_static_cyvavan_ayers_gateway_NotiOrderTradeRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(NotiOrderTradeRsp.class, Builder.class);
    }

    /**
     * If the field holds bytes (set through setTradeIdBytes or cached by getTradeIdBytes), this
     * decodes them once and caches the String. Two threads racing here can at worst both decode,
     * and they store equal values.
     */
    @Override
    public String getTradeId() {
        Object ref = tradeId_;
        if (ref instanceof String) return (String) ref;

        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        tradeId_ = s;

        return s;
    }

    @Override
    public ByteString getTradeIdBytes() {
        Object ref = tradeId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            tradeId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public double getPrice() {
        return price_;
    }

    @Override
    public int getQty() {
        return qty_;
    }

    @Override
    public String getCreateTime() {
        Object ref = createTime_;
        if (ref instanceof String) return (String) ref;

        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        createTime_ = s;

        return s;
    }

    @Override
    public ByteString getCreateTimeBytes() {
        Object ref = createTime_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            createTime_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public String getExchTradeRef() {
        Object ref = exchTradeRef_;
        if (ref instanceof String) return (String) ref;

        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        exchTradeRef_ = s;

        return s;
    }

    @Override
    public ByteString getExchTradeRefBytes() {
        Object ref = exchTradeRef_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            exchTradeRef_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public double getCharge() {
        return charge_;
    }

    @Override
    public int getExchangeCodeValue() {
        return exchangeCode_;
    }

    @Override
    public ExchangeCode getExchangeCode() {
        ExchangeCode result = ExchangeCode.valueOf(exchangeCode_);
        if (result == null) return ExchangeCode.UNRECOGNIZED;
        else return result;
    }

    @Override
    public String getProductCode() {
        Object ref = productCode_;
        if (ref instanceof String) return (String) ref;

        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        productCode_ = s;

        return s;
    }

    @Override
    public ByteString getProductCodeBytes() {
        Object ref = productCode_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            productCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public int getBsFlagValue() {
        return bsFlag_;
    }

    @Override
    public BSFlag getBsFlag() {
        BSFlag result = BSFlag.valueOf(bsFlag_);
        if (result == null) return BSFlag.UNRECOGNIZED;
        else return result;
    }

    @Override
    public String getTradeDate() {
        Object ref = tradeDate_;
        if (ref instanceof String) return (String) ref;

        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        tradeDate_ = s;

        return s;
    }

    @Override
    public ByteString getTradeDateBytes() {
        Object ref = tradeDate_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            tradeDate_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean hasRet() {
        return ret_ != null;
    }

    @Override
    public TradeRetCode getRet() {
        if (ret_ != null) return ret_;
        return TradeRetCode.getDefaultInstance();
    }

    @Override
    public TradeRetCodeOrBuilder getRetOrBuilder() {
        // A built message is already a read-only view, so this reuses getRet.
        return getRet();
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = memoizedIsInitialized;
        if (initialized == 1) return true;
        if (initialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (! isStringEmpty(tradeId_)) GeneratedMessageV3.writeString(output, 1, tradeId_);
        // Compares raw bits, not values, so -0.0 (sign bit set) is written while 0.0 is omitted.
        if (Double.doubleToRawLongBits(price_) != 0) output.writeDouble(2, price_);
        if (qty_ != 0) output.writeInt32(3, qty_);
        if (! isStringEmpty(createTime_)) GeneratedMessageV3.writeString(output, 4, createTime_);
        if (! isStringEmpty(exchTradeRef_)) GeneratedMessageV3.writeString(output, 5, exchTradeRef_);
        if (Double.doubleToRawLongBits(charge_) != 0) output.writeDouble(6, charge_);
        // Enum fields are skipped only when they equal the number of their UNKNOWN_ constant.
        if (exchangeCode_ != ExchangeCode.UNKNOWN_EXCHANGECODE.getNumber()) output.writeEnum(7, exchangeCode_);
        if (! isStringEmpty(productCode_)) GeneratedMessageV3.writeString(output, 8, productCode_);
        if (bsFlag_ != BSFlag.UNKNOWN_BSFLAG.getNumber()) output.writeEnum(9, bsFlag_);
        if (! isStringEmpty(tradeDate_)) GeneratedMessageV3.writeString(output, 10, tradeDate_);
        // Written whenever present, even if it equals TradeRetCode's default instance, so presence
        // survives a round trip.
        if (ret_ != null) {
            output.writeMessage(11, getRet());
        }
        // Unknown fields captured while parsing are appended after all known fields.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (! isStringEmpty(tradeId_)) size += GeneratedMessageV3.computeStringSize(1, tradeId_);
        if (Double.doubleToRawLongBits(price_) != 0) size += CodedOutputStream.computeDoubleSize(2, price_);
        if (qty_ != 0) size += CodedOutputStream.computeInt32Size(3, qty_);
        if (! isStringEmpty(createTime_)) size += GeneratedMessageV3.computeStringSize(4, createTime_);
        if (! isStringEmpty(exchTradeRef_)) size += GeneratedMessageV3.computeStringSize(5, exchTradeRef_);
        if (Double.doubleToRawLongBits(charge_) != 0) size += CodedOutputStream.computeDoubleSize(6, charge_);
        if (exchangeCode_ != ExchangeCode.UNKNOWN_EXCHANGECODE.getNumber()) size += CodedOutputStream.computeEnumSize(7, exchangeCode_);
        if (! isStringEmpty(productCode_)) size += GeneratedMessageV3.computeStringSize(8, productCode_);
        if (bsFlag_ != BSFlag.UNKNOWN_BSFLAG.getNumber()) size += CodedOutputStream.computeEnumSize(9, bsFlag_);
        if (! isStringEmpty(tradeDate_)) size += GeneratedMessageV3.computeStringSize(10, tradeDate_);
        if (ret_ != null) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // size.
            size += CodedOutputStream.computeMessageSize(11, getRet());
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;

        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) return true;
        // Objects of any other class go to the library's descriptor-based comparison.
        if (! (obj instanceof NotiOrderTradeRsp)) return super.equals(obj);

        NotiOrderTradeRsp other = (NotiOrderTradeRsp) obj;
        if (! getTradeId().equals(other.getTradeId())) return false;
        // doubleToLongBits makes NaN equal to NaN and 0.0 unequal to -0.0, which keeps equals
        // consistent with hashCode.
        if (Double.doubleToLongBits(getPrice()) != Double.doubleToLongBits(other.getPrice())) return false;
        if (getQty() != other.getQty()) return false;
        if (! getCreateTime().equals(other.getCreateTime())) return false;
        if (! getExchTradeRef().equals(other.getExchTradeRef())) return false;
        if (Double.doubleToLongBits(getCharge()) != Double.doubleToLongBits(other.getCharge())) return false;
        // Compares raw enum numbers, so two different unrecognized numbers are unequal even though
        // both typed getters return UNRECOGNIZED.
        if (exchangeCode_ != other.exchangeCode_) return false;
        if (! getProductCode().equals(other.getProductCode())) return false;
        if (bsFlag_ != other.bsFlag_) return false;
        if (! getTradeDate().equals(other.getTradeDate())) return false;
        // Presence matters here: an absent ret and a present ret with default contents are
        // unequal.
        if (hasRet() != other.hasRet()) return false;
        if (hasRet()) {
            if (! getRet().equals(other.getRet())) return false;
        }
        if (! unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) return memoizedHashCode;

        int hash = 779;
        hash = hash + getDescriptor().hashCode();
        hash = hash * 37 + TRADE_ID_FIELD_NUMBER;
        hash = hash * 53 + getTradeId().hashCode();
        hash = hash * 37 + PRICE_FIELD_NUMBER;
        hash = hash * 53 + Internal.hashLong(Double.doubleToLongBits(getPrice()));
        hash = hash * 37 + QTY_FIELD_NUMBER;
        hash = hash * 53 + getQty();
        hash = hash * 37 + CREATE_TIME_FIELD_NUMBER;
        hash = hash * 53 + getCreateTime().hashCode();
        hash = hash * 37 + EXCH_TRADE_REF_FIELD_NUMBER;
        hash = hash * 53 + getExchTradeRef().hashCode();
        hash = hash * 37 + CHARGE_FIELD_NUMBER;
        hash = hash * 53 + Internal.hashLong(Double.doubleToLongBits(getCharge()));
        hash = hash * 37 + EXCHANGE_CODE_FIELD_NUMBER;
        hash = hash * 53 + exchangeCode_;
        hash = hash * 37 + PRODUCT_CODE_FIELD_NUMBER;
        hash = hash * 53 + getProductCode().hashCode();
        hash = hash * 37 + BS_FLAG_FIELD_NUMBER;
        hash = hash * 53 + bsFlag_;
        hash = hash * 37 + TRADE_DATE_FIELD_NUMBER;
        hash = hash * 53 + getTradeDate().hashCode();
        // ret contributes only when present, mirroring equals.
        if (hasRet()) {
            hash = hash * 37 + RET_FIELD_NUMBER;
            hash = hash * 53 + getRet().hashCode();
        }
        hash = hash * 29 + unknownFields.hashCode();
        memoizedHashCode = hash;

        return hash;
    }

    /**
     * All parseFrom forms delegate to PARSER, which builds through the stream constructor. The
     * library then checks isInitialized, which always passes for this type.
     */
    public static NotiOrderTradeRsp parseFrom(ByteBuffer src) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(src);
    }

    public static NotiOrderTradeRsp parseFrom(ByteBuffer src, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(src, extensionRegistry);
    }

    public static NotiOrderTradeRsp parseFrom(ByteString src) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(src);
    }

    public static NotiOrderTradeRsp parseFrom(ByteString src, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(src, extensionRegistry);
    }

    public static NotiOrderTradeRsp parseFrom(byte[] src) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(src);
    }

    public static NotiOrderTradeRsp parseFrom(byte[] src, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(src, extensionRegistry);
    }

    /**
     * The InputStream forms unwrap an IOException carried inside InvalidProtocolBufferException,
     * so stream errors surface as a plain IOException.
     */
    public static NotiOrderTradeRsp parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static NotiOrderTradeRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, for messages written back to
     * back with writeDelimitedTo.
     */
    public static NotiOrderTradeRsp parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static NotiOrderTradeRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static NotiOrderTradeRsp parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static NotiOrderTradeRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Goes through DEFAULT_INSTANCE.toBuilder, which returns an empty Builder without merging
        // anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(NotiOrderTradeRsp prototype) {
        // Copies only the prototype's non-default fields, following the rules of
        // Builder.mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Skips the merge for the default instance, since it holds nothing to copy.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(BuilderParent parent) {
        // Creates a Builder attached to a parent, so that onChanged reports this builder's edits
        // upward.
        Builder builder = new Builder(parent);
        return builder;
    }

    public static NotiOrderTradeRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<NotiOrderTradeRsp> parser() {
        return PARSER;
    }

    @Override
    public Parser<NotiOrderTradeRsp> getParserForType() {
        return PARSER;
    }

    @Override
    public NotiOrderTradeRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared empty message returned by getDefaultInstance and used as the shortcut check in
     * Builder.mergeFrom. It is made by the no-arg constructor, so its strings are empty and ret is
     * absent.
     */
    private static final NotiOrderTradeRsp DEFAULT_INSTANCE = new NotiOrderTradeRsp();

    /**
     * parsePartialFrom does not check initialization; AbstractParser's parseFrom methods add that
     * check on top of it.
     */
    private static final Parser<NotiOrderTradeRsp> PARSER = new AbstractParser<NotiOrderTradeRsp>() {
        @Override
        public NotiOrderTradeRsp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new NotiOrderTradeRsp(input, extensionRegistry);
        }
    };

    /**
     * Mutable counterpart of the message, with the same fields. The one difference is ret, which
     * lives either in ret_ or, once getRetFieldBuilder runs, in retBuilder_, and never in both.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements NotiOrderTradeRspOrBuilder {

        /**
         * Holds a String or a ByteString like the message field; setTradeIdBytes stores bytes as
         * given.
         */
        private Object tradeId_;

        private double price_;

        private int qty_;

        private Object createTime_;

        private Object exchTradeRef_;

        private double charge_;

        private int exchangeCode_;

        private Object productCode_;

        private int bsFlag_;

        private Object tradeDate_;

        private TradeRetCode ret_;

        /**
         * Created lazily by getRetFieldBuilder; while it is non-null it owns the nested value and
         * ret_ is kept null.
         */
        private SingleFieldBuilderV3<TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder> retBuilder_;

        public static final Descriptors.Descriptor getDescriptor() {
            return AyersData.internal_static_cyvavan_ayers_gateway_NotiOrderTradeRsp_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return AyersData.internal_static_cyvavan_ayers_gateway_NotiOrderTradeRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(NotiOrderTradeRsp.class, Builder.class);
        }

        /**
         * Starts from the same empty state as the message's no-arg constructor.
         */
        private Builder() {
            tradeId_ = "";
            createTime_ = "";
            exchTradeRef_ = "";
            exchangeCode_ = 0;
            productCode_ = "";
            bsFlag_ = 0;
            tradeDate_ = "";
            maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
            super(parent);
            tradeId_ = "";
            createTime_ = "";
            exchTradeRef_ = "";
            exchangeCode_ = 0;
            productCode_ = "";
            bsFlag_ = 0;
            tradeDate_ = "";
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (NotiOrderTradeRsp.alwaysUseFieldBuilders) {
            }
        }

        /**
         * Resets every field to its empty state. Dropping retBuilder_ cuts off any
         * TradeRetCode.Builder handed out earlier, so edits made through it no longer reach this
         * builder.
         */
        @Override
        public Builder clear() {
            super.clear();
            tradeId_ = "";
            price_ = 0.0;
            qty_ = 0;
            createTime_ = "";
            exchTradeRef_ = "";
            charge_ = 0.0;
            exchangeCode_ = 0;
            productCode_ = "";
            bsFlag_ = 0;
            tradeDate_ = "";
            if (retBuilder_ == null) {
                ret_ = null;
            } else {
                ret_ = null;
                retBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return AyersData.internal_static_cyvavan_ayers_gateway_NotiOrderTradeRsp_descriptor;
        }

        @Override
        public NotiOrderTradeRsp getDefaultInstanceForType() {
            return NotiOrderTradeRsp.getDefaultInstance();
        }

        @Override
        public NotiOrderTradeRsp build() {
            // The message's isInitialized always returns true, so in practice this never throws
            // and acts like buildPartial.
            NotiOrderTradeRsp result = buildPartial();
            if (!result.isInitialized()) throw newUninitializedMessageException(result);
            else return result;
        }

        @Override
        public NotiOrderTradeRsp buildPartial() {
            // Copies field references, including whichever String or ByteString form each string
            // currently holds, so the message and the builder share those immutable objects.
            NotiOrderTradeRsp result = new NotiOrderTradeRsp(this);
            result.tradeId_ = tradeId_;
            result.price_ = price_;
            result.qty_ = qty_;
            result.createTime_ = createTime_;
            result.exchTradeRef_ = exchTradeRef_;
            result.charge_ = charge_;
            result.exchangeCode_ = exchangeCode_;
            result.productCode_ = productCode_;
            result.bsFlag_ = bsFlag_;
            result.tradeDate_ = tradeDate_;
            // When a field builder exists, the nested value is built from it; otherwise the plain
            // ret_ reference is taken as it is.
            if (retBuilder_ == null) result.ret_ = ret_;
            else result.ret_ = retBuilder_.build();
            // Marks this builder clean after producing a message.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(final Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(final Message other) {
            // Messages of this type take the typed path below; any other message goes through the
            // library's descriptor-driven merge.
            if (other instanceof NotiOrderTradeRsp) return mergeFrom((NotiOrderTradeRsp) other);
            else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Each non-default field of other overwrites this builder's value, default values leave it
         * untouched, ret is merged recursively and unknown fields are appended. For example,
         * merging qty 5 with an empty tradeId into a builder holding qty 2 and tradeId "T1" gives
         * qty 5 and tradeId "T1".
         */
        public Builder mergeFrom(NotiOrderTradeRsp other) {
            if (other == NotiOrderTradeRsp.getDefaultInstance()) return this;
            if (! other.getTradeId().isEmpty()) {
                // Copies the raw field, which may be a ByteString, rather than the decoded String,
                // which avoids a decode.
                tradeId_ = other.tradeId_;
                onChanged();
            }
            // Tests the value rather than the bits, so -0.0 compares equal to 0.0 and is not
            // copied by this check.
            if (other.getPrice() != 0.0) setPrice(other.getPrice());
            if (other.getQty() != 0) setQty(other.getQty());
            if (! other.getCreateTime().isEmpty()) {
                createTime_ = other.createTime_;
                onChanged();
            }
            if (! other.getExchTradeRef().isEmpty()) {
                exchTradeRef_ = other.exchTradeRef_;
                onChanged();
            }
            if (other.getCharge() != 0.0) setCharge(other.getCharge());
            // Tests the raw number, so unrecognized enum numbers are copied too.
            if (other.exchangeCode_ != 0) setExchangeCodeValue(other.getExchangeCodeValue());
            if (! other.getProductCode().isEmpty()) {
                productCode_ = other.productCode_;
                onChanged();
            }
            if (other.bsFlag_ != 0) setBsFlagValue(other.getBsFlagValue());
            if (! other.getTradeDate().isEmpty()) {
                tradeDate_ = other.tradeDate_;
                onChanged();
            }
            // Merges into any existing ret instead of replacing it.
            if (other.hasRet()) mergeRet(other.getRet());
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            NotiOrderTradeRsp parsedMessage = null;
            try {
                parsedMessage = NotiOrderTradeRsp.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (NotiOrderTradeRsp) e.getUnfinishedMessage();
                // unwrapIOException returns the underlying IOException when the failure was an I/O
                // error, and otherwise returns the parse exception itself.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) mergeFrom(parsedMessage);
            }
            return this;
        }

        @Override
        public String getTradeId() {
            Object ref = tradeId_;
            if (! (ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                tradeId_ = s;

                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getTradeIdBytes() {
            Object ref = tradeId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                tradeId_ = b;

                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setTradeId(String value) {
            // Null is rejected; clearTradeId resets the field to the default's empty value
            // instead.
            if (value == null) throw new NullPointerException();
            tradeId_ = value;
            onChanged();
            return this;
        }

        public Builder clearTradeId() {
            tradeId_ = NotiOrderTradeRsp.getDefaultInstance().getTradeId();
            onChanged();
            return this;
        }

        public Builder setTradeIdBytes(ByteString value) {
            if (value == null) throw new NullPointerException();
            // Rejects bytes that are not valid UTF-8 up front, so getTradeId can decode them later
            // without checking.
            checkByteStringIsUtf8(value);
            tradeId_ = value;
            onChanged();
            return this;
        }

        @Override
        public double getPrice() {
            return price_;
        }

        /**
         * Accepts any double, including NaN. writeTo omits the value only when its bit pattern is
         * exactly zero.
         */
        public Builder setPrice(double value) {
            price_ = value;
            onChanged();
            return this;
        }

        public Builder clearPrice() {
            price_ = 0.0;
            onChanged();
            return this;
        }

        @Override
        public int getQty() {
            return qty_;
        }

        public Builder setQty(int value) {
            qty_ = value;
            onChanged();
            return this;
        }

        public Builder clearQty() {
            qty_ = 0;
            onChanged();
            return this;
        }

        @Override
        public String getCreateTime() {
            Object ref = createTime_;
            if (! (ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                createTime_ = s;

                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getCreateTimeBytes() {
            Object ref = createTime_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                createTime_ = b;

                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setCreateTime(String value) {
            if (value == null) throw new NullPointerException();
            createTime_ = value;
            onChanged();
            return this;
        }

        public Builder clearCreateTime() {
            createTime_ = NotiOrderTradeRsp.getDefaultInstance().getCreateTime();
            onChanged();
            return this;
        }

        public Builder setCreateTimeBytes(ByteString value) {
            if (value == null) throw new NullPointerException();
            checkByteStringIsUtf8(value);
            createTime_ = value;
            onChanged();
            return this;
        }

        @Override
        public String getExchTradeRef() {
            Object ref = exchTradeRef_;
            if (! (ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                exchTradeRef_ = s;

                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getExchTradeRefBytes() {
            Object ref = exchTradeRef_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                exchTradeRef_ = b;

                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setExchTradeRef(String value) {
            if (value == null) throw new NullPointerException();
            exchTradeRef_ = value;
            onChanged();
            return this;
        }

        public Builder clearExchTradeRef() {
            exchTradeRef_ = NotiOrderTradeRsp.getDefaultInstance().getExchTradeRef();
            onChanged();
            return this;
        }

        public Builder setExchTradeRefBytes(ByteString value) {
            if (value == null) throw new NullPointerException();
            checkByteStringIsUtf8(value);
            exchTradeRef_ = value;
            onChanged();
            return this;
        }

        @Override
        public double getCharge() {
            return charge_;
        }

        public Builder setCharge(double value) {
            charge_ = value;
            onChanged();
            return this;
        }

        public Builder clearCharge() {
            charge_ = 0.0;
            onChanged();
            return this;
        }

        @Override
        public int getExchangeCodeValue() {
            return exchangeCode_;
        }

        /**
         * Accepts any int, even one with no ExchangeCode constant; getExchangeCode then reports
         * UNRECOGNIZED while writeTo still writes the number.
         */
        public Builder setExchangeCodeValue(int value) {
            exchangeCode_ = value;
            onChanged();
            return this;
        }

        @Override
        public ExchangeCode getExchangeCode() {
            ExchangeCode result = ExchangeCode.valueOf(exchangeCode_);
            if (result == null) return ExchangeCode.UNRECOGNIZED;
            else return result;
        }

        /**
         * Null is rejected; the constant's number is what gets stored and serialized.
         */
        public Builder setExchangeCode(ExchangeCode value) {
            if (value == null) throw new NullPointerException();
            exchangeCode_ = value.getNumber();
            onChanged();
            return this;
        }

        public Builder clearExchangeCode() {
            exchangeCode_ = 0;
            onChanged();
            return this;
        }

        @Override
        public String getProductCode() {
            Object ref = productCode_;
            if (! (ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                productCode_ = s;

                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getProductCodeBytes() {
            Object ref = productCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                productCode_ = b;

                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setProductCode(String value) {
            if (value == null) throw new NullPointerException();
            productCode_ = value;
            onChanged();
            return this;
        }

        public Builder clearProductCode() {
            productCode_ = NotiOrderTradeRsp.getDefaultInstance().getProductCode();
            onChanged();
            return this;
        }

        public Builder setProductCodeBytes(ByteString value) {
            if (value == null) throw new NullPointerException();
            checkByteStringIsUtf8(value);
            productCode_ = value;
            onChanged();
            return this;
        }

        @Override
        public int getBsFlagValue() {
            return bsFlag_;
        }

        /**
         * Accepts any int, with the same UNRECOGNIZED behaviour as setExchangeCodeValue.
         */
        public Builder setBsFlagValue(int value) {
            bsFlag_ = value;
            onChanged();
            return this;
        }

        @Override
        public BSFlag getBsFlag() {
            BSFlag result = BSFlag.valueOf(bsFlag_);
            if (result == null) return BSFlag.UNRECOGNIZED;
            else return result;
        }

        public Builder setBsFlag(BSFlag value) {
            if (value == null) throw new NullPointerException();
            bsFlag_ = value.getNumber();
            onChanged();
            return this;
        }

        public Builder clearBsFlag() {
            bsFlag_ = 0;
            onChanged();
            return this;
        }

        @Override
        public String getTradeDate() {
            Object ref = tradeDate_;
            if (! (ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                tradeDate_ = s;

                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getTradeDateBytes() {
            Object ref = tradeDate_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                tradeDate_ = b;

                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setTradeDate(String value) {
            if (value == null) throw new NullPointerException();
            tradeDate_ = value;
            onChanged();
            return this;
        }

        public Builder clearTradeDate() {
            tradeDate_ = NotiOrderTradeRsp.getDefaultInstance().getTradeDate();
            onChanged();
            return this;
        }

        public Builder setTradeDateBytes(ByteString value) {
            if (value == null) throw new NullPointerException();
            checkByteStringIsUtf8(value);
            tradeDate_ = value;
            onChanged();
            return this;
        }

        @Override
        public boolean hasRet() {
            // Returns true once getRetBuilder has been called, even if nothing was set on the
            // nested builder, because retBuilder_ alone counts as present.
            return retBuilder_ != null || ret_ != null;
        }

        @Override
        public TradeRetCode getRet() {
            if (retBuilder_ == null) {
                if (ret_ != null) return ret_;
                return TradeRetCode.getDefaultInstance();
            } else return retBuilder_.getMessage();
        }

        /**
         * The null check happens only on the plain path; when a field builder exists, the value
         * goes straight to setMessage.
         */
        public Builder setRet(TradeRetCode value) {
            if (retBuilder_ == null) {
                if (value == null) throw new NullPointerException();
                ret_ = value;
                onChanged();
            } else retBuilder_.setMessage(value);
            return this;
        }

        public Builder setRet(TradeRetCode.Builder builderForValue) {
            if (retBuilder_ == null) {
                // Calling build() on the passed builder takes a snapshot, so later changes to
                // builderForValue are not seen here.
                ret_ = builderForValue.build();
                onChanged();
            } else retBuilder_.setMessage(builderForValue.build());
            return this;
        }

        /**
         * When a value already exists, merges field by field through a temporary
         * TradeRetCode.Builder; when none exists, adopts value directly.
         */
        public Builder mergeRet(TradeRetCode value) {
            if (retBuilder_ == null) {
                if (ret_ != null) ret_ = TradeRetCode.newBuilder(ret_).mergeFrom(value).buildPartial();
                else ret_ = value;
                onChanged();
            } else retBuilder_.mergeFrom(value);
            return this;
        }

        /**
         * Dropping retBuilder_ disconnects any builder returned by an earlier getRetBuilder call.
         */
        public Builder clearRet() {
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
         * Switches ret to field-builder mode and returns a live nested builder. Edits to it show
         * up in this builder's getRet and build, and hasRet reports true from then on.
         */
        public TradeRetCode.Builder getRetBuilder() {
            onChanged();
            return getRetFieldBuilder().getBuilder();
        }

        @Override
        public TradeRetCodeOrBuilder getRetOrBuilder() {
            // Avoids building the nested message by returning the live builder's view when one
            // exists.
            if (retBuilder_ != null) return retBuilder_.getMessageOrBuilder();
            else {
                if (ret_ != null) return ret_;
                return TradeRetCode.getDefaultInstance();
            }
        }

        /**
         * Seeds the field builder with the current value, or the default instance, and then nulls
         * ret_ so that only retBuilder_ owns the value from here on.
         */
        private SingleFieldBuilderV3<TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder> getRetFieldBuilder() {
            if (retBuilder_ == null) {
                retBuilder_ = new SingleFieldBuilderV3<>(getRet(), getParentForChildren(), isClean());
                ret_ = null;
            }
            return retBuilder_;
        }

        @Override
        public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        /**
         * There are no required fields, so a builder is always ready to build.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }
    }
}
