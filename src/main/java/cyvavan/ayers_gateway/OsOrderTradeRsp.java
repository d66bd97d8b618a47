/*
 * Holds one trade result record as an immutable protocol-buffers message: an identifier, price,
 * quantity, creation time, exchange reference, charge, exchange and buy/sell enum codes, a product
 * code, buy and sell broker codes and an optional nested return-code message. Bytes come in
 * through PARSER, whose only work is the stream constructor, and go out through writeTo, whose
 * length getSerializedSize computes and caches. The nested Builder holds the same fields in
 * mutable form; buildPartial copies them into a fresh message, and mergeFrom folds another message
 * in field by field. Text fields are stored as either a String or a UTF-8 ByteString and are
 * converted lazily the first time they are read in the other form. Scalar and text fields equal to
 * their zero or empty default are left off the wire, while the nested field is written whenever it
 * is present.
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

/**
 * Protobuf type {@code cyvavan.ayers_gateway.OsOrderTradeRsp}
 */
public final class OsOrderTradeRsp extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:cyvavan.ayers_gateway.OsOrderTradeRsp)
    OsOrderTradeRspOrBuilder {
private static final long serialVersionUID = 0L;
  // Use OsOrderTradeRsp.newBuilder() to construct.
  private OsOrderTradeRsp(GeneratedMessageV3.Builder<?> builder) {
    // Only hands the builder to the base class; field values are assigned afterwards by
    // Builder.buildPartial, so a message made here is not complete until that method returns.
    super(builder);
  }
  /**
   * Gives text fields the empty string and enum fields number 0 so an unset field reads as its
   * default; price, charge and qty keep Java's zero and ret stays null, meaning absent.
   * DEFAULT_INSTANCE and the parsing constructor both start from this state.
   */
  private OsOrderTradeRsp() {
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
   * Reflection hook the runtime calls to get a blank instance of this type.
   */
  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new OsOrderTradeRsp();
  }

  /**
   * Returns tags read during parsing that match none of the twelve known fields, kept so they can
   * be written back out unchanged.
   */
  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads fields from the stream until end of input. A repeated scalar tag keeps its last value,
   * and repeated occurrences of the nested field are merged.
   */
  private OsOrderTradeRsp(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Starts from defaults so any field missing from the input keeps its empty or zero value.
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
    boolean done = false;
    while (!done) {
      // A tag packs field number and wire type as number times 8 plus type. For example, 10 is
      // field 1 with type 2 (length-delimited), 17 is field 2 with type 1 (64-bit) and 24 is field
      // 3 with type 0 (varint).
      int tag = input.readTag();
      switch (tag) {
        // readTag yields 0 at end of input, which ends the loop normally.
        case 0:
          done = true;
          break;
        case 10: {
          // Bytes that are not valid UTF-8 raise an exception instead of being stored, so text
          // fields always hold decodable data.
          String s = input.readStringRequireUtf8();

          tradeId_ = s;
          break;
        }
        case 17: {

          // Tag 17 is field 2 as a fixed eight-byte value, so any double, NaN included, is read
          // exactly.
          price_ = input.readDouble();
          break;
        }
        case 24: {

          // Tag 24 is field 3 as a varint; a negative quantity arrives as a ten-byte varint and is
          // read back as the same int.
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

          // Tag 49 is field 6 (6 times 8 plus 1), another fixed eight-byte double.
          charge_ = input.readDouble();
          break;
        }
        case 56: {
          // The raw number is stored without checking it against the enum, so a value unknown to
          // this build still round-trips; getExchangeCode maps it to UNRECOGNIZED.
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
          // As with the exchange code, any number is kept as read, including ones the BSFlag enum
          // does not define.
          int rawValue = input.readEnum();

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
          // Tag 98 is field 12, length-delimited. If the field appears twice, the second copy is
          // merged into the first rather than replacing it: the earlier value becomes a builder,
          // the new one is merged on top and the result is built without an initialization check.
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
        default: {
          // Unrecognized tags are kept in unknownFields; parseUnknownField returns false on an
          // end-group tag, which stops the loop just as tag 0 does.
          if (!parseUnknownField(
              input, unknownFields, extensionRegistry, tag)) {
            done = true;
          }
          break;
        }
      }
    }
  } catch (InvalidProtocolBufferException e) {
    // Attaches the partly filled message so a caller such as Builder.mergeFrom can still recover
    // the fields read before the failure.
    throw e.setUnfinishedMessage(this);
  } catch (UninitializedMessageException e) {
    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
  } catch (IOException e) {
    // Any other I/O failure is wrapped, so this constructor only ever throws
    // InvalidProtocolBufferException.
    throw new InvalidProtocolBufferException(e)
        .setUnfinishedMessage(this);
  } finally {
    // Runs on success and on failure, so even an unfinished message has its unknown fields set
    // from what was collected.
    this.unknownFields = unknownFields.build();
    makeExtensionsImmutable();
  }
}

  public static final Descriptors.Descriptor
      getDescriptor() {
    // Descriptor taken from the shared descriptor table of this message's schema; it serves
    // reflective access and is folded into hashCode.
    return AyersData.internal_static_cyvavan_ayers_gateway_OsOrderTradeRsp_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective field accessors to this class and its Builder on first use; later calls
    // reuse the initialized table.
    return AyersData.internal_static_cyvavan_ayers_gateway_OsOrderTradeRsp_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            OsOrderTradeRsp.class, OsOrderTradeRsp.Builder.class);
  }

  /**
   * The field-number constants match the numbers encoded in the wire tags above and are also
   * folded into hashCode.
   */
  public static final int TRADE_ID_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString. It is volatile so that the converted form cached by one
   * thread is published to other threads reading the same message.
   */
  private volatile Object tradeId_;
  /**
   * <code>string trade_id = 1;</code>
   * @return The tradeId.
   */
  @Override
  public String getTradeId() {
    // When the field still holds parsed bytes, they are decoded once and the String is stored
    // back, so later calls skip the decoding. Parsing already checked the bytes as UTF-8, so
    // nothing is lost.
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
   * <code>string trade_id = 1;</code>
   * @return The bytes for tradeId.
   */
  @Override
  public ByteString
      getTradeIdBytes() {
    // Mirror of getTradeId: a String is encoded to UTF-8 once and the bytes are cached, so later
    // byte reads do not encode it again.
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
   * Plain double. Positive 0.0 is the default and is the only value writeTo leaves out.
   */
  private double price_;
  /**
   * <code>double price = 2;</code>
   * @return The price.
   */
  @Override
  public double getPrice() {
    return price_;
  }

  public static final int QTY_FIELD_NUMBER = 3;
  /**
   * Stored as int32 and written as a varint, so small non-negative counts take one or two bytes.
   */
  private int qty_;
  /**
   * <code>int32 qty = 3;</code>
   * @return The qty.
   */
  @Override
  public int getQty() {
    return qty_;
  }

  public static final int CREATE_TIME_FIELD_NUMBER = 4;
  /**
   * Uses the same String-or-ByteString storage as tradeId_, with the same lazy caching in both
   * directions.
   */
  private volatile Object createTime_;
  /**
   * <code>string create_time = 4;</code>
   * @return The createTime.
   */
  @Override
  public String getCreateTime() {
    // Decodes and caches on the first String read, in the same way as getTradeId.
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
   * <code>string create_time = 4;</code>
   * @return The bytes for createTime.
   */
  @Override
  public ByteString
      getCreateTimeBytes() {
    // Encodes and caches on the first byte read, so the field holds a ByteString from then on
    // until a String read converts it back.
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
  /**
   * Exchange-side reference text, stored and converted like the other text fields.
   */
  private volatile Object exchTradeRef_;
  /**
   * <code>string exch_trade_ref = 5;</code>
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
   * <code>string exch_trade_ref = 5;</code>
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
   * Second double field; like price_, it is left off the wire only when its bits are all zero.
   */
  private double charge_;
  /**
   * <code>double charge = 6;</code>
   * @return The charge.
   */
  @Override
  public double getCharge() {
    return charge_;
  }

  public static final int EXCHANGE_CODE_FIELD_NUMBER = 7;
  /**
   * Raw enum number rather than the enum constant, so numbers this build does not know are kept.
   */
  private int exchangeCode_;
  /**
   * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 7;</code>
   * @return The enum numeric value on the wire for exchangeCode.
   */
  @Override public int getExchangeCodeValue() {
    // Returns the stored number unchanged, which may lie outside the enum; this is the accessor to
    // use when the exact wire value matters.
    return exchangeCode_;
  }
  /**
   * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 7;</code>
   * @return The exchangeCode.
   */
  @Override public ExchangeCode getExchangeCode() {
    // valueOf returns null for a number that has no constant, and that case is reported as
    // UNRECOGNIZED. For example, a stored 99 with no matching constant gives UNRECOGNIZED here,
    // while getExchangeCodeValue still returns 99.
    @SuppressWarnings("deprecation")
    ExchangeCode result = ExchangeCode.valueOf(exchangeCode_);
    return result == null ? ExchangeCode.UNRECOGNIZED : result;
  }

  public static final int PRODUCT_CODE_FIELD_NUMBER = 8;
  /**
   * Product code text, stored in the same dual form as the other text fields.
   */
  private volatile Object productCode_;
  /**
   * <code>string product_code = 8;</code>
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
   * <code>string product_code = 8;</code>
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
   * Raw number of the BSFlag enum, kept as read so unknown values survive a round trip.
   */
  private int bsFlag_;
  /**
   * <code>.cyvavan.ayers_gateway.BSFlag bs_flag = 9;</code>
   * @return The enum numeric value on the wire for bsFlag.
   */
  @Override public int getBsFlagValue() {
    return bsFlag_;
  }
  /**
   * <code>.cyvavan.ayers_gateway.BSFlag bs_flag = 9;</code>
   * @return The bsFlag.
   */
  @Override public BSFlag getBsFlag() {
    // Falls back to UNRECOGNIZED when the stored number has no BSFlag constant, in the same way as
    // getExchangeCode.
    @SuppressWarnings("deprecation")
    BSFlag result = BSFlag.valueOf(bsFlag_);
    return result == null ? BSFlag.UNRECOGNIZED : result;
  }

  public static final int BUY_BROKER_CODE_FIELD_NUMBER = 10;
  /**
   * Buy-side broker code, stored as a String or ByteString and converted lazily.
   */
  private volatile Object buyBrokerCode_;
  /**
   * <code>string buy_broker_code = 10;</code>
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
   * <code>string buy_broker_code = 10;</code>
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
  /**
   * Sell-side broker code, stored as a String or ByteString and converted lazily.
   */
  private volatile Object sellBrokerCode_;
  /**
   * <code>string sell_broker_code = 11;</code>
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
   * <code>string sell_broker_code = 11;</code>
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
   * Unlike the scalar fields, presence is tracked here: null means absent, so a present return
   * code with default contents still differs from none.
   */
  private TradeRetCode ret_;
  /**
   * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
   * @return Whether the ret field is set.
   */
  @Override
  public boolean hasRet() {
    // The only field with a has-method, because null marks absence; a scalar field cannot tell a
    // set zero from an unset one.
    return ret_ != null;
  }
  /**
   * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
   * @return The ret.
   */
  @Override
  public TradeRetCode getRet() {
    // Never returns null. An absent field reads as the nested type's default instance, so callers
    // must use hasRet to tell absence apart.
    return ret_ == null ? TradeRetCode.getDefaultInstance() : ret_;
  }
  /**
   * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
   */
  @Override
  public TradeRetCodeOrBuilder getRetOrBuilder() {
    // An immutable message has no nested builder, so this returns the same object as getRet.
    return getRet();
  }

  /**
   * Cache for the initialization check: -1 means not yet computed, 1 means true and 0 means false.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field of this message has to be set, so the check always stores and returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields are written in ascending field-number order. Each text field is skipped when empty,
    // and the check works on whichever form the field currently holds.
    if (!isStringEmpty(tradeId_)) {
      GeneratedMessageV3.writeString(output, 1, tradeId_);
    }
    // Compares raw bits rather than values, so only positive zero is skipped: -0.0 has its sign
    // bit set and is written, and NaN is always written.
    if (Double.doubleToRawLongBits(price_) != 0) {
      output.writeDouble(2, price_);
    }
    // Zero is skipped. A negative qty costs ten bytes on the wire because int32 varints are
    // sign-extended to 64 bits.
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
    // The enum is skipped when its number equals that of UNKNOWN_EXCHANGECODE, so that constant
    // acts as the default on the wire.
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
    // Written whenever present, even when its contents are all defaults, so presence survives a
    // round trip as an empty field 12.
    if (ret_ != null) {
      output.writeMessage(12, getRet());
    }
    // Unknown fields kept from parsing are appended after the known ones, so data this schema does
    // not describe is passed through.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // A memoizedSize of -1 means not yet computed. The cached value stays valid because a built
    // message's fields are not reassigned except for lazy text conversion, which keeps the same
    // bytes.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Each condition here must match the one in writeTo exactly. Otherwise a length prefix taken
    // from this size would disagree with the bytes actually written.
    if (!isStringEmpty(tradeId_)) {
      size += GeneratedMessageV3.computeStringSize(1, tradeId_);
    }
    if (Double.doubleToRawLongBits(price_) != 0) {
      size += CodedOutputStream
        .computeDoubleSize(2, price_);
    }
    // computeInt32Size counts ten bytes for any negative value, matching how writeInt32 encodes
    // it.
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
    // Adds the stored unknown fields, which writeTo also emits, before caching the total.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // The identity check avoids comparing every field when both sides are the same object.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof OsOrderTradeRsp)) {
      // Any other kind of object is handed to the base class comparison.
      return super.equals(obj);
    }
    OsOrderTradeRsp other = (OsOrderTradeRsp) obj;

    if (!getTradeId()
        .equals(other.getTradeId())) return false;
    // Comparing bit patterns makes NaN equal to NaN and makes 0.0 differ from -0.0, unlike the ==
    // operator.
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
    // Enums are compared by raw number, so two messages holding the same unrecognized value are
    // equal.
    if (exchangeCode_ != other.exchangeCode_) return false;
    if (!getProductCode()
        .equals(other.getProductCode())) return false;
    if (bsFlag_ != other.bsFlag_) return false;
    if (!getBuyBrokerCode()
        .equals(other.getBuyBrokerCode())) return false;
    if (!getSellBrokerCode()
        .equals(other.getSellBrokerCode())) return false;
    // Presence must match first; the nested values are compared only when both sides hold one.
    if (hasRet() != other.hasRet()) return false;
    if (hasRet()) {
      if (!getRet()
          .equals(other.getRet())) return false;
    }
    // Unknown fields take part as well, so messages that differ only in passed-through data are
    // not equal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 also serves as the not-yet-computed marker, so a hash that really comes out as 0 is
    // recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Each field adds its number and then its value with different multipliers, so equal values in
    // different fields hash differently. Doubles are hashed by their bits to match equals.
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
    // The nested field contributes only when present, matching equals, which skips it when both
    // sides lack it.
    if (hasRet()) {
      hash = (37 * hash) + RET_FIELD_NUMBER;
      hash = (53 * hash) + getRet().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every byte-based parseFrom overload goes through PARSER and so through the stream constructor;
   * malformed input raises InvalidProtocolBufferException.
   */
  public static OsOrderTradeRsp parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static OsOrderTradeRsp parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static OsOrderTradeRsp parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static OsOrderTradeRsp parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static OsOrderTradeRsp parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static OsOrderTradeRsp parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The stream overloads pass through a helper that lets a plain IOException from the stream
   * escape unwrapped.
   */
  public static OsOrderTradeRsp parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static OsOrderTradeRsp parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Delimited reads expect a varint length before the message, so several messages can be read one
   * after another from the same stream.
   */
  public static OsOrderTradeRsp parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static OsOrderTradeRsp parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Takes an already positioned coded stream and reads from it until its end or an end tag.
   */
  public static OsOrderTradeRsp parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static OsOrderTradeRsp parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Returns a fresh empty Builder, the same as newBuilder().
   */
  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance's toBuilder takes the short path and returns an empty Builder without
    // any merging.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(OsOrderTradeRsp prototype) {
    // Starts empty and merges the prototype, so only its non-default fields and its return code,
    // if present, are copied.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Merging the default instance would change nothing, so an empty Builder is returned directly
    // in that case.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // Builder tied to a parent builder, used when this message is edited as a nested field of
    // another message so that changes are reported upward.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code cyvavan.ayers_gateway.OsOrderTradeRsp}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:cyvavan.ayers_gateway.OsOrderTradeRsp)
      OsOrderTradeRspOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return AyersData.internal_static_cyvavan_ayers_gateway_OsOrderTradeRsp_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return AyersData.internal_static_cyvavan_ayers_gateway_OsOrderTradeRsp_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              OsOrderTradeRsp.class, OsOrderTradeRsp.Builder.class);
    }

    /**
     * The Builder holds the same fields as the message, mutable and not volatile. Text fields keep
     * the String-or-ByteString form, and the nested field lives either in ret_ or in retBuilder_,
     * never both.
     */
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      // Registers the parent so this builder can notify it whenever a field changes.
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (OsOrderTradeRsp.alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      // Base-class state is cleared first; the lines below restore every field to the values the
      // no-argument message constructor uses.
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

      // Both branches drop the stored value. When a nested builder exists it is discarded as well,
      // so hasRet becomes false.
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
      // Same descriptor as the message type, available without building a message.
      return AyersData.internal_static_cyvavan_ayers_gateway_OsOrderTradeRsp_descriptor;
    }

    @Override
    public OsOrderTradeRsp getDefaultInstanceForType() {
      // The shared all-defaults message; the clear methods take their reset values from it.
      return OsOrderTradeRsp.getDefaultInstance();
    }

    @Override
    public OsOrderTradeRsp build() {
      // isInitialized always returns true for this type, so in practice build never throws and
      // returns what buildPartial returns.
      OsOrderTradeRsp result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public OsOrderTradeRsp buildPartial() {
      // Field references are copied as they are, including whichever String or ByteString form a
      // text field holds. Both types are immutable, so later builder edits replace the reference
      // and leave the built message unchanged.
      OsOrderTradeRsp result = new OsOrderTradeRsp(this);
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
      // When the nested field is being edited through a builder, its current state is built here
      // so the message receives a finished value.
      if (retBuilder_ == null) {
        result.ret_ = ret_;
      } else {
        result.ret_ = retBuilder_.build();
      }
      onBuilt();
      return result;
    }

    /**
     * These overrides only call the base class and return this Builder type, so reflective setters
     * can be chained without casts.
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
      // A message of this exact type takes the typed field-by-field path; any other Message goes
      // through the base class's reflective merge.
      if (other instanceof OsOrderTradeRsp) {
        return mergeFrom((OsOrderTradeRsp) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Merges with proto3 rules: a scalar or text field from other overwrites this builder's value
     * only when it is non-default, and the nested field is merged recursively. For example,
     * merging price 0 and qty 5 into a builder holding price 10 and qty 1 leaves price 10 and qty
     * 5.
     */
    public Builder mergeFrom(OsOrderTradeRsp other) {
      // The default instance carries no non-default field, so merging it would change nothing.
      if (other == OsOrderTradeRsp.getDefaultInstance()) return this;
      if (!other.getTradeId().isEmpty()) {
        // Copies the raw stored form, so no encoding or decoding happens beyond the emptiness
        // check.
        tradeId_ = other.tradeId_;
        onChanged();
      }
      // Compares by value, so -0.0 counts as zero here and is not merged, even though writeTo
      // would serialize it.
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
      // The test is on the raw number against 0, so unrecognized values are copied too.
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
      if (other.hasRet()) {
        // Merges into any existing return code instead of replacing it, in the same way that
        // repeated occurrences are combined during parsing.
        mergeRet(other.getRet());
      }
      // Unknown fields from other are added to this builder's own, and the final onChanged
      // notifies a parent builder if there is one.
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
      OsOrderTradeRsp parsedMessage = null;
      try {
        // Parses a complete message first and merges afterwards, so the builder is changed only
        // through mergeFrom.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a parse error the partly read message is taken from the exception, and the finally
        // block merges it before the error propagates, so fields read before the failure remain in
        // this builder. unwrapIOException rethrows a wrapped I/O error in its original form.
        parsedMessage = (OsOrderTradeRsp) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Builder copy of the text field; unlike the message's field it is not volatile.
     */
    private Object tradeId_ = "";
    /**
     * <code>string trade_id = 1;</code>
     * @return The tradeId.
     */
    public String getTradeId() {
      // Decodes stored bytes once and keeps the String, as the message does.
      Object ref = tradeId_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        tradeId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string trade_id = 1;</code>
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
     * <code>string trade_id = 1;</code>
     * @param value The tradeId to set.
     * @return This builder for chaining.
     */
    public Builder setTradeId(
        String value) {
      // Null is rejected; an empty string is accepted and has the same effect as clearing the
      // field.
      if (value == null) {
    throw new NullPointerException();
  }
  
      tradeId_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string trade_id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearTradeId() {
      
      // Resets to the default instance's value, the empty string.
      tradeId_ = getDefaultInstance().getTradeId();
      onChanged();
      return this;
    }
    /**
     * <code>string trade_id = 1;</code>
     * @param value The bytes for tradeId to set.
     * @return This builder for chaining.
     */
    public Builder setTradeIdBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected with an exception. Valid bytes are stored without
  // decoding, which keeps text fields decodable.
  checkByteStringIsUtf8(value);
      
      tradeId_ = value;
      onChanged();
      return this;
    }

    /**
     * Starts at 0.0, and mergeFrom changes it only when the other message's price is non-zero.
     */
    private double price_ ;
    /**
     * <code>double price = 2;</code>
     * @return The price.
     */
    @Override
    public double getPrice() {
      return price_;
    }
    /**
     * <code>double price = 2;</code>
     * @param value The price to set.
     * @return This builder for chaining.
     */
    public Builder setPrice(double value) {
      
      // Any double is accepted, including NaN and infinities, and is later written as it is.
      price_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>double price = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearPrice() {
      
      price_ = 0D;
      onChanged();
      return this;
    }

    /**
     * No range check is applied; any int can be stored.
     */
    private int qty_ ;
    /**
     * <code>int32 qty = 3;</code>
     * @return The qty.
     */
    @Override
    public int getQty() {
      return qty_;
    }
    /**
     * <code>int32 qty = 3;</code>
     * @param value The qty to set.
     * @return This builder for chaining.
     */
    public Builder setQty(int value) {
      
      // Negative values are accepted and cost ten bytes when serialized.
      qty_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 qty = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearQty() {
      
      qty_ = 0;
      onChanged();
      return this;
    }

    /**
     * Creation-time text, stored and converted in the same way as tradeId_.
     */
    private Object createTime_ = "";
    /**
     * <code>string create_time = 4;</code>
     * @return The createTime.
     */
    public String getCreateTime() {
      Object ref = createTime_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        createTime_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string create_time = 4;</code>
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
     * <code>string create_time = 4;</code>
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
     * <code>string create_time = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearCreateTime() {
      
      createTime_ = getDefaultInstance().getCreateTime();
      onChanged();
      return this;
    }
    /**
     * <code>string create_time = 4;</code>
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

    /**
     * Exchange reference text, with the same String-or-ByteString handling.
     */
    private Object exchTradeRef_ = "";
    /**
     * <code>string exch_trade_ref = 5;</code>
     * @return The exchTradeRef.
     */
    public String getExchTradeRef() {
      Object ref = exchTradeRef_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        exchTradeRef_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string exch_trade_ref = 5;</code>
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
     * <code>string exch_trade_ref = 5;</code>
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
     * <code>string exch_trade_ref = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearExchTradeRef() {
      
      exchTradeRef_ = getDefaultInstance().getExchTradeRef();
      onChanged();
      return this;
    }
    /**
     * <code>string exch_trade_ref = 5;</code>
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

    private double charge_ ;
    /**
     * <code>double charge = 6;</code>
     * @return The charge.
     */
    @Override
    public double getCharge() {
      return charge_;
    }
    /**
     * <code>double charge = 6;</code>
     * @param value The charge to set.
     * @return This builder for chaining.
     */
    public Builder setCharge(double value) {
      
      charge_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>double charge = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearCharge() {
      
      charge_ = 0D;
      onChanged();
      return this;
    }

    private int exchangeCode_ = 0;
    /**
     * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 7;</code>
     * @return The enum numeric value on the wire for exchangeCode.
     */
    @Override public int getExchangeCodeValue() {
      return exchangeCode_;
    }
    /**
     * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 7;</code>
     * @param value The enum numeric value on the wire for exchangeCode to set.
     * @return This builder for chaining.
     */
    public Builder setExchangeCodeValue(int value) {
      // No check against the enum: any int is stored, and one without a constant later reads as
      // UNRECOGNIZED through getExchangeCode.
      exchangeCode_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 7;</code>
     * @return The exchangeCode.
     */
    @Override
    public ExchangeCode getExchangeCode() {
      // Same null-to-UNRECOGNIZED mapping as the message uses.
      @SuppressWarnings("deprecation")
      ExchangeCode result = ExchangeCode.valueOf(exchangeCode_);
      return result == null ? ExchangeCode.UNRECOGNIZED : result;
    }
    /**
     * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 7;</code>
     * @param value The exchangeCode to set.
     * @return This builder for chaining.
     */
    public Builder setExchangeCode(ExchangeCode value) {
      // Null is rejected; the constant's number is stored, not the constant itself.
      if (value == null) {
        throw new NullPointerException();
      }
      
      exchangeCode_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearExchangeCode() {
      
      // Resets to number 0, the value mergeFrom treats as unset.
      exchangeCode_ = 0;
      onChanged();
      return this;
    }

    /**
     * Product code text, stored and converted like the other text fields.
     */
    private Object productCode_ = "";
    /**
     * <code>string product_code = 8;</code>
     * @return The productCode.
     */
    public String getProductCode() {
      Object ref = productCode_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        productCode_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string product_code = 8;</code>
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
     * <code>string product_code = 8;</code>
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
     * <code>string product_code = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearProductCode() {
      
      productCode_ = getDefaultInstance().getProductCode();
      onChanged();
      return this;
    }
    /**
     * <code>string product_code = 8;</code>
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
     * <code>.cyvavan.ayers_gateway.BSFlag bs_flag = 9;</code>
     * @return The enum numeric value on the wire for bsFlag.
     */
    @Override public int getBsFlagValue() {
      return bsFlag_;
    }
    /**
     * <code>.cyvavan.ayers_gateway.BSFlag bs_flag = 9;</code>
     * @param value The enum numeric value on the wire for bsFlag to set.
     * @return This builder for chaining.
     */
    public Builder setBsFlagValue(int value) {
      // Like setExchangeCodeValue, stores any number without checking it.
      bsFlag_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.cyvavan.ayers_gateway.BSFlag bs_flag = 9;</code>
     * @return The bsFlag.
     */
    @Override
    public BSFlag getBsFlag() {
      @SuppressWarnings("deprecation")
      BSFlag result = BSFlag.valueOf(bsFlag_);
      return result == null ? BSFlag.UNRECOGNIZED : result;
    }
    /**
     * <code>.cyvavan.ayers_gateway.BSFlag bs_flag = 9;</code>
     * @param value The bsFlag to set.
     * @return This builder for chaining.
     */
    public Builder setBsFlag(BSFlag value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      // Null is rejected, and the constant's number is what gets stored.
      bsFlag_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.cyvavan.ayers_gateway.BSFlag bs_flag = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearBsFlag() {
      
      bsFlag_ = 0;
      onChanged();
      return this;
    }

    /**
     * Buy-side broker code, with the same dual storage and lazy conversion.
     */
    private Object buyBrokerCode_ = "";
    /**
     * <code>string buy_broker_code = 10;</code>
     * @return The buyBrokerCode.
     */
    public String getBuyBrokerCode() {
      Object ref = buyBrokerCode_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        buyBrokerCode_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string buy_broker_code = 10;</code>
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
     * <code>string buy_broker_code = 10;</code>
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
     * <code>string buy_broker_code = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearBuyBrokerCode() {
      
      buyBrokerCode_ = getDefaultInstance().getBuyBrokerCode();
      onChanged();
      return this;
    }
    /**
     * <code>string buy_broker_code = 10;</code>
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

    /**
     * Sell-side broker code, with the same dual storage and lazy conversion.
     */
    private Object sellBrokerCode_ = "";
    /**
     * <code>string sell_broker_code = 11;</code>
     * @return The sellBrokerCode.
     */
    public String getSellBrokerCode() {
      Object ref = sellBrokerCode_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        sellBrokerCode_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string sell_broker_code = 11;</code>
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
     * <code>string sell_broker_code = 11;</code>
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
     * <code>string sell_broker_code = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearSellBrokerCode() {
      
      sellBrokerCode_ = getDefaultInstance().getSellBrokerCode();
      onChanged();
      return this;
    }
    /**
     * <code>string sell_broker_code = 11;</code>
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
     * Holds the nested value while no nested builder exists; once getRetFieldBuilder runs, this
     * slot is null and the value lives in retBuilder_.
     */
    private TradeRetCode ret_;
    /**
     * Created lazily by getRetFieldBuilder so the nested message can be edited in place; null
     * until then.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder> retBuilder_;
    /**
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
     * @return Whether the ret field is set.
     */
    public boolean hasRet() {
      // Present if either slot holds a value, so a builder obtained through getRetBuilder counts
      // as set even before any edit.
      return retBuilder_ != null || ret_ != null;
    }
    /**
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
     * @return The ret.
     */
    public TradeRetCode getRet() {
      // Reads from whichever slot is active and falls back to the default instance when the field
      // is absent.
      if (retBuilder_ == null) {
        return ret_ == null ? TradeRetCode.getDefaultInstance() : ret_;
      } else {
        return retBuilder_.getMessage();
      }
    }
    /**
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
     */
    public Builder setRet(TradeRetCode value) {
      // Without a nested builder, a null value is rejected here; with one, the value replaces that
      // builder's message.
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
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
     */
    public Builder setRet(
        TradeRetCode.Builder builderForValue) {
      // The given builder is built at once, so later edits to it do not reach this field.
      if (retBuilder_ == null) {
        ret_ = builderForValue.build();
        onChanged();
      } else {
        retBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
     */
    public Builder mergeRet(TradeRetCode value) {
      // With a current value, this builds a merged copy of it and value; without one, value is
      // taken as it is. When a nested builder is active, it does the merge itself.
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
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
     */
    public Builder clearRet() {
      // Drops the value. When a nested builder exists it is discarded too, so a later
      // getRetBuilder starts from the default.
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
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
     */
    public TradeRetCode.Builder getRetBuilder() {
      
      // Marks the builder changed before handing out the nested builder, because callers may edit
      // it directly; calling this also makes hasRet true.
      onChanged();
      return getRetFieldBuilder().getBuilder();
    }
    /**
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
     */
    public TradeRetCodeOrBuilder getRetOrBuilder() {
      // Returns the live nested builder's view when one exists; otherwise returns the stored value
      // or the default.
      if (retBuilder_ != null) {
        return retBuilder_.getMessageOrBuilder();
      } else {
        return ret_ == null ?
            TradeRetCode.getDefaultInstance() : ret_;
      }
    }
    /**
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 12;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder>
        getRetFieldBuilder() {
      // Created on first use and seeded with the current value or the default. It is linked to
      // this builder for change notifications and told whether this builder is clean.
      if (retBuilder_ == null) {
        retBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder>(
                getRet(),
                getParentForChildren(),
                isClean());
        // The value now lives in the nested builder, so the plain slot is cleared to keep a single
        // owner.
        ret_ = null;
      }
      return retBuilder_;
    }
    /**
     * Both unknown-field overrides only delegate to the base class and narrow the return type.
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


    // @@protoc_insertion_point(builder_scope:cyvavan.ayers_gateway.OsOrderTradeRsp)
  }

  // @@protoc_insertion_point(class_scope:cyvavan.ayers_gateway.OsOrderTradeRsp)
  private static final OsOrderTradeRsp DEFAULT_INSTANCE;
  static {
    // Built with the no-argument constructor, so every field holds its default; newBuilder,
    // toBuilder and mergeFrom's early return all start from it or compare against it.
    DEFAULT_INSTANCE = new OsOrderTradeRsp();
  }

  public static OsOrderTradeRsp getDefaultInstance() {
    // Returns the single shared default message rather than a new one.
    return DEFAULT_INSTANCE;
  }

  /**
   * The parser every parseFrom overload uses; it builds the message directly through the stream
   * constructor.
   */
  private static final Parser<OsOrderTradeRsp>
      PARSER = new AbstractParser<OsOrderTradeRsp>() {
    @Override
    public OsOrderTradeRsp parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Partial parse with no initialization check, though for this type the check would always
      // pass.
      return new OsOrderTradeRsp(input, extensionRegistry);
    }
  };

  public static Parser<OsOrderTradeRsp> parser() {
    // Exposes the parser, for example so code reading this message as a nested field can use it.
    return PARSER;
  }

  @Override
  public Parser<OsOrderTradeRsp> getParserForType() {
    // Instance form of parser(), for code that holds only a message.
    return PARSER;
  }

  @Override
  public OsOrderTradeRsp getDefaultInstanceForType() {
    // Same shared default instance as getDefaultInstance returns.
    return DEFAULT_INSTANCE;
  }

}
