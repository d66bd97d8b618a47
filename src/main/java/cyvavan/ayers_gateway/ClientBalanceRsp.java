/*
 * Represents a client balance response as an immutable Protocol Buffers message with nineteen
 * fields: an account code string, a currency enum, int32 and double amounts, a repeated list of
 * ClientBalanceSubRsp entries and an optional TradeRetCode. Bytes enter through the static
 * parseFrom methods, which pass to PARSER and then to the private stream constructor; that
 * constructor reads tag by tag and keeps unrecognized fields. The nested Builder holds the same
 * fields in mutable form, and buildPartial copies them into a new message and freezes the list it
 * hands over. Serialization writes only fields that hold non-default values, and the message
 * caches its serialized size and hash after first use.
 */
package cyvavan.ayers_gateway;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ClientBalanceRsp extends GeneratedMessageV3 implements ClientBalanceRspOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Shared message with every field at its default; newBuilder starts from it, and toBuilder and
     * the Builder's mergeFrom compare against it by identity to skip work.
     */
    private static final ClientBalanceRsp DEFAULT_INSTANCE;
    /**
     * Entry point for all byte-level parsing; it is created in the static block and delegates to
     * the private stream constructor.
     */
    private static final Parser<ClientBalanceRsp> PARSER;
    public static final int CLIENT_ACC_CODE_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString holding UTF-8. The two getters convert between these
     * forms on demand and cache the result here, which is why the field is volatile and typed as
     * Object.
     */
    private volatile Object clientAccCode_;
    public static final int BASE_CCY_FIELD_NUMBER = 2;
    /**
     * Raw enum number rather than a CurrencyType, so numbers unknown to this CurrencyType survive
     * a parse and re-serialize unchanged.
     */
    private int baseCcy_;
    public static final int CASH_FIELD_NUMBER = 3;
    private double cash_;
    public static final int MV_FIELD_NUMBER = 4;
    private double mv_;
    public static final int CASH_ON_HOLD_FIELD_NUMBER = 5;
    private double cashOnHold_;
    public static final int NET_UNSETT_AMT_FIELD_NUMBER = 6;
    private double netUnsettAmt_;
    public static final int UNSETT_BUY_AMT_FIELD_NUMBER = 7;
    private double unsettBuyAmt_;
    public static final int UNSETT_SELL_AMT_FIELD_NUMBER = 8;
    private double unsettSellAmt_;
    public static final int NET_INT_FIELD_NUMBER = 9;
    /**
     * Encoded as an int32 varint on the wire, so under the protobuf encoding a negative value
     * takes ten bytes.
     */
    private int netInt_;
    public static final int DB_INT_FIELD_NUMBER = 10;
    private int dbInt_;
    public static final int CR_INT_FIELD_NUMBER = 11;
    private int crInt_;
    public static final int CASH_WITHDRAW_FIELD_NUMBER = 12;
    private double cashWithdraw_;
    public static final int BUY_PWR_FIELD_NUMBER = 13;
    private double buyPwr_;
    public static final int MARGIN_VALUE_FIELD_NUMBER = 14;
    private double marginValue_;
    public static final int BALS_FIELD_NUMBER = 15;
    /**
     * Immutable once the message is built. It is either the shared empty list, an unmodifiable
     * wrapper made at the end of parsing, or the list a Builder froze in buildPartial.
     */
    private List<ClientBalanceSubRsp> bals_;
    public static final int RET_FIELD_NUMBER = 16;
    /**
     * Null means the field is absent; hasRet tests that, and getRet substitutes the default
     * instance so callers never see null.
     */
    private TradeRetCode ret_;
    public static final int NET_INT_NEW_FIELD_NUMBER = 17;
    private double netIntNew_;
    public static final int DB_INT_NEW_FIELD_NUMBER = 18;
    private double dbIntNew_;
    public static final int CR_INT_NEW_FIELD_NUMBER = 19;
    private double crIntNew_;
    /**
     * Caches the initialization check: -1 means not yet computed and 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Used only by Builder.buildPartial; the superclass takes the builder's unknown fields, and
     * buildPartial then assigns each field directly.
     */
    private ClientBalanceRsp(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets the non-primitive defaults; the numeric fields keep Java's zero, which matches the
     * proto defaults that writeTo omits.
     */
    private ClientBalanceRsp() {
        this.clientAccCode_ = "";
        this.baseCcy_ = 0;
        this.bals_ = Collections.emptyList();
    }

    /**
     * Hook that yields a fresh default-valued message instead of the shared DEFAULT_INSTANCE.
     */
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new ClientBalanceRsp();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parses one message from the stream by filling in this new instance field by field. A field
     * that appears more than once keeps its last value, except field 15, which appends, and field
     * 16, which merges.
     */
    private ClientBalanceRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // The registry is checked before any byte is read, so a null argument fails without
        // consuming input.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            // Bit value 1 records that bals_ has been replaced by a fresh ArrayList during this
            // parse, so the finally block wraps it only when that happened.
            int mutableBitField0 = 0;

            try {
                // Each tag encodes the field number and wire type; tag 0 marks the end of input.
                while(!done) {
                    // Worked example: tag 25 is field 3 shifted left by three, 24, plus wire type
                    // 1 for a fixed 64-bit value, so it holds the cash double; tag 122 is 15 times
                    // 8 plus wire type 2, a length-delimited bals entry.
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        // Field 1 is read with UTF-8 validation, so malformed text fails the parse
                        // here instead of at a later getter.
                        case 10:
                            this.clientAccCode_ = input.readStringRequireUtf8();
                            break;
                        // Tag 16 is field 2 with wire type 0 (varint); readEnum returns the raw
                        // number, which is stored even if CurrencyType has no constant for it.
                        case 16:
                            this.baseCcy_ = input.readEnum();
                            break;
                        case 25:
                            this.cash_ = input.readDouble();
                            break;
                        case 33:
                            this.mv_ = input.readDouble();
                            break;
                        case 41:
                            this.cashOnHold_ = input.readDouble();
                            break;
                        case 49:
                            this.netUnsettAmt_ = input.readDouble();
                            break;
                        case 57:
                            this.unsettBuyAmt_ = input.readDouble();
                            break;
                        case 65:
                            this.unsettSellAmt_ = input.readDouble();
                            break;
                        // Tags 72, 80 and 88 are fields 9, 10 and 11 with wire type 0, read as
                        // int32 varints rather than as the fixed 64-bit doubles used by the other
                        // amounts.
                        case 72:
                            this.netInt_ = input.readInt32();
                            break;
                        case 80:
                            this.dbInt_ = input.readInt32();
                            break;
                        case 88:
                            this.crInt_ = input.readInt32();
                            break;
                        case 97:
                            this.cashWithdraw_ = input.readDouble();
                            break;
                        case 105:
                            this.buyPwr_ = input.readDouble();
                            break;
                        case 113:
                            this.marginValue_ = input.readDouble();
                            break;
                        case 122:
                            // The initial value is the immutable Collections.emptyList, so the
                            // first bals entry must swap in an ArrayList before add can succeed.
                            if ((mutableBitField0 & 1) == 0) {
                                this.bals_ = new ArrayList<>();
                                mutableBitField0 |= 1;
                            }

                            // Each length-delimited field-15 record becomes one
                            // ClientBalanceSubRsp, parsed with the same registry; repeated records
                            // append in wire order.
                            this.bals_.add(input.readMessage(ClientBalanceSubRsp.parser(), extensionRegistry));
                            break;
                        case 130:
                            // If field 16 occurs twice, the earlier value is turned into a builder
                            // and the new one is merged onto it, so fields set only in the first
                            // occurrence survive.
                            TradeRetCode.Builder subBuilder = null;
                            if (this.ret_ != null) {
                                subBuilder = this.ret_.toBuilder();
                            }

                            this.ret_ = input.readMessage(TradeRetCode.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.ret_);
                                // buildPartial is used because the merge result is stored as is,
                                // with no initialization check.
                                this.ret_ = subBuilder.buildPartial();
                            }
                            break;
                        case 137:
                            this.netIntNew_ = input.readDouble();
                            break;
                        case 145:
                            this.dbIntNew_ = input.readDouble();
                            break;
                        case 153:
                            this.crIntNew_ = input.readDouble();
                            break;
                        default:
                            // Unrecognized tags are stored in unknownFieldsBuilder so they are
                            // written back out by writeTo; a false return from parseUnknownField
                            // ends the loop in the same way tag 0 does.
                            if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching this half-filled message lets callers such as Builder.mergeFrom
                // recover the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O failures are wrapped so that every path out of the constructor throws
                // InvalidProtocolBufferException.
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                if ((mutableBitField0 & 1) != 0) {
                    this.bals_ = Collections.unmodifiableList(this.bals_);
                }

                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }

        }
    }

    /**
     * Type descriptor kept in AyersData; reflection-based access uses it, and hashCode mixes it in
     * so messages of different types hash apart.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return AyersData.internal_static_cyvavan_ayers_gateway_ClientBalanceRsp_descriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to this class and its Builder the first time they
        // are needed, then reuses the table.
        return AyersData.internal_static_cyvavan_ayers_gateway_ClientBalanceRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(ClientBalanceRsp.class, Builder.class);
    }

    /**
     * When the field still holds the parsed ByteString, decodes it once and caches the String so
     * later calls skip decoding.
     */
    public String getClientAccCode() {
        Object ref = this.clientAccCode_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.clientAccCode_ = s;
            return s;
        }
    }

    /**
     * Mirror of getClientAccCode: encodes a String to UTF-8 once and caches the ByteString, which
     * writeTo and getSerializedSize can then use directly.
     */
    public ByteString getClientAccCodeBytes() {
        Object ref = this.clientAccCode_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.clientAccCode_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    public int getBaseCcyValue() {
        return this.baseCcy_;
    }

    /**
     * valueOf returns null for a number CurrencyType does not define, and that case is reported as
     * UNRECOGNIZED; getBaseCcyValue still exposes the raw number.
     */
    public CurrencyType getBaseCcy() {
        CurrencyType result = CurrencyType.valueOf(this.baseCcy_);
        return result == null ? CurrencyType.UNRECOGNIZED : result;
    }

    public double getCash() {
        return this.cash_;
    }

    public double getMv() {
        return this.mv_;
    }

    public double getCashOnHold() {
        return this.cashOnHold_;
    }

    public double getNetUnsettAmt() {
        return this.netUnsettAmt_;
    }

    public double getUnsettBuyAmt() {
        return this.unsettBuyAmt_;
    }

    public double getUnsettSellAmt() {
        return this.unsettSellAmt_;
    }

    public int getNetInt() {
        return this.netInt_;
    }

    public int getDbInt() {
        return this.dbInt_;
    }

    public int getCrInt() {
        return this.crInt_;
    }

    public double getCashWithdraw() {
        return this.cashWithdraw_;
    }

    public double getBuyPwr() {
        return this.buyPwr_;
    }

    public double getMarginValue() {
        return this.marginValue_;
    }

    /**
     * Returns the stored list itself; it is immutable, so callers cannot change the message
     * through it.
     */
    public List<ClientBalanceSubRsp> getBalsList() {
        return this.bals_;
    }

    /**
     * The same list under a wider element type, since each ClientBalanceSubRsp is also a
     * ClientBalanceSubRspOrBuilder.
     */
    public List<? extends ClientBalanceSubRspOrBuilder> getBalsOrBuilderList() {
        return this.bals_;
    }

    public int getBalsCount() {
        return this.bals_.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getBalsCount() minus 1.
     */
    public ClientBalanceSubRsp getBals(int index) {
        return this.bals_.get(index);
    }

    public ClientBalanceSubRspOrBuilder getBalsOrBuilder(int index) {
        return this.bals_.get(index);
    }

    public boolean hasRet() {
        return this.ret_ != null;
    }

    /**
     * Never returns null: an absent field yields TradeRetCode's default instance, so use hasRet to
     * tell absent from present-but-empty.
     */
    public TradeRetCode getRet() {
        return this.ret_ == null ? TradeRetCode.getDefaultInstance() : this.ret_;
    }

    public TradeRetCodeOrBuilder getRetOrBuilder() {
        return this.getRet();
    }

    public double getNetIntNew() {
        return this.netIntNew_;
    }

    public double getDbIntNew() {
        return this.dbIntNew_;
    }

    public double getCrIntNew() {
        return this.crIntNew_;
    }

    /**
     * The first call stores 1 and returns true, and later calls read the cache.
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
     * Writes fields in ascending field number, then the preserved unknown fields. Each scalar is
     * written only when it differs from its default, so a value of zero and an absent value
     * produce the same bytes.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        // isStringEmpty handles both String and ByteString forms, so whichever form the field
        // holds is written without conversion.
        if (!GeneratedMessageV3.isStringEmpty(this.clientAccCode_)) {
            GeneratedMessageV3.writeString(output, 1, this.clientAccCode_);
        }

        // The currency is skipped when it equals CurrencyNA's number, so that value is never sent
        // and reads back as the default.
        if (this.baseCcy_ != CurrencyType.CurrencyNA.getNumber()) {
            output.writeEnum(2, this.baseCcy_);
        }

        // Comparing raw bits instead of the double value means -0.0, whose sign bit makes its bits
        // non-zero, is still written, while +0.0 is left out.
        if (Double.doubleToRawLongBits(this.cash_) != 0L) {
            output.writeDouble(3, this.cash_);
        }

        if (Double.doubleToRawLongBits(this.mv_) != 0L) {
            output.writeDouble(4, this.mv_);
        }

        if (Double.doubleToRawLongBits(this.cashOnHold_) != 0L) {
            output.writeDouble(5, this.cashOnHold_);
        }

        if (Double.doubleToRawLongBits(this.netUnsettAmt_) != 0L) {
            output.writeDouble(6, this.netUnsettAmt_);
        }

        if (Double.doubleToRawLongBits(this.unsettBuyAmt_) != 0L) {
            output.writeDouble(7, this.unsettBuyAmt_);
        }

        if (Double.doubleToRawLongBits(this.unsettSellAmt_) != 0L) {
            output.writeDouble(8, this.unsettSellAmt_);
        }

        if (this.netInt_ != 0) {
            output.writeInt32(9, this.netInt_);
        }

        if (this.dbInt_ != 0) {
            output.writeInt32(10, this.dbInt_);
        }

        if (this.crInt_ != 0) {
            output.writeInt32(11, this.crInt_);
        }

        if (Double.doubleToRawLongBits(this.cashWithdraw_) != 0L) {
            output.writeDouble(12, this.cashWithdraw_);
        }

        if (Double.doubleToRawLongBits(this.buyPwr_) != 0L) {
            output.writeDouble(13, this.buyPwr_);
        }

        if (Double.doubleToRawLongBits(this.marginValue_) != 0L) {
            output.writeDouble(14, this.marginValue_);
        }

        // Each list element becomes its own length-prefixed field-15 record, matching how the
        // parse constructor appends one element per record.
        for(int i = 0; i < this.bals_.size(); ++i) {
            output.writeMessage(15, this.bals_.get(i));
        }

        if (this.ret_ != null) {
            // Guarded by the null check, so an absent ret_ is never written as an empty
            // sub-message, which would make hasRet true on the receiving side.
            output.writeMessage(16, this.getRet());
        }

        if (Double.doubleToRawLongBits(this.netIntNew_) != 0L) {
            output.writeDouble(17, this.netIntNew_);
        }

        if (Double.doubleToRawLongBits(this.dbIntNew_) != 0L) {
            output.writeDouble(18, this.dbIntNew_);
        }

        if (Double.doubleToRawLongBits(this.crIntNew_) != 0L) {
            output.writeDouble(19, this.crIntNew_);
        }

        this.unknownFields.writeTo(output);
    }

    /**
     * Must apply exactly the same presence tests as writeTo; if the two disagree, length prefixes
     * computed for this message as a nested field would not match the bytes written.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        // -1 means not yet computed; the result can be cached because the message's contents do
        // not change after construction.
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (!GeneratedMessageV3.isStringEmpty(this.clientAccCode_)) {
                size += GeneratedMessageV3.computeStringSize(1, this.clientAccCode_);
            }

            if (this.baseCcy_ != CurrencyType.CurrencyNA.getNumber()) {
                size += CodedOutputStream.computeEnumSize(2, this.baseCcy_);
            }

            if (Double.doubleToRawLongBits(this.cash_) != 0L) {
                size += CodedOutputStream.computeDoubleSize(3, this.cash_);
            }

            if (Double.doubleToRawLongBits(this.mv_) != 0L) {
                size += CodedOutputStream.computeDoubleSize(4, this.mv_);
            }

            if (Double.doubleToRawLongBits(this.cashOnHold_) != 0L) {
                size += CodedOutputStream.computeDoubleSize(5, this.cashOnHold_);
            }

            if (Double.doubleToRawLongBits(this.netUnsettAmt_) != 0L) {
                size += CodedOutputStream.computeDoubleSize(6, this.netUnsettAmt_);
            }

            if (Double.doubleToRawLongBits(this.unsettBuyAmt_) != 0L) {
                size += CodedOutputStream.computeDoubleSize(7, this.unsettBuyAmt_);
            }

            if (Double.doubleToRawLongBits(this.unsettSellAmt_) != 0L) {
                size += CodedOutputStream.computeDoubleSize(8, this.unsettSellAmt_);
            }

            if (this.netInt_ != 0) {
                size += CodedOutputStream.computeInt32Size(9, this.netInt_);
            }

            if (this.dbInt_ != 0) {
                size += CodedOutputStream.computeInt32Size(10, this.dbInt_);
            }

            if (this.crInt_ != 0) {
                size += CodedOutputStream.computeInt32Size(11, this.crInt_);
            }

            if (Double.doubleToRawLongBits(this.cashWithdraw_) != 0L) {
                size += CodedOutputStream.computeDoubleSize(12, this.cashWithdraw_);
            }

            if (Double.doubleToRawLongBits(this.buyPwr_) != 0L) {
                size += CodedOutputStream.computeDoubleSize(13, this.buyPwr_);
            }

            if (Double.doubleToRawLongBits(this.marginValue_) != 0L) {
                size += CodedOutputStream.computeDoubleSize(14, this.marginValue_);
            }

            for(int i = 0; i < this.bals_.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(15, this.bals_.get(i));
            }

            if (this.ret_ != null) {
                size += CodedOutputStream.computeMessageSize(16, this.getRet());
            }

            if (Double.doubleToRawLongBits(this.netIntNew_) != 0L) {
                size += CodedOutputStream.computeDoubleSize(17, this.netIntNew_);
            }

            if (Double.doubleToRawLongBits(this.dbIntNew_) != 0L) {
                size += CodedOutputStream.computeDoubleSize(18, this.dbIntNew_);
            }

            if (Double.doubleToRawLongBits(this.crIntNew_) != 0L) {
                size += CodedOutputStream.computeDoubleSize(19, this.crIntNew_);
            }

            // Unknown fields count toward the size because writeTo emits them too.
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Compares field by field in declaration order and stops at the first difference; an object of
     * another type is passed to the superclass comparison.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ClientBalanceRsp)) {
            return super.equals(obj);
        } else {
            ClientBalanceRsp other = (ClientBalanceRsp)obj;
            if (!this.getClientAccCode().equals(other.getClientAccCode())) {
                return false;
            } else if (this.baseCcy_ != other.baseCcy_) {
                return false;
            } else if (Double.doubleToLongBits(this.getCash()) != Double.doubleToLongBits(other.getCash())) {
                return false;
            } else if (Double.doubleToLongBits(this.getMv()) != Double.doubleToLongBits(other.getMv())) {
                return false;
            } else if (Double.doubleToLongBits(this.getCashOnHold()) != Double.doubleToLongBits(other.getCashOnHold())) {
                return false;
            } else if (Double.doubleToLongBits(this.getNetUnsettAmt()) != Double.doubleToLongBits(other.getNetUnsettAmt())) {
                return false;
            } else if (Double.doubleToLongBits(this.getUnsettBuyAmt()) != Double.doubleToLongBits(other.getUnsettBuyAmt())) {
                return false;
            } else if (Double.doubleToLongBits(this.getUnsettSellAmt()) != Double.doubleToLongBits(other.getUnsettSellAmt())) {
                return false;
            } else if (this.getNetInt() != other.getNetInt()) {
                return false;
            } else if (this.getDbInt() != other.getDbInt()) {
                return false;
            } else if (this.getCrInt() != other.getCrInt()) {
                return false;
            } else if (Double.doubleToLongBits(this.getCashWithdraw()) != Double.doubleToLongBits(other.getCashWithdraw())) {
                return false;
            } else if (Double.doubleToLongBits(this.getBuyPwr()) != Double.doubleToLongBits(other.getBuyPwr())) {
                return false;
            } else if (Double.doubleToLongBits(this.getMarginValue()) != Double.doubleToLongBits(other.getMarginValue())) {
                return false;
            } else if (!this.getBalsList().equals(other.getBalsList())) {
                return false;
            } else if (this.hasRet() != other.hasRet()) {
                return false;
            } else if (this.hasRet() && !this.getRet().equals(other.getRet())) {
                return false;
            } else if (Double.doubleToLongBits(this.getNetIntNew()) != Double.doubleToLongBits(other.getNetIntNew())) {
                return false;
            } else if (Double.doubleToLongBits(this.getDbIntNew()) != Double.doubleToLongBits(other.getDbIntNew())) {
                return false;
            } else if (Double.doubleToLongBits(this.getCrIntNew()) != Double.doubleToLongBits(other.getCrIntNew())) {
                return false;
            } else {
                // Two messages that match on every known field still differ if they carried
                // different unrecognized fields.
                return this.unknownFields.equals(other.unknownFields);
            }
        }
    }

    /**
     * Each field mixes in as 37 times hash plus the field number, then 53 times hash plus the
     * value's hash; 29 folds in the unknown fields at the end. The result is cached, so a true
     * hash of 0 is recomputed on every call.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getClientAccCode().hashCode();
            hash = 37 * hash + 2;
            hash = 53 * hash + this.baseCcy_;
            hash = 37 * hash + 3;
            hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getCash()));
            hash = 37 * hash + 4;
            hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getMv()));
            hash = 37 * hash + 5;
            hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getCashOnHold()));
            hash = 37 * hash + 6;
            hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getNetUnsettAmt()));
            hash = 37 * hash + 7;
            hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getUnsettBuyAmt()));
            hash = 37 * hash + 8;
            hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getUnsettSellAmt()));
            hash = 37 * hash + 9;
            hash = 53 * hash + this.getNetInt();
            hash = 37 * hash + 10;
            hash = 53 * hash + this.getDbInt();
            hash = 37 * hash + 11;
            hash = 53 * hash + this.getCrInt();
            hash = 37 * hash + 12;
            hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getCashWithdraw()));
            hash = 37 * hash + 13;
            hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getBuyPwr()));
            hash = 37 * hash + 14;
            hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getMarginValue()));
            // The list and ret contribute only when non-empty or present, matching how equals
            // treats their absence.
            if (this.getBalsCount() > 0) {
                hash = 37 * hash + 15;
                hash = 53 * hash + this.getBalsList().hashCode();
            }

            if (this.hasRet()) {
                hash = 37 * hash + 16;
                hash = 53 * hash + this.getRet().hashCode();
            }

            hash = 37 * hash + 17;
            hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getNetIntNew()));
            hash = 37 * hash + 18;
            hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getDbIntNew()));
            hash = 37 * hash + 19;
            hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getCrIntNew()));
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * The byte-array, ByteBuffer and ByteString variants throw InvalidProtocolBufferException for
     * malformed input, including data that ends in the middle of a field.
     */
    public static ClientBalanceRsp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ClientBalanceRsp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ClientBalanceRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ClientBalanceRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ClientBalanceRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ClientBalanceRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream variants go through parseWithIOException so an I/O failure from the underlying stream
     * surfaces as IOException, not as a protocol error.
     */
    public static ClientBalanceRsp parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ClientBalanceRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length first and then exactly that many bytes, so several messages can follow
     * one another on the same stream.
     */
    public static ClientBalanceRsp parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static ClientBalanceRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ClientBalanceRsp parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ClientBalanceRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // The default instance's toBuilder returns an empty Builder without the merge step.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ClientBalanceRsp prototype) {
        // Starts empty and merges the prototype, so only the prototype's non-default fields are
        // copied in.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
        // Merging the default instance would copy nothing, so that case returns a plain empty
        // Builder directly.
        return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
    }

    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // Used when this message is edited as a nested field; the parent is notified when this
        // builder changes.
        return new Builder(parent);
    }

    public static ClientBalanceRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ClientBalanceRsp> parser() {
        return PARSER;
    }

    public Parser<ClientBalanceRsp> getParserForType() {
        return PARSER;
    }

    public ClientBalanceRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    static {
        // DEFAULT_INSTANCE is assigned before PARSER, and nothing here depends on PARSER being
        // ready.
        DEFAULT_INSTANCE = new ClientBalanceRsp();
        PARSER = new AbstractParser<ClientBalanceRsp>() {
            // Partial parsing: the constructor fills fields without the initialization check,
            // which the library's parseFrom performs afterwards.
            public ClientBalanceRsp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ClientBalanceRsp(input, extensionRegistry);
            }
        };
    }

    /**
     * Mutable counterpart of the message. For bals and ret it keeps either a plain value (bals_,
     * ret_) or a field builder (balsBuilder_, retBuilder_); once a field builder is created the
     * plain value is set to null and every access goes through the builder.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ClientBalanceRspOrBuilder {
        /**
         * Bit value 1 means bals_ is an ArrayList owned by this builder; when clear, bals_ may be
         * shared with a built message or be the immutable empty list, and must be copied before
         * any change.
         */
        private int bitField0_;
        private Object clientAccCode_;
        private int baseCcy_;
        private double cash_;
        private double mv_;
        private double cashOnHold_;
        private double netUnsettAmt_;
        private double unsettBuyAmt_;
        private double unsettSellAmt_;
        private int netInt_;
        private int dbInt_;
        private int crInt_;
        private double cashWithdraw_;
        private double buyPwr_;
        private double marginValue_;
        private List<ClientBalanceSubRsp> bals_;
        private RepeatedFieldBuilderV3<ClientBalanceSubRsp, ClientBalanceSubRsp.Builder, ClientBalanceSubRspOrBuilder> balsBuilder_;
        private TradeRetCode ret_;
        private SingleFieldBuilderV3<TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder> retBuilder_;
        private double netIntNew_;
        private double dbIntNew_;
        private double crIntNew_;

        public static final Descriptors.Descriptor getDescriptor() {
            return AyersData.internal_static_cyvavan_ayers_gateway_ClientBalanceRsp_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AyersData.internal_static_cyvavan_ayers_gateway_ClientBalanceRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(ClientBalanceRsp.class, Builder.class);
        }

        private Builder() {
            this.clientAccCode_ = "";
            this.baseCcy_ = 0;
            this.bals_ = Collections.emptyList();
            // Normally the bals field builder is created only when first needed; this may create
            // it up front, depending on the library-wide flag.
            this.maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.clientAccCode_ = "";
            this.baseCcy_ = 0;
            this.bals_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                this.getBalsFieldBuilder();
            }

        }

        /**
         * Resets every field to its default. Bit 1 is cleared with &= -2, whose binary form is all
         * ones except the lowest bit, because the empty list is not owned and must be copied
         * before it can be changed.
         */
        public Builder clear() {
            super.clear();
            this.clientAccCode_ = "";
            this.baseCcy_ = 0;
            this.cash_ = 0.0D;
            this.mv_ = 0.0D;
            this.cashOnHold_ = 0.0D;
            this.netUnsettAmt_ = 0.0D;
            this.unsettBuyAmt_ = 0.0D;
            this.unsettSellAmt_ = 0.0D;
            this.netInt_ = 0;
            this.dbInt_ = 0;
            this.crInt_ = 0;
            this.cashWithdraw_ = 0.0D;
            this.buyPwr_ = 0.0D;
            this.marginValue_ = 0.0D;
            if (this.balsBuilder_ == null) {
                this.bals_ = Collections.emptyList();
                this.bitField0_ &= -2;
            } else {
                this.balsBuilder_.clear();
            }

            // When a ret field builder exists it is discarded rather than cleared, so the next
            // getRetBuilder call starts from a fresh default.
            if (this.retBuilder_ == null) {
                this.ret_ = null;
            } else {
                this.ret_ = null;
                this.retBuilder_ = null;
            }

            this.netIntNew_ = 0.0D;
            this.dbIntNew_ = 0.0D;
            this.crIntNew_ = 0.0D;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return AyersData.internal_static_cyvavan_ayers_gateway_ClientBalanceRsp_descriptor;
        }

        public ClientBalanceRsp getDefaultInstanceForType() {
            return ClientBalanceRsp.getDefaultInstance();
        }

        /**
         * Adds the initialization check to buildPartial and throws if it fails.
         */
        public ClientBalanceRsp build() {
            ClientBalanceRsp result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * Copies each field into a new message. The bals list is frozen and handed over, not
         * copied, and bit 1 is cleared so any later edit on this builder copies the list first
         * instead of changing the built message.
         */
        public ClientBalanceRsp buildPartial() {
            ClientBalanceRsp result = new ClientBalanceRsp(this);
            result.clientAccCode_ = this.clientAccCode_;
            result.baseCcy_ = this.baseCcy_;
            result.cash_ = this.cash_;
            result.mv_ = this.mv_;
            result.cashOnHold_ = this.cashOnHold_;
            result.netUnsettAmt_ = this.netUnsettAmt_;
            result.unsettBuyAmt_ = this.unsettBuyAmt_;
            result.unsettSellAmt_ = this.unsettSellAmt_;
            result.netInt_ = this.netInt_;
            result.dbInt_ = this.dbInt_;
            result.crInt_ = this.crInt_;
            result.cashWithdraw_ = this.cashWithdraw_;
            result.buyPwr_ = this.buyPwr_;
            result.marginValue_ = this.marginValue_;
            if (this.balsBuilder_ == null) {
                if ((this.bitField0_ & 1) != 0) {
                    this.bals_ = Collections.unmodifiableList(this.bals_);
                    this.bitField0_ &= -2;
                }

                result.bals_ = this.bals_;
            } else {
                // With a field builder in use, the list is taken from it, and it builds each
                // nested element.
                result.bals_ = this.balsBuilder_.build();
            }

            if (this.retBuilder_ == null) {
                result.ret_ = this.ret_;
            } else {
                result.ret_ = this.retBuilder_.build();
            }

            result.netIntNew_ = this.netIntNew_;
            result.dbIntNew_ = this.dbIntNew_;
            result.crIntNew_ = this.crIntNew_;
            // Tells the builder framework that the current state has been built, so later changes
            // are reported to a parent again.
            this.onBuilt();
            return result;
        }

        public Builder clone() {
            return super.clone();
        }

        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * A message of this exact type takes the typed merge below; any other message is merged by
         * the superclass through reflection.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof ClientBalanceRsp) {
                return this.mergeFrom((ClientBalanceRsp)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merges in proto3 style: a scalar from other is copied only when it is non-default, so
         * merging never resets a field to zero. Worked example: other.cash = -0.0 gives -0.0 !=
         * 0.0 as false, so cash is not copied, whereas writeTo would send that value.
         */
        public Builder mergeFrom(ClientBalanceRsp other) {
            if (other == ClientBalanceRsp.getDefaultInstance()) {
                return this;
            } else {
                if (!other.getClientAccCode().isEmpty()) {
                    // Copies the raw String-or-ByteString object, so no UTF-8 conversion happens
                    // during a merge.
                    this.clientAccCode_ = other.clientAccCode_;
                    this.onChanged();
                }

                if (other.baseCcy_ != 0) {
                    this.setBaseCcyValue(other.getBaseCcyValue());
                }

                if (other.getCash() != 0.0D) {
                    this.setCash(other.getCash());
                }

                if (other.getMv() != 0.0D) {
                    this.setMv(other.getMv());
                }

                if (other.getCashOnHold() != 0.0D) {
                    this.setCashOnHold(other.getCashOnHold());
                }

                if (other.getNetUnsettAmt() != 0.0D) {
                    this.setNetUnsettAmt(other.getNetUnsettAmt());
                }

                if (other.getUnsettBuyAmt() != 0.0D) {
                    this.setUnsettBuyAmt(other.getUnsettBuyAmt());
                }

                if (other.getUnsettSellAmt() != 0.0D) {
                    this.setUnsettSellAmt(other.getUnsettSellAmt());
                }

                if (other.getNetInt() != 0) {
                    this.setNetInt(other.getNetInt());
                }

                if (other.getDbInt() != 0) {
                    this.setDbInt(other.getDbInt());
                }

                if (other.getCrInt() != 0) {
                    this.setCrInt(other.getCrInt());
                }

                if (other.getCashWithdraw() != 0.0D) {
                    this.setCashWithdraw(other.getCashWithdraw());
                }

                if (other.getBuyPwr() != 0.0D) {
                    this.setBuyPwr(other.getBuyPwr());
                }

                if (other.getMarginValue() != 0.0D) {
                    this.setMarginValue(other.getMarginValue());
                }

                if (this.balsBuilder_ == null) {
                    // An empty target adopts other's immutable list outright and clears bit 1; a
                    // non-empty target copies into its own ArrayList and appends, keeping its
                    // existing entries ahead of other's.
                    if (!other.bals_.isEmpty()) {
                        if (this.bals_.isEmpty()) {
                            this.bals_ = other.bals_;
                            this.bitField0_ &= -2;
                        } else {
                            this.ensureBalsIsMutable();
                            this.bals_.addAll(other.bals_);
                        }

                        this.onChanged();
                    }
                } else if (!other.bals_.isEmpty()) {
                    // An empty field builder is thrown away so other's list can be adopted without
                    // copying; a new builder is created only when the library-wide flag requires
                    // one.
                    if (this.balsBuilder_.isEmpty()) {
                        this.balsBuilder_.dispose();
                        this.balsBuilder_ = null;
                        this.bals_ = other.bals_;
                        this.bitField0_ &= -2;
                        this.balsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getBalsFieldBuilder() : null;
                    } else {
                        this.balsBuilder_.addAllMessages(other.bals_);
                    }
                }

                if (other.hasRet()) {
                    // The nested result is merged field by field into any existing ret rather than
                    // replacing it.
                    this.mergeRet(other.getRet());
                }

                if (other.getNetIntNew() != 0.0D) {
                    this.setNetIntNew(other.getNetIntNew());
                }

                if (other.getDbIntNew() != 0.0D) {
                    this.setDbIntNew(other.getDbIntNew());
                }

                if (other.getCrIntNew() != 0.0D) {
                    this.setCrIntNew(other.getCrIntNew());
                }

                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        /**
         * Returns true for every builder state.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message from the stream and merges it over the current fields, so fields
         * absent from the input keep their present values.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ClientBalanceRsp parsedMessage = null;

            try {
                parsedMessage = ClientBalanceRsp.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was read before the failure.
                parsedMessage = (ClientBalanceRsp)e.getUnfinishedMessage();
                // The error is rethrown after the finally block merges the partial message, so the
                // builder keeps the fields read before the failure even though the call fails.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        /**
         * Same lazy decoding as the message getter, caching the String in the builder's own field.
         */
        public String getClientAccCode() {
            Object ref = this.clientAccCode_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.clientAccCode_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        public ByteString getClientAccCodeBytes() {
            Object ref = this.clientAccCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.clientAccCode_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * Null is rejected with a NullPointerException; the empty string is how the field is
         * cleared.
         */
        public Builder setClientAccCode(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.clientAccCode_ = value;
                this.onChanged();
                return this;
            }
        }

        public Builder clearClientAccCode() {
            // Takes the default instance's value, so clearing restores the same value a new
            // builder starts with.
            this.clientAccCode_ = ClientBalanceRsp.getDefaultInstance().getClientAccCode();
            this.onChanged();
            return this;
        }

        public Builder setClientAccCodeBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                // Bytes that are not valid UTF-8 are rejected before being stored, so
                // getClientAccCode can decode them later without a check.
                ClientBalanceRsp.checkByteStringIsUtf8(value);
                this.clientAccCode_ = value;
                this.onChanged();
                return this;
            }
        }

        public int getBaseCcyValue() {
            return this.baseCcy_;
        }

        /**
         * Any int is accepted, including numbers CurrencyType does not define; getBaseCcy then
         * reports UNRECOGNIZED while the raw number is still serialized.
         */
        public Builder setBaseCcyValue(int value) {
            this.baseCcy_ = value;
            this.onChanged();
            return this;
        }

        public CurrencyType getBaseCcy() {
            CurrencyType result = CurrencyType.valueOf(this.baseCcy_);
            return result == null ? CurrencyType.UNRECOGNIZED : result;
        }

        /**
         * Stores the constant's number, so the field always holds the int form whichever setter is
         * used.
         */
        public Builder setBaseCcy(CurrencyType value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.baseCcy_ = value.getNumber();
                this.onChanged();
                return this;
            }
        }

        public Builder clearBaseCcy() {
            this.baseCcy_ = 0;
            this.onChanged();
            return this;
        }

        public double getCash() {
            return this.cash_;
        }

        public Builder setCash(double value) {
            this.cash_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearCash() {
            this.cash_ = 0.0D;
            this.onChanged();
            return this;
        }

        public double getMv() {
            return this.mv_;
        }

        public Builder setMv(double value) {
            this.mv_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearMv() {
            this.mv_ = 0.0D;
            this.onChanged();
            return this;
        }

        public double getCashOnHold() {
            return this.cashOnHold_;
        }

        public Builder setCashOnHold(double value) {
            this.cashOnHold_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearCashOnHold() {
            this.cashOnHold_ = 0.0D;
            this.onChanged();
            return this;
        }

        public double getNetUnsettAmt() {
            return this.netUnsettAmt_;
        }

        public Builder setNetUnsettAmt(double value) {
            this.netUnsettAmt_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearNetUnsettAmt() {
            this.netUnsettAmt_ = 0.0D;
            this.onChanged();
            return this;
        }

        public double getUnsettBuyAmt() {
            return this.unsettBuyAmt_;
        }

        public Builder setUnsettBuyAmt(double value) {
            this.unsettBuyAmt_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearUnsettBuyAmt() {
            this.unsettBuyAmt_ = 0.0D;
            this.onChanged();
            return this;
        }

        public double getUnsettSellAmt() {
            return this.unsettSellAmt_;
        }

        public Builder setUnsettSellAmt(double value) {
            this.unsettSellAmt_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearUnsettSellAmt() {
            this.unsettSellAmt_ = 0.0D;
            this.onChanged();
            return this;
        }

        public int getNetInt() {
            return this.netInt_;
        }

        public Builder setNetInt(int value) {
            this.netInt_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearNetInt() {
            this.netInt_ = 0;
            this.onChanged();
            return this;
        }

        public int getDbInt() {
            return this.dbInt_;
        }

        public Builder setDbInt(int value) {
            this.dbInt_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearDbInt() {
            this.dbInt_ = 0;
            this.onChanged();
            return this;
        }

        public int getCrInt() {
            return this.crInt_;
        }

        public Builder setCrInt(int value) {
            this.crInt_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearCrInt() {
            this.crInt_ = 0;
            this.onChanged();
            return this;
        }

        public double getCashWithdraw() {
            return this.cashWithdraw_;
        }

        public Builder setCashWithdraw(double value) {
            this.cashWithdraw_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearCashWithdraw() {
            this.cashWithdraw_ = 0.0D;
            this.onChanged();
            return this;
        }

        public double getBuyPwr() {
            return this.buyPwr_;
        }

        public Builder setBuyPwr(double value) {
            this.buyPwr_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearBuyPwr() {
            this.buyPwr_ = 0.0D;
            this.onChanged();
            return this;
        }

        public double getMarginValue() {
            return this.marginValue_;
        }

        public Builder setMarginValue(double value) {
            this.marginValue_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearMarginValue() {
            this.marginValue_ = 0.0D;
            this.onChanged();
            return this;
        }

        /**
         * Copies the list into a fresh ArrayList the first time it is changed after being shared.
         * Worked example: after buildPartial, addBals copies here, so the message already built
         * keeps its original entries.
         */
        private void ensureBalsIsMutable() {
            if ((this.bitField0_ & 1) == 0) {
                this.bals_ = new ArrayList<>(this.bals_);
                this.bitField0_ |= 1;
            }

        }

        public List<ClientBalanceSubRsp> getBalsList() {
            // The plain list is wrapped unmodifiable so callers cannot bypass the ownership bit
            // and change a list shared with a built message.
            return this.balsBuilder_ == null ? Collections.unmodifiableList(this.bals_) : this.balsBuilder_.getMessageList();
        }

        public int getBalsCount() {
            return this.balsBuilder_ == null ? this.bals_.size() : this.balsBuilder_.getCount();
        }

        public ClientBalanceSubRsp getBals(int index) {
            return this.balsBuilder_ == null ? this.bals_.get(index) : this.balsBuilder_.getMessage(index);
        }

        /**
         * Throws for an index outside the current list; null values are rejected before the list
         * is touched.
         */
        public Builder setBals(int index, ClientBalanceSubRsp value) {
            if (this.balsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureBalsIsMutable();
                this.bals_.set(index, value);
                this.onChanged();
            } else {
                this.balsBuilder_.setMessage(index, value);
            }

            return this;
        }

        /**
         * Builds the sub-builder right away, so later changes to builderForValue do not reach this
         * list.
         */
        public Builder setBals(int index, ClientBalanceSubRsp.Builder builderForValue) {
            if (this.balsBuilder_ == null) {
                this.ensureBalsIsMutable();
                this.bals_.set(index, builderForValue.build());
                this.onChanged();
            } else {
                this.balsBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
        }

        public Builder addBals(ClientBalanceSubRsp value) {
            if (this.balsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureBalsIsMutable();
                this.bals_.add(value);
                this.onChanged();
            } else {
                this.balsBuilder_.addMessage(value);
            }

            return this;
        }

        public Builder addBals(int index, ClientBalanceSubRsp value) {
            if (this.balsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureBalsIsMutable();
                this.bals_.add(index, value);
                this.onChanged();
            } else {
                this.balsBuilder_.addMessage(index, value);
            }

            return this;
        }

        public Builder addBals(ClientBalanceSubRsp.Builder builderForValue) {
            if (this.balsBuilder_ == null) {
                this.ensureBalsIsMutable();
                this.bals_.add(builderForValue.build());
                this.onChanged();
            } else {
                this.balsBuilder_.addMessage(builderForValue.build());
            }

            return this;
        }

        public Builder addBals(int index, ClientBalanceSubRsp.Builder builderForValue) {
            if (this.balsBuilder_ == null) {
                this.ensureBalsIsMutable();
                this.bals_.add(index, builderForValue.build());
                this.onChanged();
            } else {
                this.balsBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
        }

        /**
         * Appends in iteration order; with no field builder, the list is made mutable first.
         */
        public Builder addAllBals(Iterable<? extends ClientBalanceSubRsp> values) {
            if (this.balsBuilder_ == null) {
                this.ensureBalsIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.bals_);
                this.onChanged();
            } else {
                this.balsBuilder_.addAllMessages(values);
            }

            return this;
        }

        /**
         * Drops back to the shared empty list without copying, clearing the ownership bit to
         * match.
         */
        public Builder clearBals() {
            if (this.balsBuilder_ == null) {
                this.bals_ = Collections.emptyList();
                this.bitField0_ &= -2;
                this.onChanged();
            } else {
                this.balsBuilder_.clear();
            }

            return this;
        }

        public Builder removeBals(int index) {
            if (this.balsBuilder_ == null) {
                this.ensureBalsIsMutable();
                this.bals_.remove(index);
                this.onChanged();
            } else {
                this.balsBuilder_.remove(index);
            }

            return this;
        }

        /**
         * Switches bals to the field-builder form for the rest of this builder's life, so later
         * changes to the returned sub-builder are seen at build time.
         */
        public ClientBalanceSubRsp.Builder getBalsBuilder(int index) {
            return this.getBalsFieldBuilder().getBuilder(index);
        }

        public ClientBalanceSubRspOrBuilder getBalsOrBuilder(int index) {
            return this.balsBuilder_ == null ? this.bals_.get(index) : this.balsBuilder_.getMessageOrBuilder(index);
        }

        public List<? extends ClientBalanceSubRspOrBuilder> getBalsOrBuilderList() {
            return this.balsBuilder_ != null ? this.balsBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.bals_);
        }

        /**
         * Appends a default ClientBalanceSubRsp and returns its builder for editing in place.
         */
        public ClientBalanceSubRsp.Builder addBalsBuilder() {
            return this.getBalsFieldBuilder().addBuilder(ClientBalanceSubRsp.getDefaultInstance());
        }

        public ClientBalanceSubRsp.Builder addBalsBuilder(int index) {
            return this.getBalsFieldBuilder().addBuilder(index, ClientBalanceSubRsp.getDefaultInstance());
        }

        public List<ClientBalanceSubRsp.Builder> getBalsBuilderList() {
            return this.getBalsFieldBuilder().getBuilderList();
        }

        /**
         * Moves the current list into a RepeatedFieldBuilderV3, telling it whether the list is
         * owned (bit 1) so that it copies a shared list before changing it; bals_ is then set to
         * null so the field builder is the only copy.
         */
        private RepeatedFieldBuilderV3<ClientBalanceSubRsp, ClientBalanceSubRsp.Builder, ClientBalanceSubRspOrBuilder> getBalsFieldBuilder() {
            if (this.balsBuilder_ == null) {
                this.balsBuilder_ = new RepeatedFieldBuilderV3<>(this.bals_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
                this.bals_ = null;
            }

            return this.balsBuilder_;
        }

        public boolean hasRet() {
            // A ret field builder counts as present even if nothing was set through it, so calling
            // getRetBuilder alone makes hasRet true and causes ret to be written.
            return this.retBuilder_ != null || this.ret_ != null;
        }

        public TradeRetCode getRet() {
            if (this.retBuilder_ == null) {
                return this.ret_ == null ? TradeRetCode.getDefaultInstance() : this.ret_;
            } else {
                return this.retBuilder_.getMessage();
            }
        }

        /**
         * Replaces any existing value completely; use mergeRet to keep fields set only in the old
         * value.
         */
        public Builder setRet(TradeRetCode value) {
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

        public Builder setRet(TradeRetCode.Builder builderForValue) {
            if (this.retBuilder_ == null) {
                this.ret_ = builderForValue.build();
                this.onChanged();
            } else {
                this.retBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * With a value already present, builds a combined TradeRetCode where fields set in value
         * override; with none, value is stored as is.
         */
        public Builder mergeRet(TradeRetCode value) {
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

        public Builder clearRet() {
            if (this.retBuilder_ == null) {
                this.ret_ = null;
                this.onChanged();
            } else {
                this.ret_ = null;
                this.retBuilder_ = null;
            }

            return this;
        }

        public TradeRetCode.Builder getRetBuilder() {
            // Marks this builder changed before handing out the sub-builder, since the caller may
            // edit ret through it.
            this.onChanged();
            return this.getRetFieldBuilder().getBuilder();
        }

        public TradeRetCodeOrBuilder getRetOrBuilder() {
            if (this.retBuilder_ != null) {
                return this.retBuilder_.getMessageOrBuilder();
            } else {
                return this.ret_ == null ? TradeRetCode.getDefaultInstance() : this.ret_;
            }
        }

        /**
         * Seeds the field builder with the current ret, or the default TradeRetCode if none, and
         * sets ret_ to null so retBuilder_ is the only copy.
         */
        private SingleFieldBuilderV3<TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder> getRetFieldBuilder() {
            if (this.retBuilder_ == null) {
                this.retBuilder_ = new SingleFieldBuilderV3<>(this.getRet(), this.getParentForChildren(), this.isClean());
                this.ret_ = null;
            }

            return this.retBuilder_;
        }

        public double getNetIntNew() {
            return this.netIntNew_;
        }

        public Builder setNetIntNew(double value) {
            this.netIntNew_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearNetIntNew() {
            this.netIntNew_ = 0.0D;
            this.onChanged();
            return this;
        }

        public double getDbIntNew() {
            return this.dbIntNew_;
        }

        public Builder setDbIntNew(double value) {
            this.dbIntNew_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearDbIntNew() {
            this.dbIntNew_ = 0.0D;
            this.onChanged();
            return this;
        }

        public double getCrIntNew() {
            return this.crIntNew_;
        }

        public Builder setCrIntNew(double value) {
            this.crIntNew_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearCrIntNew() {
            this.crIntNew_ = 0.0D;
            this.onChanged();
            return this;
        }

        /**
         * Replaces the whole set of preserved unrecognized fields, which writeTo emits after the
         * known fields.
         */
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        /**
         * Combines the given unrecognized fields with those already held; mergeFrom uses this to
         * keep other's unknown fields.
         */
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
