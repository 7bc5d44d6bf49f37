/*
 * Shows one chat as a list of message bubbles and runs it over a Socket.IO connection. The
 * arguments from one of the two factories are read in loadParameters and handed to the view model.
 * alterView wires the views, fills the predefined-message bottom sheet and then starts the socket.
 * Socket listeners move each event to the UI thread and pass incoming room info, history and
 * messages to the view model. The view model answers through LiveData observers, which emit on the
 * socket or add to the list. onDestroy disconnects and removes the listeners, and refresh does the
 * same before reconnecting.
 */
package com.dalrirel.contactdriver.ui.chat;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrirel.android_framework.base.BaseRVAdapter;
import com.dalrirel.android_framework.base.adapter.BaseAdapter;
import com.dalrirel.android_framework.exceptions.UnexpectedException;
import com.dalrirel.android_framework.utils.StringUtils;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.fragment.BaseAppListFragment;
import com.dalrirel.contactdriver.data.db.entity.ConversationEntity;
import com.dalrirel.contactdriver.data.db.model.MessageModel;
import com.dalrirel.contactdriver.data.ui.chat.PredefinedMessage;
import com.dalrirel.contactdriver.utils.AppUtils;
import com.dalrirel.dewistshared.dialogs.ConfirmDialogFragment;
import com.dalrirel.dewistshared.utils.DateTimeUtils;
import com.dalrirel.dewistshared.utils.DialogUtils;
import com.dalrirel.dewistshared.utils.UiUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChatFragment extends BaseAppListFragment<ChatHandler,MessageModel,List<MessageModel>, ChatFragmentViewModel> {

    /**
     * Event names used for registering, removing and emitting; roomInfo is both listened for and
     * emitted, so its listener and roomInfo() share the same name.
     */
    private static final String SOCKET_MESSAGE = "message";
    private static final String SOCKET_ROOM_JOIN = "joinRoom";
    private static final String SOCKET_HISTORICAL_MESSAGES = "history";
    private static final String SOCKET_ROOM_INFO = "roomInfo";

    /**
     * Argument keys; the two newInstance factories each fill a different subset of them.
     */
    private static final String EXTRA_NEW_CHAT = "new_chat";
    private static final String EXTRA_USER_ID = "user_id";
    private static final String EXTRA_LICENSE = "license";
    private static final String EXTRA_ANONYMOUS = "anonymous";
    private static final String EXTRA_CONVERSATION = "conversation";

    /**
     * Tag that onConfirmDialogAction matches so it can tell this dialog's result from other
     * confirm dialogs.
     */
    private static final String DIALOG_NOT_PREMIUM_ACCOUNT = "dialog_not_premium_account";

    private boolean mIsNewChat;
    private int mUserId;
    private String mLicense;
    private boolean mAnonymous;
    private ConversationEntity mConversationEntity;

    private TextInputEditText mEditMessageView;
    private ProgressBar mProgressBarView;
    private RelativeLayout mButtonSendMessage;
    private View mBottomSheet;

    private BottomSheetBehavior mBottomSheetBehavior;
    private PredefinedMessagesAdapter mPredefinedMessagesAdapter;
    private RecyclerView mPredefinedMessagesListView;

    /**
     * Set only on the UI thread by the first connect event, so handleChatConnection runs once per
     * connection; disconnect, connect error or timeout, and refresh clear it so a later connect
     * runs it again.
     */
    private boolean mIsConnected;

    @Inject ChatFragmentViewModel viewModel;
    @Inject Socket socket;

    /**
     * Starts a chat that has no conversation yet, so mConversationEntity stays null and the
     * license and anonymous flag are carried to the view model instead.
     */
    public static ChatFragment newInstance(int userId, String license, boolean anonymous) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_NEW_CHAT,true);
        args.putInt(EXTRA_USER_ID,userId);
        args.putString(EXTRA_LICENSE,license);
        args.putBoolean(EXTRA_ANONYMOUS,anonymous);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens an existing conversation; license and anonymous are not put in the bundle, so
     * loadParameters reads null and false for them.
     */
    public static ChatFragment newInstance(int userId, ConversationEntity conversationEntity) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_NEW_CHAT,false);
        args.putInt(EXTRA_USER_ID,userId);
        args.putParcelable(EXTRA_CONVERSATION,conversationEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_chat;
    }

    /**
     * A missing new-chat key reads as true, but with no arguments at all every field keeps its
     * Java default, so mIsNewChat is false in that case.
     */
    @Override
    protected void loadParameters(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mIsNewChat = getArguments().getBoolean(EXTRA_NEW_CHAT,true);
            mUserId = getArguments().getInt(EXTRA_USER_ID);
            mLicense = getArguments().getString(EXTRA_LICENSE);
            mAnonymous = getArguments().getBoolean(EXTRA_ANONYMOUS);
            mConversationEntity = getArguments().getParcelable(EXTRA_CONVERSATION);
        }
    }

    @Nullable
    @Override
    protected ChatFragmentViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Observers are tied to the view lifecycle, so they stop when the view is destroyed even
     * though the socket runs until onDestroy. Room info and room join results go out on the
     * socket, received messages go to the list, and outgoing messages are emitted.
     */
    @Override
    protected void setObservers() {
        if (viewModel != null) {
            viewModel.getRoomInfo().observe(getViewLifecycleOwner(),this::roomInfo);
            viewModel.getRoomJoin().observe(getViewLifecycleOwner(),this::roomJoin);
            viewModel.getChatMessage().observe(getViewLifecycleOwner(),this::showMessage);
            viewModel.getChatMessageToSend().observe(getViewLifecycleOwner(),this::sendMessage);
            viewModel.getConversationId().observe(getViewLifecycleOwner(),this::setConversationId);
        }
    }

    @Override
    protected void inflateView(View view) {
        super.inflateView(view);
        mEditMessageView = view.findViewById(R.id.edit_message);
        mProgressBarView = view.findViewById(R.id.progress_bar);
        mButtonSendMessage = view.findViewById(R.id.btn_send);
        mBottomSheet = view.findViewById(R.id.bottom_sheet);
        mPredefinedMessagesListView = view.findViewById(R.id.predefined_messages_list);
    }

    @Override
    protected void alterView() {
        super.alterView();

        setHasOptionsMenu(true);

        // Free typing is disabled; tapping the field offers the predefined messages instead
        mEditMessageView.setOnClickListener(view -> showNotPremiumAccountDialog());
        // Without a key listener the field's text changes only through the setText calls in this
        // class, which is what the send-button check below sees.
        mEditMessageView.setKeyListener(null);
        // The progress stays up until roomJoin hides it and shows the send button once the room is
        // joined.
        mProgressBarView.setVisibility(View.VISIBLE);

        // Only non-empty text is handed to the view model, and the field is cleared afterwards.
        mButtonSendMessage.setOnClickListener(view -> {
            if (mEditMessageView.getText() != null && !TextUtils.isEmpty(mEditMessageView.getText().toString()) && viewModel != null) {
                viewModel.sendMessage(mEditMessageView.getText().toString());
                mEditMessageView.setText("");
            }
        });

        // BottomSheetBehavior.from throws unless mBottomSheet sits in a CoordinatorLayout with a
        // bottom sheet behavior attached.
        mBottomSheetBehavior = BottomSheetBehavior.from(mBottomSheet);
        mPredefinedMessagesAdapter = new PredefinedMessagesAdapter(getContext());
        mPredefinedMessagesAdapter.setOnClickCallback((holder,data) -> onPredefinedMessageClicked(data));
        mPredefinedMessagesListView.setAdapter(mPredefinedMessagesAdapter);

        // The adapter must exist before setPredefinedMessages fills it, and the socket starts last
        // so that listeners touching these views find them already set.
        setPredefinedMessages();
        startSocketIO();
    }

    @Override
    protected void setAdditionalViewModelData(ChatFragmentViewModel viewModel) {
        // A new chat passes a null conversation here; an existing one passes null license and
        // false anonymous.
        viewModel.setChatData(mIsNewChat,mUserId,mLicense,mAnonymous,mConversationEntity);
    }

    @NonNull
    @Override
    protected BaseRVAdapter<MessageModel, ?> getAdapter() {
        // The user id lets the adapter put the user's own messages on the right.
        return new ChatAdapter(getContext(),mUserId);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    /**
     * After a whole list arrives, jumps to the newest message, e.g. 20 items scrolls to position
     * 19.
     */
    @Override
    protected void showData(List<MessageModel> data) {
        super.showData(data);
        list.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    protected void onItemClicked(MessageModel data) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_chat,menu);
    }

    /**
     * The socket follows the fragment's lifetime, not its view's; stopping it disconnects and
     * removes every listener that startSocketIO added.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSocketIO();
    }

    /**
     * Only the not-premium dialog's positive button acts: it toggles the predefined-message sheet,
     * so a collapsed sheet expands.
     */
    @Override
    public void onConfirmDialogAction(ConfirmDialogFragment.ConfirmDialogAction action, String tag) {
        super.onConfirmDialogAction(action, tag);
        if (tag.equals(DIALOG_NOT_PREMIUM_ACCOUNT)) {
            if (action == ConfirmDialogFragment.ConfirmDialogAction.POSITIVE_BUTTON_CLICK) {
                showPredefinedMessages();
            }
        }
    }

    /**
     * A full reconnect: the listeners are removed and registered again, so each event keeps
     * exactly one handler from this fragment. The disconnect may not reach them, so the flag is
     * cleared here and the next connect joins the room again.
     */
    public void refresh() {
        stopSocketIO();
        mIsConnected = false;
        startSocketIO();
    }

    /**
     * Toggle: only STATE_COLLAPSED expands; any other state, including expanded, dragging or
     * hidden, collapses the sheet.
     */
    public void showPredefinedMessages() {
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Runs on the socket's thread. The flag is read here to skip posting when already connected,
     * and read again on the UI thread because several connect events can be posted before the
     * first sets it; only that first one calls handleChatConnection.
     */
    private final Emitter.Listener onConnect = args -> {
        if(getActivity() == null){
            return;
        }
        if (mIsConnected) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if(!mIsConnected && viewModel != null) {
                mIsConnected = true;
                viewModel.handleChatConnection();
            }

        });
    };

    /**
     * Puts the screen back into waiting (send hidden, progress shown) and clears the flag so the
     * next connect sets up the chat again.
     */
    private final Emitter.Listener onDisconnect = args -> {
        if(getActivity() == null){
            return;
        }
        getActivity().runOnUiThread(() -> {
            mButtonSendMessage.setVisibility(View.GONE);
            mProgressBarView.setVisibility(View.VISIBLE);
            mIsConnected = false;
        });
    };

    /**
     * Also registered for the connect timeout event, with the same effect as a disconnect.
     */
    private final Emitter.Listener onConnectError = args -> {
        if(getActivity() == null){
            return;
        }
        getActivity().runOnUiThread(() -> {
            mButtonSendMessage.setVisibility(View.GONE);
            mProgressBarView.setVisibility(View.VISIBLE);
            mIsConnected = false;
        });
    };

    /**
     * Server events are only forwarded on the UI thread; the fragment never reads args itself, and
     * the view model interprets them.
     */
    private final Emitter.Listener onRoomInfo = args -> {
        if(getActivity() == null){
            return;
        }
        getActivity().runOnUiThread(() -> {
            if(viewModel != null) {
                viewModel.onRoomInfoReceived(args);
            }
        });
    };

    private final Emitter.Listener onMessagesHistory = args -> {
        if(getActivity() == null){
            return;
        }
        getActivity().runOnUiThread(() -> {
            if(viewModel != null) {
                viewModel.onHistoricalMessagesReceived(args);
            }
        });
    };

    private final Emitter.Listener onMessage = args -> {
        if(getActivity() == null){
            return;
        }
        getActivity().runOnUiThread(() -> {
            if(viewModel != null) {
                viewModel.onMessageReceived(args);
            }
        });
    };

    /**
     * Listeners are registered before connect() so that an early connect event is not missed;
     * connect error and timeout share one listener.
     */
    private void startSocketIO(){
        socket.on(Socket.EVENT_CONNECT,onConnect);
        socket.on(Socket.EVENT_DISCONNECT,onDisconnect);
        socket.on(Socket.EVENT_CONNECT_ERROR,onConnectError);
        socket.on(Socket.EVENT_CONNECT_TIMEOUT,onConnectError);
        socket.on(SOCKET_ROOM_INFO,onRoomInfo);
        socket.on(SOCKET_HISTORICAL_MESSAGES,onMessagesHistory);
        socket.on(SOCKET_MESSAGE,onMessage);
        socket.connect();
    }

    /**
     * Removes the exact instances that startSocketIO registered; the listeners are final fields,
     * so off() gets the same references that on() got.
     */
    private void stopSocketIO(){
        socket.disconnect();
        socket.off(Socket.EVENT_CONNECT,onConnect);
        socket.off(Socket.EVENT_DISCONNECT,onDisconnect);
        socket.off(Socket.EVENT_CONNECT_ERROR,onConnectError);
        socket.off(Socket.EVENT_CONNECT_TIMEOUT,onConnectError);
        socket.off(SOCKET_ROOM_INFO,onRoomInfo);
        socket.off(SOCKET_HISTORICAL_MESSAGES,onMessagesHistory);
        socket.off(SOCKET_MESSAGE,onMessage);
    }

    private void roomInfo(String roomInfo) {
        // Emits whatever string the view model posts as room info, under the same event name that
        // is listened for.
        socket.emit(SOCKET_ROOM_INFO,roomInfo);
    }

    /**
     * Joining the room is the point where the chat becomes usable: the progress hides, the send
     * button shows, and joinRoom is emitted.
     */
    private void roomJoin(String room) {
        mProgressBarView.setVisibility(View.GONE);
        mButtonSendMessage.setVisibility(View.VISIBLE);
        socket.emit(SOCKET_ROOM_JOIN,room);
    }

    private void sendMessage(String message) {
        socket.emit(SOCKET_MESSAGE,message);
    }

    private void setConversationId(int conversationId) {
        // Passes the conversation id that the view model reports on to the handler.
        handler.setConversationId(conversationId);
    }

    /**
     * An empty adapter gets a new one-item list and the list view is made visible; otherwise the
     * message is appended and the list scrolls to it, e.g. 5 items become 6 and it scrolls to
     * position 5.
     */
    private void showMessage(MessageModel message) {
        if (adapter.getItemCount() == 0) {
            List<MessageModel> data = new ArrayList<>();
            data.add(message);
            adapter.setData(data);
            list.setVisibility(View.VISIBLE);
        } else {
            adapter.addItem(message);
            list.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * Backs the bottom sheet; each row shows getMessage(), while a click sends getValue().
     */
    private static class PredefinedMessagesAdapter extends BaseAdapter<PredefinedMessage,ItemViewHolder> {

        private PredefinedMessagesAdapter(Context context) {
            super(context);
        }

        @Override
        protected ItemViewHolder createViewHolder(View view, int viewType) {
            return new ItemViewHolder(view);
        }

        @Override
        protected void onBindViewHolder(ItemViewHolder holder, PredefinedMessage data) {
            holder.messageView.setText(data.getMessage());
        }

        @Override
        protected int getLayoutXml(int viewType) {
            return R.layout.list_item_predefined_message;
        }
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView messageView;

        private ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            messageView = itemView.findViewById(R.id.txt_message);
        }
    }

    private void setPredefinedMessages() {
        // Skipped when the fragment is detached, which leaves the sheet empty.
        if (getContext() == null) {
            return;
        }
        mPredefinedMessagesAdapter.setData(AppUtils.getPredefinedMessages(getContext()));
    }

    /**
     * Toggles the sheet and hands the chosen value to the view model; the only socket emit of a
     * message is in sendMessage, driven by the message-to-send observer.
     */
    private void onPredefinedMessageClicked(PredefinedMessage message) {
        showPredefinedMessages();
        viewModel.sendMessage(message.getValue());
        mEditMessageView.setText("");
    }

    private void showNotPremiumAccountDialog() {
        // The dialog body is the two strings joined by a single space; its positive button reaches
        // showPredefinedMessages through onConfirmDialogAction.
        String message = String.format("%s %s"
                ,getString(R.string.general_message_Availability)
                ,getString(R.string.chat_warning_Message));
        DialogUtils.showConfirmDialog(
                getString(R.string.messages_dialog_newMessage_title_Write_a_message)
                ,
                message
                ,getString(R.string.general_dialog_confirm_button_Ok)
                ,getString(R.string.general_dialog_confirm_button_Cancel)
                ,getChildFragmentManager()
                ,DIALOG_NOT_PREMIUM_ACCOUNT);
    }

    /**
     * Not static because left bubbles read mConversationEntity from the fragment.
     */
    private class ChatAdapter extends BaseAdapter<MessageModel,RecyclerView.ViewHolder> {

        private static final int TYPE_ITEM_LEFT = 0;
        private static final int TYPE_ITEM_RIGHT = 1;

        private int userId;

        private ChatAdapter(Context context, int userId) {
            super(context);
            this.userId = userId;
        }

        @Override
        protected int getLayoutXml(int viewType) {
            // Only the two types returned by getItemViewType are valid; any other value throws,
            // here and in createViewHolder.
            switch (viewType){
                case TYPE_ITEM_LEFT:
                    return R.layout.list_item_chat_left;
                case TYPE_ITEM_RIGHT:
                    return R.layout.list_item_chat_right;
            }
            throw new UnexpectedException("There is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            switch (viewType){
                case TYPE_ITEM_LEFT:
                    return new ItemLeftViewHolder(view);
                case TYPE_ITEM_RIGHT:
                    return new ItemRightViewHolder(view);
            }
            throw new UnexpectedException("There is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }

        @Override
        public int getItemViewType(int position) {
            // Messages from anyone other than userId go on the left and the user's own go on the
            // right, e.g. with userId 7, a message from 7 is right and one from 12 is left.
            if(getItem(position).getMessageEntity().getFromUserId() != userId){
                return TYPE_ITEM_LEFT;
            }
            return TYPE_ITEM_RIGHT;
        }

        /**
         * Left empty; binding is done in the overload that takes the position, because the date
         * header is compared with the previous item.
         */
        @Override
        protected void onBindViewHolder(RecyclerView.ViewHolder holder, MessageModel data) {

        }

        @Override
        protected void onBindViewHolder(RecyclerView.ViewHolder holder, MessageModel data, int position) {
            if(holder instanceof ItemLeftViewHolder){
                bindLeftItem((ItemLeftViewHolder) holder, data, position);
            }
            else if (holder instanceof ItemRightViewHolder){
                bindRightItem((ItemRightViewHolder) holder, data, position);
            }
        }

        private void bindLeftItem(ItemLeftViewHolder viewHolder, MessageModel data, int position) {
            // A date header shows on the first item and wherever the day differs from the previous
            // item's; a late-evening message followed by one the next morning gets a header on the
            // second. Both branches set visibility because holders are recycled.
            if (position == 0) {
                viewHolder.dateView.setText(DateTimeUtils.getDateFormattedFromISO8601(data.getMessageEntity().getDate()));
                viewHolder.dateLayout.setVisibility(View.VISIBLE);
            } else {
                boolean sameDayWithPreviousItem = DateTimeUtils.isSameDay(DateTimeUtils.getDateFromISO8601(getItem(position - 1).getMessageEntity().getDate()), DateTimeUtils.getDateFromISO8601(data.getMessageEntity().getDate()));

                if (!sameDayWithPreviousItem) {
                    viewHolder.dateView.setText(DateTimeUtils.getDateFormattedFromISO8601(data.getMessageEntity().getDate()));
                    viewHolder.dateLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.dateLayout.setVisibility(View.GONE);
                }
            }

            // A new chat has no conversation, so this default string is passed; otherwise every
            // left bubble uses the conversation's last-message photo rather than a photo per
            // message.
            String photoUrl = "https://";
            if (mConversationEntity != null) {
                photoUrl = mConversationEntity.getLastMessageUserPhoto();
            }
            UiUtils.loadPicture(context,photoUrl,viewHolder.photoView, R.drawable.profile_placeholder_small);

            // Tapping flips the time's visibility and records the choice on the model, so it
            // survives recycling, since the bind below reads isTimeDisplayed.
            viewHolder.messageLayout.setOnClickListener(view -> {
                if (data.isTimeDisplayed()) {
                    data.setTimeDisplayed(false);
                    viewHolder.timeView.setVisibility(View.GONE);
                } else {
                    data.setTimeDisplayed(true);
                    viewHolder.timeView.setVisibility(View.VISIBLE);
                }
            });

            // The text shown is looked up from this prefix plus the stored content, rather than
            // being the stored content itself.
            viewHolder.messageView.setText(StringUtils.getStringByName("chat.message.predefined.",data.getMessageEntity().getContent()));
            viewHolder.timeView.setText(DateTimeUtils.getTimeFormattedFromISO8601(data.getMessageEntity().getDate()));
            if (data.isTimeDisplayed()) {
                viewHolder.timeView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.timeView.setVisibility(View.GONE);
            }
        }

        /**
         * Same binding as bindLeftItem, but without the photo.
         */
        private void bindRightItem(ItemRightViewHolder viewHolder, MessageModel data, int position) {
            if (position == 0) {
                viewHolder.dateView.setText(DateTimeUtils.getDateFormattedFromISO8601(data.getMessageEntity().getDate()));
                viewHolder.dateLayout.setVisibility(View.VISIBLE);
            } else {
                boolean sameDayWithPreviousItem = DateTimeUtils.isSameDay(
                        DateTimeUtils.getDateFromISO8601(getItem(position - 1).getMessageEntity().getDate())
                        ,DateTimeUtils.getDateFromISO8601(data.getMessageEntity().getDate()));

                if (!sameDayWithPreviousItem) {
                    viewHolder.dateView.setText(DateTimeUtils.getDateFormattedFromISO8601(data.getMessageEntity().getDate()));
                    viewHolder.dateLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.dateLayout.setVisibility(View.GONE);
                }
            }

            viewHolder.messageLayout.setOnClickListener(view -> {
                if (data.isTimeDisplayed()) {
                    data.setTimeDisplayed(false);
                    viewHolder.timeView.setVisibility(View.GONE);
                } else {
                    data.setTimeDisplayed(true);
                    viewHolder.timeView.setVisibility(View.VISIBLE);
                }
            });

            viewHolder.messageView.setText(StringUtils.getStringByName("chat.message.predefined.",data.getMessageEntity().getContent()));
            viewHolder.timeView.setText(DateTimeUtils.getTimeFormattedFromISO8601(data.getMessageEntity().getDate()));
            if (data.isTimeDisplayed()) {
                viewHolder.timeView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.timeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The left layout must contain all of these ids, including img_photo.
     */
    private static class ItemLeftViewHolder extends RecyclerView.ViewHolder {

        private final ImageView photoView;
        private final TextView messageView;
        private final TextView timeView;
        private final TextView dateView;

        private final RelativeLayout messageLayout;
        private final RelativeLayout dateLayout;

        private ItemLeftViewHolder(@NonNull View itemView) {
            super(itemView);

            messageLayout = itemView.findViewById(R.id.message_layout);
            dateLayout = itemView.findViewById(R.id.date_layout);
            photoView = itemView.findViewById(R.id.img_photo);
            messageView = itemView.findViewById(R.id.txt_message);
            timeView = itemView.findViewById(R.id.txt_time);
            dateView = itemView.findViewById(R.id.txt_date);
        }
    }

    /**
     * The right layout needs the same ids as the left one, except the photo.
     */
    private static class ItemRightViewHolder extends RecyclerView.ViewHolder {

        private final TextView messageView;
        private final TextView timeView;
        private final TextView dateView;

        private final RelativeLayout messageLayout;
        private final RelativeLayout dateLayout;

        private ItemRightViewHolder(@NonNull View itemView) {
            super(itemView);

            messageLayout = itemView.findViewById(R.id.message_layout);
            dateLayout = itemView.findViewById(R.id.date_layout);
            messageView = itemView.findViewById(R.id.txt_message);
            timeView = itemView.findViewById(R.id.txt_time);
            dateView = itemView.findViewById(R.id.txt_date);
        }
    }
}
