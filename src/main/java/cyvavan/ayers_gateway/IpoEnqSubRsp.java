/*
 * Holds one IpoEnqSubRsp record and moves it to and from the protocol buffer wire format. The
 * record has exchange and currency enums, text codes and names, two quantities, several double
 * amounts, a nested TradeRetCode and an interest rate. Bytes enter through the static parseFrom
 * methods, which hand them to PARSER; its parsePartialFrom runs the streaming constructor, which
 * reads tags until the input ends. Built instances never change; the nested Builder collects
 * values and buildPartial copies them into a new instance. writeTo and getSerializedSize walk the
 * fields in the same order and skip the same default values, so the reported size matches the
 * bytes written.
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
 * Read-only message: every field has a getter but no setter. To change a value, call toBuilder,
 * which returns a Builder seeded with this instance's non-default values, then build a new
 * instance.
 */
public final class IpoEnqSubRsp extends GeneratedMessageV3 implements IpoEnqSubRspOrBuilder {
    /**
     * Shared instance with every field at its default: empty text, zero numbers, enum number 0 and
     * no ret. newBuilder starts from it, and both toBuilder and Builder.mergeFrom check for it by
     * identity to skip needless copying.
     */
    private static final IpoEnqSubRsp DEFAULT_INSTANCE = new IpoEnqSubRsp();
    private static final long serialVersionUID = 0;
    /**
     * Field numbers used on the wire. A tag is the number shifted left three bits, OR'd with the
     * wire type. So field 1 as a varint arrives as tag 8, and field 16 as a 64-bit double arrives
     * as 16*8+1 = 129; the switch in the streaming constructor depends on these values.
     */
    public static final int EXCHANGE_CODE_FIELD_NUMBER = 1;
    public static final int PRODUCT_CODE_FIELD_NUMBER = 2;
    public static final int ID_FIELD_NUMBER = 3;
    public static final int QTY_FIELD_NUMBER = 4;
    public static final int CCY_FIELD_NUMBER = 5;
    public static final int AMOUNT_FIELD_NUMBER = 6;
    public static final int LOAN_AMT_FIELD_NUMBER = 7;
    public static final int INTEREST_FIELD_NUMBER = 8;
    public static final int ACTUAL_QTY_FIELD_NUMBER = 9;
    public static final int REFUND_AMT_FIELD_NUMBER = 10;
    public static final int CHARGE_FIELD_NUMBER = 11;
    public static final int CREATE_TIME_FIELD_NUMBER = 12;
    public static final int STATUS_FIELD_NUMBER = 13;
    public static final int NAME_FIELD_NUMBER = 14;
    public static final int RET_FIELD_NUMBER = 15;
    public static final int INTEREST_RATE_FIELD_NUMBER = 16;
    /**
     * Every static parse path ends here. parsePartialFrom builds the message through the streaming
     * constructor, and the library's parseFrom wrappers then run isInitialized on the result,
     * which this class always passes.
     */
    private static final Parser<IpoEnqSubRsp> PARSER = new AbstractParser<IpoEnqSubRsp>() {
        public IpoEnqSubRsp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new IpoEnqSubRsp(input, extensionRegistry);
        }
    };
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Enum fields are kept as raw ints, so a number with no matching constant survives a parse and
     * is written back unchanged. The typed getters map such numbers to UNRECOGNIZED.
     */
    private int exchangeCode_;
    /**
     * Each text field holds either a String or a ByteString of UTF-8. The getters convert on
     * demand and store the converted form back in the field, and volatile makes that swap visible
     * to other threads reading the same instance.
     */
    private volatile Object productCode_;
    private volatile Object id_;
    /**
     * Plain int32 with no range check anywhere in this class. Negative values parse, store and
     * serialize like any other.
     */
    private int qty_;
    private int ccy_;
    /**
     * Money-like values are stored as binary doubles, so decimal amounts such as 0.1 are
     * approximations after a round trip, exactly as they were before it.
     */
    private double amount_;
    private double loanAmt_;
    private double interest_;
    private int actualQty_;
    private double refundAmt_;
    private double charge_;
    private volatile Object createTime_;
    private volatile Object status_;
    private volatile Object name_;
    /**
     * Null means absent. Unlike the scalar fields, ret keeps presence, which hasRet reports and
     * which writeTo, equals and hashCode respect.
     */
    private TradeRetCode ret_;
    private double interestRate_;

    /**
     * Used only by Builder.buildPartial, which then assigns every field directly. The superclass
     * constructor takes the builder's unknown fields.
     */
    private IpoEnqSubRsp(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets only the defaults that differ from Java's own: empty strings for the text fields. The
     * numeric fields and ret rely on Java's zero and null defaults.
     */
    private IpoEnqSubRsp() {
        this.exchangeCode_ = 0;
        this.productCode_ = "";
        this.id_ = "";
        this.ccy_ = 0;
        this.createTime_ = "";
        this.status_ = "";
        this.name_ = "";
    }

    /**
     * The library calls this to create a fresh empty instance; the parameter exists only to select
     * this overload.
     */
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new IpoEnqSubRsp();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads fields one tag at a time until the input ends. A field that appears twice keeps its
     * last value, except ret, whose copies are merged. Any tag not listed, including a known field
     * number arriving with an unexpected wire type, goes to parseUnknownField and is kept for
     * re-serialization.
     */
    private IpoEnqSubRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Starts from the defaults, so fields absent from the input read as empty or zero.
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            // Collects fields this class does not recognise; the finally block attaches them to
            // the message.
            com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.newBuilder();

            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch(tag) {
                    // readTag returns 0 at the end of input, so this case ends the loop.
                    case 0:
                        done = true;
                        break;
                    case 8:
                        // Tag 8 is field 1 as a varint. readEnum accepts any number, whether or
                        // not ExchangeCode has a constant for it.
                        this.exchangeCode_ = input.readEnum();
                        break;
                    case 18:
                        // Tag 18 is field 2 with wire type 2 (length-delimited).
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                        // that are not valid UTF-8, so stored text is always well formed.
                        this.productCode_ = input.readStringRequireUtf8();
                        break;
                    case 26:
                        this.id_ = input.readStringRequireUtf8();
                        break;
                    case 32:
                        this.qty_ = input.readInt32();
                        break;
                    case 40:
                        this.ccy_ = input.readEnum();
                        break;
                    // Tag 49 = 6*8+1. Wire type 1 is a fixed 64-bit value, read as an IEEE double.
                    case 49:
                        this.amount_ = input.readDouble();
                        break;
                    case 57:
                        this.loanAmt_ = input.readDouble();
                        break;
                    case 65:
                        this.interest_ = input.readDouble();
                        break;
                    case 72:
                        this.actualQty_ = input.readInt32();
                        break;
                    case 81:
                        this.refundAmt_ = input.readDouble();
                        break;
                    case 89:
                        this.charge_ = input.readDouble();
                        break;
                    case 98:
                        this.createTime_ = input.readStringRequireUtf8();
                        break;
                    case 106:
                        this.status_ = input.readStringRequireUtf8();
                        break;
                    case 114:
                        this.name_ = input.readStringRequireUtf8();
                        break;
                    // Tag 122 = 15*8+2, a length-delimited nested message.
                    case 122:
                        // If ret was already read earlier in the same input, the new copy is
                        // merged onto the old one rather than replacing it. Repeated occurrences
                        // therefore combine field by field.
                        TradeRetCode.Builder subBuilder = null;
                        if (this.ret_ != null) {
                            subBuilder = this.ret_.toBuilder();
                        }

                        this.ret_ = input.readMessage(TradeRetCode.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.ret_);
                            this.ret_ = subBuilder.buildPartial();
                        }
                        break;
                    // Tag 129 = 16*8+1. From field 16 on, the tag no longer fits in one varint
                    // byte and takes two.
                    case 129:
                        this.interestRate_ = input.readDouble();
                        break;
                    default:
                        // parseUnknownField returns false when the tag ends a group, which also
                        // ends this message.
                        if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
            } catch (IOException e) {
                // Wraps plain I/O errors so the constructor can keep declaring only
                // InvalidProtocolBufferException.
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so even a partial message carries the unknown
                // fields read so far.
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }
    }

    /**
     * The descriptor comes from a static field of AyersData. Descriptor-based features such as
     * setField and the reflective merge path go through it.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return AyersData.internal_static_cyvavan_ayers_gateway_IpoEnqSubRsp_descriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the descriptor's fields to the accessors of this class and Builder.
        // ensureFieldAccessorsInitialized performs the binding on first use.
        return AyersData.internal_static_cyvavan_ayers_gateway_IpoEnqSubRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(IpoEnqSubRsp.class, Builder.class);
    }

    /**
     * Returns the raw number, including values that ExchangeCode has no constant for.
     */
    public int getExchangeCodeValue() {
        return this.exchangeCode_;
    }

    public ExchangeCode getExchangeCode() {
        // valueOf returns null for an unknown number, which is mapped to UNRECOGNIZED.
        // getExchangeCodeValue still gives back the original number.
        ExchangeCode result = ExchangeCode.valueOf(this.exchangeCode_);
        return result == null ? ExchangeCode.UNRECOGNIZED : result;
    }

    /**
     * When the field still holds bytes from parsing, decodes them once and caches the String, so
     * later calls skip the decoding.
     */
    public String getProductCode() {
        Object ref = this.productCode_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.productCode_ = s;
            return s;
        }
    }

    /**
     * Does the opposite conversion: encodes a cached String to UTF-8 once and stores the
     * ByteString, so writeTo and repeated calls reuse it. The field flips between the two forms
     * depending on which getter ran last; both forms hold the same text.
     */
    public ByteString getProductCodeBytes() {
        Object ref = this.productCode_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.productCode_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * Same String and ByteString caching as getProductCode.
     */
    public String getId() {
        Object ref = this.id_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.id_ = s;
            return s;
        }
    }

    public ByteString getIdBytes() {
        Object ref = this.id_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.id_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    public int getQty() {
        return this.qty_;
    }

    public int getCcyValue() {
        return this.ccy_;
    }

    /**
     * Unknown currency numbers map to UNRECOGNIZED; getCcyValue keeps the raw number.
     */
    public CurrencyType getCcy() {
        CurrencyType result = CurrencyType.valueOf(this.ccy_);
        return result == null ? CurrencyType.UNRECOGNIZED : result;
    }

    public double getAmount() {
        return this.amount_;
    }

    public double getLoanAmt() {
        return this.loanAmt_;
    }

    public double getInterest() {
        return this.interest_;
    }

    public int getActualQty() {
        return this.actualQty_;
    }

    public double getRefundAmt() {
        return this.refundAmt_;
    }

    public double getCharge() {
        return this.charge_;
    }

    /**
     * Same lazy decoding as the other text getters.
     */
    public String getCreateTime() {
        Object ref = this.createTime_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.createTime_ = s;
            return s;
        }
    }

    public ByteString getCreateTimeBytes() {
        Object ref = this.createTime_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.createTime_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    public String getStatus() {
        Object ref = this.status_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.status_ = s;
            return s;
        }
    }

    public ByteString getStatusBytes() {
        Object ref = this.status_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.status_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    public String getName() {
        Object ref = this.name_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.name_ = s;
            return s;
        }
    }

    public ByteString getNameBytes() {
        Object ref = this.name_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.name_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * Tells an absent ret from one set to all defaults; getRet returns the shared TradeRetCode
     * default in both cases.
     */
    public boolean hasRet() {
        return this.ret_ != null;
    }

    public TradeRetCode getRet() {
        return this.ret_ == null ? TradeRetCode.getDefaultInstance() : this.ret_;
    }

    /**
     * The read-only message serves as its own view, so no builder is involved.
     */
    public TradeRetCodeOrBuilder getRetOrBuilder() {
        return this.getRet();
    }

    public double getInterestRate() {
        return this.interestRate_;
    }

    /**
     * This message has no required fields, so the first call stores 1 and every call returns true.
     * build therefore never throws for it.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Writes fields in number order and omits any that equal their default, so an all-default
     * message writes only its unknown fields. A change to any condition here needs the same change
     * in getSerializedSize, whose result callers use to size buffers.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        // Enum fields are skipped only when they hold the number of the named default constant.
        if (this.exchangeCode_ != ExchangeCode.UNKNOWN_EXCHANGECODE.getNumber()) {
            output.writeEnum(1, this.exchangeCode_);
        }

        // isStringEmpty checks both the String and the ByteString form, so the test does not force
        // a conversion.
        if (!isStringEmpty(this.productCode_)) {
            writeString(output, 2, this.productCode_);
        }

        if (!isStringEmpty(this.id_)) {
            writeString(output, 3, this.id_);
        }

        if (this.qty_ != 0) {
            output.writeInt32(4, this.qty_);
        }

        if (this.ccy_ != CurrencyType.CurrencyNA.getNumber()) {
            output.writeEnum(5, this.ccy_);
        }

        // Compares raw bits rather than the value. -0.0 has non-zero bits and is written, while
        // +0.0 is skipped; every NaN is written.
        if (Double.doubleToRawLongBits(this.amount_) != 0L) {
            output.writeDouble(6, this.amount_);
        }

        if (Double.doubleToRawLongBits(this.loanAmt_) != 0L) {
            output.writeDouble(7, this.loanAmt_);
        }

        if (Double.doubleToRawLongBits(this.interest_) != 0L) {
            output.writeDouble(8, this.interest_);
        }

        if (this.actualQty_ != 0) {
            output.writeInt32(9, this.actualQty_);
        }

        if (Double.doubleToRawLongBits(this.refundAmt_) != 0L) {
            output.writeDouble(10, this.refundAmt_);
        }

        if (Double.doubleToRawLongBits(this.charge_) != 0L) {
            output.writeDouble(11, this.charge_);
        }

        if (!isStringEmpty(this.createTime_)) {
            writeString(output, 12, this.createTime_);
        }

        if (!isStringEmpty(this.status_)) {
            writeString(output, 13, this.status_);
        }

        if (!isStringEmpty(this.name_)) {
            writeString(output, 14, this.name_);
        }

        // ret is written whenever it is present, even when it equals the TradeRetCode default, so
        // presence survives a round trip.
        if (this.ret_ != null) {
            output.writeMessage(15, this.getRet());
        }

        if (Double.doubleToRawLongBits(this.interestRate_) != 0L) {
            output.writeDouble(16, this.interestRate_);
        }

        // Unknown fields kept from parsing are written last, after all known fields.
        this.unknownFields.writeTo(output);
    }

    /**
     * memoizedSize starts at -1. The first call sums each present field's tag-plus-payload size
     * and caches it, which is valid because the message never changes. For example, a message
     * whose only non-default field is qty = 5 sizes to 2 bytes: one tag byte and one varint byte.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (this.exchangeCode_ != ExchangeCode.UNKNOWN_EXCHANGECODE.getNumber()) {
                size += CodedOutputStream.computeEnumSize(1, this.exchangeCode_);
            }

            if (!isStringEmpty(this.productCode_)) {
                size += computeStringSize(2, this.productCode_);
            }

            if (!isStringEmpty(this.id_)) {
                size += computeStringSize(3, this.id_);
            }

            if (this.qty_ != 0) {
                size += CodedOutputStream.computeInt32Size(4, this.qty_);
            }

            if (this.ccy_ != CurrencyType.CurrencyNA.getNumber()) {
                size += CodedOutputStream.computeEnumSize(5, this.ccy_);
            }

            if (Double.doubleToRawLongBits(this.amount_) != 0L) {
                // Each double costs 9 bytes here: one tag byte and eight payload bytes. Field 16
                // below costs 10 because its tag takes two bytes.
                size += CodedOutputStream.computeDoubleSize(6, this.amount_);
            }

            if (Double.doubleToRawLongBits(this.loanAmt_) != 0L) {
                size += CodedOutputStream.computeDoubleSize(7, this.loanAmt_);
            }

            if (Double.doubleToRawLongBits(this.interest_) != 0L) {
                size += CodedOutputStream.computeDoubleSize(8, this.interest_);
            }

            if (this.actualQty_ != 0) {
                size += CodedOutputStream.computeInt32Size(9, this.actualQty_);
            }

            if (Double.doubleToRawLongBits(this.refundAmt_) != 0L) {
                size += CodedOutputStream.computeDoubleSize(10, this.refundAmt_);
            }

            if (Double.doubleToRawLongBits(this.charge_) != 0L) {
                size += CodedOutputStream.computeDoubleSize(11, this.charge_);
            }

            if (!isStringEmpty(this.createTime_)) {
                size += computeStringSize(12, this.createTime_);
            }

            if (!isStringEmpty(this.status_)) {
                size += computeStringSize(13, this.status_);
            }

            if (!isStringEmpty(this.name_)) {
                size += computeStringSize(14, this.name_);
            }

            if (this.ret_ != null) {
                // Counts the length prefix as well as the nested message's own size.
                size += CodedOutputStream.computeMessageSize(15, this.getRet());
            }

            if (Double.doubleToRawLongBits(this.interestRate_) != 0L) {
                size += CodedOutputStream.computeDoubleSize(16, this.interestRate_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Compares every field through its getter, so a ByteString and a String with the same text are
     * equal. Doubles are compared by bit pattern, so NaN equals NaN but 0.0 and -0.0 differ.
     * Unknown fields must match too.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof IpoEnqSubRsp)) {
            // Objects that are not IpoEnqSubRsp are handed to the superclass comparison.
            return super.equals(obj);
        } else {
            IpoEnqSubRsp other = (IpoEnqSubRsp)obj;
            if (this.exchangeCode_ != other.exchangeCode_) {
                return false;
            } else if (!this.getProductCode().equals(other.getProductCode())) {
                return false;
            } else if (!this.getId().equals(other.getId())) {
                return false;
            } else if (this.getQty() != other.getQty()) {
                return false;
            } else if (this.ccy_ != other.ccy_) {
                return false;
            } else if (Double.doubleToLongBits(this.getAmount()) != Double.doubleToLongBits(other.getAmount())) {
                return false;
            } else if (Double.doubleToLongBits(this.getLoanAmt()) != Double.doubleToLongBits(other.getLoanAmt())) {
                return false;
            } else if (Double.doubleToLongBits(this.getInterest()) != Double.doubleToLongBits(other.getInterest())) {
                return false;
            } else if (this.getActualQty() != other.getActualQty()) {
                return false;
            } else if (Double.doubleToLongBits(this.getRefundAmt()) != Double.doubleToLongBits(other.getRefundAmt())) {
                return false;
            } else if (Double.doubleToLongBits(this.getCharge()) != Double.doubleToLongBits(other.getCharge())) {
                return false;
            } else if (!this.getCreateTime().equals(other.getCreateTime())) {
                return false;
            } else if (!this.getStatus().equals(other.getStatus())) {
                return false;
            } else if (!this.getName().equals(other.getName())) {
                return false;
            } else if (this.hasRet() != other.hasRet()) {
                return false;
            } else if (this.hasRet() && !this.getRet().equals(other.getRet())) {
                return false;
            } else if (Double.doubleToLongBits(this.getInterestRate()) != Double.doubleToLongBits(other.getInterestRate())) {
                return false;
            } else {
                return this.unknownFields.equals(other.unknownFields);
            }
        }
    }

    /**
     * memoizedHashCode 0 means not yet computed; a hash that happens to be 0 is simply recomputed
     * on each call. Each field mixes in its number (times 37) and then its value (times 53), using
     * the same getters and bit patterns as equals, so equal messages get equal hashes.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.exchangeCode_;
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getProductCode().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getId().hashCode();
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getQty();
            hash = 37 * hash + 5;
            hash = 53 * hash + this.ccy_;
            hash = 37 * hash + 6;
            hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getAmount()));
            hash = 37 * hash + 7;
            hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getLoanAmt()));
            hash = 37 * hash + 8;
            hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getInterest()));
            hash = 37 * hash + 9;
            hash = 53 * hash + this.getActualQty();
            hash = 37 * hash + 10;
            hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getRefundAmt()));
            hash = 37 * hash + 11;
            hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getCharge()));
            hash = 37 * hash + 12;
            hash = 53 * hash + this.getCreateTime().hashCode();
            hash = 37 * hash + 13;
            hash = 53 * hash + this.getStatus().hashCode();
            hash = 37 * hash + 14;
            hash = 53 * hash + this.getName().hashCode();
            // ret contributes only when present, matching the presence check in equals.
            if (this.hasRet()) {
                hash = 37 * hash + 15;
                hash = 53 * hash + this.getRet().hashCode();
            }

            hash = 37 * hash + 16;
            hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getInterestRate()));
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * The ByteBuffer, ByteString and byte-array forms throw InvalidProtocolBufferException on
     * malformed input. The stream forms further down can also pass through a plain IOException
     * from the source.
     */
    public static IpoEnqSubRsp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (IpoEnqSubRsp)PARSER.parseFrom(data);
    }

    public static IpoEnqSubRsp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IpoEnqSubRsp)PARSER.parseFrom(data, extensionRegistry);
    }

    public static IpoEnqSubRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (IpoEnqSubRsp)PARSER.parseFrom(data);
    }

    public static IpoEnqSubRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IpoEnqSubRsp)PARSER.parseFrom(data, extensionRegistry);
    }

    public static IpoEnqSubRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (IpoEnqSubRsp)PARSER.parseFrom(data);
    }

    public static IpoEnqSubRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IpoEnqSubRsp)PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads the stream to its end as one message, so nothing may follow the message on that
     * stream.
     */
    public static IpoEnqSubRsp parseFrom(InputStream input) throws IOException {
        return (IpoEnqSubRsp)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static IpoEnqSubRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (IpoEnqSubRsp)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static IpoEnqSubRsp parseDelimitedFrom(InputStream input) throws IOException {
        return (IpoEnqSubRsp)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static IpoEnqSubRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (IpoEnqSubRsp)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Parses from the stream's current position until its end or a group-end tag.
     */
    public static IpoEnqSubRsp parseFrom(CodedInputStream input) throws IOException {
        return (IpoEnqSubRsp)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static IpoEnqSubRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (IpoEnqSubRsp)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public IpoEnqSubRsp.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the default instance, whose toBuilder returns a fresh Builder without merging
     * anything.
     */
    public static IpoEnqSubRsp.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies only the non-default fields of prototype into the new builder.
     */
    public static IpoEnqSubRsp.Builder newBuilder(IpoEnqSubRsp prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public IpoEnqSubRsp.Builder toBuilder() {
        // The identity check skips a pointless merge of all-default values.
        return this == DEFAULT_INSTANCE ? new IpoEnqSubRsp.Builder() : (new IpoEnqSubRsp.Builder()).mergeFrom(this);
    }

    /**
     * Used when this message is edited as a child inside another builder; the parent receives
     * change notifications.
     */
    protected IpoEnqSubRsp.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        IpoEnqSubRsp.Builder builder = new IpoEnqSubRsp.Builder(parent);
        return builder;
    }

    public static IpoEnqSubRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<IpoEnqSubRsp> parser() {
        return PARSER;
    }

    public Parser<IpoEnqSubRsp> getParserForType() {
        return PARSER;
    }

    public IpoEnqSubRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart holding the same fields. Setters call onChanged, so a parent builder, if
     * there is one, learns of edits. The nested ret is held either in ret_ or, once getRetBuilder
     * has run, inside retBuilder_, never in both, because switching clears ret_.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<IpoEnqSubRsp.Builder> implements IpoEnqSubRspOrBuilder {
        private int exchangeCode_;
        private Object productCode_;
        private Object id_;
        private int qty_;
        private int ccy_;
        private double amount_;
        private double loanAmt_;
        private double interest_;
        private int actualQty_;
        private double refundAmt_;
        private double charge_;
        private Object createTime_;
        private Object status_;
        private Object name_;
        /**
         * Plain storage for ret while no nested builder exists; null means absent.
         */
        private TradeRetCode ret_;
        /**
         * Created lazily by getRetFieldBuilder. While it is non-null it owns the nested value and
         * ret_ stays null.
         */
        private SingleFieldBuilderV3<TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder> retBuilder_;
        private double interestRate_;

        public static final Descriptors.Descriptor getDescriptor() {
            return AyersData.internal_static_cyvavan_ayers_gateway_IpoEnqSubRsp_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AyersData.internal_static_cyvavan_ayers_gateway_IpoEnqSubRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(IpoEnqSubRsp.class, IpoEnqSubRsp.Builder.class);
        }

        /**
         * maybeForceBuilderInitialization is empty, so no nested builder exists until one is
         * requested.
         */
        private Builder() {
            this.exchangeCode_ = 0;
            this.productCode_ = "";
            this.id_ = "";
            this.ccy_ = 0;
            this.createTime_ = "";
            this.status_ = "";
            this.name_ = "";
            this.maybeForceBuilderInitialization();
        }

        /**
         * Child-builder form: the parent passed in is told of changes through onChanged.
         */
        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.exchangeCode_ = 0;
            this.productCode_ = "";
            this.id_ = "";
            this.ccy_ = 0;
            this.createTime_ = "";
            this.status_ = "";
            this.name_ = "";
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        /**
         * Resets every field to the default instance's value and drops any nested ret builder. A
         * cleared builder therefore builds a message equal to getDefaultInstance().
         */
        public IpoEnqSubRsp.Builder clear() {
            super.clear();
            this.exchangeCode_ = 0;
            this.productCode_ = "";
            this.id_ = "";
            this.qty_ = 0;
            this.ccy_ = 0;
            this.amount_ = 0.0D;
            this.loanAmt_ = 0.0D;
            this.interest_ = 0.0D;
            this.actualQty_ = 0;
            this.refundAmt_ = 0.0D;
            this.charge_ = 0.0D;
            this.createTime_ = "";
            this.status_ = "";
            this.name_ = "";
            if (this.retBuilder_ == null) {
                this.ret_ = null;
            } else {
                this.ret_ = null;
                this.retBuilder_ = null;
            }

            this.interestRate_ = 0.0D;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return AyersData.internal_static_cyvavan_ayers_gateway_IpoEnqSubRsp_descriptor;
        }

        public IpoEnqSubRsp getDefaultInstanceForType() {
            return IpoEnqSubRsp.getDefaultInstance();
        }

        /**
         * Behaves like buildPartial here, since isInitialized always returns true.
         */
        public IpoEnqSubRsp build() {
            IpoEnqSubRsp result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * Text fields and ret are shared by reference with the new message. Later builder setters
         * replace these references instead of mutating the objects, so they leave the built
         * message unchanged. When a nested builder is active, its current state is built into a
         * TradeRetCode.
         */
        public IpoEnqSubRsp buildPartial() {
            IpoEnqSubRsp result = new IpoEnqSubRsp(this);
            result.exchangeCode_ = this.exchangeCode_;
            result.productCode_ = this.productCode_;
            result.id_ = this.id_;
            result.qty_ = this.qty_;
            result.ccy_ = this.ccy_;
            result.amount_ = this.amount_;
            result.loanAmt_ = this.loanAmt_;
            result.interest_ = this.interest_;
            result.actualQty_ = this.actualQty_;
            result.refundAmt_ = this.refundAmt_;
            result.charge_ = this.charge_;
            result.createTime_ = this.createTime_;
            result.status_ = this.status_;
            result.name_ = this.name_;
            if (this.retBuilder_ == null) {
                result.ret_ = this.ret_;
            } else {
                result.ret_ = (TradeRetCode)this.retBuilder_.build();
            }

            result.interestRate_ = this.interestRate_;
            this.onBuilt();
            return result;
        }

        /**
         * Copies through the superclass, so the copy and the original can then be edited
         * independently.
         */
        public IpoEnqSubRsp.Builder clone() {
            return (IpoEnqSubRsp.Builder)super.clone();
        }

        /**
         * Descriptor-based setters delegate to the superclass, which routes them through the
         * accessor table bound in internalGetFieldAccessorTable.
         */
        public IpoEnqSubRsp.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (IpoEnqSubRsp.Builder)super.setField(field, value);
        }

        public IpoEnqSubRsp.Builder clearField(Descriptors.FieldDescriptor field) {
            return (IpoEnqSubRsp.Builder)super.clearField(field);
        }

        public IpoEnqSubRsp.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (IpoEnqSubRsp.Builder)super.clearOneof(oneof);
        }

        public IpoEnqSubRsp.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (IpoEnqSubRsp.Builder)super.setRepeatedField(field, index, value);
        }

        public IpoEnqSubRsp.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (IpoEnqSubRsp.Builder)super.addRepeatedField(field, value);
        }

        /**
         * Messages of this exact type take the typed path below; any other Message goes through
         * the superclass's descriptor-based merge.
         */
        public IpoEnqSubRsp.Builder mergeFrom(Message other) {
            if (other instanceof IpoEnqSubRsp) {
                return this.mergeFrom((IpoEnqSubRsp)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Copies only the fields of other that differ from their defaults, so zero numbers and
         * empty text in other never overwrite values already set here. Example: if this has qty
         * 100 and other has qty 0 and amount 2.5, then after merging qty is still 100 and amount
         * is 2.5. ret is merged field by field, and unknown fields are merged.
         */
        public IpoEnqSubRsp.Builder mergeFrom(IpoEnqSubRsp other) {
            if (other == IpoEnqSubRsp.getDefaultInstance()) {
                return this;
            } else {
                if (other.exchangeCode_ != 0) {
                    this.setExchangeCodeValue(other.getExchangeCodeValue());
                }

                if (!other.getProductCode().isEmpty()) {
                    // Copies the stored object as is, keeping whichever String or ByteString form
                    // other holds, so no conversion happens here.
                    this.productCode_ = other.productCode_;
                    this.onChanged();
                }

                if (!other.getId().isEmpty()) {
                    this.id_ = other.id_;
                    this.onChanged();
                }

                if (other.getQty() != 0) {
                    this.setQty(other.getQty());
                }

                if (other.ccy_ != 0) {
                    this.setCcyValue(other.getCcyValue());
                }

                // Compared with != 0.0, under which -0.0 counts as zero and is not copied, unlike
                // writeTo's bit test.
                if (other.getAmount() != 0.0D) {
                    this.setAmount(other.getAmount());
                }

                if (other.getLoanAmt() != 0.0D) {
                    this.setLoanAmt(other.getLoanAmt());
                }

                if (other.getInterest() != 0.0D) {
                    this.setInterest(other.getInterest());
                }

                if (other.getActualQty() != 0) {
                    this.setActualQty(other.getActualQty());
                }

                if (other.getRefundAmt() != 0.0D) {
                    this.setRefundAmt(other.getRefundAmt());
                }

                if (other.getCharge() != 0.0D) {
                    this.setCharge(other.getCharge());
                }

                if (!other.getCreateTime().isEmpty()) {
                    this.createTime_ = other.createTime_;
                    this.onChanged();
                }

                if (!other.getStatus().isEmpty()) {
                    this.status_ = other.status_;
                    this.onChanged();
                }

                if (!other.getName().isEmpty()) {
                    this.name_ = other.name_;
                    this.onChanged();
                }

                // Merged rather than replaced, so ret fields already set here survive unless other
                // sets them.
                if (other.hasRet()) {
                    this.mergeRet(other.getRet());
                }

                if (other.getInterestRate() != 0.0D) {
                    this.setInterestRate(other.getInterestRate());
                }

                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        /**
         * There are no required fields, so a builder is always ready to build.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message and merges it into this builder. If parsing fails, the finally
         * block still merges the fields read before the error, and then the underlying I/O
         * exception is thrown, unwrapped if it had been wrapped. The builder can therefore be left
         * partly updated.
         */
        public IpoEnqSubRsp.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            IpoEnqSubRsp parsedMessage = null;

            try {
                parsedMessage = (IpoEnqSubRsp)IpoEnqSubRsp.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (IpoEnqSubRsp)e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        public int getExchangeCodeValue() {
            return this.exchangeCode_;
        }

        /**
         * Accepts any int, including numbers with no ExchangeCode constant; getExchangeCode reads
         * those back as UNRECOGNIZED.
         */
        public IpoEnqSubRsp.Builder setExchangeCodeValue(int value) {
            this.exchangeCode_ = value;
            this.onChanged();
            return this;
        }

        public ExchangeCode getExchangeCode() {
            ExchangeCode result = ExchangeCode.valueOf(this.exchangeCode_);
            return result == null ? ExchangeCode.UNRECOGNIZED : result;
        }

        /**
         * Stores the constant's number; null is rejected.
         */
        public IpoEnqSubRsp.Builder setExchangeCode(ExchangeCode value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.exchangeCode_ = value.getNumber();
                this.onChanged();
                return this;
            }
        }

        public IpoEnqSubRsp.Builder clearExchangeCode() {
            this.exchangeCode_ = 0;
            this.onChanged();
            return this;
        }

        /**
         * Same lazy decoding as the message getter; the builder field is not volatile.
         */
        public String getProductCode() {
            Object ref = this.productCode_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.productCode_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        public ByteString getProductCodeBytes() {
            Object ref = this.productCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.productCode_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * Rejects null; clearProductCode is the way back to the default.
         */
        public IpoEnqSubRsp.Builder setProductCode(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.productCode_ = value;
                this.onChanged();
                return this;
            }
        }

        public IpoEnqSubRsp.Builder clearProductCode() {
            // Resets to whatever the default instance holds for this field.
            this.productCode_ = IpoEnqSubRsp.getDefaultInstance().getProductCode();
            this.onChanged();
            return this;
        }

        /**
         * Checks that the bytes are valid UTF-8 before storing them, so text fields hold
         * well-formed text, just as they do after parsing. Invalid bytes are rejected.
         */
        public IpoEnqSubRsp.Builder setProductCodeBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                IpoEnqSubRsp.checkByteStringIsUtf8(value);
                this.productCode_ = value;
                this.onChanged();
                return this;
            }
        }

        public String getId() {
            Object ref = this.id_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.id_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        public ByteString getIdBytes() {
            Object ref = this.id_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.id_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * Rejects null; an empty string is accepted and is then omitted by writeTo.
         */
        public IpoEnqSubRsp.Builder setId(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.id_ = value;
                this.onChanged();
                return this;
            }
        }

        public IpoEnqSubRsp.Builder clearId() {
            this.id_ = IpoEnqSubRsp.getDefaultInstance().getId();
            this.onChanged();
            return this;
        }

        /**
         * Same UTF-8 check as setProductCodeBytes.
         */
        public IpoEnqSubRsp.Builder setIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                IpoEnqSubRsp.checkByteStringIsUtf8(value);
                this.id_ = value;
                this.onChanged();
                return this;
            }
        }

        public int getQty() {
            return this.qty_;
        }

        /**
         * No range check. A negative quantity is stored and serialized; as an int32 varint it
         * takes ten bytes on the wire.
         */
        public IpoEnqSubRsp.Builder setQty(int value) {
            this.qty_ = value;
            this.onChanged();
            return this;
        }

        public IpoEnqSubRsp.Builder clearQty() {
            this.qty_ = 0;
            this.onChanged();
            return this;
        }

        public int getCcyValue() {
            return this.ccy_;
        }

        /**
         * Accepts any int, including numbers with no CurrencyType constant.
         */
        public IpoEnqSubRsp.Builder setCcyValue(int value) {
            this.ccy_ = value;
            this.onChanged();
            return this;
        }

        public CurrencyType getCcy() {
            CurrencyType result = CurrencyType.valueOf(this.ccy_);
            return result == null ? CurrencyType.UNRECOGNIZED : result;
        }

        public IpoEnqSubRsp.Builder setCcy(CurrencyType value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.ccy_ = value.getNumber();
                this.onChanged();
                return this;
            }
        }

        public IpoEnqSubRsp.Builder clearCcy() {
            this.ccy_ = 0;
            this.onChanged();
            return this;
        }

        public double getAmount() {
            return this.amount_;
        }

        /**
         * Any double is stored, including NaN and infinities; writeTo emits all of them.
         */
        public IpoEnqSubRsp.Builder setAmount(double value) {
            this.amount_ = value;
            this.onChanged();
            return this;
        }

        public IpoEnqSubRsp.Builder clearAmount() {
            this.amount_ = 0.0D;
            this.onChanged();
            return this;
        }

        public double getLoanAmt() {
            return this.loanAmt_;
        }

        public IpoEnqSubRsp.Builder setLoanAmt(double value) {
            this.loanAmt_ = value;
            this.onChanged();
            return this;
        }

        public IpoEnqSubRsp.Builder clearLoanAmt() {
            this.loanAmt_ = 0.0D;
            this.onChanged();
            return this;
        }

        public double getInterest() {
            return this.interest_;
        }

        public IpoEnqSubRsp.Builder setInterest(double value) {
            this.interest_ = value;
            this.onChanged();
            return this;
        }

        public IpoEnqSubRsp.Builder clearInterest() {
            this.interest_ = 0.0D;
            this.onChanged();
            return this;
        }

        public int getActualQty() {
            return this.actualQty_;
        }

        /**
         * No range check, and nothing ties this value to qty.
         */
        public IpoEnqSubRsp.Builder setActualQty(int value) {
            this.actualQty_ = value;
            this.onChanged();
            return this;
        }

        public IpoEnqSubRsp.Builder clearActualQty() {
            this.actualQty_ = 0;
            this.onChanged();
            return this;
        }

        public double getRefundAmt() {
            return this.refundAmt_;
        }

        public IpoEnqSubRsp.Builder setRefundAmt(double value) {
            this.refundAmt_ = value;
            this.onChanged();
            return this;
        }

        public IpoEnqSubRsp.Builder clearRefundAmt() {
            this.refundAmt_ = 0.0D;
            this.onChanged();
            return this;
        }

        public double getCharge() {
            return this.charge_;
        }

        public IpoEnqSubRsp.Builder setCharge(double value) {
            this.charge_ = value;
            this.onChanged();
            return this;
        }

        public IpoEnqSubRsp.Builder clearCharge() {
            this.charge_ = 0.0D;
            this.onChanged();
            return this;
        }

        public String getCreateTime() {
            Object ref = this.createTime_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.createTime_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        public ByteString getCreateTimeBytes() {
            Object ref = this.createTime_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.createTime_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * The text is stored as given; nothing here checks its format.
         */
        public IpoEnqSubRsp.Builder setCreateTime(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.createTime_ = value;
                this.onChanged();
                return this;
            }
        }

        public IpoEnqSubRsp.Builder clearCreateTime() {
            this.createTime_ = IpoEnqSubRsp.getDefaultInstance().getCreateTime();
            this.onChanged();
            return this;
        }

        public IpoEnqSubRsp.Builder setCreateTimeBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                IpoEnqSubRsp.checkByteStringIsUtf8(value);
                this.createTime_ = value;
                this.onChanged();
                return this;
            }
        }

        public String getStatus() {
            Object ref = this.status_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.status_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        public ByteString getStatusBytes() {
            Object ref = this.status_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.status_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * The text is stored as given; nothing here checks it against a set of values.
         */
        public IpoEnqSubRsp.Builder setStatus(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.status_ = value;
                this.onChanged();
                return this;
            }
        }

        public IpoEnqSubRsp.Builder clearStatus() {
            this.status_ = IpoEnqSubRsp.getDefaultInstance().getStatus();
            this.onChanged();
            return this;
        }

        public IpoEnqSubRsp.Builder setStatusBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                IpoEnqSubRsp.checkByteStringIsUtf8(value);
                this.status_ = value;
                this.onChanged();
                return this;
            }
        }

        public String getName() {
            Object ref = this.name_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.name_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        public ByteString getNameBytes() {
            Object ref = this.name_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.name_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public IpoEnqSubRsp.Builder setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.name_ = value;
                this.onChanged();
                return this;
            }
        }

        public IpoEnqSubRsp.Builder clearName() {
            this.name_ = IpoEnqSubRsp.getDefaultInstance().getName();
            this.onChanged();
            return this;
        }

        public IpoEnqSubRsp.Builder setNameBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                IpoEnqSubRsp.checkByteStringIsUtf8(value);
                this.name_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * True when either storage slot is in use. A nested builder counts as present even if
         * nothing was set on it, so calling getRetBuilder alone makes ret appear in the built
         * message.
         */
        public boolean hasRet() {
            return this.retBuilder_ != null || this.ret_ != null;
        }

        /**
         * Reads through the nested builder when one exists, so pending edits are included.
         */
        public TradeRetCode getRet() {
            if (this.retBuilder_ == null) {
                return this.ret_ == null ? TradeRetCode.getDefaultInstance() : this.ret_;
            } else {
                return (TradeRetCode)this.retBuilder_.getMessage();
            }
        }

        /**
         * Replaces any previous ret entirely; mergeRet combines instead.
         */
        public IpoEnqSubRsp.Builder setRet(TradeRetCode value) {
            if (this.retBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ret_ = value;
                this.onChanged();
            } else {
                this.retBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * Builds builderForValue immediately, so later edits to that builder do not reach this
         * one.
         */
        public IpoEnqSubRsp.Builder setRet(TradeRetCode.Builder builderForValue) {
            if (this.retBuilder_ == null) {
                this.ret_ = builderForValue.build();
                this.onChanged();
            } else {
                this.retBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * When ret is already set, builds a new TradeRetCode with value merged onto the existing
         * one. When ret is unset, stores value itself without copying. In nested-builder mode the
         * merge goes into that builder.
         */
        public IpoEnqSubRsp.Builder mergeRet(TradeRetCode value) {
            if (this.retBuilder_ == null) {
                if (this.ret_ != null) {
                    this.ret_ = TradeRetCode.newBuilder(this.ret_).mergeFrom(value).buildPartial();
                } else {
                    this.ret_ = value;
                }

                this.onChanged();
            } else {
                this.retBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Also drops the nested builder, so a later getRetBuilder starts from the TradeRetCode
         * default.
         */
        public IpoEnqSubRsp.Builder clearRet() {
            if (this.retBuilder_ == null) {
                this.ret_ = null;
                this.onChanged();
            } else {
                this.ret_ = null;
                this.retBuilder_ = null;
            }

            return this;
        }

        /**
         * Switches to nested-builder mode. Edits made through the returned builder show up in this
         * builder's getRet and in the next build.
         */
        public TradeRetCode.Builder getRetBuilder() {
            this.onChanged();
            return (TradeRetCode.Builder)this.getRetFieldBuilder().getBuilder();
        }

        /**
         * Returns the live builder view when one exists, which avoids building a message just to
         * read it.
         */
        public TradeRetCodeOrBuilder getRetOrBuilder() {
            if (this.retBuilder_ != null) {
                return (TradeRetCodeOrBuilder)this.retBuilder_.getMessageOrBuilder();
            } else {
                return this.ret_ == null ? TradeRetCode.getDefaultInstance() : this.ret_;
            }
        }

        /**
         * Seeds the nested builder with the current value, or the default when ret is absent. This
         * builder is passed as parent so nested edits are reported upward, and ret_ is then
         * cleared so retBuilder_ is the only holder.
         */
        private SingleFieldBuilderV3<TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder> getRetFieldBuilder() {
            if (this.retBuilder_ == null) {
                this.retBuilder_ = new SingleFieldBuilderV3(this.getRet(), this.getParentForChildren(), this.isClean());
                this.ret_ = null;
            }

            return this.retBuilder_;
        }

        public double getInterestRate() {
            return this.interestRate_;
        }

        /**
         * Like the other doubles, any value is stored; only +0.0 is left out of the serialized
         * form.
         */
        public IpoEnqSubRsp.Builder setInterestRate(double value) {
            this.interestRate_ = value;
            this.onChanged();
            return this;
        }

        public IpoEnqSubRsp.Builder clearInterestRate() {
            this.interestRate_ = 0.0D;
            this.onChanged();
            return this;
        }

        /**
         * Replaces all unknown fields; mergeUnknownFields below adds to them instead.
         */
        public final IpoEnqSubRsp.Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
            return (IpoEnqSubRsp.Builder)super.setUnknownFields(unknownFields);
        }

        public final IpoEnqSubRsp.Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
            return (IpoEnqSubRsp.Builder)super.mergeUnknownFields(unknownFields);
        }
    }
}
