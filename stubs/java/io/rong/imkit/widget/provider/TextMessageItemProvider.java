/* Stand-in for RongCloud IMKit (io.rong.imkit): shows a text message as a TextView. */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class)
public class TextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        TextView textView = new TextView(context);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    /**
     * Sets plain text only; IMKit's provider also picks a bubble by direction and links URLs.
     */
    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage data) {
        ((TextView) v).setText(content.getContent());
    }
}
