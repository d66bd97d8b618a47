/*
 * Holds one cash notification message with an account code, a CurrencyType number, three double
 * values (amount, uncleared amount and rate), a TransactionType number, a nested TradeRetCode and
 * an unsigned 64-bit msgid, and converts it to and from the protobuf wire format. Bytes enter
 * through the static parseFrom overloads, which all go through PARSER and then the private stream
 * constructor. writeTo and getSerializedSize walk the fields in field-number order and leave out
 * any field still at its default. The message offers no setters; changes go through the nested
 * Builder, whose buildPartial copies its fields into a new message, while toBuilder and newBuilder
 * merge a message into a fresh Builder.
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

public final class NotificationCashIoRsp extends GeneratedMessageV3 implements NotificationCashIoRspOrBuilder
{
	private static final long serialVersionUID = 0L;
	private double amount_;
	/**
	 * Field numbers match the tags the parsing constructor reads: number 3 shifted left by three
	 * bits, plus wire type 1 for a 64-bit value, gives tag 25.
	 */
	public static final int AMOUNT_FIELD_NUMBER = 3;
	private int ccy_;
	public static final int CCY_FIELD_NUMBER = 2;
	/**
	 * Holds either a String or a ByteString of UTF-8 bytes; the two getters replace it with
	 * whichever form they last produced, and volatile makes that swap visible to other threads
	 * reading the same message.
	 */
	private volatile Object clientAccCode_;
	public static final int CLIENT_ACC_CODE_FIELD_NUMBER = 1;
	private long msgid_;
	public static final int MSGID_FIELD_NUMBER = 8;
	/**
	 * Cache for isInitialized: -1 means not yet computed and 1 means true; the shown code never
	 * stores 0.
	 */
	private byte memoizedIsInitialized = -1;
	private double rate_;
	public static final int RATE_FIELD_NUMBER = 5;
	/**
	 * Null means the nested message is absent; getRet then returns the TradeRetCode default
	 * instance and hasRet reports false.
	 */
	private TradeRetCode ret_;
	public static final int RET_FIELD_NUMBER = 7;
	private int tranType_;
	public static final int TRAN_TYPE_FIELD_NUMBER = 6;
	private double unclearedAmt_;
	public static final int UNCLEARED_AMT_FIELD_NUMBER = 4;
	/**
	 * Shared empty message returned by getDefaultInstance; newBuilder starts from it, and
	 * Builder.mergeFrom returns early when handed this exact object.
	 */
	private static final NotificationCashIoRsp DEFAULT_INSTANCE = new NotificationCashIoRsp();
	/**
	 * Every static parseFrom overload goes through this parser, whose parsePartialFrom runs the
	 * stream constructor below without an initialization check.
	 */
	private static final Parser<NotificationCashIoRsp> PARSER = new AbstractParser<NotificationCashIoRsp>()
	{
		@Override
		public NotificationCashIoRsp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException
		{
			return new NotificationCashIoRsp(input, extensionRegistry);
		}
	};

	/**
	 * Used by Builder.buildPartial, which then copies each field into the new object.
	 */
	private NotificationCashIoRsp(GeneratedMessageV3.Builder<?> builder)
	{
		super(builder);
	}

	/**
	 * Sets the string and enum fields to their empty values; the double, long and ret fields keep
	 * Java's zero and null.
	 */
	private NotificationCashIoRsp()
	{
		clientAccCode_ = "";
		ccy_ = 0;
		tranType_ = 0;
	}

	@Override
	protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused)
	{
		return new NotificationCashIoRsp();
	}

	@Override
	public final UnknownFieldSet getUnknownFields()
	{
		return unknownFields;
	}

	/**
	 * Reads tags until the end of input (tag 0) or an end-group tag, filling fields as they come;
	 * a field seen twice keeps its last value, except ret, whose occurrences are merged. Invalid
	 * UTF-8 in the account code, a truncated stream or other read errors become
	 * InvalidProtocolBufferException carrying this partly filled message.
	 */
	private NotificationCashIoRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException
	{
		this();
		// A null registry is rejected before any bytes are read.
		Objects.requireNonNull(extensionRegistry);

		// Tags this code does not handle are kept here so writeTo can emit them again unchanged.
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try
		{
			boolean done = false;
			while (!(done))
			{
				// A tag is the field number shifted left three bits plus the wire type: tag 58 is
				// 7 << 3 | 2, field 7 as a length-delimited message, and tag 64 is 8 << 3 | 0,
				// field 8 as a varint.
				int tag = input.readTag();
				if (tag == 0)
				{
					done = true;
				} else if (tag == 10)
				{
					clientAccCode_ = input.readStringRequireUtf8();
				} else if (tag == 16)
				{
					ccy_ = input.readEnum();
				} else if (tag == 25)
				{
					amount_ = input.readDouble();
				} else if (tag == 33)
				{
					unclearedAmt_ = input.readDouble();
				} else if (tag == 41)
				{
					rate_ = input.readDouble();
				} else if (tag == 48)
				{
					tranType_ = input.readEnum();
				} else if (tag == 58)
				{
					// A repeated field-7 entry is merged into the one already read instead of
					// replacing it: the earlier value becomes a builder, the new message is merged
					// on top, and the result is built without an initialization check.
					TradeRetCode.Builder subBuilder = null;
					if (ret_ != null)
					{
						subBuilder = ret_.toBuilder();
					}
					ret_ = input.readMessage(TradeRetCode.parser(), extensionRegistry);
					if (subBuilder != null)
					{
						subBuilder.mergeFrom(ret_);
						ret_ = subBuilder.buildPartial();
					}
				} else if (tag == 64)
				{
					// Read as unsigned on the wire but stored in a signed long, so values above
					// Long.MAX_VALUE appear negative in Java.
					msgid_ = input.readUInt64();
				} else if (!(parseUnknownField(input, unknownFields, extensionRegistry, tag)))
				{
					done = true;
				}
			}
		} catch (InvalidProtocolBufferException e)
		{
			throw e.setUnfinishedMessage(this);
		} catch (UninitializedMessageException e)
		{
			throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
		} catch (IOException e)
		{
			throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
		} finally
		{
			// Runs on success and failure alike, so the partial message attached to an exception
			// still has its unknown fields set.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	/**
	 * Returns the schema entry kept in the descriptor tables; hashCode mixes it into every hash.
	 */
	public static final Descriptors.Descriptor getDescriptor()
	{
		return AyersData.internal_static_cyvavan_ayers_gateway_NotificationCashIoRsp_descriptor;
	}

	/**
	 * Binds the reflective field accessors to this class and its Builder the first time it is
	 * called.
	 */
	@Override
	protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
	{
		return AyersData.internal_static_cyvavan_ayers_gateway_NotificationCashIoRsp_fieldAccessorTable
				.ensureFieldAccessorsInitialized(NotificationCashIoRsp.class, Builder.class);
	}

	/**
	 * Decodes the ByteString once and caches the String in the field, so later calls return it
	 * directly.
	 */
	public String getClientAccCode()
	{
		final Object ref = clientAccCode_;
		if (ref instanceof String)
		{
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		clientAccCode_ = s;
		return s;
	}

	/**
	 * The reverse of getClientAccCode: encodes the String to UTF-8 once and caches the bytes.
	 */
	public ByteString getClientAccCodeBytes()
	{
		final Object ref = clientAccCode_;
		if (ref instanceof String)
		{
			ByteString b = ByteString.copyFromUtf8((String) ref);
			clientAccCode_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	public int getCcyValue()
	{
		return ccy_;
	}

	/**
	 * Maps the stored number to a CurrencyType; a number with no constant, which parsing and
	 * setCcyValue both allow, yields UNRECOGNIZED while getCcyValue still returns the raw number.
	 */
	public CurrencyType getCcy()
	{
		@SuppressWarnings("deprecation")
		CurrencyType result = CurrencyType.valueOf(ccy_);
		return result == null ? CurrencyType.UNRECOGNIZED : result;
	}

	public double getAmount()
	{
		return amount_;
	}

	public double getUnclearedAmt()
	{
		return unclearedAmt_;
	}

	public double getRate()
	{
		return rate_;
	}

	public int getTranTypeValue()
	{
		return tranType_;
	}

	/**
	 * Same rule as getCcy: numbers with no TransactionType constant read back as UNRECOGNIZED.
	 */
	public TransactionType getTranType()
	{
		@SuppressWarnings("deprecation")
		TransactionType result = TransactionType.valueOf(tranType_);
		return result == null ? TransactionType.UNRECOGNIZED : result;
	}

	public boolean hasRet()
	{
		return ret_ != null;
	}

	public TradeRetCode getRet()
	{
		return ret_ == null ? TradeRetCode.getDefaultInstance() : ret_;
	}

	/**
	 * Returns the same object as getRet, since a built message holds no nested builder.
	 */
	public TradeRetCodeOrBuilder getRetOrBuilder()
	{
		return getRet();
	}

	public long getMsgid()
	{
		return msgid_;
	}

	/**
	 * No field here is required, so the first call caches 1 and every call returns true.
	 */
	@Override
	public final boolean isInitialized()
	{
		final byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1)
			return true;
		if (isInitialized == 0)
			return false;

		memoizedIsInitialized = 1;
		return true;
	}

	/**
	 * Writes fields in field-number order, skipping any still at its default, then appends the
	 * unknown fields. Doubles are tested by raw bits, so 0.0 is skipped but -0.0, whose sign bit
	 * is set, is written.
	 */
	@Override
	public void writeTo(CodedOutputStream output) throws IOException
	{
		if (!(GeneratedMessageV3.isStringEmpty(clientAccCode_)))
		{
			GeneratedMessageV3.writeString(output, 1, clientAccCode_);
		}
		// Enum fields are skipped when equal to the number of their default constant.
		if (ccy_ != CurrencyType.CurrencyNA.getNumber())
		{
			output.writeEnum(2, ccy_);
		}
		if (Double.doubleToRawLongBits(amount_) != 0)
		{
			output.writeDouble(3, amount_);
		}
		if (Double.doubleToRawLongBits(unclearedAmt_) != 0)
		{
			output.writeDouble(4, unclearedAmt_);
		}
		if (Double.doubleToRawLongBits(rate_) != 0)
		{
			output.writeDouble(5, rate_);
		}
		if (tranType_ != TransactionType.UNKNOWN_TRANSACTIONTYPE.getNumber())
		{
			output.writeEnum(6, tranType_);
		}
		if (ret_ != null)
		{
			output.writeMessage(7, getRet());
		}
		if (msgid_ != 0L)
		{
			output.writeUInt64(8, msgid_);
		}
		unknownFields.writeTo(output);
	}

	/**
	 * Must count exactly what writeTo writes, with the same skip tests; the total is cached in
	 * memoizedSize, where -1 means not yet computed, which holds because the message never changes
	 * after building.
	 */
	@Override
	public int getSerializedSize()
	{
		int size = memoizedSize;
		if (size != -1)
			return size;

		size = 0;
		if (!(GeneratedMessageV3.isStringEmpty(clientAccCode_)))
		{
			size += GeneratedMessageV3.computeStringSize(1, clientAccCode_);
		}
		if (ccy_ != CurrencyType.CurrencyNA.getNumber())
		{
			size += CodedOutputStream.computeEnumSize(2, ccy_);
		}
		if (Double.doubleToRawLongBits(amount_) != 0)
		{
			size += CodedOutputStream.computeDoubleSize(3, amount_);
		}
		if (Double.doubleToRawLongBits(unclearedAmt_) != 0)
		{
			size += CodedOutputStream.computeDoubleSize(4, unclearedAmt_);
		}
		if (Double.doubleToRawLongBits(rate_) != 0)
		{
			size += CodedOutputStream.computeDoubleSize(5, rate_);
		}
		if (tranType_ != TransactionType.UNKNOWN_TRANSACTIONTYPE.getNumber())
		{
			size += CodedOutputStream.computeEnumSize(6, tranType_);
		}
		if (ret_ != null)
		{
			size += CodedOutputStream.computeMessageSize(7, getRet());
		}
		if (msgid_ != 0L)
		{
			size += CodedOutputStream.computeUInt64Size(8, msgid_);
		}
		size += unknownFields.getSerializedSize();
		memoizedSize = size;
		return size;
	}

	/**
	 * Compares field by field, then unknown fields. Doubles go through doubleToLongBits, so two
	 * NaN values compare equal and 0.0 differs from -0.0. An object of another type goes to the
	 * base equals.
	 */
	@Override
	public boolean equals(final Object obj)
	{
		if (obj == this)
		{
			return true;
		}
		if (!(obj instanceof NotificationCashIoRsp))
		{
			return super.equals(obj);
		}
		NotificationCashIoRsp other = (NotificationCashIoRsp) obj;

		if (!(getClientAccCode().equals(other.getClientAccCode())))
			return false;
		if (ccy_ != other.ccy_)
			return false;
		if (Double.doubleToLongBits(getAmount()) != Double.doubleToLongBits(other.getAmount()))
			return false;
		if (Double.doubleToLongBits(getUnclearedAmt()) != Double.doubleToLongBits(other.getUnclearedAmt()))
			return false;
		if (Double.doubleToLongBits(getRate()) != Double.doubleToLongBits(other.getRate()))
			return false;
		if (tranType_ != other.tranType_)
			return false;
		// Presence must match before values are compared, so an absent ret differs from one set to
		// the default TradeRetCode.
		if (hasRet() != other.hasRet())
			return false;
		if (hasRet())
		{
			if (!(getRet().equals(other.getRet())))
				return false;
		}
		if (getMsgid() != other.getMsgid())
			return false;
		if (!(unknownFields.equals(other.unknownFields)))
			return false;
		return true;
	}

	/**
	 * Mixes the descriptor and each field number and value, multiplying by 37 and 53 at each step;
	 * ret counts only when present. The result is cached in memoizedHashCode, with 0 meaning not
	 * computed, so a hash that comes out 0 is recomputed on each call.
	 */
	@Override
	public int hashCode()
	{
		if (memoizedHashCode != 0)
		{
			return memoizedHashCode;
		}
		int hash = 779;
		hash = (37 * hash) + getDescriptor().hashCode();
		hash = (37 * hash) + CLIENT_ACC_CODE_FIELD_NUMBER;
		hash = (53 * hash) + getClientAccCode().hashCode();
		hash = (37 * hash) + CCY_FIELD_NUMBER;
		hash = (53 * hash) + ccy_;
		hash = (37 * hash) + AMOUNT_FIELD_NUMBER;
		hash = (53 * hash) + Internal.hashLong(Double.doubleToLongBits(getAmount()));
		hash = (37 * hash) + UNCLEARED_AMT_FIELD_NUMBER;
		hash = (53 * hash) + Internal.hashLong(Double.doubleToLongBits(getUnclearedAmt()));
		hash = (37 * hash) + RATE_FIELD_NUMBER;
		hash = (53 * hash) + Internal.hashLong(Double.doubleToLongBits(getRate()));
		hash = (37 * hash) + TRAN_TYPE_FIELD_NUMBER;
		hash = (53 * hash) + tranType_;
		if (hasRet())
		{
			hash = (37 * hash) + RET_FIELD_NUMBER;
			hash = (53 * hash) + getRet().hashCode();
		}
		hash = (37 * hash) + MSGID_FIELD_NUMBER;
		hash = (53 * hash) + Internal.hashLong(getMsgid());
		hash = (29 * hash) + unknownFields.hashCode();
		memoizedHashCode = hash;
		return hash;
	}

	/**
	 * All parseFrom overloads decode one complete message; the InputStream and CodedInputStream
	 * forms report read failures as IOException.
	 */
	public static NotificationCashIoRsp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException
	{
		return PARSER.parseFrom(data);
	}

	public static NotificationCashIoRsp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException
	{
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static NotificationCashIoRsp parseFrom(ByteString data) throws InvalidProtocolBufferException
	{
		return PARSER.parseFrom(data);
	}

	public static NotificationCashIoRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException
	{
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static NotificationCashIoRsp parseFrom(byte[] data) throws InvalidProtocolBufferException
	{
		return PARSER.parseFrom(data);
	}

	public static NotificationCashIoRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException
	{
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static NotificationCashIoRsp parseFrom(InputStream input) throws IOException
	{
		return GeneratedMessageV3.parseWithIOException(PARSER, input);
	}

	public static NotificationCashIoRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException
	{
		return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
	}

	/**
	 * Reads a varint length prefix first, then that many bytes, so several messages can share one
	 * stream.
	 */
	public static NotificationCashIoRsp parseDelimitedFrom(InputStream input) throws IOException
	{
		return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
	}

	public static NotificationCashIoRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException
	{
		return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
	}

	public static NotificationCashIoRsp parseFrom(CodedInputStream input) throws IOException
	{
		return GeneratedMessageV3.parseWithIOException(PARSER, input);
	}

	public static NotificationCashIoRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException
	{
		return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
	}

	@Override
	public Builder newBuilderForType()
	{
		return newBuilder();
	}

	public static Builder newBuilder()
	{
		return DEFAULT_INSTANCE.toBuilder();
	}

	public static Builder newBuilder(NotificationCashIoRsp prototype)
	{
		return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
	}

	/**
	 * The default instance yields a blank Builder without a merge; any other message is copied in
	 * through mergeFrom.
	 */
	@Override
	public Builder toBuilder()
	{
		return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
	}

	@Override
	protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent)
	{
		Builder builder = new Builder(parent);
		return builder;
	}

	public static NotificationCashIoRsp getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}

	public static Parser<NotificationCashIoRsp> parser()
	{
		return PARSER;
	}

	@Override
	public Parser<NotificationCashIoRsp> getParserForType()
	{
		return PARSER;
	}

	@Override
	public NotificationCashIoRsp getDefaultInstanceForType()
	{
		return DEFAULT_INSTANCE;
	}

	/**
	 * Mutable counterpart of the message: setters store values and call onChanged, and
	 * buildPartial copies the current values into a new message. The nested ret value lives in
	 * ret_ until getRetBuilder is called; from then on retBuilder_ owns it and ret_ stays null, so
	 * each ret method checks retBuilder_ first.
	 */
	public static final class Builder extends GeneratedMessageV3.Builder<Builder>
			implements NotificationCashIoRspOrBuilder
	{
		private double amount_;
		private int ccy_ = 0;
		private Object clientAccCode_ = "";
		private long msgid_;
		private double rate_;
		private SingleFieldBuilderV3<TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder> retBuilder_;
		private TradeRetCode ret_;
		private int tranType_ = 0;
		private double unclearedAmt_;

		private Builder()
		{
			maybeForceBuilderInitialization();
		}

		private Builder(GeneratedMessageV3.BuilderParent parent)
		{
			super(parent);
			maybeForceBuilderInitialization();
		}

		public static final Descriptors.Descriptor getDescriptor()
		{
			return AyersData.internal_static_cyvavan_ayers_gateway_NotificationCashIoRsp_descriptor;
		}

		@Override
		protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
		{
			return AyersData.internal_static_cyvavan_ayers_gateway_NotificationCashIoRsp_fieldAccessorTable
					.ensureFieldAccessorsInitialized(NotificationCashIoRsp.class, Builder.class);
		}

		private void maybeForceBuilderInitialization()
		{
			if (NotificationCashIoRsp.alwaysUseFieldBuilders)
			{
			}
		}

		/**
		 * Resets every field to the values the message constructor uses and drops any nested
		 * builder, so edits to a TradeRetCode.Builder obtained earlier no longer reach this
		 * builder.
		 */
		@Override
		public Builder clear()
		{
			super.clear();
			clientAccCode_ = "";
			ccy_ = 0;
			amount_ = 0.0D;
			unclearedAmt_ = 0.0D;
			rate_ = 0.0D;
			tranType_ = 0;
			if (retBuilder_ == null)
			{
				ret_ = null;
			} else
			{
				ret_ = null;
				retBuilder_ = null;
			}
			msgid_ = 0L;
			return this;
		}

		@Override
		public Descriptors.Descriptor getDescriptorForType()
		{
			return AyersData.internal_static_cyvavan_ayers_gateway_NotificationCashIoRsp_descriptor;
		}

		@Override
		public NotificationCashIoRsp getDefaultInstanceForType()
		{
			return NotificationCashIoRsp.getDefaultInstance();
		}

		/**
		 * Since the message's isInitialized always returns true, build gives the same result as
		 * buildPartial.
		 */
		@Override
		public NotificationCashIoRsp build()
		{
			NotificationCashIoRsp result = buildPartial();
			if (!(result.isInitialized()))
			{
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Copies fields as they stand; clientAccCode_ is shared as is, which works because both
		 * String and ByteString are immutable. When a nested builder exists, ret is built from it
		 * at this point.
		 */
		@Override
		public NotificationCashIoRsp buildPartial()
		{
			NotificationCashIoRsp result = new NotificationCashIoRsp(this);
			result.clientAccCode_ = clientAccCode_;
			result.ccy_ = ccy_;
			result.amount_ = amount_;
			result.unclearedAmt_ = unclearedAmt_;
			result.rate_ = rate_;
			result.tranType_ = tranType_;
			if (retBuilder_ == null)
			{
				result.ret_ = ret_;
			} else
			{
				result.ret_ = retBuilder_.build();
			}
			result.msgid_ = msgid_;
			onBuilt();
			return result;
		}

		@Override
		public Builder clone()
		{
			return super.clone();
		}

		@Override
		public Builder setField(Descriptors.FieldDescriptor field, Object value)
		{
			return super.setField(field, value);
		}

		@Override
		public Builder clearField(Descriptors.FieldDescriptor field)
		{
			return super.clearField(field);
		}

		@Override
		public Builder clearOneof(Descriptors.OneofDescriptor oneof)
		{
			return super.clearOneof(oneof);
		}

		@Override
		public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value)
		{
			return super.setRepeatedField(field, index, value);
		}

		@Override
		public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value)
		{
			return super.addRepeatedField(field, value);
		}

		@Override
		public Builder mergeFrom(Message other)
		{
			if (other instanceof NotificationCashIoRsp)
			{
				return mergeFrom((NotificationCashIoRsp) other);
			}
			super.mergeFrom(other);
			return this;
		}

		/**
		 * Copies only fields of other that differ from their defaults, so a zero or empty value in
		 * other never clears a value set here; a double equal to 0.0, including -0.0, counts as
		 * unset. ret is merged field by field rather than replaced, and unknown fields are
		 * appended.
		 */
		public Builder mergeFrom(NotificationCashIoRsp other)
		{
			// Merging the default instance would change nothing, so it returns early without
			// calling onChanged.
			if (other == NotificationCashIoRsp.getDefaultInstance())
				return this;
			if (!(other.getClientAccCode().isEmpty()))
			{
				clientAccCode_ = other.clientAccCode_;
				onChanged();
			}
			if (other.ccy_ != 0)
			{
				setCcyValue(other.getCcyValue());
			}
			if (other.getAmount() != 0.0D)
			{
				setAmount(other.getAmount());
			}
			if (other.getUnclearedAmt() != 0.0D)
			{
				setUnclearedAmt(other.getUnclearedAmt());
			}
			if (other.getRate() != 0.0D)
			{
				setRate(other.getRate());
			}
			if (other.tranType_ != 0)
			{
				setTranTypeValue(other.getTranTypeValue());
			}
			if (other.hasRet())
			{
				mergeRet(other.getRet());
			}
			if (other.getMsgid() != 0L)
			{
				setMsgid(other.getMsgid());
			}
			mergeUnknownFields(other.unknownFields);
			onChanged();
			return this;
		}

		@Override
		public final boolean isInitialized()
		{
			return true;
		}

		/**
		 * Parses a whole message from the stream and merges it in. On a parse error the part read
		 * so far is still merged in the finally block before the cause is rethrown, so this
		 * builder may hold partial data after an exception.
		 */
		@Override
		public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
		{
			NotificationCashIoRsp parsedMessage = null;
			try
			{
				parsedMessage = NotificationCashIoRsp.PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e)
			{
				parsedMessage = (NotificationCashIoRsp) e.getUnfinishedMessage();
				throw e.unwrapIOException();
			} finally
			{
				if (parsedMessage != null)
				{
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		public String getClientAccCode()
		{
			final Object ref = clientAccCode_;
			if (!(ref instanceof String))
			{
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				clientAccCode_ = s;
				return s;
			}
			return (String) ref;
		}

		public ByteString getClientAccCodeBytes()
		{
			final Object ref = clientAccCode_;
			if (ref instanceof String)
			{
				ByteString b = ByteString.copyFromUtf8((String) ref);
				clientAccCode_ = b;
				return b;
			}
			return (ByteString) ref;
		}

		/**
		 * Null is rejected; the value is stored as a String and converted to bytes only if
		 * getClientAccCodeBytes is called.
		 */
		public Builder setClientAccCode(String value)
		{
			Objects.requireNonNull(value);
			clientAccCode_ = value;
			onChanged();
			return this;
		}

		public Builder clearClientAccCode()
		{
			clientAccCode_ = NotificationCashIoRsp.getDefaultInstance().getClientAccCode();
			onChanged();
			return this;
		}

		/**
		 * Rejects null and bytes that are not valid UTF-8, matching the check the parser makes
		 * when reading field 1.
		 */
		public Builder setClientAccCodeBytes(ByteString value)
		{
			Objects.requireNonNull(value);
			checkByteStringIsUtf8(value);
			clientAccCode_ = value;
			onChanged();
			return this;
		}

		public int getCcyValue()
		{
			return ccy_;
		}

		/**
		 * Any int is accepted, including numbers with no CurrencyType constant; writeTo sends such
		 * numbers as they are.
		 */
		public Builder setCcyValue(int value)
		{
			ccy_ = value;
			onChanged();
			return this;
		}

		public CurrencyType getCcy()
		{
			@SuppressWarnings("deprecation")
			CurrencyType result = CurrencyType.valueOf(ccy_);
			return result == null ? CurrencyType.UNRECOGNIZED : result;
		}

		public Builder setCcy(CurrencyType value)
		{
			Objects.requireNonNull(value);
			ccy_ = value.getNumber();
			onChanged();
			return this;
		}

		public Builder clearCcy()
		{
			ccy_ = 0;
			onChanged();
			return this;
		}

		public double getAmount()
		{
			return amount_;
		}

		public Builder setAmount(double value)
		{

			amount_ = value;
			onChanged();
			return this;
		}

		public Builder clearAmount()
		{

			amount_ = 0.0D;
			onChanged();
			return this;
		}

		public double getUnclearedAmt()
		{
			return unclearedAmt_;
		}

		public Builder setUnclearedAmt(double value)
		{

			unclearedAmt_ = value;
			onChanged();
			return this;
		}

		public Builder clearUnclearedAmt()
		{

			unclearedAmt_ = 0.0D;
			onChanged();
			return this;
		}

		public double getRate()
		{
			return rate_;
		}

		public Builder setRate(double value)
		{

			rate_ = value;
			onChanged();
			return this;
		}

		public Builder clearRate()
		{

			rate_ = 0.0D;
			onChanged();
			return this;
		}

		public int getTranTypeValue()
		{
			return tranType_;
		}

		public Builder setTranTypeValue(int value)
		{
			tranType_ = value;
			onChanged();
			return this;
		}

		public TransactionType getTranType()
		{
			@SuppressWarnings("deprecation")
			TransactionType result = TransactionType.valueOf(tranType_);
			return result == null ? TransactionType.UNRECOGNIZED : result;
		}

		public Builder setTranType(TransactionType value)
		{
			Objects.requireNonNull(value);
			tranType_ = value.getNumber();
			onChanged();
			return this;
		}

		public Builder clearTranType()
		{
			tranType_ = 0;
			onChanged();
			return this;
		}

		/**
		 * True when either slot holds the nested value; after clearRet both are null.
		 */
		public boolean hasRet()
		{
			return (retBuilder_ != null) || (ret_ != null);
		}

		public TradeRetCode getRet()
		{
			if (retBuilder_ == null)
			{
				return ret_ == null ? TradeRetCode.getDefaultInstance() : ret_;
			} else
			{
				return retBuilder_.getMessage();
			}
		}

		/**
		 * With no nested builder, null is rejected here; otherwise the value goes to that builder,
		 * which replaces its content.
		 */
		public Builder setRet(TradeRetCode value)
		{
			if (retBuilder_ == null)
			{
				Objects.requireNonNull(value);
				ret_ = value;
				onChanged();
			} else
			{
				retBuilder_.setMessage(value);
			}
			return this;
		}

		/**
		 * builderForValue is built at once, so later changes to it are not seen here.
		 */
		public Builder setRet(TradeRetCode.Builder builderForValue)
		{
			if (retBuilder_ == null)
			{
				ret_ = builderForValue.build();
				onChanged();
			} else
			{
				retBuilder_.setMessage(builderForValue.build());
			}
			return this;
		}

		/**
		 * An existing value is combined with value through a TradeRetCode builder, with fields set
		 * in value taking precedence; with no existing value, value is stored as is.
		 */
		public Builder mergeRet(TradeRetCode value)
		{
			if (retBuilder_ == null)
			{
				if (ret_ != null)
				{
					ret_ = TradeRetCode.newBuilder(ret_).mergeFrom(value).buildPartial();
				} else
				{
					ret_ = value;
				}
				onChanged();
			} else
			{
				retBuilder_.mergeFrom(value);
			}
			return this;
		}

		/**
		 * Drops both the stored value and any nested builder, so hasRet becomes false.
		 */
		public Builder clearRet()
		{
			if (retBuilder_ == null)
			{
				ret_ = null;
				onChanged();
			} else
			{
				ret_ = null;
				retBuilder_ = null;
			}
			return this;
		}

		/**
		 * Switches ret to builder mode through getRetFieldBuilder; edits made to the returned
		 * builder show up in this builder's getRet and in the next buildPartial.
		 */
		public TradeRetCode.Builder getRetBuilder()
		{
			onChanged();
			return getRetFieldBuilder().getBuilder();
		}

		public TradeRetCodeOrBuilder getRetOrBuilder()
		{
			if (retBuilder_ != null)
			{
				return retBuilder_.getMessageOrBuilder();
			} else
			{
				return ret_ == null ? TradeRetCode.getDefaultInstance() : ret_;
			}
		}

		/**
		 * Created on first use from the current value, or the default TradeRetCode when unset,
		 * after which ret_ is nulled so retBuilder_ is the only holder of the value.
		 */
		private SingleFieldBuilderV3<TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder> getRetFieldBuilder()
		{
			if (retBuilder_ == null)
			{
				retBuilder_ = new SingleFieldBuilderV3<TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder>(
						getRet(), getParentForChildren(), isClean());
				ret_ = null;
			}
			return retBuilder_;
		}

		public long getMsgid()
		{
			return msgid_;
		}

		/**
		 * Any long is stored; writeTo encodes it as unsigned 64-bit, so a negative value takes ten
		 * bytes on the wire.
		 */
		public Builder setMsgid(long value)
		{

			msgid_ = value;
			onChanged();
			return this;
		}

		public Builder clearMsgid()
		{

			msgid_ = 0L;
			onChanged();
			return this;
		}

		@Override
		public final Builder setUnknownFields(final UnknownFieldSet unknownFields)
		{
			return super.setUnknownFields(unknownFields);
		}

		@Override
		public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields)
		{
			return super.mergeUnknownFields(unknownFields);
		}
	}
}
