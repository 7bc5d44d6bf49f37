package com.dalrirel.contactdriver.ui.main.conversations;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrirel.android_framework.base.BaseRVAdapter;
import com.dalrirel.android_framework.base.adapter.BaseAdapter;
import com.dalrirel.android_framework.utils.StringUtils;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.fragment.BaseAppListFragment;
import com.dalrirel.contactdriver.data.db.entity.ConversationEntity;
import com.dalrirel.contactdriver.data.db.model.ConversationModel;
import com.dalrirel.contactdriver.manager.NotificationsManager;
import com.dalrirel.contactdriver.ui.chat.ChatActivity;
import com.dalrirel.contactdriver.ui.dialogs.CreateChatDialogFragment;
import com.dalrirel.contactdriver.ui.main.MainHandler;
import com.dalrirel.contactdriver.utils.AppConstants;
import com.dalrirel.contactdriver.utils.AppUtils;
import com.dalrirel.contactdriver.utils.DialogUtils;
import com.dalrirel.dewistshared.config.Config;
import com.dalrirel.dewistshared.utils.UiUtils;

import java.text.DateFormat;
import java.util.List;

import javax.inject.Inject;

/**
 * List of the user's conversations. A tap opens the chat, and the new message action asks for a
 * licence plate and opens a new chat with it.
 */
public class ConversationsFragment extends BaseAppListFragment<MainHandler, ConversationModel, List<ConversationModel>, ConversationsFragmentViewModel>
        implements CreateChatDialogFragment.CreateChatDialogListener {

    /**
     * getViewModel returns this instance, so the base list fragment loads from it.
     */
    @Inject
    ConversationsFragmentViewModel viewModel;

    @Inject
    NotificationsManager notificationsManager;

    private TextView mPlaceholderView;

    public static ConversationsFragment newInstance() {
        return new ConversationsFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_conversations;
    }

    @Nullable
    @Override
    protected ConversationsFragmentViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void inflateView(View view) {
        super.inflateView(view);
        // Kept for showPlaceholder and hidePlaceholder, which toggle it along with the base
        // class's own placeholder.
        mPlaceholderView = view.findViewById(R.id.txt_placeholder);
    }

    @Override
    protected void alterView() {
        super.alterView();
        // Without this, the fragment's onCreateOptionsMenu is never called and the new message
        // action does not appear.
        setHasOptionsMenu(true);
    }

    @NonNull
    @Override
    protected BaseRVAdapter<ConversationModel, ?> getAdapter() {
        return new ConversationsAdapter(getContext());
    }

    @Override
    protected void showPlaceholder() {
        super.showPlaceholder();
        mPlaceholderView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hidePlaceholder() {
        super.hidePlaceholder();
        mPlaceholderView.setVisibility(View.GONE);
    }

    @Override
    protected void onItemClicked(ConversationModel conversation) {
        // The whole conversation entity is passed, not just its id.
        startActivity(ChatActivity.createIntent(getContext(), conversation.getConversationEntity()));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_conversations, menu);
    }

    /**
     * The dialog opens on the child fragment manager, so onCreateChatDialogAction gets the result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_new_message) {
            DialogUtils.showCreateChatDialog(R.string.messages_dialog_newMessage_title_Write_a_message,
                    R.string.messages_dialog_newMessage_button_Write, R.string.messages_dialog_newMessage_button_Cancel,
                    getChildFragmentManager());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateChatDialogAction(CreateChatDialogFragment.CreateChatDialogAction action, @Nullable String license, boolean anonymous, String tag) {
        // Only the positive button opens a chat, and the license is passed on as is, even if null.
        if (action == CreateChatDialogFragment.CreateChatDialogAction.POSITIVE_BUTTON_CLICK) {
            handler.openChat(license, anonymous);
        }
    }

    /**
     * MainActivity calls this when a conversations refresh broadcast arrives while this fragment
     * is shown.
     */
    public void refresh() {
        viewModel.refresh();
    }

    /**
     * Rows are spaced by AppUtils.getLayoutMargins, from their position in the list.
     */
    private static class ConversationsAdapter extends BaseAdapter<ConversationModel, ItemViewHolder> {

        private ConversationsAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutXml(int viewType) {
            return R.layout.list_item_conversation;
        }

        @Override
        protected ItemViewHolder createViewHolder(View view, int viewType) {
            return new ItemViewHolder(view);
        }

        @Override
        protected void onBindViewHolder(ItemViewHolder holder, ConversationModel item, int position) {
            // Margins depend on the item count and the position, so they are set before the base
            // bind.
            holder.itemView.setLayoutParams(AppUtils.getLayoutMargins(context, getItemCount(), position));
            super.onBindViewHolder(holder, item, position);
        }

        @Override
        protected void onBindViewHolder(ItemViewHolder holder, ConversationModel item) {
            ConversationEntity conversation = item.getConversationEntity();
            UiUtils.loadPicture(context, conversation.getLastMessageUserPhoto(), holder.photoView, R.drawable.profile_placeholder_small);
            holder.titleView.setText(getTitle(conversation));
            String text = conversation.getLastMessageText();
            // A null text stays empty. Any other text is looked up by name with the predefined
            // message prefix.
            holder.messageView.setText(text == null ? null : StringUtils.getStringByName(AppConstants.PREDEFINED_MESSAGE_PREFIX, text));
            Long time = conversation.getLastMessageTime();
            // formatSameDayTime shows only the time for today's messages and the date for older
            // ones.
            holder.timeView.setText(time == null ? null
                    : DateUtils.formatSameDayTime(time, System.currentTimeMillis(), DateFormat.SHORT, DateFormat.SHORT));
            // A null unread flag counts as read.
            holder.unreadView.setVisibility(Boolean.TRUE.equals(conversation.getUnreadMessages()) ? View.VISIBLE : View.GONE);
        }

        /**
         * ChatActivity's title rule: the plate for the initiator, otherwise the other person's
         * name, or "#Anonym" when no name is known.
         */
        private static String getTitle(ConversationEntity conversation) {
            // longValue compares the numbers; == on two Long objects would compare identity. A
            // null id on either side throws.
            if (Config.get().getUserId().longValue() == conversation.getInitiatorUserId().longValue()) {
                return conversation.getLicense();
            } else if (!TextUtils.isEmpty(conversation.getLastMessageUserName())) {
                return conversation.getLastMessageUserName();
            } else {
                return "#Anonym";
            }
        }
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ImageView photoView;
        private final TextView titleView;
        private final TextView messageView;
        private final TextView timeView;
        private final View unreadView;

        private ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.img_photo);
            titleView = itemView.findViewById(R.id.txt_title);
            messageView = itemView.findViewById(R.id.txt_message);
            timeView = itemView.findViewById(R.id.txt_time);
            unreadView = itemView.findViewById(R.id.view_unread);
        }
    }
}
