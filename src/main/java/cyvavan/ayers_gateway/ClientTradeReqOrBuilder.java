/*
 * Read-only view shared by a trade request message and its builder, with the same getters as the
 * order request view: session number, status and channel enums with raw ints, and strings with
 * byte forms.
 */
package cyvavan.ayers_gateway;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface ClientTradeReqOrBuilder extends MessageOrBuilder {
   long getSessionNo();

   int getOrderStatusValue();

   OrderStatus getOrderStatus();

   int getInputChannelValue();

   InputChannel getInputChannel();

   String getFromTradeDate();

   ByteString getFromTradeDateBytes();

   String getToTradeDate();

   ByteString getToTradeDateBytes();

   String getClientAccCode();

   ByteString getClientAccCodeBytes();

   String getOrderInfoOnly();

   ByteString getOrderInfoOnlyBytes();

   String getLastTimestamp();

   ByteString getLastTimestampBytes();
}
