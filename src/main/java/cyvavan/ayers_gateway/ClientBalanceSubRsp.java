/*
 * Holds a client balance response as an immutable protobuf message of 17 fields: twelve doubles,
 * three int32 values, the ccy enum and a nested TradeRetCode named ret. Bytes come in through
 * PARSER, whose parsePartialFrom runs the private stream constructor; that constructor reads
 * tagged fields until the input ends. writeTo and getSerializedSize turn the fields back into
 * bytes and skip any scalar still at its zero default. New values are put together in the nested
 * Builder: buildPartial copies its fields into a fresh message, and toBuilder or newBuilder copy a
 * message back into a builder through mergeFrom. Reflection uses the descriptor and accessor table
 * held as statics of AyersData.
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
 * Protobuf type {@code cyvavan.ayers_gateway.ClientBalanceSubRsp}
 */
public final class ClientBalanceSubRsp extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:cyvavan.ayers_gateway.ClientBalanceSubRsp)
    ClientBalanceSubRspOrBuilder {
  private static final long serialVersionUID = 0L;

  // Use ClientBalanceSubRsp.newBuilder() to construct.
  private ClientBalanceSubRsp(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Backs DEFAULT_INSTANCE and the parsing constructor. Scalars start at zero and ret at null, so
   * an empty message reports hasRet() as false.
   */
  private ClientBalanceSubRsp() {
    ccy_ = 0;
  }

  /**
   * Lets the runtime create an empty instance reflectively. The unused parameter type exists only
   * to select this overload.
   */
  @SuppressWarnings({"unused"})
  @Override
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new ClientBalanceSubRsp();
  }

  /**
   * Returns fields whose numbers this type does not know. They are kept from parsing, so they
   * survive a round trip through writeTo.
   */
  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }

  /**
   * Reads one message field by field. A scalar seen twice keeps its last value, while repeated
   * occurrences of ret are merged. A null registry is rejected before any byte is read.
   */
  private ClientBalanceSubRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Collects every tag not matched below. The set is built in the finally block, so it is kept
    // even when parsing fails part way.
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag packs the field number and the wire type as (number << 3) | type. For example,
        // margin_call is field 1 with the 64-bit type 1, which gives 9. readTag returns 0 at end
        // of input.
        int tag = input.readTag();
          switch (tag) {
            // Zero means the input is used up, so the message is complete.
            case 0:
              done = true;
              break;
            case 9: {
              marginCall_ = input.readDouble();
              break;
            }
            // Field 2 with varint type 0 gives (2 << 3) | 0 = 16. The raw number is stored even if
            // CurrencyType has no constant for it, so an unknown currency survives
            // re-serialization and getCcy reports UNRECOGNIZED.
            case 16: {
              int rawValue = input.readEnum();
              
              ccy_ = rawValue;
              break;
            }
            // Doubles use wire type 1, a fixed 8-byte little-endian value. For cash that gives (3
            // << 3) | 1 = 25.
            case 25: {
              cash_ = input.readDouble();
              break;
            }
            case 33: {
              mv_ = input.readDouble();
              break;
            }
            case 41: {
              cashOnHold_ = input.readDouble();
              break;
            }
            case 49: {
              netUnsettAmt_ = input.readDouble();
              break;
            }
            case 57: {
              unsettBuyAmt_ = input.readDouble();
              break;
            }
            case 65: {
              unsettSellAmt_ = input.readDouble();
              break;
            }
            // Field 9 as a varint gives (9 << 3) | 0 = 72. The three int32 fields are varints,
            // while the doubles are fixed 8-byte values.
            case 72: {
              netInt_ = input.readInt32();
              break;
            }
            case 80: {
              dbInt_ = input.readInt32();
              break;
            }
            case 88: {
              crInt_ = input.readInt32();
              break;
            }
            case 97: {
              cashWithdraw_ = input.readDouble();
              break;
            }
            case 105: {
              buyPwr_ = input.readDouble();
              break;
            }
            // Field 14 with length-delimited type 2 gives (14 << 3) | 2 = 114. If ret already
            // appeared earlier in the stream, the new occurrence is merged into the earlier one
            // instead of replacing it.
            case 114: {
              // Holds the earlier ret, if there is one, so the new bytes can be merged on top of
              // it.
              TradeRetCode.Builder subBuilder = null;
              if (ret_ != null) {
                subBuilder = ret_.toBuilder();
              }
              ret_ = input.readMessage(TradeRetCode.parser(), extensionRegistry);
              // buildPartial skips any required-field check, so an incomplete nested value does
              // not stop the outer parse.
              if (subBuilder != null) {
                subBuilder.mergeFrom(ret_);
                ret_ = subBuilder.buildPartial();
              }

              break;
            }
            case 121: {
              netIntNew_ = input.readDouble();
              break;
            }
            // From field 16 upward the tag needs two varint bytes: (16 << 3) | 1 = 129. readTag
            // still returns it as a plain int.
            case 129: {
              dbIntNew_ = input.readDouble();
              break;
            }
            case 137: {
              crIntNew_ = input.readDouble();
              break;
            }
            // Any other tag ends up in unknownFields, including a known number sent with an
            // unexpected wire type. parseUnknownField returns false on an end-group tag, which
            // ends this message.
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
      // Attaches the fields read so far, so a caller can inspect the partial message through
      // getUnfinishedMessage.
      throw e.setUnfinishedMessage(this);
    } catch (UninitializedMessageException e) {
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O failures are wrapped, so this constructor only throws
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so even an unfinished message carries the unknown
      // fields gathered before the error.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return cyvavan.ayers_gateway.AyersData.internal_static_cyvavan_ayers_gateway_ClientBalanceSubRsp_descriptor;
  }

  /**
   * Binds reflective field access to this class and its Builder. ensureFieldAccessorsInitialized
   * does that binding on first use.
   */
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return cyvavan.ayers_gateway.AyersData.internal_static_cyvavan_ayers_gateway_ClientBalanceSubRsp_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ClientBalanceSubRsp.class, ClientBalanceSubRsp.Builder.class);
  }

  /**
   * Each field-number constant matches the number packed into that field's tag when parsing and
   * writing. hashCode also mixes these constants in.
   */
  public static final int MARGIN_CALL_FIELD_NUMBER = 1;
  private double marginCall_;
  /**
   * <code>double margin_call = 1;</code>
   * @return The marginCall.
   */
  @Override
  public double getMarginCall() {
    return marginCall_;
  }

  public static final int CCY_FIELD_NUMBER = 2;
  /**
   * Holds the raw enum number rather than a CurrencyType, so values outside the enum are kept as
   * they are.
   */
  private int ccy_;
  /**
   * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 2;</code>
   * @return The enum numeric value on the wire for ccy.
   */
  @Override public int getCcyValue() {
    return ccy_;
  }
  /**
   * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 2;</code>
   * @return The ccy.
   */
  @Override public CurrencyType getCcy() {
    // valueOf returns null for a number CurrencyType does not define. Such a number comes back as
    // UNRECOGNIZED here, while getCcyValue still gives the raw number.
    @SuppressWarnings("deprecation")
    CurrencyType result = CurrencyType.valueOf(ccy_);
    return result == null ? CurrencyType.UNRECOGNIZED : result;
  }

  public static final int CASH_FIELD_NUMBER = 3;
  private double cash_;
  /**
   * <code>double cash = 3;</code>
   * @return The cash.
   */
  @Override
  public double getCash() {
    return cash_;
  }

  public static final int MV_FIELD_NUMBER = 4;
  private double mv_;
  /**
   * <code>double mv = 4;</code>
   * @return The mv.
   */
  @Override
  public double getMv() {
    return mv_;
  }

  public static final int CASH_ON_HOLD_FIELD_NUMBER = 5;
  private double cashOnHold_;
  /**
   * <code>double cash_on_hold = 5;</code>
   * @return The cashOnHold.
   */
  @Override
  public double getCashOnHold() {
    return cashOnHold_;
  }

  public static final int NET_UNSETT_AMT_FIELD_NUMBER = 6;
  private double netUnsettAmt_;
  /**
   * <pre>
   *Net Settlement Amount
   * </pre>
   *
   * <code>double net_unsett_amt = 6;</code>
   * @return The netUnsettAmt.
   */
  @Override
  public double getNetUnsettAmt() {
    return netUnsettAmt_;
  }

  public static final int UNSETT_BUY_AMT_FIELD_NUMBER = 7;
  private double unsettBuyAmt_;
  /**
   * <pre>
   *Settlement Buy Amount
   * </pre>
   *
   * <code>double unsett_buy_amt = 7;</code>
   * @return The unsettBuyAmt.
   */
  @Override
  public double getUnsettBuyAmt() {
    return unsettBuyAmt_;
  }

  public static final int UNSETT_SELL_AMT_FIELD_NUMBER = 8;
  private double unsettSellAmt_;
  /**
   * <pre>
   *Settlement Sell Amount
   * </pre>
   *
   * <code>double unsett_sell_amt = 8;</code>
   * @return The unsettSellAmt.
   */
  @Override
  public double getUnsettSellAmt() {
    return unsettSellAmt_;
  }

  public static final int NET_INT_FIELD_NUMBER = 9;
  /**
   * Sent as a varint. A negative value takes ten bytes on the wire because int32 is sign-extended
   * to 64 bits.
   */
  private int netInt_;
  /**
   * <pre>
   *Interest Rates
   * </pre>
   *
   * <code>int32 net_int = 9;</code>
   * @return The netInt.
   */
  @Override
  public int getNetInt() {
    return netInt_;
  }

  public static final int DB_INT_FIELD_NUMBER = 10;
  private int dbInt_;
  /**
   * <code>int32 db_int = 10;</code>
   * @return The dbInt.
   */
  @Override
  public int getDbInt() {
    return dbInt_;
  }

  public static final int CR_INT_FIELD_NUMBER = 11;
  private int crInt_;
  /**
   * <code>int32 cr_int = 11;</code>
   * @return The crInt.
   */
  @Override
  public int getCrInt() {
    return crInt_;
  }

  public static final int CASH_WITHDRAW_FIELD_NUMBER = 12;
  private double cashWithdraw_;
  /**
   * <pre>
   *Amount available for withdraw.
   * </pre>
   *
   * <code>double cash_withdraw = 12;</code>
   * @return The cashWithdraw.
   */
  @Override
  public double getCashWithdraw() {
    return cashWithdraw_;
  }

  public static final int BUY_PWR_FIELD_NUMBER = 13;
  private double buyPwr_;
  /**
   * <code>double buy_pwr = 13;</code>
   * @return The buyPwr.
   */
  @Override
  public double getBuyPwr() {
    return buyPwr_;
  }

  public static final int RET_FIELD_NUMBER = 14;
  /**
   * Null means unset, and hasRet tests exactly that. getRet substitutes the shared default
   * instance, so callers never receive null.
   */
  private TradeRetCode ret_;
  /**
   * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 14;</code>
   * @return Whether the ret field is set.
   */
  @Override
  public boolean hasRet() {
    return ret_ != null;
  }
  /**
   * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 14;</code>
   * @return The ret.
   */
  @Override
  public TradeRetCode getRet() {
    return ret_ == null ? TradeRetCode.getDefaultInstance() : ret_;
  }
  /**
   * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 14;</code>
   */
  @Override
  public TradeRetCodeOrBuilder getRetOrBuilder() {
    // A built message is immutable, so it can serve as its own read-only view.
    return getRet();
  }

  public static final int NET_INT_NEW_FIELD_NUMBER = 15;
  private double netIntNew_;
  /**
   * <code>double net_int_new = 15;</code>
   * @return The netIntNew.
   */
  @Override
  public double getNetIntNew() {
    return netIntNew_;
  }

  public static final int DB_INT_NEW_FIELD_NUMBER = 16;
  private double dbIntNew_;
  /**
   * <code>double db_int_new = 16;</code>
   * @return The dbIntNew.
   */
  @Override
  public double getDbIntNew() {
    return dbIntNew_;
  }

  public static final int CR_INT_NEW_FIELD_NUMBER = 17;
  private double crIntNew_;
  /**
   * <code>double cr_int_new = 17;</code>
   * @return The crIntNew.
   */
  @Override
  public double getCrIntNew() {
    return crIntNew_;
  }

  /**
   * Cache of the initialization check: -1 means not yet computed, 1 means initialized and 0 means
   * not initialized.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // There are no required fields to check, so the first call stores 1 and every later call
    // returns from the cache.
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes fields in ascending number order and then the unknown fields. A scalar equal to its
   * default is left out, so a message holding only defaults writes nothing apart from its unknown
   * fields.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Tests the raw bits rather than comparing with 0.0. So -0.0, whose sign bit is set, is
    // written, and so is NaN, while +0.0 is skipped.
    if (java.lang.Double.doubleToRawLongBits(marginCall_) != 0) {
      output.writeDouble(1, marginCall_);
    }
    // ccy is left out when it holds the number of CurrencyNA.
    if (ccy_ != CurrencyType.CurrencyNA.getNumber()) {
      output.writeEnum(2, ccy_);
    }
    if (java.lang.Double.doubleToRawLongBits(cash_) != 0) {
      output.writeDouble(3, cash_);
    }
    if (java.lang.Double.doubleToRawLongBits(mv_) != 0) {
      output.writeDouble(4, mv_);
    }
    if (java.lang.Double.doubleToRawLongBits(cashOnHold_) != 0) {
      output.writeDouble(5, cashOnHold_);
    }
    if (java.lang.Double.doubleToRawLongBits(netUnsettAmt_) != 0) {
      output.writeDouble(6, netUnsettAmt_);
    }
    if (java.lang.Double.doubleToRawLongBits(unsettBuyAmt_) != 0) {
      output.writeDouble(7, unsettBuyAmt_);
    }
    if (java.lang.Double.doubleToRawLongBits(unsettSellAmt_) != 0) {
      output.writeDouble(8, unsettSellAmt_);
    }
    // int32 fields are skipped at 0 and otherwise written as varints.
    if (netInt_ != 0) {
      output.writeInt32(9, netInt_);
    }
    if (dbInt_ != 0) {
      output.writeInt32(10, dbInt_);
    }
    if (crInt_ != 0) {
      output.writeInt32(11, crInt_);
    }
    if (java.lang.Double.doubleToRawLongBits(cashWithdraw_) != 0) {
      output.writeDouble(12, cashWithdraw_);
    }
    if (java.lang.Double.doubleToRawLongBits(buyPwr_) != 0) {
      output.writeDouble(13, buyPwr_);
    }
    // ret is written whenever it was set, even if every field inside it is at its default, so its
    // presence survives the round trip.
    if (ret_ != null) {
      output.writeMessage(14, getRet());
    }
    if (java.lang.Double.doubleToRawLongBits(netIntNew_) != 0) {
      output.writeDouble(15, netIntNew_);
    }
    if (java.lang.Double.doubleToRawLongBits(dbIntNew_) != 0) {
      output.writeDouble(16, dbIntNew_);
    }
    if (java.lang.Double.doubleToRawLongBits(crIntNew_) != 0) {
      output.writeDouble(17, crIntNew_);
    }
    unknownFields.writeTo(output);
  }

  /**
   * Must apply exactly the same conditions as writeTo, because callers use the result to size
   * buffers and length prefixes. A mismatch would corrupt delimited output.
   */
  @Override
  public int getSerializedSize() {
    // memoizedSize of -1 means not yet computed. The message cannot change after construction, so
    // a cached value stays valid.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (java.lang.Double.doubleToRawLongBits(marginCall_) != 0) {
      // Each double costs one tag byte plus eight data bytes for fields 1 to 15, so a message
      // holding only cash = 1.5 measures 9 bytes. Fields 16 and 17 need a two-byte tag, which
      // gives 10.
      size += CodedOutputStream.computeDoubleSize(1, marginCall_);
    }
    if (ccy_ != CurrencyType.CurrencyNA.getNumber()) {
      // Enum numbers are varints, so a negative number would take ten bytes.
      size += CodedOutputStream.computeEnumSize(2, ccy_);
    }
    if (java.lang.Double.doubleToRawLongBits(cash_) != 0) {
      size += CodedOutputStream.computeDoubleSize(3, cash_);
    }
    if (java.lang.Double.doubleToRawLongBits(mv_) != 0) {
      size += CodedOutputStream.computeDoubleSize(4, mv_);
    }
    if (java.lang.Double.doubleToRawLongBits(cashOnHold_) != 0) {
      size += CodedOutputStream.computeDoubleSize(5, cashOnHold_);
    }
    if (java.lang.Double.doubleToRawLongBits(netUnsettAmt_) != 0) {
      size += CodedOutputStream.computeDoubleSize(6, netUnsettAmt_);
    }
    if (java.lang.Double.doubleToRawLongBits(unsettBuyAmt_) != 0) {
      size += CodedOutputStream.computeDoubleSize(7, unsettBuyAmt_);
    }
    if (java.lang.Double.doubleToRawLongBits(unsettSellAmt_) != 0) {
      size += CodedOutputStream.computeDoubleSize(8, unsettSellAmt_);
    }
    if (netInt_ != 0) {
      size += CodedOutputStream.computeInt32Size(9, netInt_);
    }
    if (dbInt_ != 0) {
      size += CodedOutputStream.computeInt32Size(10, dbInt_);
    }
    if (crInt_ != 0) {
      size += CodedOutputStream.computeInt32Size(11, crInt_);
    }
    if (java.lang.Double.doubleToRawLongBits(cashWithdraw_) != 0) {
      size += CodedOutputStream.computeDoubleSize(12, cashWithdraw_);
    }
    if (java.lang.Double.doubleToRawLongBits(buyPwr_) != 0) {
      size += CodedOutputStream.computeDoubleSize(13, buyPwr_);
    }
    if (ret_ != null) {
      // Counts the tag, a varint length, and the serialized size of ret itself.
      size += CodedOutputStream.computeMessageSize(14, getRet());
    }
    if (java.lang.Double.doubleToRawLongBits(netIntNew_) != 0) {
      size += CodedOutputStream.computeDoubleSize(15, netIntNew_);
    }
    if (java.lang.Double.doubleToRawLongBits(dbIntNew_) != 0) {
      size += CodedOutputStream.computeDoubleSize(16, dbIntNew_);
    }
    if (java.lang.Double.doubleToRawLongBits(crIntNew_) != 0) {
      size += CodedOutputStream.computeDoubleSize(17, crIntNew_);
    }
    // Unknown fields are counted at their stored size, so the total matches what writeTo emits.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  /**
   * Compares field by field. Doubles go through doubleToLongBits, so NaN equals NaN and 0.0
   * differs from -0.0, unlike with ==. Unknown fields take part as well, so two messages that
   * differ only in unknown fields are unequal.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Any object that is not this type falls back to the superclass comparison.
    if (!(obj instanceof ClientBalanceSubRsp)) {
      return super.equals(obj);
    }
    ClientBalanceSubRsp other = (ClientBalanceSubRsp) obj;

    if (java.lang.Double.doubleToLongBits(getMarginCall())
        != java.lang.Double.doubleToLongBits(
            other.getMarginCall())) return false;
    // Compares raw enum numbers, so two unrecognized currencies are equal only when their numbers
    // match.
    if (ccy_ != other.ccy_) return false;
    if (java.lang.Double.doubleToLongBits(getCash())
        != java.lang.Double.doubleToLongBits(
            other.getCash())) return false;
    if (java.lang.Double.doubleToLongBits(getMv())
        != java.lang.Double.doubleToLongBits(
            other.getMv())) return false;
    if (java.lang.Double.doubleToLongBits(getCashOnHold())
        != java.lang.Double.doubleToLongBits(
            other.getCashOnHold())) return false;
    if (java.lang.Double.doubleToLongBits(getNetUnsettAmt())
        != java.lang.Double.doubleToLongBits(
            other.getNetUnsettAmt())) return false;
    if (java.lang.Double.doubleToLongBits(getUnsettBuyAmt())
        != java.lang.Double.doubleToLongBits(
            other.getUnsettBuyAmt())) return false;
    if (java.lang.Double.doubleToLongBits(getUnsettSellAmt())
        != java.lang.Double.doubleToLongBits(
            other.getUnsettSellAmt())) return false;
    if (getNetInt()
        != other.getNetInt()) return false;
    if (getDbInt()
        != other.getDbInt()) return false;
    if (getCrInt()
        != other.getCrInt()) return false;
    if (java.lang.Double.doubleToLongBits(getCashWithdraw())
        != java.lang.Double.doubleToLongBits(
            other.getCashWithdraw())) return false;
    if (java.lang.Double.doubleToLongBits(getBuyPwr())
        != java.lang.Double.doubleToLongBits(
            other.getBuyPwr())) return false;
    // Presence has to match first. An unset ret and a set but empty ret are unequal, even though
    // getRet returns default-valued messages in both cases.
    if (hasRet() != other.hasRet()) return false;
    if (hasRet()) {
      if (!getRet()
          .equals(other.getRet())) return false;
    }
    if (java.lang.Double.doubleToLongBits(getNetIntNew())
        != java.lang.Double.doubleToLongBits(
            other.getNetIntNew())) return false;
    if (java.lang.Double.doubleToLongBits(getDbIntNew())
        != java.lang.Double.doubleToLongBits(
            other.getDbIntNew())) return false;
    if (java.lang.Double.doubleToLongBits(getCrIntNew())
        != java.lang.Double.doubleToLongBits(
            other.getCrIntNew())) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  /**
   * Mixes each field number and each value into the hash with fixed prime multipliers. Doubles are
   * hashed through doubleToLongBits, which keeps the result consistent with equals.
   */
  @Override
  public int hashCode() {
    // Zero marks a hash that is not yet computed. A hash that really comes out as 0 is
    // recalculated on each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // The descriptor's hash seeds the mix, so messages of different types holding the same numbers
    // tend to hash apart.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + MARGIN_CALL_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        java.lang.Double.doubleToLongBits(getMarginCall()));
    hash = (37 * hash) + CCY_FIELD_NUMBER;
    hash = (53 * hash) + ccy_;
    hash = (37 * hash) + CASH_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        java.lang.Double.doubleToLongBits(getCash()));
    hash = (37 * hash) + MV_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        java.lang.Double.doubleToLongBits(getMv()));
    hash = (37 * hash) + CASH_ON_HOLD_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        java.lang.Double.doubleToLongBits(getCashOnHold()));
    hash = (37 * hash) + NET_UNSETT_AMT_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        java.lang.Double.doubleToLongBits(getNetUnsettAmt()));
    hash = (37 * hash) + UNSETT_BUY_AMT_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        java.lang.Double.doubleToLongBits(getUnsettBuyAmt()));
    hash = (37 * hash) + UNSETT_SELL_AMT_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        java.lang.Double.doubleToLongBits(getUnsettSellAmt()));
    hash = (37 * hash) + NET_INT_FIELD_NUMBER;
    hash = (53 * hash) + getNetInt();
    hash = (37 * hash) + DB_INT_FIELD_NUMBER;
    hash = (53 * hash) + getDbInt();
    hash = (37 * hash) + CR_INT_FIELD_NUMBER;
    hash = (53 * hash) + getCrInt();
    hash = (37 * hash) + CASH_WITHDRAW_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        java.lang.Double.doubleToLongBits(getCashWithdraw()));
    hash = (37 * hash) + BUY_PWR_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        java.lang.Double.doubleToLongBits(getBuyPwr()));
    // ret contributes only when it is set, matching equals, which treats presence as significant.
    if (hasRet()) {
      hash = (37 * hash) + RET_FIELD_NUMBER;
      hash = (53 * hash) + getRet().hashCode();
    }
    hash = (37 * hash) + NET_INT_NEW_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        java.lang.Double.doubleToLongBits(getNetIntNew()));
    hash = (37 * hash) + DB_INT_NEW_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        java.lang.Double.doubleToLongBits(getDbIntNew()));
    hash = (37 * hash) + CR_INT_NEW_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        java.lang.Double.doubleToLongBits(getCrIntNew()));
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every byte-based overload delegates to PARSER, which parses and then checks initialization.
   * These overloads surface failures only as InvalidProtocolBufferException.
   */
  public static ClientBalanceSubRsp parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ClientBalanceSubRsp parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ClientBalanceSubRsp parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ClientBalanceSubRsp parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ClientBalanceSubRsp parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ClientBalanceSubRsp parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Stream forms go through parseWithIOException, which rethrows the underlying IOException itself
   * rather than a wrapper.
   */
  public static ClientBalanceSubRsp parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ClientBalanceSubRsp parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can share
   * one stream. Returns null when the stream is already at its end.
   */
  public static ClientBalanceSubRsp parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static ClientBalanceSubRsp parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reading continues from the stream's current position.
   */
  public static ClientBalanceSubRsp parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ClientBalanceSubRsp parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Builders start from the empty default instance.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts empty and merges the prototype, so only the prototype's non-default scalars, its set
   * ret and its unknown fields are copied in.
   */
  public static Builder newBuilder(ClientBalanceSubRsp prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so a bare Builder is returned. Any other message
    // is copied in through mergeFrom.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Used when this message is nested inside another builder. The parent is told of later changes
   * through onChanged.
   */
  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code cyvavan.ayers_gateway.ClientBalanceSubRsp}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:cyvavan.ayers_gateway.ClientBalanceSubRsp)
      ClientBalanceSubRspOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return cyvavan.ayers_gateway.AyersData.internal_static_cyvavan_ayers_gateway_ClientBalanceSubRsp_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return cyvavan.ayers_gateway.AyersData.internal_static_cyvavan_ayers_gateway_ClientBalanceSubRsp_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ClientBalanceSubRsp.class, ClientBalanceSubRsp.Builder.class);
    }

    // Construct using cyvavan.ayers_gateway.ClientBalanceSubRsp.newBuilder()
    private Builder() {
      // A fresh builder has every scalar at zero and ret unset.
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
     * Resets every field to its default and drops both ret_ and retBuilder_, so the builder ends
     * up as if newly made. super.clear also empties the unknown fields.
     */
    @Override
    public Builder clear() {
      super.clear();
      marginCall_ = 0D;

      ccy_ = 0;

      cash_ = 0D;

      mv_ = 0D;

      cashOnHold_ = 0D;

      netUnsettAmt_ = 0D;

      unsettBuyAmt_ = 0D;

      unsettSellAmt_ = 0D;

      netInt_ = 0;

      dbInt_ = 0;

      crInt_ = 0;

      cashWithdraw_ = 0D;

      buyPwr_ = 0D;

      // Both branches drop ret_. When a field builder exists it is discarded too, which detaches
      // any TradeRetCode.Builder handed out earlier by getRetBuilder.
      if (retBuilder_ == null) {
        ret_ = null;
      } else {
        ret_ = null;
        retBuilder_ = null;
      }
      netIntNew_ = 0D;

      dbIntNew_ = 0D;

      crIntNew_ = 0D;

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return cyvavan.ayers_gateway.AyersData.internal_static_cyvavan_ayers_gateway_ClientBalanceSubRsp_descriptor;
    }

    @Override
    public ClientBalanceSubRsp getDefaultInstanceForType() {
      return ClientBalanceSubRsp.getDefaultInstance();
    }

    /**
     * The message's isInitialized returns true for this type, so build returns the same result
     * buildPartial would.
     */
    @Override
    public ClientBalanceSubRsp build() {
      ClientBalanceSubRsp result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public ClientBalanceSubRsp buildPartial() {
      // The constructor takes the builder's unknown fields, and the rest are copied here. Later
      // setter calls on this builder do not reach the returned message, because scalars are copied
      // by value and ret is an immutable message.
      ClientBalanceSubRsp result = new ClientBalanceSubRsp(this);
      result.marginCall_ = marginCall_;
      result.ccy_ = ccy_;
      result.cash_ = cash_;
      result.mv_ = mv_;
      result.cashOnHold_ = cashOnHold_;
      result.netUnsettAmt_ = netUnsettAmt_;
      result.unsettBuyAmt_ = unsettBuyAmt_;
      result.unsettSellAmt_ = unsettSellAmt_;
      result.netInt_ = netInt_;
      result.dbInt_ = dbInt_;
      result.crInt_ = crInt_;
      result.cashWithdraw_ = cashWithdraw_;
      result.buyPwr_ = buyPwr_;
      // When a field builder owns ret, its current state is built now. Otherwise the stored
      // message, or null, is shared as it is.
      if (retBuilder_ == null) {
        result.ret_ = ret_;
      } else {
        result.ret_ = retBuilder_.build();
      }
      result.netIntNew_ = netIntNew_;
      result.dbIntNew_ = dbIntNew_;
      result.crIntNew_ = crIntNew_;
      // onBuilt marks the builder clean, so its next change notifies the parent again.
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
     * Takes a fast path for the same type. Any other Message type falls back to the reflective
     * merge in the superclass.
     */
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof ClientBalanceSubRsp) {
        return mergeFrom((ClientBalanceSubRsp)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Follows proto3 merge rules: a scalar in other overwrites the one here only when it is
     * non-zero, ret is merged field by field, and unknown fields are appended. For example,
     * merging other with cash = 0 and mv = 2 into a builder with cash = 5 leaves cash at 5 and
     * sets mv to 2.
     */
    public Builder mergeFrom(ClientBalanceSubRsp other) {
      // The default instance has nothing to merge, so this returns early without calling
      // onChanged.
      if (other == ClientBalanceSubRsp.getDefaultInstance()) return this;
      if (other.getMarginCall() != 0D) {
        setMarginCall(other.getMarginCall());
      }
      // Reads ccy_ directly, so unrecognized enum numbers are copied too.
      if (other.ccy_ != 0) {
        setCcyValue(other.getCcyValue());
      }
      if (other.getCash() != 0D) {
        setCash(other.getCash());
      }
      if (other.getMv() != 0D) {
        setMv(other.getMv());
      }
      if (other.getCashOnHold() != 0D) {
        setCashOnHold(other.getCashOnHold());
      }
      if (other.getNetUnsettAmt() != 0D) {
        setNetUnsettAmt(other.getNetUnsettAmt());
      }
      if (other.getUnsettBuyAmt() != 0D) {
        setUnsettBuyAmt(other.getUnsettBuyAmt());
      }
      if (other.getUnsettSellAmt() != 0D) {
        setUnsettSellAmt(other.getUnsettSellAmt());
      }
      if (other.getNetInt() != 0) {
        setNetInt(other.getNetInt());
      }
      if (other.getDbInt() != 0) {
        setDbInt(other.getDbInt());
      }
      if (other.getCrInt() != 0) {
        setCrInt(other.getCrInt());
      }
      if (other.getCashWithdraw() != 0D) {
        setCashWithdraw(other.getCashWithdraw());
      }
      if (other.getBuyPwr() != 0D) {
        setBuyPwr(other.getBuyPwr());
      }
      // mergeRet combines the nested fields instead of replacing ret.
      if (other.hasRet()) {
        mergeRet(other.getRet());
      }
      if (other.getNetIntNew() != 0D) {
        setNetIntNew(other.getNetIntNew());
      }
      if (other.getDbIntNew() != 0D) {
        setDbIntNew(other.getDbIntNew());
      }
      if (other.getCrIntNew() != 0D) {
        setCrIntNew(other.getCrIntNew());
      }
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    /**
     * There are no required fields, so the builder is always ready to build.
     */
    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses into a temporary message and merges it in. If parsing fails, the fields read before
     * the error are still merged in the finally block before the exception is rethrown, so the
     * builder can end up partly updated.
     */
    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      ClientBalanceSubRsp parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (ClientBalanceSubRsp) e.getUnfinishedMessage();
        // unwrapIOException returns the original IOException when the failure came from the stream
        // itself.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Builder fields mirror the message fields one for one, and buildPartial copies them out.
     */
    private double marginCall_ ;
    /**
     * <code>double margin_call = 1;</code>
     * @return The marginCall.
     */
    @Override
    public double getMarginCall() {
      return marginCall_;
    }
    /**
     * <code>double margin_call = 1;</code>
     * @param value The marginCall to set.
     * @return This builder for chaining.
     */
    public Builder setMarginCall(double value) {
      
      marginCall_ = value;
      // onChanged tells a parent builder, if there is one, that this value changed.
      onChanged();
      return this;
    }
    /**
     * <code>double margin_call = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearMarginCall() {
      
      marginCall_ = 0D;
      onChanged();
      return this;
    }

    private int ccy_ = 0;
    /**
     * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 2;</code>
     * @return The enum numeric value on the wire for ccy.
     */
    @Override public int getCcyValue() {
      return ccy_;
    }
    /**
     * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 2;</code>
     * @param value The enum numeric value on the wire for ccy to set.
     * @return This builder for chaining.
     */
    public Builder setCcyValue(int value) {
      
      // Accepts any int, including numbers CurrencyType lacks. getCcy then returns UNRECOGNIZED,
      // while the raw number is still serialized.
      ccy_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 2;</code>
     * @return The ccy.
     */
    @Override
    public CurrencyType getCcy() {
      @SuppressWarnings("deprecation")
      CurrencyType result = CurrencyType.valueOf(ccy_);
      return result == null ? CurrencyType.UNRECOGNIZED : result;
    }
    /**
     * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 2;</code>
     * @param value The ccy to set.
     * @return This builder for chaining.
     */
    public Builder setCcy(CurrencyType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      ccy_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearCcy() {
      
      ccy_ = 0;
      onChanged();
      return this;
    }

    private double cash_ ;
    /**
     * <code>double cash = 3;</code>
     * @return The cash.
     */
    @Override
    public double getCash() {
      return cash_;
    }
    /**
     * <code>double cash = 3;</code>
     * @param value The cash to set.
     * @return This builder for chaining.
     */
    public Builder setCash(double value) {
      
      cash_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>double cash = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearCash() {
      
      cash_ = 0D;
      onChanged();
      return this;
    }

    private double mv_ ;
    /**
     * <code>double mv = 4;</code>
     * @return The mv.
     */
    @Override
    public double getMv() {
      return mv_;
    }
    /**
     * <code>double mv = 4;</code>
     * @param value The mv to set.
     * @return This builder for chaining.
     */
    public Builder setMv(double value) {
      
      mv_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>double mv = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearMv() {
      
      mv_ = 0D;
      onChanged();
      return this;
    }

    private double cashOnHold_ ;
    /**
     * <code>double cash_on_hold = 5;</code>
     * @return The cashOnHold.
     */
    @Override
    public double getCashOnHold() {
      return cashOnHold_;
    }
    /**
     * <code>double cash_on_hold = 5;</code>
     * @param value The cashOnHold to set.
     * @return This builder for chaining.
     */
    public Builder setCashOnHold(double value) {
      
      cashOnHold_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>double cash_on_hold = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearCashOnHold() {
      
      cashOnHold_ = 0D;
      onChanged();
      return this;
    }

    private double netUnsettAmt_ ;
    /**
     * <pre>
     *Net Settlement Amount
     * </pre>
     *
     * <code>double net_unsett_amt = 6;</code>
     * @return The netUnsettAmt.
     */
    @Override
    public double getNetUnsettAmt() {
      return netUnsettAmt_;
    }
    /**
     * <pre>
     *Net Settlement Amount
     * </pre>
     *
     * <code>double net_unsett_amt = 6;</code>
     * @param value The netUnsettAmt to set.
     * @return This builder for chaining.
     */
    public Builder setNetUnsettAmt(double value) {
      
      netUnsettAmt_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *Net Settlement Amount
     * </pre>
     *
     * <code>double net_unsett_amt = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearNetUnsettAmt() {
      
      netUnsettAmt_ = 0D;
      onChanged();
      return this;
    }

    private double unsettBuyAmt_ ;
    /**
     * <pre>
     *Settlement Buy Amount
     * </pre>
     *
     * <code>double unsett_buy_amt = 7;</code>
     * @return The unsettBuyAmt.
     */
    @Override
    public double getUnsettBuyAmt() {
      return unsettBuyAmt_;
    }
    /**
     * <pre>
     *Settlement Buy Amount
     * </pre>
     *
     * <code>double unsett_buy_amt = 7;</code>
     * @param value The unsettBuyAmt to set.
     * @return This builder for chaining.
     */
    public Builder setUnsettBuyAmt(double value) {
      
      unsettBuyAmt_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *Settlement Buy Amount
     * </pre>
     *
     * <code>double unsett_buy_amt = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearUnsettBuyAmt() {
      
      unsettBuyAmt_ = 0D;
      onChanged();
      return this;
    }

    private double unsettSellAmt_ ;
    /**
     * <pre>
     *Settlement Sell Amount
     * </pre>
     *
     * <code>double unsett_sell_amt = 8;</code>
     * @return The unsettSellAmt.
     */
    @Override
    public double getUnsettSellAmt() {
      return unsettSellAmt_;
    }
    /**
     * <pre>
     *Settlement Sell Amount
     * </pre>
     *
     * <code>double unsett_sell_amt = 8;</code>
     * @param value The unsettSellAmt to set.
     * @return This builder for chaining.
     */
    public Builder setUnsettSellAmt(double value) {
      
      unsettSellAmt_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *Settlement Sell Amount
     * </pre>
     *
     * <code>double unsett_sell_amt = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearUnsettSellAmt() {
      
      unsettSellAmt_ = 0D;
      onChanged();
      return this;
    }

    private int netInt_ ;
    /**
     * <pre>
     *Interest Rates
     * </pre>
     *
     * <code>int32 net_int = 9;</code>
     * @return The netInt.
     */
    @Override
    public int getNetInt() {
      return netInt_;
    }
    /**
     * <pre>
     *Interest Rates
     * </pre>
     *
     * <code>int32 net_int = 9;</code>
     * @param value The netInt to set.
     * @return This builder for chaining.
     */
    public Builder setNetInt(int value) {
      
      // Zero here counts as not sent: writeTo leaves it out and mergeFrom will not copy it into
      // another builder.
      netInt_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *Interest Rates
     * </pre>
     *
     * <code>int32 net_int = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearNetInt() {
      
      netInt_ = 0;
      onChanged();
      return this;
    }

    private int dbInt_ ;
    /**
     * <code>int32 db_int = 10;</code>
     * @return The dbInt.
     */
    @Override
    public int getDbInt() {
      return dbInt_;
    }
    /**
     * <code>int32 db_int = 10;</code>
     * @param value The dbInt to set.
     * @return This builder for chaining.
     */
    public Builder setDbInt(int value) {
      
      dbInt_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 db_int = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearDbInt() {
      
      dbInt_ = 0;
      onChanged();
      return this;
    }

    private int crInt_ ;
    /**
     * <code>int32 cr_int = 11;</code>
     * @return The crInt.
     */
    @Override
    public int getCrInt() {
      return crInt_;
    }
    /**
     * <code>int32 cr_int = 11;</code>
     * @param value The crInt to set.
     * @return This builder for chaining.
     */
    public Builder setCrInt(int value) {
      
      crInt_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 cr_int = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearCrInt() {
      
      crInt_ = 0;
      onChanged();
      return this;
    }

    private double cashWithdraw_ ;
    /**
     * <pre>
     *Amount available for withdraw.
     * </pre>
     *
     * <code>double cash_withdraw = 12;</code>
     * @return The cashWithdraw.
     */
    @Override
    public double getCashWithdraw() {
      return cashWithdraw_;
    }
    /**
     * <pre>
     *Amount available for withdraw.
     * </pre>
     *
     * <code>double cash_withdraw = 12;</code>
     * @param value The cashWithdraw to set.
     * @return This builder for chaining.
     */
    public Builder setCashWithdraw(double value) {
      
      cashWithdraw_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *Amount available for withdraw.
     * </pre>
     *
     * <code>double cash_withdraw = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearCashWithdraw() {
      
      cashWithdraw_ = 0D;
      onChanged();
      return this;
    }

    private double buyPwr_ ;
    /**
     * <code>double buy_pwr = 13;</code>
     * @return The buyPwr.
     */
    @Override
    public double getBuyPwr() {
      return buyPwr_;
    }
    /**
     * <code>double buy_pwr = 13;</code>
     * @param value The buyPwr to set.
     * @return This builder for chaining.
     */
    public Builder setBuyPwr(double value) {
      
      buyPwr_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>double buy_pwr = 13;</code>
     * @return This builder for chaining.
     */
    public Builder clearBuyPwr() {
      
      buyPwr_ = 0D;
      onChanged();
      return this;
    }

    /**
     * ret lives in ret_ until a field builder is requested. From then on retBuilder_ owns the
     * value and ret_ stays null, which is why every accessor checks retBuilder_ first.
     */
    private TradeRetCode ret_;
    private SingleFieldBuilderV3<
        TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder> retBuilder_;
    /**
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 14;</code>
     * @return Whether the ret field is set.
     */
    public boolean hasRet() {
      // Set if either holder has a value. A field builder counts as set even when its message is
      // empty, as after getRetBuilder on an empty builder.
      return retBuilder_ != null || ret_ != null;
    }
    /**
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 14;</code>
     * @return The ret.
     */
    public TradeRetCode getRet() {
      if (retBuilder_ == null) {
        return ret_ == null ? TradeRetCode.getDefaultInstance() : ret_;
      } else {
        return retBuilder_.getMessage();
      }
    }
    /**
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 14;</code>
     */
    public Builder setRet(TradeRetCode value) {
      // Without a field builder, null is rejected here. With one, the field builder replaces its
      // whole value with the argument.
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
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 14;</code>
     */
    public Builder setRet(
        TradeRetCode.Builder builderForValue) {
      if (retBuilder_ == null) {
        // Built immediately, so later edits to builderForValue do not reach this field.
        ret_ = builderForValue.build();
        onChanged();
      } else {
        retBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 14;</code>
     */
    public Builder mergeRet(TradeRetCode value) {
      // If ret already exists, the fields set in value overwrite those in ret_ and the others
      // stay. If not, value is taken as it is. buildPartial avoids a required-field check on the
      // merged result.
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
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 14;</code>
     */
    public Builder clearRet() {
      // Dropping retBuilder_ detaches any builder returned earlier by getRetBuilder, so its later
      // edits no longer reach this message.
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
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 14;</code>
     */
    public TradeRetCode.Builder getRetBuilder() {
      
      // Called before the builder is handed out because the caller may edit it. This also moves
      // ret into a field builder, and it stays there.
      onChanged();
      return getRetFieldBuilder().getBuilder();
    }
    /**
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 14;</code>
     */
    public TradeRetCodeOrBuilder getRetOrBuilder() {
      // Reads without creating a field builder, so this call does not change where ret is held.
      if (retBuilder_ != null) {
        return retBuilder_.getMessageOrBuilder();
      } else {
        return ret_ == null ?
            TradeRetCode.getDefaultInstance() : ret_;
      }
    }
    /**
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 14;</code>
     */
    private SingleFieldBuilderV3<
        TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder>
        getRetFieldBuilder() {
      // Seeds the field builder with the current ret, or the default, and clears ret_, so only one
      // holder is in use. isClean tells the field builder whether a change must be reported to
      // this builder's parent.
      if (retBuilder_ == null) {
        retBuilder_ = new SingleFieldBuilderV3<
            TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder>(
                getRet(),
                getParentForChildren(),
                isClean());
        ret_ = null;
      }
      return retBuilder_;
    }

    private double netIntNew_ ;
    /**
     * <code>double net_int_new = 15;</code>
     * @return The netIntNew.
     */
    @Override
    public double getNetIntNew() {
      return netIntNew_;
    }
    /**
     * <code>double net_int_new = 15;</code>
     * @param value The netIntNew to set.
     * @return This builder for chaining.
     */
    public Builder setNetIntNew(double value) {
      
      netIntNew_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>double net_int_new = 15;</code>
     * @return This builder for chaining.
     */
    public Builder clearNetIntNew() {
      
      netIntNew_ = 0D;
      onChanged();
      return this;
    }

    private double dbIntNew_ ;
    /**
     * <code>double db_int_new = 16;</code>
     * @return The dbIntNew.
     */
    @Override
    public double getDbIntNew() {
      return dbIntNew_;
    }
    /**
     * <code>double db_int_new = 16;</code>
     * @param value The dbIntNew to set.
     * @return This builder for chaining.
     */
    public Builder setDbIntNew(double value) {
      
      dbIntNew_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>double db_int_new = 16;</code>
     * @return This builder for chaining.
     */
    public Builder clearDbIntNew() {
      
      dbIntNew_ = 0D;
      onChanged();
      return this;
    }

    private double crIntNew_ ;
    /**
     * <code>double cr_int_new = 17;</code>
     * @return The crIntNew.
     */
    @Override
    public double getCrIntNew() {
      return crIntNew_;
    }
    /**
     * <code>double cr_int_new = 17;</code>
     * @param value The crIntNew to set.
     * @return This builder for chaining.
     */
    public Builder setCrIntNew(double value) {
      
      crIntNew_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>double cr_int_new = 17;</code>
     * @return This builder for chaining.
     */
    public Builder clearCrIntNew() {
      
      crIntNew_ = 0D;
      onChanged();
      return this;
    }
    /**
     * These overrides only narrow the return type to Builder, so calls can be chained.
     */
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


    // @@protoc_insertion_point(builder_scope:cyvavan.ayers_gateway.ClientBalanceSubRsp)
  }

  // @@protoc_insertion_point(class_scope:cyvavan.ayers_gateway.ClientBalanceSubRsp)
  private static final ClientBalanceSubRsp DEFAULT_INSTANCE;
  static {
    // A single shared empty instance. getDefaultInstance and newBuilder hand it out, and toBuilder
    // and mergeFrom compare against it by identity.
    DEFAULT_INSTANCE = new ClientBalanceSubRsp();
  }

  public static ClientBalanceSubRsp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Holds no state, so one instance serves every caller. parsePartialFrom skips the initialization
   * check that parseFrom adds.
   */
  private static final Parser<ClientBalanceSubRsp>
      PARSER = new AbstractParser<ClientBalanceSubRsp>() {
    @Override
    public ClientBalanceSubRsp parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new ClientBalanceSubRsp(input, extensionRegistry);
    }
  };

  /**
   * Lets enclosing messages read this type as a nested field, the same way this class reads ret
   * through TradeRetCode.parser().
   */
  public static Parser<ClientBalanceSubRsp> parser() {
    return PARSER;
  }

  @Override
  public Parser<ClientBalanceSubRsp> getParserForType() {
    // Returns the same shared parser that the static parser() gives.
    return PARSER;
  }

  @Override
  public ClientBalanceSubRsp getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
