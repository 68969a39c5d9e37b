/*
 * Changes how text chat messages look in the RongCloud chat list: it runs the stock text binding,
 * then recolors the text depending on whether the message was sent or received.
 */
package com.pelvivel.shengka.video.module.im;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class)
public class SKTextMessageItemProvider extends TextMessageItemProvider {

    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage data) {
        super.bindView(v, position, content, data);
        // The color is set after super.bindView so that it overrides the stock color. Sent
        // messages get white text and received ones get dark gray #434343.
        if(v instanceof TextView){
            if(data.getMessageDirection() == Message.MessageDirection.SEND){
                ((TextView)v).setTextColor(Color.WHITE);
            } else {
                ((TextView)v).setTextColor(Color.parseColor("#434343"));
            }

        }
    }
}
