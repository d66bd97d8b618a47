/*
 * Defines an immutable cancel-request message with one 64-bit session number and five UTF-8 text
 * fields: order number, reference, client account code, return sequence number and IP address.
 * Bytes become a message through PARSER, which calls the stream constructor; that constructor
 * reads tags until the input ends and keeps any field it does not recognise in an unknown field
 * set. The nested Builder holds mutable copies of the same six fields, and buildPartial copies
 * them into a new instance. Each text field holds either a String or a ByteString and is converted
 * lazily on first access. Serialization skips fields left at 0 or empty, and the serialized size
 * and the hash are cached per instance.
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
 * <p>
 * 全量取消
 * </p>
 *
 * Protobuf type {@code cyvavan.ayers_gateway.OrderActionCancelReq}
 */
public final class OrderActionCancelReq extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:cyvavan.ayers_gateway.OrderActionCancelReq)
        OrderActionCancelReqOrBuilder {
private static final long serialVersionUID = 0L;
  // Use OrderActionCancelReq.newBuilder() to construct.
  private OrderActionCancelReq(GeneratedMessageV3.Builder<?> builder) {
    // The base constructor takes its state from the builder; the field values themselves are
    // copied afterwards by Builder.buildPartial.
    super(builder);
  }
  /**
   * Sets every text field to "" so no getter ever sees null; sessionNo_ stays 0 by Java's field
   * default. This constructor backs DEFAULT_INSTANCE and is also the first step of parsing.
   */
  private OrderActionCancelReq() {
    orderNo_ = "";
    reference_ = "";
    clientAccCode_ = "";
    returnSeqNo_ = "";
    ipAddress_ = "";
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    // Gives the base class a fresh empty instance when it needs one through reflection.
    return new OrderActionCancelReq();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  private OrderActionCancelReq(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Starts from all defaults, so any field absent from the input keeps 0 or "".
    this();
    // A null registry fails here, before any bytes are consumed.
    Objects.requireNonNull(extensionRegistry);
    // Collects fields whose tag matches no case below, so writeTo can emit them again and a
    // decode-then-encode round trip keeps them.
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at end of input. Otherwise a tag is (field number << 3) | wire type: 8
        // is field 1 as a varint (1<<3|0), 18 is field 2 as length-delimited (2<<3|2), and 50 is
        // field 6 (6<<3|2).
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 8: {

            // If field 1 appears more than once, the last value read wins.
            sessionNo_ = input.readInt64();
            break;
          }
          case 18: {
            // Invalid UTF-8 raises InvalidProtocolBufferException. A repeated occurrence
            // overwrites the earlier string, as with the other text fields.
            String s = input.readStringRequireUtf8();

            orderNo_ = s;
            break;
          }
          case 26: {
            String s = input.readStringRequireUtf8();

            reference_ = s;
            break;
          }
          case 34: {
            String s = input.readStringRequireUtf8();

            clientAccCode_ = s;
            break;
          }
          case 42: {
            String s = input.readStringRequireUtf8();

            returnSeqNo_ = s;
            break;
          }
          case 50: {
            String s = input.readStringRequireUtf8();

            ipAddress_ = s;
            break;
          }
          default: {
            // Unmatched tags arrive here, including a known field number sent with an unexpected
            // wire type; for example tag 10 (field 1, length-delimited) is stored as unknown and
            // sessionNo_ is left untouched. A false result ends the loop, which happens for an
            // end-group tag.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message so a caller can recover the fields read before the
      // failure; Builder.mergeFrom relies on this.
      throw e.setUnfinishedMessage(this);
    } catch (UninitializedMessageException e) {
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O failures are wrapped so every error leaves this method as
      // InvalidProtocolBufferException carrying the unfinished message.
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so even an unfinished message carries the unknown
      // fields read so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    // The descriptor is held as a static field of another class in this package, and the Builder
    // returns the same one.
    return cyvavan.ayers_gateway.AyersData.internal_static_cyvavan_ayers_gateway_OrderActionCancelReq_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective field accessors to this class and its Builder on first use; later calls
    // reuse that binding.
    return cyvavan.ayers_gateway.AyersData.internal_static_cyvavan_ayers_gateway_OrderActionCancelReq_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            OrderActionCancelReq.class, Builder.class);
  }

  /**
   * These numbers must match the tag cases in the parsing constructor and the numbers passed to
   * writeTo and computeStringSize.
   */
  public static final int SESSION_NO_FIELD_NUMBER = 1;
  /**
   * A value of 0 is both the default and the value that writeTo leaves off the wire.
   */
  private long sessionNo_;
  /**
   * <p>
   * 柜台会话
   * </p>
   *
   * <code>int64 session_no = 1;</code>
   * @return The sessionNo.
   */
  @Override
  public long getSessionNo() {
    return sessionNo_;
  }

  public static final int ORDER_NO_FIELD_NUMBER = 2;
  /**
   * Holds either a String or a ByteString. Marking it volatile lets a conversion cached by one
   * thread be seen by others. Both forms stand for the same text, so a race only repeats the
   * conversion.
   */
  private volatile Object orderNo_;
  /**
   * <p>
   * 委托序号
   * </p>
   *
   * <code>string order_no = 2;</code>
   * @return The orderNo.
   */
  @Override
  public String getOrderNo() {
    // When the field holds a ByteString (as after parsing), the bytes are decoded once and the
    // String replaces them, so later calls return directly.
    Object ref = orderNo_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      orderNo_ = s;
      return s;
    }
  }
  /**
   * <p>
   * 委托序号
   * </p>
   *
   * <code>string order_no = 2;</code>
   * @return The bytes for orderNo.
   */
  @Override
  public ByteString
      getOrderNoBytes() {
    // Does the reverse of getOrderNo: it encodes a String once and caches the ByteString, which
    // serialization can then reuse.
    Object ref = orderNo_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      orderNo_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int REFERENCE_FIELD_NUMBER = 3;
  /**
   * Field 3; it uses the same String/ByteString caching as orderNo_.
   */
  private volatile Object reference_;
  /**
   * <p>
   * 委托引用
   * </p>
   *
   * <code>string reference = 3;</code>
   * @return The reference.
   */
  @Override
  public String getReference() {
    Object ref = reference_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      reference_ = s;
      return s;
    }
  }
  /**
   * <p>
   * 委托引用
   * </p>
   *
   * <code>string reference = 3;</code>
   * @return The bytes for reference.
   */
  @Override
  public ByteString
      getReferenceBytes() {
    Object ref = reference_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      reference_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int CLIENT_ACC_CODE_FIELD_NUMBER = 4;
  /**
   * Field 4, cached in the same way.
   */
  private volatile Object clientAccCode_;
  /**
   * <p>
   * 客户账号
   * </p>
   *
   * <code>string client_acc_code = 4;</code>
   * @return The clientAccCode.
   */
  @Override
  public String getClientAccCode() {
    Object ref = clientAccCode_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      clientAccCode_ = s;
      return s;
    }
  }
  /**
   * <p>
   * 客户账号
   * </p>
   *
   * <code>string client_acc_code = 4;</code>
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

  public static final int RETURN_SEQ_NO_FIELD_NUMBER = 5;
  /**
   * Field 5, cached in the same way.
   */
  private volatile Object returnSeqNo_;
  /**
   * <p>
   * 响应序号
   * </p>
   *
   * <code>string return_seq_no = 5;</code>
   * @return The returnSeqNo.
   */
  @Override
  public String getReturnSeqNo() {
    Object ref = returnSeqNo_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      returnSeqNo_ = s;
      return s;
    }
  }
  /**
   * <p>
   * 响应序号
   * </p>
   *
   * <code>string return_seq_no = 5;</code>
   * @return The bytes for returnSeqNo.
   */
  @Override
  public ByteString
      getReturnSeqNoBytes() {
    Object ref = returnSeqNo_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      returnSeqNo_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int IP_ADDRESS_FIELD_NUMBER = 6;
  /**
   * Field 6, cached in the same way.
   */
  private volatile Object ipAddress_;
  /**
   * <p>
   * IP地址
   * </p>
   *
   * <code>string ip_address = 6;</code>
   * @return The ipAddress.
   */
  @Override
  public String getIpAddress() {
    Object ref = ipAddress_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      ipAddress_ = s;
      return s;
    }
  }
  /**
   * <p>
   * IP地址
   * </p>
   *
   * <code>string ip_address = 6;</code>
   * @return The bytes for ipAddress.
   */
  @Override
  public ByteString
      getIpAddressBytes() {
    Object ref = ipAddress_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      ipAddress_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Tri-state cache: -1 means not yet checked, 0 means false and 1 means true. This message
   * declares no required fields, so the check can only end in true.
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

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Default values are not written: a message whose fields are all 0 or "" and which has no
    // unknown fields encodes to zero bytes, and a reader sees the same defaults.
    if (sessionNo_ != 0L) {
      output.writeInt64(1, sessionNo_);
    }
    // isStringEmpty accepts either stored form, so no conversion is forced just to test for
    // emptiness.
    if (!isStringEmpty(orderNo_)) {
      GeneratedMessageV3.writeString(output, 2, orderNo_);
    }
    if (!isStringEmpty(reference_)) {
      GeneratedMessageV3.writeString(output, 3, reference_);
    }
    if (!isStringEmpty(clientAccCode_)) {
      GeneratedMessageV3.writeString(output, 4, clientAccCode_);
    }
    if (!isStringEmpty(returnSeqNo_)) {
      GeneratedMessageV3.writeString(output, 5, returnSeqNo_);
    }
    if (!isStringEmpty(ipAddress_)) {
      GeneratedMessageV3.writeString(output, 6, ipAddress_);
    }
    // Unknown fields go out after the known ones, so data this class does not understand still
    // passes through.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means not computed yet. The instance never changes after construction, so the cached size
    // stays valid.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (sessionNo_ != 0L) {
      // The size includes the tag byte. For example, sessionNo_ = 1 costs 1 tag byte plus 1 varint
      // byte, which is 2. A negative value always takes 10 varint bytes.
      size += CodedOutputStream
        .computeInt64Size(1, sessionNo_);
    }
    if (!isStringEmpty(orderNo_)) {
      // Tag plus length prefix plus UTF-8 bytes: orderNo "AB" costs 1 + 1 + 2 = 4 bytes.
      size += GeneratedMessageV3.computeStringSize(2, orderNo_);
    }
    if (!isStringEmpty(reference_)) {
      size += GeneratedMessageV3.computeStringSize(3, reference_);
    }
    if (!isStringEmpty(clientAccCode_)) {
      size += GeneratedMessageV3.computeStringSize(4, clientAccCode_);
    }
    if (!isStringEmpty(returnSeqNo_)) {
      size += GeneratedMessageV3.computeStringSize(5, returnSeqNo_);
    }
    if (!isStringEmpty(ipAddress_)) {
      size += GeneratedMessageV3.computeStringSize(6, ipAddress_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Identity short-cut. Any object that is not this type is handed to the base class comparison.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof OrderActionCancelReq)) {
      return super.equals(obj);
    }
    OrderActionCancelReq other = (OrderActionCancelReq) obj;

    // The comparison goes through the getters, so one side holding a ByteString and the other a
    // String with the same text still counts as equal.
    if (getSessionNo()
        != other.getSessionNo()) return false;
    if (!getOrderNo()
        .equals(other.getOrderNo())) return false;
    if (!getReference()
        .equals(other.getReference())) return false;
    if (!getClientAccCode()
        .equals(other.getClientAccCode())) return false;
    if (!getReturnSeqNo()
        .equals(other.getReturnSeqNo())) return false;
    if (!getIpAddress()
        .equals(other.getIpAddress())) return false;
    // Two messages with identical known fields but different unknown fields are not equal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not computed. A hash that really comes out as 0 is therefore recomputed on every
    // call, but it is still correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixes in the descriptor, then each field number followed by its value, using different prime
    // multipliers. It reads the same fields and unknown fields that equals compares, so equal
    // messages get equal hashes.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + SESSION_NO_FIELD_NUMBER;
    // hashLong folds the high and low 32 bits of the session number into one int.
    hash = (53 * hash) + Internal.hashLong(
        getSessionNo());
    hash = (37 * hash) + ORDER_NO_FIELD_NUMBER;
    hash = (53 * hash) + getOrderNo().hashCode();
    hash = (37 * hash) + REFERENCE_FIELD_NUMBER;
    hash = (53 * hash) + getReference().hashCode();
    hash = (37 * hash) + CLIENT_ACC_CODE_FIELD_NUMBER;
    hash = (53 * hash) + getClientAccCode().hashCode();
    hash = (37 * hash) + RETURN_SEQ_NO_FIELD_NUMBER;
    hash = (53 * hash) + getReturnSeqNo().hashCode();
    hash = (37 * hash) + IP_ADDRESS_FIELD_NUMBER;
    hash = (53 * hash) + getIpAddress().hashCode();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static OrderActionCancelReq parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Each in-memory parseFrom overload hands off to PARSER. Malformed bytes raise
    // InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static OrderActionCancelReq parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static OrderActionCancelReq parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static OrderActionCancelReq parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static OrderActionCancelReq parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static OrderActionCancelReq parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static OrderActionCancelReq parseFrom(InputStream input)
      throws IOException {
    // The stream-based overloads unwrap wrapped I/O errors and rethrow them as IOException.
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static OrderActionCancelReq parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static OrderActionCancelReq parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix and then exactly that many bytes, so several messages can share
    // one stream. It returns null if the stream is already at its end.
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }
  public static OrderActionCancelReq parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static OrderActionCancelReq parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static OrderActionCancelReq parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance's toBuilder yields an empty Builder without any merge.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(OrderActionCancelReq prototype) {
    // Copies only the prototype's non-default fields into a fresh builder; see Builder.mergeFrom
    // for the rules.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so a plain new Builder is returned for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder attached to a parent reports its changes through onChanged to that parent.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <p>
   * 全量取消
   * </p>
   *
   * Protobuf type {@code cyvavan.ayers_gateway.OrderActionCancelReq}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:cyvavan.ayers_gateway.OrderActionCancelReq)
      OrderActionCancelReqOrBuilder {
    /**
     * The Builder mirrors the message fields in mutable form. Text setters reject null, and the
     * Bytes setters also reject invalid UTF-8.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return cyvavan.ayers_gateway.AyersData.internal_static_cyvavan_ayers_gateway_OrderActionCancelReq_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return cyvavan.ayers_gateway.AyersData.internal_static_cyvavan_ayers_gateway_OrderActionCancelReq_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              OrderActionCancelReq.class, Builder.class);
    }

    // Construct using cyvavan.ayers_gateway.OrderActionCancelReq.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (OrderActionCancelReq.alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      // The base clear resets the unknown fields. Each field then returns to the same default the
      // no-argument message constructor sets.
      super.clear();
      sessionNo_ = 0L;

      orderNo_ = "";

      reference_ = "";

      clientAccCode_ = "";

      returnSeqNo_ = "";

      ipAddress_ = "";

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return cyvavan.ayers_gateway.AyersData.internal_static_cyvavan_ayers_gateway_OrderActionCancelReq_descriptor;
    }

    @Override
    public OrderActionCancelReq getDefaultInstanceForType() {
      return OrderActionCancelReq.getDefaultInstance();
    }

    @Override
    public OrderActionCancelReq build() {
      // buildPartial produces the message. With no required fields, isInitialized is true here and
      // the exception is not reached.
      OrderActionCancelReq result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public OrderActionCancelReq buildPartial() {
      // Field values are handed over by reference. They are immutable String or ByteString
      // objects, so later builder changes do not affect the built message.
      OrderActionCancelReq result = new OrderActionCancelReq(this);
      result.sessionNo_ = sessionNo_;
      result.orderNo_ = orderNo_;
      result.reference_ = reference_;
      result.clientAccCode_ = clientAccCode_;
      result.returnSeqNo_ = returnSeqNo_;
      result.ipAddress_ = ipAddress_;
      // Marks the builder as built, so a later change notifies any parent again.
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
    @Override
    public Builder mergeFrom(Message other) {
      // A message of this exact type takes the typed, field-by-field merge. Any other message goes
      // through the base class's descriptor-driven merge.
      if (other instanceof OrderActionCancelReq) {
        return mergeFrom((OrderActionCancelReq)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(OrderActionCancelReq other) {
      // Merging the default instance would change nothing, so it returns at once.
      if (other == OrderActionCancelReq.getDefaultInstance()) return this;
      // Only non-default values overwrite. Merging can therefore never reset a field to 0 or "".
      // For example, a builder holding orderNo "A" keeps "A" when merged with a message whose
      // orderNo is "".
      if (other.getSessionNo() != 0L) {
        setSessionNo(other.getSessionNo());
      }
      if (!other.getOrderNo().isEmpty()) {
        // The raw stored object is copied, whether String or ByteString, so no conversion happens
        // during a merge.
        orderNo_ = other.orderNo_;
        onChanged();
      }
      if (!other.getReference().isEmpty()) {
        reference_ = other.reference_;
        onChanged();
      }
      if (!other.getClientAccCode().isEmpty()) {
        clientAccCode_ = other.clientAccCode_;
        onChanged();
      }
      if (!other.getReturnSeqNo().isEmpty()) {
        returnSeqNo_ = other.returnSeqNo_;
        onChanged();
      }
      if (!other.getIpAddress().isEmpty()) {
        ipAddress_ = other.ipAddress_;
        onChanged();
      }
      // The other message's unknown fields are merged in, after the known fields.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // The message has no required fields, so a builder is complete in any state.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      OrderActionCancelReq parsedMessage = null;
      try {
        // parsePartialFrom skips the initialization check that build performs.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a parse error, the partly read message is merged in the finally block before the
        // error is rethrown. The builder therefore keeps every field read up to the failure.
        // unwrapIOException gives back the underlying IOException when the error wrapped one.
        parsedMessage = (OrderActionCancelReq) e.getUnfinishedMessage();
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
     * <p>
     * 柜台会话
     * </p>
     *
     * <code>int64 session_no = 1;</code>
     * @return The sessionNo.
     */
    @Override
    public long getSessionNo() {
      return sessionNo_;
    }
    /**
     * <p>
     * 柜台会话
     * </p>
     *
     * <code>int64 session_no = 1;</code>
     * @param value The sessionNo to set.
     * @return This builder for chaining.
     */
    public Builder setSessionNo(long value) {

      // Any long is accepted. Setting 0 is the same as clearing, because 0 is not serialized.
      sessionNo_ = value;
      onChanged();
      return this;
    }
    /**
     * <p>
     * 柜台会话
     * </p>
     *
     * <code>int64 session_no = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearSessionNo() {

      // Restores the default 0.
      sessionNo_ = 0L;
      onChanged();
      return this;
    }

    /**
     * Holds a String or a ByteString, starting from "" like the message field.
     */
    private Object orderNo_ = "";
    /**
     * <p>
     * 委托序号
     * </p>
     *
     * <code>string order_no = 2;</code>
     * @return The orderNo.
     */
    @Override
    public String getOrderNo() {
      // Converts in the same way as the message getter, with the branches in the opposite order.
      Object ref = orderNo_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        orderNo_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <p>
     * 委托序号
     * </p>
     *
     * <code>string order_no = 2;</code>
     * @return The bytes for orderNo.
     */
    @Override
    public ByteString
        getOrderNoBytes() {
      Object ref = orderNo_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        orderNo_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <p>
     * 委托序号
     * </p>
     *
     * <code>string order_no = 2;</code>
     * @param value The orderNo to set.
     * @return This builder for chaining.
     */
    public Builder setOrderNo(
        String value) {
      // Null is rejected; use clearOrderNo to reset the field.
      if (value == null) { throw new NullPointerException(); }

      orderNo_ = value;
      onChanged();
      return this;
    }
    /**
     * <p>
     * 委托序号
     * </p>
     *
     * <code>string order_no = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearOrderNo() {

      // The default instance holds "", so this resets the field to empty.
      orderNo_ = getDefaultInstance().getOrderNo();
      onChanged();
      return this;
    }
    /**
     * <p>
     * 委托序号
     * </p>
     *
     * <code>string order_no = 2;</code>
     * @param value The bytes for orderNo to set.
     * @return This builder for chaining.
     */
    public Builder setOrderNoBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid UTF-8,
      // so the field never holds text that getOrderNo could not decode.
      checkByteStringIsUtf8(value);

      orderNo_ = value;
      onChanged();
      return this;
    }

    private Object reference_ = "";
    /**
     * <p>
     * 委托引用
     * </p>
     *
     * <code>string reference = 3;</code>
     * @return The reference.
     */
    @Override
    public String getReference() {
      Object ref = reference_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        reference_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <p>
     * 委托引用
     * </p>
     *
     * <code>string reference = 3;</code>
     * @return The bytes for reference.
     */
    @Override
    public ByteString
        getReferenceBytes() {
      Object ref = reference_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        reference_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <p>
     * 委托引用
     * </p>
     *
     * <code>string reference = 3;</code>
     * @param value The reference to set.
     * @return This builder for chaining.
     */
    public Builder setReference(
        String value) {
      // Same null rule as setOrderNo.
      if (value == null) { throw new NullPointerException(); }

      reference_ = value;
      onChanged();
      return this;
    }
    /**
     * <p>
     * 委托引用
     * </p>
     *
     * <code>string reference = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearReference() {

      reference_ = getDefaultInstance().getReference();
      onChanged();
      return this;
    }
    /**
     * <p>
     * 委托引用
     * </p>
     *
     * <code>string reference = 3;</code>
     * @param value The bytes for reference to set.
     * @return This builder for chaining.
     */
    public Builder setReferenceBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // The same UTF-8 check as setOrderNoBytes applies to field 3.
      checkByteStringIsUtf8(value);

      reference_ = value;
      onChanged();
      return this;
    }

    private Object clientAccCode_ = "";
    /**
     * <p>
     * 客户账号
     * </p>
     *
     * <code>string client_acc_code = 4;</code>
     * @return The clientAccCode.
     */
    @Override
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
     * <p>
     * 客户账号
     * </p>
     *
     * <code>string client_acc_code = 4;</code>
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
     * <p>
     * 客户账号
     * </p>
     *
     * <code>string client_acc_code = 4;</code>
     * @param value The clientAccCode to set.
     * @return This builder for chaining.
     */
    public Builder setClientAccCode(
        String value) {
      // Same null rule as setOrderNo.
      if (value == null) { throw new NullPointerException(); }

      clientAccCode_ = value;
      onChanged();
      return this;
    }
    /**
     * <p>
     * 客户账号
     * </p>
     *
     * <code>string client_acc_code = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearClientAccCode() {

      clientAccCode_ = getDefaultInstance().getClientAccCode();
      onChanged();
      return this;
    }
    /**
     * <p>
     * 客户账号
     * </p>
     *
     * <code>string client_acc_code = 4;</code>
     * @param value The bytes for clientAccCode to set.
     * @return This builder for chaining.
     */
    public Builder setClientAccCodeBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // The same UTF-8 check applies to field 4.
      checkByteStringIsUtf8(value);

      clientAccCode_ = value;
      onChanged();
      return this;
    }

    private Object returnSeqNo_ = "";
    /**
     * <p>
     * 响应序号
     * </p>
     *
     * <code>string return_seq_no = 5;</code>
     * @return The returnSeqNo.
     */
    @Override
    public String getReturnSeqNo() {
      Object ref = returnSeqNo_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        returnSeqNo_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <p>
     * 响应序号
     * </p>
     *
     * <code>string return_seq_no = 5;</code>
     * @return The bytes for returnSeqNo.
     */
    @Override
    public ByteString
        getReturnSeqNoBytes() {
      Object ref = returnSeqNo_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        returnSeqNo_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <p>
     * 响应序号
     * </p>
     *
     * <code>string return_seq_no = 5;</code>
     * @param value The returnSeqNo to set.
     * @return This builder for chaining.
     */
    public Builder setReturnSeqNo(
        String value) {
      // Same null rule as setOrderNo.
      if (value == null) { throw new NullPointerException(); }

      returnSeqNo_ = value;
      onChanged();
      return this;
    }
    /**
     * <p>
     * 响应序号
     * </p>
     *
     * <code>string return_seq_no = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearReturnSeqNo() {

      returnSeqNo_ = getDefaultInstance().getReturnSeqNo();
      onChanged();
      return this;
    }
    /**
     * <p>
     * 响应序号
     * </p>
     *
     * <code>string return_seq_no = 5;</code>
     * @param value The bytes for returnSeqNo to set.
     * @return This builder for chaining.
     */
    public Builder setReturnSeqNoBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // The same UTF-8 check applies to field 5.
      checkByteStringIsUtf8(value);

      returnSeqNo_ = value;
      onChanged();
      return this;
    }

    private Object ipAddress_ = "";
    /**
     * <p>
     * IP地址
     * </p>
     *
     * <code>string ip_address = 6;</code>
     * @return The ipAddress.
     */
    @Override
    public String getIpAddress() {
      Object ref = ipAddress_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        ipAddress_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <p>
     * IP地址
     * </p>
     *
     * <code>string ip_address = 6;</code>
     * @return The bytes for ipAddress.
     */
    @Override
    public ByteString
        getIpAddressBytes() {
      Object ref = ipAddress_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        ipAddress_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <p>
     * IP地址
     * </p>
     *
     * <code>string ip_address = 6;</code>
     * @param value The ipAddress to set.
     * @return This builder for chaining.
     */
    public Builder setIpAddress(
        String value) {
      // Same null rule as setOrderNo.
      if (value == null) { throw new NullPointerException(); }

      ipAddress_ = value;
      onChanged();
      return this;
    }
    /**
     * <p>
     * IP地址
     * </p>
     *
     * <code>string ip_address = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearIpAddress() {

      ipAddress_ = getDefaultInstance().getIpAddress();
      onChanged();
      return this;
    }
    /**
     * <p>
     * IP地址
     * </p>
     *
     * <code>string ip_address = 6;</code>
     * @param value The bytes for ipAddress to set.
     * @return This builder for chaining.
     */
    public Builder setIpAddressBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // The same UTF-8 check applies to field 6.
      checkByteStringIsUtf8(value);

      ipAddress_ = value;
      onChanged();
      return this;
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


    // @@protoc_insertion_point(builder_scope:cyvavan.ayers_gateway.OrderActionCancelReq)
  }

  // @@protoc_insertion_point(class_scope:cyvavan.ayers_gateway.OrderActionCancelReq)
  private static final OrderActionCancelReq DEFAULT_INSTANCE;
  static {
    // Created once during class initialization with every field at its default. It is shared by
    // getDefaultInstance, newBuilder, the merge short-cut and each clear method.
    DEFAULT_INSTANCE = new OrderActionCancelReq();
  }

  public static OrderActionCancelReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<OrderActionCancelReq>
      PARSER = new AbstractParser<OrderActionCancelReq>() {
    @Override
    public OrderActionCancelReq parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Every call runs the stream constructor on a new instance. The parser keeps no state
      // between calls.
      return new OrderActionCancelReq(input, extensionRegistry);
    }
  };

  /**
   * Returns the single PARSER instance that every parseFrom overload uses.
   */
  public static Parser<OrderActionCancelReq> parser() {
    return PARSER;
  }

  @Override
  public Parser<OrderActionCancelReq> getParserForType() {
    return PARSER;
  }

  @Override
  public OrderActionCancelReq getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
