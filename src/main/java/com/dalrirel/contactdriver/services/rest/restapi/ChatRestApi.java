/*
 * Declares the chat endpoints as a Retrofit interface returning RxJava Observables. Two are GET
 * reads keyed by a user id query parameter, and one is a PUT that marks a conversation read. Each
 * call takes the Authorization, os and locale headers from the caller. Only the PUT has a body and
 * a Content-Type header.
 */
package com.dalrirel.contactdriver.services.rest.restapi;

import androidx.annotation.NonNull;

import com.dalrirel.contactdriver.data.rest.request.MarkConversationAsReadBody;
import com.dalrirel.contactdriver.data.rest.response.ConversationsResponse;
import com.dalrirel.contactdriver.data.rest.response.MarkConversationAsReadResponse;
import com.dalrirel.contactdriver.data.rest.response.UnreadMessagesCountResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Class holding all REST calls related to chat.
 */

public interface ChatRestApi {

	/**
	 * The user id goes out as the query parameter userId, e.g. userId=42 for an id of 42.
	 */
	@GET("/api/chats")
	@NonNull
	Observable<ConversationsResponse> getConversations(@Query("userId") int userId,
	                                                    @Header("Authorization") String authorization,
	                                                    @Header("os") String os,
	                                                    @Header("locale") String locale);

	/**
	 * Here the same id is sent under the query key user_id, not userId. Each key is sent exactly
	 * as written.
	 */
	@GET("/api/unreadMessagesCount")
	@NonNull
	Observable<UnreadMessagesCountResponse> getUnreadMessagesCount(@Query("user_id") int userId,
	                                                               @Header("Authorization") String authorization,
	                                                               @Header("os") String os,
	                                                               @Header("locale") String locale);

	/**
	 * Uses PUT on /api/messageStatus. The conversation to mark is carried in the body, not in the
	 * path or query.
	 */
	@PUT("/api/messageStatus")
	@NonNull
	Observable<MarkConversationAsReadResponse> markConversationAsRead(@Header("Authorization") String authorization,
	                                                                  @Header("os") String os,
	                                                                  @Header("locale") String locale,
	                                                                  @Header("Content-Type") String contentType,
	                                                                  @Body MarkConversationAsReadBody markConversationAsReadBody);

}
