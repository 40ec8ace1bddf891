/*
 * Carries two nested payloads: user is the shared User model, and authorization pairs a long user
 * id with a token string. Either one is null when the response lacks it.
 */
package com.telteza.lock.response;

import com.telteza.lock.model.CommonResp;
import com.telteza.lock.model.User;

/**
 * Answer of every login route: the user and the token stored as userId_token.
 */
public class LoginResponse extends CommonResp {

	private static final long serialVersionUID = 1L;
	private User user;
	private Authorization authorization;

	public User getUser() {
		return user;
	}

	public Authorization getAuthorization() {
		return authorization;
	}

	public static class Authorization {
		private long userId;
		private String token;

		public long getUserId() {
			return userId;
		}

		public String getToken() {
			return token;
		}
	}
}
