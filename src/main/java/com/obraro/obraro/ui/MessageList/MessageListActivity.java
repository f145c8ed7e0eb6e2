/*
 * Shows a paged list of messages from the presenter, with mark-read, mark-all-read and an edit
 * mode that deletes checked messages after confirmation. Each request calls onLoading and then
 * goes through the presenter, which answers on the matching ...Response or ...Throwable callback,
 * and that callback calls onFinishLoading. A page response merges into messageList, sorts it by
 * descending numeric id and hands a copy to the adapter with a trailing null footer. The
 * checkBoxState map, keyed by message id, is shared by item bindings, the select-all box and the
 * delete button. Scrolling near the end of the list asks for the next page.
 */
package com.obraro.obraro.ui.MessageList;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.kopirealm.peasyrecyclerview.PeasyContentViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyFooterViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.R;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkMessagesApi;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.MessageInfo;
import com.obraro.obraro.ui.MessageListDetailActivity;
import com.obraro.obraro.ui.custom.MessageDisplayDialog;
import com.obraro.obraro.ui.custom.MessageListPopupWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Acts as the view side of the message-list contract and as the listener for the overflow popup,
 * whose EDIT and READ_ALL buttons return through onPopupWindowClick.
 */
public class MessageListActivity extends AbsActivity<MessageListPresenter> implements MessageListPopupWindow.OnMessageListPopupWindowListener, MessageListContract.View {
    private ViewBindings binding;

    /**
     * Rows the activity works on; it is replaced by the first page's list and again after a
     * delete, and the adapter only ever receives copies of it.
     */
    private ArrayList<MessageInfo> messageList = new ArrayList<>();
    /**
     * Maps each message id to its checked state; ids are added as false when pages arrive and
     * removed when their messages are deleted.
     */
    private HashMap<String, Boolean> checkBoxState = new HashMap<>();
    private Calendar startDateCalendar = Calendar.getInstance();
    private Calendar endDateCalendar = Calendar.getInstance();
    /**
     * Offset of the latest page request: 0 on the first load, then 20 more for each further page.
     */
    private int pagingCount = 0;
    /**
     * Page size, also used to detect the last page when a response holds fewer rows than this.
     */
    private final int pagingRequest = 20;
    /**
     * Message List view
     */
    private MessageListAdapter messageListAdapter;
    private boolean isEditMode = false;
    /**
     * Height of the message view saved before it is shrunk for edit mode; 0 means nothing has been
     * saved yet.
     */
    private int original_height = 0;

