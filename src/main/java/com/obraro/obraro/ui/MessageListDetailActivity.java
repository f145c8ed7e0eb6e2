/*
 * Shows the title and content of one message that arrives as a JSON string in the
 * EXTRA_MESSAGE_INFO intent extra, parsed with Gson into a MessageInfo.
 */
package com.obraro.obraro.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.MessageInfo;

public class MessageListDetailActivity extends AbsActivity {

    private ViewBinding binding;
    private MessageInfo messageInfo;
    public static final String EXTRA_MESSAGE_INFO = "EXTRA_MESSAGE_INFO";

    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_message_list_detail);
        binding = new ViewBinding(this);
        // Parsed once during view setup; onResume only copies the stored object into the text
        // views.
        messageInfo = getMessageInfo();
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.message_list_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stays null when there are no extras or the JSON extra is null or empty, leaving both
        // views untouched.
        if (messageInfo != null) {
            binding.messageListDetailTitle.setText(messageInfo.getTitle());
            binding.messageListDetailContent.setText(messageInfo.getContent());
        }
    }

    private MessageInfo getMessageInfo() {
        if (getIntent().getExtras() == null)
            return null;

        String json = getIntent().getExtras().getString(EXTRA_MESSAGE_INFO);
        return !TextUtils.isEmpty(json) ? new Gson().fromJson(json, MessageInfo.class) : null;
    }

    private class ViewBinding extends AbsViewBindings<MessageListDetailActivity> {

        /**
         * Looked up in field initializers when the binding is constructed, so the binding must be
         * created after setContentView.
         */
        private TextView
                messageListDetailTitle = findViewById(R.id.messageListDetailTitle),
                messageListDetailContent = findViewById(R.id.messageListDetailContent);

        ViewBinding(MessageListDetailActivity activity) {
            super(activity);
        }
    }
}
