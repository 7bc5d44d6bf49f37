/*
 * Hosts the chat screen for one conversation and builds the matching ChatFragment. It is started
 * either with a license string and an anonymity flag for a new chat, or with an existing
 * ConversationEntity. The conversation id starts as null and is set only when the fragment reports
 * it through setConversationId. While the activity is resumed, NotificationsManager is told which
 * chat is open. Back navigation starts ChatHelperService to mark that conversation read.
 */
package com.dalrirel.contactdriver.ui.chat;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.activity.BaseAppFragmentActivity;
import com.dalrirel.contactdriver.data.db.entity.ConversationEntity;
import com.dalrirel.contactdriver.manager.NotificationsManager;
import com.dalrirel.contactdriver.services.ChatHelperService;
import com.dalrirel.dewistshared.config.Config;
import com.dalrirel.dewistshared.utils.UiUtils;

import javax.inject.Inject;

public class ChatActivity extends BaseAppFragmentActivity<ChatFragment>
		implements ChatHandler {

	/**
	 * The same key string is reused for the int conversation id sent to ChatHelperService.
	 */
	public static final String EXTRA_CONVERSATION = "conversation";
	private static final String EXTRA_LICENSE = "license";
	private static final String EXTRA_ANONYMOUS = "anonymous";

	private int mUserId;
	private String mLicense;
	private boolean mAnonymous;

	@Nullable
	private ConversationEntity mConversationEntity;

	private @Nullable Integer conversationId;

	@Inject
	NotificationsManager notificationsManager;

	public static Intent createIntent(Context context, String license, boolean anonymous) {
		Intent intent = new Intent(context, ChatActivity.class);
		intent.putExtra(EXTRA_LICENSE, license);
		intent.putExtra(EXTRA_ANONYMOUS, anonymous);

		return intent;
	}

	public static Intent createIntent(Context context, ConversationEntity conversationEntity) {
		Intent intent = new Intent(context, ChatActivity.class);
		intent.putExtra(EXTRA_CONVERSATION, conversationEntity);
		return intent;
	}

	/**
	 * Reads from getIntent() rather than the extras argument. conversationId is reset to null so
	 * it stays unknown until setConversationId runs.
	 */
	@Override
	protected void loadParameters(Bundle extras) {
		mUserId = Config.get().getUserId();
		mLicense = getIntent().getStringExtra(EXTRA_LICENSE);
		mAnonymous = getIntent().getBooleanExtra(EXTRA_ANONYMOUS, false);

		mConversationEntity = getIntent().getParcelableExtra(EXTRA_CONVERSATION);
		conversationId = null;
	}

	@Override
	protected String getToolbarTitle() {
		if (mConversationEntity != null) {
			// Ids are unboxed to long so equal boxed values match by value, and neither may be
			// null here. The initiator sees the license as title; the other side sees the last
			// sender's name or #Anonym.
			if (Config.get().getUserId().longValue() == mConversationEntity.getInitiatorUserId().longValue()) {
				return mConversationEntity.getLicense();
			} else if (!TextUtils.isEmpty(mConversationEntity.getLastMessageUserName())) {
				return mConversationEntity.getLastMessageUserName();
			} else {
				return "#Anonym";
			}
		} else {
			return mLicense;
		}
	}

	@Override
	protected ChatFragment createMainFragment() {
		// A non-empty license wins, so a new chat is built even if an entity extra is also
		// present.
		if (!TextUtils.isEmpty(mLicense)) {
			return ChatFragment.newInstance(mUserId, mLicense, mAnonymous);
		} else {
			return ChatFragment.newInstance(mUserId, mConversationEntity);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home: {
				UiUtils.clearFocusAndHideKeyboard(this);
				// Back runs 400 ms later through onBackPressed, so toolbar home also marks the
				// conversation read.
				new Handler().postDelayed(this::onBackPressed, 400);
				break;
			}

			case R.id.predefined_messages: {
				if (fragment != null) {
					fragment.showPredefinedMessages();
				}
				break;
			}
		}

		// Returns true for every item, including ones not handled here.
		return true;
	}

	@Override
	public void onBackPressed() {
		markConversationAsRead();
		super.onBackPressed();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Passes null while the conversation id is not known yet.
		notificationsManager.setOpenedChatId(conversationId);
	}

	@Override
	public void onPause() {
		super.onPause();

		notificationsManager.setOpenedChatId(null);
	}

	@Override
	public void onInternetConnectivityChanged(boolean connected) {
		super.onInternetConnectivityChanged(connected);

		if (connected) {
			fragment.refresh();
		}
	}


	@Override
	public void setConversationId(int conversationId) {
		this.conversationId = conversationId;

		notificationsManager.setOpenedChatId(conversationId);

		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(conversationId);
	}

	private void markConversationAsRead() {
		// Nothing to mark while no conversation id has been reported.
		if (conversationId == null) {
			return;
		}

		Intent intent = new Intent(ChatActivity.this, ChatHelperService.class);
		intent.putExtra("conversation", conversationId);
		startService(intent);
	}
}