    /**
     * The order of steps matters here: the bindings must exist before the adapter is given their
     * RecyclerView, and the adapter must exist before the toolbar listeners and the first request
     * use it.
     */
    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_message);
        binding = new ViewBindings(this);

        messageListAdapter = new MessageListAdapter(this, binding.messageRecyclerView, messageList);
        initStartEndDate();
        setupBottomToolBar();
        requestGetMessageListRx(true);
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.message_list_title2).toUpperCase();
    }

    @Override
    public MessageListPresenter createPresenter() {
        return new MessageListPresenter();
    }

    /**
     * Sets the query window from 1 January 2010 at 00:00:00 up to 23:59:59 of the current day.
     */
    private void initStartEndDate() {
        startDateCalendar.set(Calendar.YEAR, 2010);
        startDateCalendar.set(Calendar.MONTH, Calendar.JANUARY);
        startDateCalendar.set(Calendar.DAY_OF_MONTH, 1);
        startDateCalendar.set(startDateCalendar.get(Calendar.YEAR), startDateCalendar.get(Calendar.MONTH), startDateCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        endDateCalendar.set(endDateCalendar.get(Calendar.YEAR), endDateCalendar.get(Calendar.MONTH), endDateCalendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
    }

    private void setupBottomToolBar() {
        binding.messageListDeleteAllCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Unchecking the select-all box only clears every row when all rows were checked. When
            // validateCheckBoxes unchecks it because one row was unticked, the other rows keep
            // their state.
            if (!isChecked && !isAllChecked()) return;
            updateCheckBoxState(isChecked);
            messageListAdapter.notifyDataSetChanged();
        });
        binding.messageListDeleteButton.setOnClickListener(view1 -> {
            // Shows a toast and skips the dialog when no row is checked. Confirming deletes the
            // checked rows; cancelling leaves edit mode.
            if (getCheckedMessageIds().isEmpty()) {
                setToast(getString(R.string.message_activity_checkbox_empty_message), false);
                return;
            }
            setCancelableAlertDialog(getString(R.string.util_hint), getString(R.string.message_activity_delete_message_confirmation), getString(R.string.util_confirm), (dialog, which) -> requestDeleteMessageRx(), getString(R.string.util_cancel), (dialog, which) -> onDeleteOptionClick());
        });
        binding.messageListCancelButton.setOnClickListener(view12 -> {
            if (messageListAdapter != null) {
                onDeleteOptionClick();
                changeToEditMode(false);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // In edit mode, Back leaves edit mode instead of closing the screen.
        if (isEditMode) onDeleteOptionClick();
        else super.onBackPressed();
    }

    private void requestDeleteMessageRx() {
        // Ignores the tap while another request is still loading, so a second delete cannot start
        // before the first has answered.
        if (isLoading()) return;
        else onLoading();
        getmPresenter().getKZSdkDeleteMessageApi(this, getCheckedMessageIds());
    }

    /**
     * Collects the ids whose value is true; the order follows HashMap iteration, not the list
     * order.
     */
    public ArrayList<String> getCheckedMessageIds() {
        ArrayList<String> idList = new ArrayList();
        for (Map.Entry<String, Boolean> entry : checkBoxState.entrySet()) {
            if (entry.getValue()) {
                idList.add(entry.getKey());
            }
        }
        return idList;
    }

    private void validateCheckBoxes() {
        binding.messageListDeleteAllCheckbox.setChecked(isAllChecked());
    }

    /**
     * Returns true for an empty map, so with no messages the select-all box is set to checked when
     * validated.
     */
    private boolean isAllChecked() {
        boolean isAllChecked = true;
        for (Map.Entry<String, Boolean> entry : checkBoxState.entrySet()) {
            Timber.d(checkBoxState.toString());
            if (!entry.getValue()) {
                isAllChecked = false;
                break;
            }
        }
        return isAllChecked;
    }

    /**
     * Keeps only the messages whose id is not checked, then drops those ids from the map. The
     * footer flags are passed as false, so neither the spinner nor the no-more state shows after a
     * delete.
     */
    public void removeMessageListFromArrayList() {
        ArrayList<MessageInfo> messageListTemp = new ArrayList();
        for (MessageInfo messageInfo : messageList) {
            boolean contains = false;
            for (String str : getCheckedMessageIds()) {
                if (messageInfo.getId().equals(str)) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                messageListTemp.add(messageInfo);
            }
        }
        // This removal must come after the filtering loop, because once the keys are gone
        // getCheckedMessageIds no longer reports the deleted ids.
        checkBoxState.keySet().removeAll(getCheckedMessageIds());
        messageList = messageListTemp;
        messageListAdapter.setContentList(messageList, false, false);
    }

    /**
     * Dynamically control view.
     */
    public void onDeleteOptionClick() {
        // Toggles edit mode. On entry, the message view is shrunk if it would leave no room for
        // the editor bar; on exit, the saved height is restored.
        if (messageListAdapter != null) {
            LinearLayout.LayoutParams msgViewLayoutParams = (LinearLayout.LayoutParams) binding.messageView.getLayoutParams();
            if (isEditMode) {
                if (original_height > 0) {
                    msgViewLayoutParams.height = original_height;
                }
                changeToEditMode(false);
            } else {
                // The adapter only receives a footer for a non-empty list, so an empty adapter
                // means there are no messages and edit mode is not entered.
                if (messageListAdapter.getContents().isEmpty()) {
                    return;
                }
                int actbarHeight = getSupportActionBar().getHeight();
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int stdScreenHeight = metrics.heightPixels;
                int msgScreenHeight = stdScreenHeight - actbarHeight;
                // Example: a 1920 px screen with a 168 px action bar leaves 1752 px. A 1700 px
                // view plus a 150 px editor gives 1752 - 1700 - 150 = -98, so the view is set to
                // 1752 - 150 - 2 * margin.
                if (msgScreenHeight - binding.messageView.getHeight() - binding.messageListEditorContainer.getHeight() <= 0) {
                    // Saves the height only on the first shrink, so repeated entries keep the real
                    // unshrunk height.
                    if (original_height == 0) {
                        original_height = binding.messageView.getHeight();
                    }
                    msgViewLayoutParams.height = msgScreenHeight - binding.messageListEditorContainer.getHeight() - msgViewLayoutParams.getMarginStart() * 2;
                }
                changeToEditMode(true);
            }
            // Applies the changed layout params in both branches; without this call the height
            // change would not take effect.
            binding.messageView.setLayoutParams(msgViewLayoutParams);
        }
    }

    /**
     * Also unticks the select-all box. The box's listener then sees all rows unchecked and returns
     * early.
     */
    private void resetAllCheckBoxState() {
        updateCheckBoxState(false);
        binding.messageListDeleteAllCheckbox.setChecked(false);
    }

    /**
     * Use when data has update, to update checkbox if has new data.
     */
    private void updateCheckBoxState() {
        for (MessageInfo msg : messageList) {
            if (!checkBoxState.containsKey(msg.getId())) {
                checkBoxState.put(msg.getId(), false);
            }
        }
    }

    /**
     * Only overwrites the values of existing keys, so the key set is unchanged.
     */
    private void updateCheckBoxState(boolean state) {
        for (Map.Entry<String, Boolean> entry : checkBoxState.entrySet()) {
            checkBoxState.put(entry.getKey(), state);
        }
    }

    /**
     * Only the first load shows the loading indicator; later pages show the footer spinner
     * instead.
     */
    private void requestGetMessageListRx(boolean isFirstTime) {
        Timber.d("REQUEST GET MESSAGE : %s", isFirstTime);
        if (isFirstTime) onLoading();
        pagingCount = isFirstTime ? 0 : pagingCount + pagingRequest;
        GetKZSdkMessagesApi messageApi = new GetKZSdkMessagesApi(this);
        // The first call asks for 20 rows at offset 0, and the next one asks for 20 rows at offset
        // 20, because the count uses the page size while pagingCount is 0 and pagingCount
        // afterwards.
        messageApi.setParamPageCount(pagingCount != 0 ? pagingCount : pagingRequest);
        messageApi.setParamOffSet(pagingCount);
        messageApi.setParamStartDateCalendar(startDateCalendar);
        messageApi.setParamEndDateCalendar(endDateCalendar);
        getmPresenter().getKZSdkMessagesApi(this, messageApi, isFirstTime);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_internal_message_activity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Always returns true after the super call; the delete item opens the popup, whose choice
        // comes back through onPopupWindowClick.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.internalMessageDelete) {
            MessageListPopupWindow.show(MessageListActivity.this, this);
        }
        return true;
    }

    private void readMessageRx(MessageInfo messageInfo) {
        onLoading();
        getmPresenter().getKZSdkReadMessageApi(this, messageInfo);
    }

    /**
     * Sends the read-all request only when at least one message is unread, so an all-read list
     * triggers neither a request nor the loading indicator.
     */
    private void readAllMessageRx() {
        boolean allRead = true;
        for (MessageInfo message : messageList) {
            if (!message.isRead()) {
                allRead = false;
                break;
            }
        }
        if (!allRead) {
            onLoading();
            getmPresenter().getKZSdkReadAllMessageApi(this);
        }
    }

    /**
     * For popup.
     */
    @Override
    public void onPopupWindowClick(MessageListPopupWindow.MessageListButton messageListButton) {
        switch (messageListButton) {
            case EDIT:
                onDeleteOptionClick();
                break;
            case READ_ALL:
                readAllMessageRx();
                break;
        }
    }

    private void changeToEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        // INVISIBLE keeps the editor bar's space in the layout when it is hidden. Leaving edit
        // mode also clears every check, and the notify call shows or hides the checkboxes on the
        // rows.
        binding.messageListEditorContainer.setVisibility(this.isEditMode ? View.VISIBLE : View.INVISIBLE);
        if (!this.isEditMode) {
            resetAllCheckBoxState();
        }
        messageListAdapter.notifyDataSetChanged();
    }

    private void intentToMessageListDetail(MessageInfo messageInfo) {
        Intent intent = new Intent(this, MessageListDetailActivity.class);
        Bundle bundle = new Bundle();
        // Stores the message as a Gson JSON string under EXTRA_MESSAGE_INFO, so the receiver has
        // to parse that string back into an object.
        bundle.putSerializable("EXTRA_MESSAGE_INFO", new Gson().toJson(messageInfo));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void displayMessageDetail(MessageInfo messageInfo) {
        // Shows the message content in the dialog returned by MessageDisplayDialog.getInstance.
        MessageDisplayDialog messageDisplayDialog = MessageDisplayDialog.getInstance();
        messageDisplayDialog.setDialogMessage(messageInfo.getContent());
        messageDisplayDialog.show(getSupportFragmentManager());
    }

    /**
     * Callback
     */

    @Override
    public void getKZSdkDeleteMessageApiResponse(boolean isSuccess) {
        removeMessageListFromArrayList();
        messageListAdapter.notifyDataSetChanged();
        onDeleteOptionClick();
        setToast(getString(R.string.message_activity_delete_message_success), false);
        onFinishLoading();
    }

    @Override
    public void getKZSdkDeleteMessageApiThrowable(String method, Throwable throwable) {
        Timber.d(method + "::" + throwable.getMessage());
        // A failed delete also leaves edit mode, which clears the user's selection.
        onDeleteOptionClick();
        onFinishLoading();
    }

    @Override
    public void getKZSdkMessagesApiResponse(ArrayList<MessageInfo> messageInfos, boolean isFirstTime) {
        // For example, a page of 13 rows sets noMore, so later scrolling will not request another
        // page.
        boolean noMore = messageInfos.isEmpty() || messageInfos.size() < pagingRequest;
        if (isFirstTime) {
            Timber.d("FIRST TIME CALL");
            // The first page replaces the list outright, and whether the empty-message container
            // or the list is shown depends only on this page.
            messageList = messageInfos;
            if (messageList.isEmpty()) {
                binding.messageListEmptyMessageContainer.setVisibility(View.VISIBLE);
                binding.messageView.setVisibility(View.GONE);
            } else {
                binding.messageListEmptyMessageContainer.setVisibility(View.GONE);
                binding.messageView.setVisibility(View.VISIBLE);
            }
        } else {
            Timber.d("FILTER MORE LIST");
            for (MessageInfo messageInfo : messageInfos) {
                boolean found = false;
                for (MessageInfo msg : messageList) {
                    // A fetched row counts as a duplicate when its content, creation time and
                    // title each contain the matching field of an existing row; only the rows not
                    // found are appended.
                    if (messageInfo.getContent().contains(msg.getContent())
                            && messageInfo.getCreated().contains(msg.getCreated())
                            && messageInfo.getTitle().contains(msg.getTitle())) {
                        found = true;
                    }
                }
                if (!found) messageList.add(messageInfo);
            }
        }
        supportInvalidateOptionsMenu();
        // Register new ids before sorting and binding, so that edit-mode binding finds a map entry
        // for every row.
        updateCheckBoxState();
        // Sorts messageList in place, which on the first load is the list the callback passed in.
        Collections.sort(messageList, new MessageListComparator());
        // Re-entering edit mode only sets the flag and refreshes the rows; it does not clear the
        // checks, because reset happens only when edit mode is switched off.
        if (isEditMode) changeToEditMode(true);
        // Passing showLoadMore as false hides the footer spinner and lets scrolling trigger the
        // next page again.
        messageListAdapter.setContentList(messageList, false, noMore);
        onFinishLoading();
    }

    @Override
    public void getKZSdkMessagesApiThrowable(String method, Throwable throwable) {
        Timber.d(method + "::" + throwable.getMessage());
        // If a page load failed, moves the offset back by one page, never below 0, so the next
        // scroll asks for the same page again, and hides the spinner.
        if (messageListAdapter.showLoadMore) {
            pagingCount = Math.max(0, pagingCount - pagingRequest);
            messageListAdapter.showLoadMore = false;
            messageListAdapter.notifyDataSetChanged();
        }
        onFinishLoading();
    }

    @Override
    public void getKZSdkReadMessageApiResponse(boolean isSuccess, MessageInfo messageInfo) {
        // On success, marks the message read locally and opens its content dialog; on failure, the
        // message stays unread and nothing is shown.
        if (isSuccess) {
            messageInfo.setIsRead(true);
            displayMessageDetail(messageInfo);
            messageListAdapter.notifyDataSetChanged();
        }
        onFinishLoading();
    }

    @Override
    public void getKZSdkReadMessageApiThrowable(String method, Throwable throwable) {
        Timber.d(method + "::" + throwable.getMessage());
        onFinishLoading();
    }

    @Override
    public void getKZSdkReadAllMessageApiResponse(boolean isSuccess) {
        if (isSuccess) {
            for (MessageInfo message : messageList) {
                if (!message.isRead()) message.setIsRead(true);
            }
            messageListAdapter.notifyDataSetChanged();
        }
        onFinishLoading();
    }

    @Override
    public void getKZSdkReadAllMessageApiThrowable(String method, Throwable throwable) {
        Timber.d(method + "::" + throwable.getMessage());
        onFinishLoading();
    }

    /**
     * RecyclerView Adapter and ViewHolder
     */
    private class MessageListAdapter extends PeasyRecyclerView.VerticalList<MessageInfo> {
        /**
         * True while a next-page request is running; onViewScrolled checks it so that only one
         * page request runs at a time.
         */
        private boolean showLoadMore = false;
        /**
         * True once a short page has arrived; loadData then stops asking for more pages.
         */
        private boolean showNoMore = false;

        private MessageListAdapter(Context context, RecyclerView recyclerView, ArrayList<MessageInfo> contents) {
            super(context, recyclerView, contents);
        }

        private void setContentList(ArrayList<MessageInfo> contentList, boolean showLoadMore, boolean showNoMore) {
            // Copies the list, so adding the footer never puts a null into the activity's
            // messageList. The null marks the footer row, and an empty list gets no footer at all.
            ArrayList<MessageInfo> tempContentList = new ArrayList<>(contentList);
            if (!tempContentList.isEmpty()) tempContentList.add(null);
            super.setContent(tempContentList);
            this.showLoadMore = showLoadMore;
            this.showNoMore = showNoMore;
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
            if (viewType == ItemViewHolder.VIEWTYPE_CONTENT) {
                return new ItemViewHolder(layoutInflater.inflate(R.layout.viewholder_message_list_item, viewGroup, false));
            } else {
                return new ProgressViewHolder(layoutInflater.inflate(R.layout.viewholder_load_more_footer, viewGroup, false));
            }
        }

        @Override
        protected int getItemViewType(int position, MessageInfo messageInfo) {
            // Maps the null footer entry to the footer view type and every real message to the
            // content view type.
            return messageInfo != null ? ItemViewHolder.VIEWTYPE_CONTENT : ProgressViewHolder.VIEWTYPE_FOOTER;
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder peasyViewHolder, int position, MessageInfo
                messageInfo) {
            if (peasyViewHolder.isInstance(ItemViewHolder.class) && messageInfo != null) {
                ItemViewHolder holder = (ItemViewHolder) peasyViewHolder;
                holder.messageListName.setText(messageInfo.getTitle());
                holder.messageListDateTimeView.setText(messageInfo.getCreated());
                if (messageInfo.isRead()) {
                    holder.messageListName.setTextColor(getResources().getColor(R.color.viewmore_title));
                    holder.messageIcon.setImageResource(R.drawable.message_read);
                } else {
                    holder.messageListName.setTextColor(getResources().getColor(R.color.message_read_text));
                    holder.messageIcon.setImageResource(R.drawable.message_unread);
                }
                holder.messageCheckboxContainer.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
                // The listener is removed before setChecked, so rebinding a recycled holder does
                // not write the previous row's state into the map.
                holder.messageCheckbox.setOnCheckedChangeListener(null);
                // Unboxes the map value, so in edit mode the id must already be a key; outside
                // edit mode the box is simply unchecked.
                holder.messageCheckbox.setChecked(isEditMode ? checkBoxState.get(messageInfo.getId()) : false);
                holder.messageCheckbox.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
                holder.messageCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // Only updates ids still in the map, then syncs the select-all box with
                    // whether all rows are checked.
                    if (checkBoxState.containsKey(messageInfo.getId())) checkBoxState.put(messageInfo.getId(), isChecked);
                    validateCheckBoxes();
                });
            }

            if (peasyViewHolder.isInstance(ProgressViewHolder.class)) {
                ProgressViewHolder holder = (ProgressViewHolder) peasyViewHolder;
                Timber.d("LOAD PROGRESS :%s", showLoadMore);
                Timber.d("SHOW NO MORE : %s", showNoMore);
                // Only the spinner's visibility depends on showLoadMore; the no-more text set in
                // the holder is left untouched here.
                holder.pbLoadMore.setVisibility(showLoadMore ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onItemClick(View itemView, int position, int relativePosition, MessageInfo content, PeasyViewHolder peasyViewHolder) {
            // In edit mode a tap toggles the row's checkbox, and the checkbox listener then
            // updates the map. Otherwise an unread message that is not a dummy is first marked
            // read on the server, and any other message opens straight away.
            if (isEditMode && peasyViewHolder instanceof ItemViewHolder) {
                ItemViewHolder holder = (ItemViewHolder) peasyViewHolder;
                holder.messageCheckbox.setChecked(!holder.messageCheckbox.isChecked());
            } else {
                if (!content.isRead() && !content.isDummy()) {
                    readMessageRx(content);
                } else {
                    displayMessageDetail(content);
                }
            }
        }

        @Override
        public void onViewScrolled(RecyclerView recyclerView, int dx, int dy) {
            Timber.d("ON SCROLL");
            // Loads more when the item count is no more than the last visible position plus 5. For
            // example, 20 messages plus the footer make 21 items, so this fires once position 16
            // is visible.
            if (getItemCount() <= getLastVisibleItemPosition() + 5 && !showLoadMore) {
                loadData();
            }
        }

        private void loadData() {
            Timber.d("LOAD DATA %s", showNoMore);
            if (!showNoMore) {
                // The guard in onViewScrolled makes this flip always set the flag to true here.
                showLoadMore = !showLoadMore;
                // Posts the refresh instead of calling it directly, because RecyclerView rejects
                // adapter notifications while it is scrolling or computing a layout.
                getRecyclerView().post(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
                requestGetMessageListRx(false);
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            // Clears the existing item decorations before adding the divider below.
            resetItemDecorations();
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    Drawable divider = getResources().getDrawable(R.drawable.message_list_bg_divider);
                    if (divider != null) {
                        int left = parent.getPaddingLeft();
                        int right = parent.getWidth() - parent.getPaddingRight();

                        int childCount = parent.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View child = parent.getChildAt(i);
                            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                            // Each divider starts at the child's bottom edge plus its bottom
                            // margin, is as tall as the drawable's intrinsic height and spans the
                            // padded width of the list.
                            int top = child.getBottom() + params.bottomMargin;
                            int bottom = top + divider.getIntrinsicHeight();
                            divider.setBounds(left, top, right, bottom);
                            divider.draw(c);
                        }
                    }

                }
            });
        }

        /**
         * Footer row holding the load-more spinner and the no-more-records text.
         */
        private class ProgressViewHolder extends PeasyFooterViewHolder {
            private ProgressBar pbLoadMore;
            private TextView tvLoadMore;

            private ProgressViewHolder(View itemView) {
                super(itemView);
                pbLoadMore = itemView.findViewById(R.id.pbLoadMore);
                tvLoadMore = itemView.findViewById(R.id.tvLoadMore);
                tvLoadMore.setText(R.string.util_no_more_record);
            }
        }

        /**
         * Caches the views of one message row for binding; the checkbox and its container are
         * shown only in edit mode.
         */
        private class ItemViewHolder extends PeasyContentViewHolder {
            private TextView messageListName;
            private TextView messageListDateTimeView;
            private CheckBox messageCheckbox;
            private LinearLayout messageCheckboxContainer;
            private LinearLayout messageListContainer;
            private ImageView messageIcon;

            ItemViewHolder(View itemView) {
                super(itemView);
                messageListName = itemView.findViewById(R.id.messageListName);
                messageListDateTimeView = itemView.findViewById(R.id.messageListDateTimeView);
                messageCheckbox = itemView.findViewById(R.id.messageCheckbox);
                messageCheckboxContainer = itemView.findViewById(R.id.messageCheckboxContainer);
                messageListContainer = itemView.findViewById(R.id.messageListContainer);
                messageIcon = itemView.findViewById(R.id.messageIcon);
            }
        }
    }

    /**
     * For sorting
     */
    private class MessageListComparator implements Comparator<MessageInfo> {

        /**
         * Parses ids with Integer.parseInt, so ids must be numeric strings within int range or a
         * NumberFormatException is thrown. For example, ids 7 and 12 sort as 12 first, then 7.
         */
        @Override
        public int compare(MessageInfo o1, MessageInfo o2) {
            // put in reverse order // in NUMERIC order //
            return Integer.compare(Integer.parseInt(o2.getId()), Integer.parseInt(o1.getId()));
        }
    }

    /**
     * Looks up the activity's views once; findViewByID builds this right after setContentView, so
     * the lookups find the inflated layout.
     */
    private class ViewBindings extends AbsViewBindings<MessageListActivity> {

        private final RecyclerView messageRecyclerView;
        private LinearLayout messageListEditorContainer;
        private CheckBox messageListDeleteAllCheckbox;
        private LinearLayout messageListEmptyMessageContainer;
        private LinearLayout messageListDeleteButton;
        private LinearLayout messageListCancelButton;
        private LinearLayout messageView;

        ViewBindings(MessageListActivity mainActivity) {
            super(mainActivity);
            messageRecyclerView = findViewById(R.id.messageRecyclerView);
            messageListEditorContainer = findViewById(R.id.messageListEditorContainer);
            messageListDeleteAllCheckbox = findViewById(R.id.messageListDeleteAllCheckbox);
            messageListEmptyMessageContainer = findViewById(R.id.messageListEmptyMessageContainer);
            messageListDeleteButton = findViewById(R.id.messageListDeleteButton);
            messageListCancelButton = findViewById(R.id.messageListCancelButton);
            messageView = findViewById(R.id.msgView);

            // Hands the progress bar to AbsViewBindings through setLoadingView.
            setLoadingView(findViewById(R.id.progressBar));
        }
    }
}
