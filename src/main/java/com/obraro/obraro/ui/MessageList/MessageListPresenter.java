/*
 * Wraps the message inbox's four server calls (delete, list, mark one read, mark all read) for the
 * attached view. Each method builds or receives a request object, runs it through execute(), and
 * hands the subscription to addDisposable. Success and errors are routed to the matching pair of
 * view callbacks, and the completion handler does nothing. Every error callback gets a fixed label
 * naming the operation, so the view can tell failures apart in its logs.
 */
package com.obraro.obraro.ui.MessageList;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkDeleteMessageApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkMessagesApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkReadMessageApi;
import com.obraro.obraro.baseclass.AbsPresenter;
import com.obraro.obraro.object.MessageInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public class MessageListPresenter extends AbsPresenter<MessageListContract.View> implements MessageListContract.Presenter {

        @Override
        public void getKZSdkDeleteMessageApi(Context context, ArrayList<String> messageIds) {
                // The ids list is passed to the request unchanged, and the server's response goes
                // back to the view as is.
                addDisposable(
                        new GetKZSdkDeleteMessageApi(context)
                                .setMessageIds(messageIds)
                                .execute()
                                .subscribe(
                                        response -> getView().getKZSdkDeleteMessageApiResponse(response),
                                        throwable -> getView().getKZSdkDeleteMessageApiThrowable("getDeleteMessage(s)", throwable),
                                        () -> {
                                        }
                                )
                );
        }

        /**
         * The caller builds and configures the request object, so the paging or filter state lives
         * in the view, and this method only runs it.
         */
        @Override
        public void getKZSdkMessagesApi(Context context, GetKZSdkMessagesApi apiInstance, boolean isReset) {
                addDisposable(
                        apiInstance
                                .execute()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        response -> getView().getKZSdkMessagesApiResponse(MessageInfo.asList(response), isReset),
                                        throwable -> getView().getKZSdkMessagesApiThrowable("getMessages", throwable),
                                        () -> {
                                        }
                                )
                );
        }

        @Override
        public void getKZSdkReadMessageApi(Context context, MessageInfo messageInfo) {
                addDisposable(
                        new GetKZSdkReadMessageApi(context)
                                .setParamId(messageInfo.getId())
                                .execute()
                                .subscribe(
                                        response -> getView().getKZSdkReadMessageApiResponse(response, messageInfo),
                                        throwable -> getView().getKZSdkReadMessageApiThrowable("getReadMessageOneMessage", throwable),
                                        () -> {
                                        }
                                )
                );
        }

        /**
         * This uses the same read-message request as the single-message call, but with the
         * read-all flag set instead of a message id.
         */
        @Override
        public void getKZSdkReadAllMessageApi(Context context) {
                addDisposable(
                        new GetKZSdkReadMessageApi(context)
                                .setReadAll(true)
                                .execute()
                                .subscribe(
                                        response -> getView().getKZSdkReadAllMessageApiResponse(response),
                                        throwable -> getView().getKZSdkReadAllMessageApiThrowable("getReadMessageReadAll", throwable),
                                        () -> {
                                        }
                                )
                );
        }
}
