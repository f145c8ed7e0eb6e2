package com.obraro.obraro;

import static com.obraro.obraro.PromotionJobsTest.row;
import static com.obraro.obraro.PromotionJobsTest.rows;
import static com.obraro.obraro.PromotionJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obraro.obraro.ui.MessageList.MessageListActivity;
import com.obraro.obraro.ui.MessageListDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInBackend;

/** The inbox jobs, each from the member hub after a login through the app's own form. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    private StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.freshBackend();
    }

    @After
    public void tearDown() throws InterruptedException {
        StartApp.closeAll(backend);
    }

    /** Member hub, "messages": the inbox with its list loaded. */
    private FragmentActivity inbox() throws Exception {
        Activity directory = AccountJobsTest.openDirectory(StartJobsTest.memberMain(backend, "demo01", "pass1234"));
        // Index 5 in the hub's first list is the messages entry.
        AccountJobsTest.clickItem(directory.findViewById(R.id.userDirectoryRvPart1), 5);
        FragmentActivity inbox = (FragmentActivity) StartApp.follow(directory, MessageListActivity.class, 5000);
        RecyclerView list = inbox.findViewById(R.id.messageRecyclerView);
        // Waits until the list holds more than one item, so tests read the loaded messages.
        assertTrue(Await.until(() -> list.getAdapter().getItemCount() > 1));
        return inbox;
    }

    /** The inbox menu's popup, one of its buttons pressed. */
    private static void menu(Activity inbox, int button) {
        // Clicking the internalMessageDelete menu item opens the popup, and the latest popup
        // window is then taken from the application's shadow.
        shadowOf(inbox).clickMenuItem(R.id.internalMessageDelete);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(button).performClick();
    }

    @Test
    public void anUnreadMessageIsReadInItsDialog() throws Exception {
        FragmentActivity inbox = inbox();
        RecyclerView list = inbox.findViewById(R.id.messageRecyclerView);
        String titles = rows(list).toString();
        assertTrue(titles, titles.contains("Weekend bonus") && titles.contains("Welcome to Obraro"));

        // Opening the first row shows its content in the MessageDisplayDialog and marks it read on
        // the backend, leaving demo01 with no unread message.
        row(list, 0).performClick();
        assertTrue(Await.until(() -> inbox.getSupportFragmentManager().findFragmentByTag("MessageDisplayDialog") != null));
        String shown = texts(PromotionJobsTest.dialogView(inbox, "MessageDisplayDialog"));
        assertTrue(shown, shown.contains("Deposit this weekend and get 10% extra."));
        assertEquals(0, backend.getUnreadMessageCount("demo01"));
    }

    @Test
    public void allMessagesAreMarkedRead() throws Exception {
        // Added before the inbox opens so it is part of the loaded list: with it demo01 has three
        // messages, two of them unread.
        backend.addMessage("demo01", "Cup final", "Free bets for the final.");
        Activity inbox = inbox();
        assertEquals(2, backend.getUnreadMessageCount("demo01"));

        menu(inbox, R.id.popupWindowReadAllButton);
        assertTrue(Await.until(() -> backend.getUnreadMessageCount("demo01") == 0));
        // Marking all as read changes only the unread count; all three messages remain.
        assertEquals(3, backend.getMessageCount("demo01"));
    }

    @Test
    public void checkedMessagesAreDeletedAfterAnEmptyChoiceIsRefused() throws Exception {
        Activity inbox = inbox();
        RecyclerView list = inbox.findViewById(R.id.messageRecyclerView);
        menu(inbox, R.id.popupWindowEditButton);
        // A condition that is already true is passed only for the wait, letting edit mode take
        // effect before the delete button is used.
        Await.until(() -> true);

        // Delete with nothing checked is refused with a toast before any confirm dialog.
        inbox.findViewById(R.id.messageListDeleteButton).performClick();
        assertEquals(inbox.getString(R.string.message_activity_checkbox_empty_message), ShadowToast.getTextOfLatestToast());

        // In edit mode a row click checks it; row 1 is chosen so that Weekend bonus at row 0
        // survives.
        row(list, 1).performClick();
        inbox.findViewById(R.id.messageListDeleteButton).performClick();
        AccountJobsTest.answer(inbox.getString(R.string.message_activity_delete_message_confirmation), AlertDialog.BUTTON_POSITIVE);
        // The backend drops to one message while the list settles at two items, with Weekend bonus
        // first.
        assertTrue(Await.until(() -> backend.getMessageCount("demo01") == 1));
        assertTrue(Await.until(() -> list.getAdapter().getItemCount() == 2));
        assertTrue(rows(list).get(0).contains("Weekend bonus"));
        assertEquals(inbox.getString(R.string.message_activity_delete_message_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void messageDetailShowsTheMessageItsIntentCarries() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageListDetailActivity.class);
        // The extra carries the message as a JSON string with id, title and content, which the
        // screen shows without any backend request.
        intent.putExtra(MessageListDetailActivity.EXTRA_MESSAGE_INFO,
                "{\"id\":\"9002\",\"title\":\"Weekend bonus\",\"content\":\"Deposit this weekend and get 10% extra.\"}");

        Activity detail = StartApp.start(intent);

        String shown = texts(detail);
        assertTrue(shown, shown.contains("Weekend bonus") && shown.contains("Deposit this weekend and get 10% extra."));
    }
}
