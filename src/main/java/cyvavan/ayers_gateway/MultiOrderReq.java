/*
 * Holds a request message of seven fields (a 64-bit number, two enum codes and four strings) and
 * converts it to and from the protobuf binary format. Bytes come in through the static parseFrom
 * methods or PARSER, which both run the stream constructor's tag loop. Output goes through
 * writeTo, and callers size their buffers with getSerializedSize beforehand. New values are put
 * together in the nested Builder, whose buildPartial copies its fields into a fresh instance;
 * toBuilder and mergeFrom carry values back the other way. Each string field is stored as either a
 * String or a ByteString, and the getters convert and cache on first use, so both forms of a field
 * must encode the same text.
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
 * 多笔订单查询请求报文
 * </pre>
 *
 * Protobuf type {@code cyvavan.ayers_gateway.MultiOrderReq}
 */
public final class MultiOrderReq extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:cyvavan.ayers_gateway.MultiOrderReq)
        MultiOrderReqOrBuilder {
private static final long serialVersionUID = 0L;
  /**
   * Used only by Builder.buildPartial, which passes itself to the superclass and then assigns
   * every field of the new instance directly.
   */
  private MultiOrderReq(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Gives every field its default: empty text, and raw 0 for both enums. sessionNo_ keeps the Java
   * default of 0. This constructor creates DEFAULT_INSTANCE and also runs first inside the stream
   * constructor, so fields absent from the input keep these values.
   */
  private MultiOrderReq() {
    clientAccCode_ = "";
    inputChannel_ = 0;
    orderStatus_ = 0;
    fromTradeDate_ = "";
    toTradeDate_ = "";
    lastTimestamp_ = "";
  }

  /**
   * Called through the superclass when it needs a blank instance. The result holds only defaults
   * and never copies this instance's values.
   */
  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new MultiOrderReq();
  }

  /**
   * Returns the fields read from the wire that matched none of the seven known tags, kept so that
   * writeTo can emit them again unchanged.
   */
  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Decodes one message by reading tags until the input ends or a group-end tag appears, assigning
   * each known field as it is met. A field that appears twice keeps its last value, because every
   * case simply overwrites it. Example: the bytes 08 05 give tag 8 (field 1, varint), which sets
   * sessionNo_ to 5.
   */
  private MultiOrderReq(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry fails here with NullPointerException, before any input is read.
    Objects.requireNonNull(extensionRegistry);
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag packs the field number and wire type as number*8+type, so each case below accepts
        // exactly one field with its expected encoding.
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of the input, which ends the loop normally.
          case 0:
            done = true;
            break;
          case 8: {

            sessionNo_ = input.readInt64();
            break;
          }
          // Tag 18 is field 2 with wire type 2 (length-delimited). readStringRequireUtf8 throws
          // InvalidProtocolBufferException if the bytes are not valid UTF-8.
          case 18: {
            String s = input.readStringRequireUtf8();

            clientAccCode_ = s;
            break;
          }
          // The raw number is stored without checking it against InputChannel. A value this build
          // does not know therefore survives a parse and is written back out; getInputChannel
          // reports it as UNRECOGNIZED.
          case 24: {
            int rawValue = input.readEnum();

            inputChannel_ = rawValue;
            break;
          }
          // Tag 32 is field 4 as a varint. Like input_channel, the number is kept as read even if
          // OrderStatus has no constant for it.
          case 32: {
            int rawValue = input.readEnum();

            orderStatus_ = rawValue;
            break;
          }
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
          // Any other tag, including a known field number sent with the wrong wire type, is kept
          // in unknownFields. A false return means a group-end tag was read, which stops parsing.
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
      throw e.setUnfinishedMessage(this);
    } catch (UninitializedMessageException e) {
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so the unfinished message attached above still
      // carries the unknown fields gathered up to the error.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  /**
   * Schema description held in AyersData. Reflection-based calls use it, for example through the
   * field accessor table below.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return AyersData.internal_static_cyvavan_ayers_gateway_MultiOrderReq_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the descriptor's fields to this class and its Builder
    // on first use; later calls reuse the same table.
    return AyersData.internal_static_cyvavan_ayers_gateway_MultiOrderReq_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            MultiOrderReq.class, MultiOrderReq.Builder.class);
  }

  /**
   * Field number 1 with varint wire type 0 gives parse tag 1*8+0 = 8.
   */
  public static final int SESSION_NO_FIELD_NUMBER = 1;
  /**
   * 0 is both the default and the value that writeTo leaves out.
   */
  private long sessionNo_;
  /**
   * <pre>
   *场内编号
   * </pre>
   *
   * <code>int64 session_no = 1;</code>
   * @return The sessionNo.
   */
  @Override
  public long getSessionNo() {
    return sessionNo_;
  }

  public static final int CLIENT_ACC_CODE_FIELD_NUMBER = 2;
  /**
   * Holds either a String or a UTF-8 ByteString, and the getters replace it with whichever form
   * they last produced. volatile makes the replaced reference visible to other threads reading the
   * same message.
   */
  private volatile Object clientAccCode_;
  /**
   * <pre>
   *交易账号
   * </pre>
   *
   * <code>string client_acc_code = 2;</code>
   * @return The clientAccCode.
   */
  @Override
  public String getClientAccCode() {
    // After a parse the field is still a ByteString. The first call decodes it and caches the
    // String, so later calls return it without decoding.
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
   * <pre>
   *交易账号
   * </pre>
   *
   * <code>string client_acc_code = 2;</code>
   * @return The bytes for clientAccCode.
   */
  @Override
  public ByteString
      getClientAccCodeBytes() {
    // Mirror of getClientAccCode: the first call encodes a String to UTF-8 bytes and caches them,
    // so later calls reuse the same ByteString.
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
   * Field number 3 with varint wire type gives parse tag 24.
   */
  public static final int INPUT_CHANNEL_FIELD_NUMBER = 3;
  /**
   * Raw enum number as read or copied from a builder. It may name no InputChannel constant.
   */
  private int inputChannel_;
  /**
   * <pre>
   *交易渠道 (枚举InputChannel)
   * </pre>
   *
   * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 3;</code>
   * @return The enum numeric value on the wire for inputChannel.
   */
  @Override public int getInputChannelValue() {
    return inputChannel_;
  }
  /**
   * <pre>
   *交易渠道 (枚举InputChannel)
   * </pre>
   *
   * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 3;</code>
   * @return The inputChannel.
   */
  @Override public InputChannel getInputChannel() {
    // valueOf returns null for a number that has no constant, and that null becomes UNRECOGNIZED
    // here. Use getInputChannelValue to see the actual number.
    @SuppressWarnings("deprecation")
    InputChannel result = InputChannel.valueOf(inputChannel_);
    return result == null ? InputChannel.UNRECOGNIZED : result;
  }

  /**
   * Field number 4 with varint wire type gives parse tag 32.
   */
  public static final int ORDER_STATUS_FIELD_NUMBER = 4;
  private int orderStatus_;
  /**
   * <pre>
   *订单状态
   * </pre>
   *
   * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 4;</code>
   * @return The enum numeric value on the wire for orderStatus.
   */
  @Override public int getOrderStatusValue() {
    return orderStatus_;
  }
  /**
   * <pre>
   *订单状态
   * </pre>
   *
   * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 4;</code>
   * @return The orderStatus.
   */
  @Override public OrderStatus getOrderStatus() {
    // Same mapping as getInputChannel: a number with no OrderStatus constant comes back as
    // UNRECOGNIZED rather than null.
    @SuppressWarnings("deprecation")
    OrderStatus result = OrderStatus.valueOf(orderStatus_);
    return result == null ? OrderStatus.UNRECOGNIZED : result;
  }

  /**
   * Field number 5 with length-delimited wire type 2 gives parse tag 5*8+2 = 42.
   */
  public static final int FROM_TRADE_DATE_FIELD_NUMBER = 5;
  /**
   * Same String-or-ByteString storage and caching as clientAccCode_.
   */
  private volatile Object fromTradeDate_;
  /**
   * <pre>
   * 起始日期
   * </pre>
   *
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
      // The decoded String replaces the bytes, so getFromTradeDateBytes will then encode it again
      // on its first call.
      String s = bs.toStringUtf8();
      fromTradeDate_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * 起始日期
   * </pre>
   *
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
   * Field number 6, length-delimited, gives parse tag 50.
   */
  public static final int TO_TRADE_DATE_FIELD_NUMBER = 6;
  private volatile Object toTradeDate_;
  /**
   * <pre>
   *截止日期
   * </pre>
   *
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
   * <pre>
   *截止日期
   * </pre>
   *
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
   * Field number 7, length-delimited, gives parse tag 58.
   */
  public static final int LAST_TIMESTAMP_FIELD_NUMBER = 7;
  private volatile Object lastTimestamp_;
  /**
   * <pre>
   *最后一条报单更新时间
   * </pre>
   *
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
   * <pre>
   *最后一条报单更新时间
   * </pre>
   *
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
   * -1 means not yet checked, 1 means true and 0 means false. No field is required, so the check
   * always ends by storing 1.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes the fields in ascending number order and leaves out each one that holds its default. A
   * default instance therefore writes only its unknown fields, which may be zero bytes. The skip
   * conditions here must match getSerializedSize exactly, or callers will size buffers wrongly.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (sessionNo_ != 0L) {
      output.writeInt64(1, sessionNo_);
    }
    if (!GeneratedMessageV3.isStringEmpty(clientAccCode_)) {
      GeneratedMessageV3.writeString(output, 2, clientAccCode_);
    }
    // The enum is written only when its number differs from the number of the UNKNOWN_INPUTCHANNEL
    // constant.
    if (inputChannel_ != InputChannel.UNKNOWN_INPUTCHANNEL.getNumber()) {
      output.writeEnum(3, inputChannel_);
    }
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
    // Unknown fields go last and unchanged, so a parse followed by a write keeps tags that this
    // class does not read.
    unknownFields.writeTo(output);
  }

  /**
   * Adds up the encoded size of each field that writeTo would emit and caches the total in
   * memoizedSize, where -1 means not yet computed. The cache stays correct because field values
   * never change after construction, and the String/ByteString swaps do not change the encoded
   * bytes.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Example: sessionNo_ = 5 costs one tag byte plus one varint byte, 2 in all. A negative int64
    // always takes 10 varint bytes plus the tag byte.
    if (sessionNo_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(1, sessionNo_);
    }
    if (!GeneratedMessageV3.isStringEmpty(clientAccCode_)) {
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
    if (!GeneratedMessageV3.isStringEmpty(fromTradeDate_)) {
      size += GeneratedMessageV3.computeStringSize(5, fromTradeDate_);
    }
    if (!GeneratedMessageV3.isStringEmpty(toTradeDate_)) {
      size += GeneratedMessageV3.computeStringSize(6, toTradeDate_);
    }
    if (!GeneratedMessageV3.isStringEmpty(lastTimestamp_)) {
      size += GeneratedMessageV3.computeStringSize(7, lastTimestamp_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  /**
   * Compares every field, including unknown fields. Enums are compared by raw number, so two
   * different unrecognized numbers are unequal even though both getters return UNRECOGNIZED.
   * Strings are compared through the getters, so a ByteString and a String holding the same text
   * are equal.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // An object of another type goes to the superclass comparison instead of returning false here.
    if (!(obj instanceof MultiOrderReq)) {
      return super.equals(obj);
    }
    MultiOrderReq other = (MultiOrderReq) obj;

    if (getSessionNo()
        != other.getSessionNo()) return false;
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
   * Mixes the descriptor, each field number with its value, and the unknown fields, using the same
   * values that equals compares, so equal messages hash alike. A memoizedHashCode of 0 means not
   * yet computed, so a hash that happens to be 0 is recomputed on every call.
   */
  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + SESSION_NO_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getSessionNo());
    hash = (37 * hash) + CLIENT_ACC_CODE_FIELD_NUMBER;
    hash = (53 * hash) + getClientAccCode().hashCode();
    hash = (37 * hash) + INPUT_CHANNEL_FIELD_NUMBER;
    hash = (53 * hash) + inputChannel_;
    hash = (37 * hash) + ORDER_STATUS_FIELD_NUMBER;
    hash = (53 * hash) + orderStatus_;
    hash = (37 * hash) + FROM_TRADE_DATE_FIELD_NUMBER;
    hash = (53 * hash) + getFromTradeDate().hashCode();
    hash = (37 * hash) + TO_TRADE_DATE_FIELD_NUMBER;
    hash = (53 * hash) + getToTradeDate().hashCode();
    hash = (37 * hash) + LAST_TIMESTAMP_FIELD_NUMBER;
    hash = (53 * hash) + getLastTimestamp().hashCode();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each parseFrom overload hands its input to PARSER, which runs the stream constructor.
   * Malformed input surfaces as InvalidProtocolBufferException.
   */
  public static MultiOrderReq parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static MultiOrderReq parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static MultiOrderReq parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static MultiOrderReq parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static MultiOrderReq parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static MultiOrderReq parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The stream overloads report read failures as IOException rather than only as
   * InvalidProtocolBufferException.
   */
  public static MultiOrderReq parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static MultiOrderReq parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and parses only that many bytes, so several messages can
   * follow one another in one stream.
   */
  public static MultiOrderReq parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static MultiOrderReq parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static MultiOrderReq parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static MultiOrderReq parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Every new builder starts from the default instance, whose toBuilder returns a fresh, empty
   * Builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts empty and copies in the prototype's non-default fields; the prototype itself is left
   * unchanged.
   */
  public static Builder newBuilder(MultiOrderReq prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * The default instance skips the merge because its values already match a new Builder. Any other
   * instance has its non-default fields and unknown fields merged in.
   */
  @Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Used when this message is built inside another builder. The parent is notified of each change
   * through onChanged.
   */
  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * 多笔订单查询请求报文
   * </pre>
   *
   * Protobuf type {@code cyvavan.ayers_gateway.MultiOrderReq}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:cyvavan.ayers_gateway.MultiOrderReq)
      MultiOrderReqOrBuilder {
    /**
     * The Builder keeps its own copy of each field, with the same defaults and the same
     * String-or-ByteString storage as the message. buildPartial copies these values across.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return AyersData.internal_static_cyvavan_ayers_gateway_MultiOrderReq_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return AyersData.internal_static_cyvavan_ayers_gateway_MultiOrderReq_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              MultiOrderReq.class, MultiOrderReq.Builder.class);
    }

    // Construct using cyvavan.ayers_gateway.MultiOrderReq.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (MultiOrderReq.alwaysUseFieldBuilders) {
      }
    }
    /**
     * Resets every field to the value the message constructor gives it, so a cleared builder
     * builds a value-equal copy of the default instance.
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
      return AyersData.internal_static_cyvavan_ayers_gateway_MultiOrderReq_descriptor;
    }

    @Override
    public MultiOrderReq getDefaultInstanceForType() {
      return MultiOrderReq.getDefaultInstance();
    }

    /**
     * isInitialized always returns true for this type, so build never throws and gives the same
     * result as buildPartial.
     */
    @Override
    public MultiOrderReq build() {
      MultiOrderReq result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Copies the field references as they are, String or ByteString, into a new message. Both
     * types are immutable and the setters replace references, so later builder changes do not
     * alter an already built message.
     */
    @Override
    public MultiOrderReq buildPartial() {
      MultiOrderReq result = new MultiOrderReq(this);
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
     * Messages of this type use the typed merge below. Any other Message goes through the
     * superclass's descriptor-based merge.
     */
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof MultiOrderReq) {
        return mergeFrom((MultiOrderReq)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Copies only the fields that differ from their defaults, so a field set to 0 or "" in other
     * cannot reset this builder. Example: this builder has sessionNo 5; if other has 0 the result
     * keeps 5, and if other has 7 the result is 7. Unknown fields are merged, not replaced.
     */
    public Builder mergeFrom(MultiOrderReq other) {
      if (other == MultiOrderReq.getDefaultInstance()) return this;
      if (other.getSessionNo() != 0L) {
        setSessionNo(other.getSessionNo());
      }
      if (!other.getClientAccCode().isEmpty()) {
        // The stored reference is taken directly, which avoids a conversion when other still holds
        // bytes.
        clientAccCode_ = other.clientAccCode_;
        onChanged();
      }
      // Compares the raw number with 0, so an unrecognized enum number is copied too.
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
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses a whole message from the stream and merges it into this builder. If parsing fails,
     * the fields read before the error are still merged in the finally block, and the underlying
     * IOException is rethrown when one caused the failure.
     */
    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      MultiOrderReq parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (MultiOrderReq) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    private long sessionNo_ ;
    /**
     * <pre>
     *场内编号
     * </pre>
     *
     * <code>int64 session_no = 1;</code>
     * @return The sessionNo.
     */
    @Override
    public long getSessionNo() {
      return sessionNo_;
    }
    /**
     * <pre>
     *场内编号
     * </pre>
     *
     * <code>int64 session_no = 1;</code>
     * @param value The sessionNo to set.
     * @return This builder for chaining.
     */
    public Builder setSessionNo(long value) {
      
      // Any long is accepted. A value of 0 means writeTo leaves the field out.
      sessionNo_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *场内编号
     * </pre>
     *
     * <code>int64 session_no = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearSessionNo() {
      
      sessionNo_ = 0L;
      onChanged();
      return this;
    }

    private Object clientAccCode_ = "";
    /**
     * <pre>
     *交易账号
     * </pre>
     *
     * <code>string client_acc_code = 2;</code>
     * @return The clientAccCode.
     */
    public String getClientAccCode() {
      Object ref = clientAccCode_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        clientAccCode_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *交易账号
     * </pre>
     *
     * <code>string client_acc_code = 2;</code>
     * @return The bytes for clientAccCode.
     */
    public ByteString
        getClientAccCodeBytes() {
      Object ref = clientAccCode_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        clientAccCode_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *交易账号
     * </pre>
     *
     * <code>string client_acc_code = 2;</code>
     * @param value The clientAccCode to set.
     * @return This builder for chaining.
     */
    public Builder setClientAccCode(
        String value) {
      // Null is refused; clearClientAccCode is the way to empty the field.
      if (value == null) { throw new NullPointerException(); }
      clientAccCode_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *交易账号
     * </pre>
     *
     * <code>string client_acc_code = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearClientAccCode() {
      
      // Takes the default instance's value, which is the empty string set by the message
      // constructor.
      clientAccCode_ = getDefaultInstance().getClientAccCode();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *交易账号
     * </pre>
     *
     * <code>string client_acc_code = 2;</code>
     * @param value The bytes for clientAccCode to set.
     * @return This builder for chaining.
     */
    public Builder setClientAccCodeBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Rejects bytes that are not valid UTF-8, so the stored ByteString can be decoded later by
      // getClientAccCode.
      checkByteStringIsUtf8(value);
      
      clientAccCode_ = value;
      onChanged();
      return this;
    }

    private int inputChannel_ = 0;
    /**
     * <pre>
     *交易渠道 (枚举InputChannel)
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 3;</code>
     * @return The enum numeric value on the wire for inputChannel.
     */
    @Override public int getInputChannelValue() {
      return inputChannel_;
    }
    /**
     * <pre>
     *交易渠道 (枚举InputChannel)
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 3;</code>
     * @param value The enum numeric value on the wire for inputChannel to set.
     * @return This builder for chaining.
     */
    public Builder setInputChannelValue(int value) {
      
      // No range check is made. Any number is stored and serialized, and getInputChannel reports a
      // number with no constant as UNRECOGNIZED.
      inputChannel_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *交易渠道 (枚举InputChannel)
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 3;</code>
     * @return The inputChannel.
     */
    @Override
    public InputChannel getInputChannel() {
      @SuppressWarnings("deprecation")
      InputChannel result = InputChannel.valueOf(inputChannel_);
      return result == null ? InputChannel.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *交易渠道 (枚举InputChannel)
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 3;</code>
     * @param value The inputChannel to set.
     * @return This builder for chaining.
     */
    public Builder setInputChannel(InputChannel value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      // The constant's wire number is stored, not the enum object, which keeps the builder's
      // storage the same as the message's.
      inputChannel_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *交易渠道 (枚举InputChannel)
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearInputChannel() {
      
      // Resets to raw 0, the value the message constructor uses.
      inputChannel_ = 0;
      onChanged();
      return this;
    }

    private int orderStatus_ = 0;
    /**
     * <pre>
     *订单状态
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 4;</code>
     * @return The enum numeric value on the wire for orderStatus.
     */
    @Override public int getOrderStatusValue() {
      return orderStatus_;
    }
    /**
     * <pre>
     *订单状态
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 4;</code>
     * @param value The enum numeric value on the wire for orderStatus to set.
     * @return This builder for chaining.
     */
    public Builder setOrderStatusValue(int value) {
      
      // Like setInputChannelValue, this accepts any number; getOrderStatus maps numbers that have
      // no constant to UNRECOGNIZED.
      orderStatus_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *订单状态
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 4;</code>
     * @return The orderStatus.
     */
    @Override
    public OrderStatus getOrderStatus() {
      @SuppressWarnings("deprecation")
      OrderStatus result = OrderStatus.valueOf(orderStatus_);
      return result == null ? OrderStatus.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *订单状态
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 4;</code>
     * @param value The orderStatus to set.
     * @return This builder for chaining.
     */
    public Builder setOrderStatus(OrderStatus value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      orderStatus_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *订单状态
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearOrderStatus() {
      
      // Resets to raw 0, matching the message default, so mergeFrom treats the field as unset.
      orderStatus_ = 0;
      onChanged();
      return this;
    }

    /**
     * Same String-or-ByteString storage as the builder's clientAccCode_.
     */
    private Object fromTradeDate_ = "";
    /**
     * <pre>
     * 起始日期
     * </pre>
     *
     * <code>string from_trade_date = 5;</code>
     * @return The fromTradeDate.
     */
    public String getFromTradeDate() {
      Object ref = fromTradeDate_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        fromTradeDate_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 起始日期
     * </pre>
     *
     * <code>string from_trade_date = 5;</code>
     * @return The bytes for fromTradeDate.
     */
    public ByteString
        getFromTradeDateBytes() {
      Object ref = fromTradeDate_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        fromTradeDate_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * 起始日期
     * </pre>
     *
     * <code>string from_trade_date = 5;</code>
     * @param value The fromTradeDate to set.
     * @return This builder for chaining.
     */
    public Builder setFromTradeDate(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      // Stored as a String. getFromTradeDateBytes encodes and caches it on its first call.
      fromTradeDate_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 起始日期
     * </pre>
     *
     * <code>string from_trade_date = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearFromTradeDate() {
      
      fromTradeDate_ = getDefaultInstance().getFromTradeDate();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 起始日期
     * </pre>
     *
     * <code>string from_trade_date = 5;</code>
     * @param value The bytes for fromTradeDate to set.
     * @return This builder for chaining.
     */
    public Builder setFromTradeDateBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Invalid UTF-8 is rejected before anything is stored, so a failed call leaves the previous
      // value in place.
      checkByteStringIsUtf8(value);
      
      fromTradeDate_ = value;
      onChanged();
      return this;
    }

    /**
     * Same storage and conversion rules as fromTradeDate_.
     */
    private Object toTradeDate_ = "";
    /**
     * <pre>
     *截止日期
     * </pre>
     *
     * <code>string to_trade_date = 6;</code>
     * @return The toTradeDate.
     */
    public String getToTradeDate() {
      Object ref = toTradeDate_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        toTradeDate_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *截止日期
     * </pre>
     *
     * <code>string to_trade_date = 6;</code>
     * @return The bytes for toTradeDate.
     */
    public ByteString
        getToTradeDateBytes() {
      Object ref = toTradeDate_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        toTradeDate_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *截止日期
     * </pre>
     *
     * <code>string to_trade_date = 6;</code>
     * @param value The toTradeDate to set.
     * @return This builder for chaining.
     */
    public Builder setToTradeDate(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      toTradeDate_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *截止日期
     * </pre>
     *
     * <code>string to_trade_date = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearToTradeDate() {
      
      // Resets to the default instance's empty string.
      toTradeDate_ = getDefaultInstance().getToTradeDate();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *截止日期
     * </pre>
     *
     * <code>string to_trade_date = 6;</code>
     * @param value The bytes for toTradeDate to set.
     * @return This builder for chaining.
     */
    public Builder setToTradeDateBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Applies the same UTF-8 check as the other byte setters.
      checkByteStringIsUtf8(value);
      
      toTradeDate_ = value;
      onChanged();
      return this;
    }

    /**
     * Same storage and conversion rules as the other builder string fields.
     */
    private Object lastTimestamp_ = "";
    /**
     * <pre>
     *最后一条报单更新时间
     * </pre>
     *
     * <code>string last_timestamp = 7;</code>
     * @return The lastTimestamp.
     */
    public String getLastTimestamp() {
      Object ref = lastTimestamp_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        lastTimestamp_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *最后一条报单更新时间
     * </pre>
     *
     * <code>string last_timestamp = 7;</code>
     * @return The bytes for lastTimestamp.
     */
    public ByteString
        getLastTimestampBytes() {
      Object ref = lastTimestamp_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        lastTimestamp_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *最后一条报单更新时间
     * </pre>
     *
     * <code>string last_timestamp = 7;</code>
     * @param value The lastTimestamp to set.
     * @return This builder for chaining.
     */
    public Builder setLastTimestamp(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      lastTimestamp_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *最后一条报单更新时间
     * </pre>
     *
     * <code>string last_timestamp = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearLastTimestamp() {
      
      // Resets to the default instance's empty string, so writeTo will leave the field out.
      lastTimestamp_ = getDefaultInstance().getLastTimestamp();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *最后一条报单更新时间
     * </pre>
     *
     * <code>string last_timestamp = 7;</code>
     * @param value The bytes for lastTimestamp to set.
     * @return This builder for chaining.
     */
    public Builder setLastTimestampBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Rejects invalid UTF-8 so that getLastTimestamp can decode the stored bytes.
      checkByteStringIsUtf8(value);
      
      lastTimestamp_ = value;
      onChanged();
      return this;
    }
    /**
     * Replaces all unknown fields at once, whereas mergeUnknownFields below combines the given set
     * with the fields already held.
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


    // @@protoc_insertion_point(builder_scope:cyvavan.ayers_gateway.MultiOrderReq)
  }

  // @@protoc_insertion_point(class_scope:cyvavan.ayers_gateway.MultiOrderReq)
  private static final MultiOrderReq DEFAULT_INSTANCE;
  static {
    // Built with the no-argument constructor, so every field holds its default. newBuilder and the
    // clear methods read from this instance, and toBuilder recognizes it by reference.
    DEFAULT_INSTANCE = new MultiOrderReq();
  }

  public static MultiOrderReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * A single parser shared by all the parse methods. Each call builds a new message through the
   * stream constructor, and parsePartialFrom skips the initialization check.
   */
  private static final Parser<MultiOrderReq>
      PARSER = new AbstractParser<MultiOrderReq>() {
    @Override
    public MultiOrderReq parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new MultiOrderReq(input, extensionRegistry);
    }
  };

  /**
   * Returns the same shared PARSER that getParserForType returns.
   */
  public static Parser<MultiOrderReq> parser() {
    return PARSER;
  }

  @Override
  public Parser<MultiOrderReq> getParserForType() {
    return PARSER;
  }

  @Override
  public MultiOrderReq getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
