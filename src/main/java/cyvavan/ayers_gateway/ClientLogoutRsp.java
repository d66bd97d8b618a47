/*
 * Represents a logout response holding an optional nested return-code message (field 1) and a
 * client account code string (field 2), together with its wire parser, serializer and a mutable
 * Builder. Every static parseFrom overload goes through PARSER into the streaming constructor.
 * Output goes through writeTo, whose byte count getSerializedSize computes and caches. Built
 * instances never change, so their size, hash and initialization results are memoized in fields.
 * New values are assembled in the Builder, which keeps the nested field either as a plain message
 * or as a child field builder, then fixed by build or buildPartial.
 */
package cyvavan.ayers_gateway;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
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

public final class ClientLogoutRsp extends GeneratedMessageV3 implements ClientLogoutRspOrBuilder {
   private static final long serialVersionUID = 0L;
   /**
    * Shared empty instance with ret unset and an empty account code; getDefaultInstance returns it
    * and newBuilder starts from it.
    */
   private static final ClientLogoutRsp DEFAULT_INSTANCE = new ClientLogoutRsp();
   /**
    * Each parse creates the message through the streaming constructor below; the library's
    * AbstractParser adapts this one method for byte arrays, buffers and streams.
    */
   private static final Parser<ClientLogoutRsp> PARSER = new AbstractParser<ClientLogoutRsp>() {
      public ClientLogoutRsp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new ClientLogoutRsp(input, extensionRegistry);
      }
   };
   public static final int RET_FIELD_NUMBER = 1;
   /**
    * Null means field 1 is absent. The getters substitute the default TradeRetCode, while hasRet
    * reports the null.
    */
   private TradeRetCode ret_;
   public static final int CLIENT_ACC_CODE_FIELD_NUMBER = 2;
   /**
    * Holds either a String or a UTF-8 ByteString; each getter converts on demand and caches the
    * converted form here. It is volatile so that a cached conversion written by one thread is seen
    * whole by others.
    */
   private volatile Object clientAccCode_;
   /**
    * -1 means not yet computed, 1 means true and 0 means false.
    */
   private byte memoizedIsInitialized = -1;

   /**
    * Used by Builder.buildPartial, which then copies the field values into the new instance.
    */
   private ClientLogoutRsp(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /**
    * The account code must start as an empty string rather than null, because writeTo, equals and
    * hashCode read it without a null check.
    */
   private ClientLogoutRsp() {
      clientAccCode_ = "";
   }

   protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new ClientLogoutRsp();
   }

   public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
   }

   /**
    * Reads tag/value pairs until the end of input and keeps unrecognized fields, so they are
    * written back out unchanged.
    */
   private ClientLogoutRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      Objects.requireNonNull(extensionRegistry);
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      boolean done = false;

      while(!done) {
         try {
            try {
               int tag = input.readTag();
               switch (tag) {
                  // readTag returns 0 at the end of input, which ends the loop.
                  case 0:
                     done = true;
                     break;
                  // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited nested
                  // message. If field 1 appears more than once, the later copy is merged into the
                  // earlier one rather than replacing it.
                  case 10:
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
                  // Tag 18 is field 2 with wire type 2 (2 << 3 | 2); the bytes must be valid UTF-8
                  // or parsing fails.
                  case 18:
                     clientAccCode_ = input.readStringRequireUtf8();
                     break;
                  default:
                     // Unknown tags are stored in unknownFields; a false return marks an end-group
                     // tag, which also stops reading.
                     if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                     }
               }
            } catch (InvalidProtocolBufferException e) {
               // Each failure carries this partly filled message, so callers such as
               // Builder.mergeFrom can still recover the fields read so far.
               throw e.setUnfinishedMessage(this);
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            }
         } catch (Throwable e) {
            // Even on failure, the unknown fields gathered so far are attached before the
            // exception propagates.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
            throw e;
         }
      }

      this.unknownFields = unknownFields.build();
      this.makeExtensionsImmutable();
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return AyersData.internal_static_cyvavan_ayers_gateway_ClientLogoutRsp_descriptor;
   }

   protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return AyersData.internal_static_cyvavan_ayers_gateway_ClientLogoutRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(ClientLogoutRsp.class, ClientLogoutRsp.Builder.class);
   }

   public boolean hasRet() {
      return ret_ != null;
   }

   /**
    * Never returns null: an unset field yields the default TradeRetCode, so use hasRet to tell
    * absence apart from an empty value.
    */
   public TradeRetCode getRet() {
      return ret_ == null ? TradeRetCode.getDefaultInstance() : ret_;
   }

   public TradeRetCodeOrBuilder getRetOrBuilder() {
      return getRet();
   }

   /**
    * A value read from the wire is still bytes; the first call decodes them as UTF-8 and replaces
    * the cached reference with the String.
    */
   public String getClientAccCode() {
      Object ref = clientAccCode_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         clientAccCode_ = s;
         return s;
      }
   }

   /**
    * Reverse of getClientAccCode: encodes a String once and caches the ByteString, so repeated
    * serialization avoids re-encoding.
    */
   public ByteString getClientAccCodeBytes() {
      Object ref = clientAccCode_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         clientAccCode_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * No field here is required, so the first call stores 1 and returns true; nothing in this class
    * stores 0.
    */
   public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Writes field 1, then field 2, then the unknown fields. An unset ret and an empty account code
    * are left out, so the default instance writes only its unknown fields.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (ret_ != null) {
         output.writeMessage(1, getRet());
      }

      if (!isStringEmpty(clientAccCode_)) {
         writeString(output, 2, clientAccCode_);
      }

      unknownFields.writeTo(output);
   }

   /**
    * Must count exactly what writeTo emits. The result is cached in memoizedSize, which stays
    * valid because the message cannot change. Example: no ret and account code "A1" give 1 tag
    * byte + 1 length byte + 2 data bytes = 4.
    */
   public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (ret_ != null) {
            size += CodedOutputStream.computeMessageSize(1, getRet());
         }

         if (!isStringEmpty(clientAccCode_)) {
            size += computeStringSize(2, clientAccCode_);
         }

         size += unknownFields.getSerializedSize();
         memoizedSize = size;
         return size;
      }
   }

   /**
    * Compares the presence of ret, then its value, then the decoded account code. A copy cached as
    * a String and one cached as a ByteString with the same text are therefore equal. Unknown
    * fields must match too.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof ClientLogoutRsp)) {
         // Other message types fall back to the library's generic descriptor-based comparison.
         return super.equals(obj);
      } else {
         ClientLogoutRsp other = (ClientLogoutRsp)obj;
         if (hasRet() != other.hasRet()) {
            return false;
         } else if (hasRet() && !getRet().equals(other.getRet())) {
            return false;
         } else if (!getClientAccCode().equals(other.getClientAccCode())) {
            return false;
         } else {
            return unknownFields.equals(other.unknownFields);
         }
      }
   }

   /**
    * Zero marks a hash not yet computed, so a hash that works out to 0 is recomputed on every
    * call. Each present field mixes in its field number (via 37) and its value (via 53). The
    * account code is always mixed in, even when empty, which matches equals.
    */
   public int hashCode() {
      if (memoizedHashCode != 0) {
         return memoizedHashCode;
      } else {
         int hash = 41;
         hash = 19 * hash + getDescriptor().hashCode();
         if (hasRet()) {
            hash = 37 * hash + 1;
            hash = 53 * hash + getRet().hashCode();
         }

         hash = 37 * hash + 2;
         hash = 53 * hash + getClientAccCode().hashCode();
         hash = 29 * hash + unknownFields.hashCode();
         memoizedHashCode = hash;
         return hash;
      }
   }

   public static ClientLogoutRsp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static ClientLogoutRsp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static ClientLogoutRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static ClientLogoutRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static ClientLogoutRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static ClientLogoutRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * The stream variants let I/O failures surface as IOException instead of wrapping them as parse
    * errors.
    */
   public static ClientLogoutRsp parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static ClientLogoutRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first, then exactly that many bytes, so several messages can
    * follow one another on one stream.
    */
   public static ClientLogoutRsp parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static ClientLogoutRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static ClientLogoutRsp parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static ClientLogoutRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public ClientLogoutRsp.Builder newBuilderForType() {
      return newBuilder();
   }

   public static ClientLogoutRsp.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Copies the prototype's set fields into a fresh builder; later changes to the builder do not
    * alter the prototype.
    */
   public static ClientLogoutRsp.Builder newBuilder(ClientLogoutRsp prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   public ClientLogoutRsp.Builder toBuilder() {
      // The default instance has nothing to merge, so it gets a plain empty builder.
      return this == DEFAULT_INSTANCE ? new ClientLogoutRsp.Builder() : (new ClientLogoutRsp.Builder()).mergeFrom(this);
   }

   /**
    * Used when this message is nested in a parent builder, so that changes are reported to the
    * parent.
    */
   protected ClientLogoutRsp.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new ClientLogoutRsp.Builder(parent);
   }

   public static ClientLogoutRsp getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<ClientLogoutRsp> parser() {
      return PARSER;
   }

   public Parser<ClientLogoutRsp> getParserForType() {
      return PARSER;
   }

   public ClientLogoutRsp getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Mutable counterpart of the message. The nested ret value lives in ret_ until getRetBuilder is
    * called. From then on retBuilder_ owns it and ret_ stays null, and every method checks
    * retBuilder_ first to pick the right source.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<ClientLogoutRsp.Builder> implements ClientLogoutRspOrBuilder {
      private TradeRetCode ret_;
      private SingleFieldBuilderV3<TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder> retBuilder_;
      /**
       * Holds a String or a ByteString, as in the message class, and starts empty to match the
       * default instance.
       */
      private Object clientAccCode_ = "";

      public static final Descriptors.Descriptor getDescriptor() {
         return AyersData.internal_static_cyvavan_ayers_gateway_ClientLogoutRsp_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return AyersData.internal_static_cyvavan_ayers_gateway_ClientLogoutRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(ClientLogoutRsp.class, ClientLogoutRsp.Builder.class);
      }

      private Builder() {
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if (ClientLogoutRsp.alwaysUseFieldBuilders) {
         }

      }

      /**
       * Resets to the default state; dropping retBuilder_ returns the nested field to plain-value
       * mode.
       */
      public ClientLogoutRsp.Builder clear() {
         super.clear();
         if (retBuilder_ == null) {
            ret_ = null;
         } else {
            ret_ = null;
            retBuilder_ = null;
         }

         clientAccCode_ = "";
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return AyersData.internal_static_cyvavan_ayers_gateway_ClientLogoutRsp_descriptor;
      }

      public ClientLogoutRsp getDefaultInstanceForType() {
         return ClientLogoutRsp.getDefaultInstance();
      }

      /**
       * Same as buildPartial plus the initialization check, which cannot fail here because the
       * message's isInitialized always returns true.
       */
      public ClientLogoutRsp build() {
         ClientLogoutRsp result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Takes a finished snapshot of the child builder if one exists. The account code reference
       * is shared as it is; String and ByteString are both immutable.
       */
      public ClientLogoutRsp buildPartial() {
         ClientLogoutRsp result = new ClientLogoutRsp(this);
         if (retBuilder_ == null) {
            result.ret_ = ret_;
         } else {
            result.ret_ = retBuilder_.build();
         }

         result.clientAccCode_ = clientAccCode_;
         this.onBuilt();
         return result;
      }

      public ClientLogoutRsp.Builder clone() {
         return super.clone();
      }

      public ClientLogoutRsp.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      public ClientLogoutRsp.Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      public ClientLogoutRsp.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      public ClientLogoutRsp.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      public ClientLogoutRsp.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      /**
       * Uses the typed merge for this message class; any other message goes through the generic
       * reflection-based merge.
       */
      public ClientLogoutRsp.Builder mergeFrom(Message other) {
         if (other instanceof ClientLogoutRsp) {
            return this.mergeFrom((ClientLogoutRsp)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Merges ret recursively. The account code replaces the current one only when other's code
       * is non-empty, so a merge never clears a code back to empty. Merging the default instance
       * returns at once with no change.
       */
      public ClientLogoutRsp.Builder mergeFrom(ClientLogoutRsp other) {
         if (other == ClientLogoutRsp.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasRet()) {
               this.mergeRet(other.getRet());
            }

            if (!other.getClientAccCode().isEmpty()) {
               clientAccCode_ = other.clientAccCode_;
               this.onChanged();
            }

            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      public final boolean isInitialized() {
         return true;
      }

      /**
       * Parses a whole message first, then merges it. On a parse error, the finally block still
       * merges the partly read message taken from the exception before the error is rethrown, so
       * the builder keeps the fields that were read.
       */
      public ClientLogoutRsp.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         ClientLogoutRsp parsedMessage = null;

         try {
            parsedMessage = (ClientLogoutRsp)ClientLogoutRsp.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ClientLogoutRsp)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      /**
       * True if either storage slot holds a value.
       */
      public boolean hasRet() {
         return retBuilder_ != null || ret_ != null;
      }

      public TradeRetCode getRet() {
         if (retBuilder_ == null) {
            return ret_ == null ? TradeRetCode.getDefaultInstance() : ret_;
         } else {
            return retBuilder_.getMessage();
         }
      }

      /**
       * In plain mode null is rejected here; in builder mode the field builder receives the value.
       */
      public ClientLogoutRsp.Builder setRet(TradeRetCode value) {
         if (retBuilder_ == null) {
            Objects.requireNonNull(value);
            ret_ = value;
            this.onChanged();
         } else {
            retBuilder_.setMessage(value);
         }

         return this;
      }

      public ClientLogoutRsp.Builder setRet(TradeRetCode.Builder builderForValue) {
         if (retBuilder_ == null) {
            ret_ = builderForValue.build();
            this.onChanged();
         } else {
            retBuilder_.setMessage(builderForValue.build());
         }

         return this;
      }

      /**
       * If a value is already present, the fields set in value are merged over it; if none is
       * present, value is adopted as it is.
       */
      public ClientLogoutRsp.Builder mergeRet(TradeRetCode value) {
         if (retBuilder_ == null) {
            if (ret_ != null) {
               ret_ = TradeRetCode.newBuilder(ret_).mergeFrom(value).buildPartial();
            } else {
               ret_ = value;
            }

            this.onChanged();
         } else {
            retBuilder_.mergeFrom(value);
         }

         return this;
      }

      /**
       * Clears whichever slot holds the value, so hasRet then returns false.
       */
      public ClientLogoutRsp.Builder clearRet() {
         if (retBuilder_ == null) {
            ret_ = null;
            this.onChanged();
         } else {
            ret_ = null;
            retBuilder_ = null;
         }

         return this;
      }

      /**
       * Switches to builder mode and returns the child builder for in-place edits, which show up
       * in the next build.
       */
      public TradeRetCode.Builder getRetBuilder() {
         this.onChanged();
         return (TradeRetCode.Builder)getRetFieldBuilder().getBuilder();
      }

      public TradeRetCodeOrBuilder getRetOrBuilder() {
         if (retBuilder_ != null) {
            return retBuilder_.getMessageOrBuilder();
         } else {
            return ret_ == null ? TradeRetCode.getDefaultInstance() : ret_;
         }
      }

      /**
       * Creates the child builder lazily, seeded from the current value or the default, and nulls
       * ret_ so that only one slot holds the field.
       */
      private SingleFieldBuilderV3<TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder> getRetFieldBuilder() {
         if (retBuilder_ == null) {
            retBuilder_ = new SingleFieldBuilderV3<>(this.getRet(), this.getParentForChildren(), this.isClean());
            ret_ = null;
         }

         return retBuilder_;
      }

      /**
       * Same lazy decode-and-cache as the message's getter.
       */
      public String getClientAccCode() {
         Object ref = clientAccCode_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            clientAccCode_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getClientAccCodeBytes() {
         Object ref = clientAccCode_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            clientAccCode_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Null is rejected. An empty string is accepted and means the field is not written.
       */
      public ClientLogoutRsp.Builder setClientAccCode(String value) {
         Objects.requireNonNull(value);
         clientAccCode_ = value;
         this.onChanged();
         return this;
      }

      public ClientLogoutRsp.Builder clearClientAccCode() {
         // Resets to the default instance's value, the empty string.
         clientAccCode_ = ClientLogoutRsp.getDefaultInstance().getClientAccCode();
         this.onChanged();
         return this;
      }

      /**
       * The bytes are kept undecoded but must already be valid UTF-8; invalid input is rejected
       * before the field changes.
       */
      public ClientLogoutRsp.Builder setClientAccCodeBytes(ByteString value) {
         Objects.requireNonNull(value);
         ClientLogoutRsp.checkByteStringIsUtf8(value);
         clientAccCode_ = value;
         this.onChanged();
         return this;
      }

      public final ClientLogoutRsp.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return super.setUnknownFields(unknownFields);
      }

      public final ClientLogoutRsp.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }
}
