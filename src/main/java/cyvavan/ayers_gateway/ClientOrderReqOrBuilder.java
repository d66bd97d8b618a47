/*
 * Read-only view shared by an order request message and its builder: session number, order status
 * and input channel (each enum also as a raw int), and string filters, each also readable as UTF-8
 * bytes.
 */
package cyvavan.ayers_gateway;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface ClientOrderReqOrBuilder extends MessageOrBuilder {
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
