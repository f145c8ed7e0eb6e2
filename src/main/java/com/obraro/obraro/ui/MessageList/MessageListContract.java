/*
 * Declares the message list screen's contract: Presenter starts four message operations (delete by
 * ids, fetch, mark one read, mark all read), and View gets each outcome through a matching
 * Response or Throwable callback. The isFirstTime flag and MessageInfo given to requests also
 * appear in the matching responses.
 */
package com.obraro.obraro.ui.MessageList;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkMessagesApi;
import com.obraro.obraro.baseclass.AbsView;
import com.obraro.obraro.object.MessageInfo;

import java.util.ArrayList;

public class MessageListContract {

    /**
     * Package-private, so only this package can use it; each operation has a success and a failure
     * callback, and failures carry a method string.
     */
    interface View extends AbsView {

        void getKZSdkDeleteMessageApiResponse(boolean isSuccess);

        void getKZSdkDeleteMessageApiThrowable(String method, Throwable throwable);

        void getKZSdkMessagesApiResponse(ArrayList<MessageInfo> messageInfos, boolean isFirstTime);

        void getKZSdkMessagesApiThrowable(String method, Throwable throwable);

        void getKZSdkReadMessageApiResponse(boolean isSuccess, MessageInfo messageInfo);

        void getKZSdkReadMessageApiThrowable(String method, Throwable throwable);

        void getKZSdkReadAllMessageApiResponse(boolean isSuccess);

        void getKZSdkReadAllMessageApiThrowable(String method, Throwable throwable);
    }

    interface Presenter {
        void getKZSdkDeleteMessageApi(Context context, ArrayList<String> messageIds);

        /**
         * isFirstTime has a counterpart on getKZSdkMessagesApiResponse.
         */
        void getKZSdkMessagesApi(Context context, GetKZSdkMessagesApi messagesApi, boolean isFirstTime);

        void getKZSdkReadMessageApi(Context context, MessageInfo messageInfo);

        void getKZSdkReadAllMessageApi(Context context);
    }
}
