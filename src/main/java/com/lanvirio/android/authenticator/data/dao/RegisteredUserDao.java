package com.lanvirio.android.authenticator.data.dao;

import O6.p_2;

import S6.c_2;

import com.lanvirio.android.authenticator.data.model.IssuerUsernamePair;
import com.lanvirio.android.authenticator.data.model.RegisteredUser;

import java.util.List;

public interface RegisteredUserDao {
    Object deleteUser(RegisteredUser registeredUser, c_2<? super p_2> continuation);

    Object getAllUsers(c_2<? super List<RegisteredUser>> continuation);

    Object getIssuerUsernamePairs(c_2<? super List<IssuerUsernamePair>> continuation);

    Object getUserByGuid(String guid, c_2<? super RegisteredUser> continuation);

    Object getUserByUsername(String username, c_2<? super RegisteredUser> continuation);

    Object getUserByUsernameAndCustomerKey(String username, long customerKey, c_2<? super RegisteredUser> continuation);

    Object getUserByUsernameAndIssuer(String username, String issuer, c_2<? super RegisteredUser> continuation);

    Object getUserByUsernameAndIssuerAndUrl(String username, String issuer, String url, c_2<? super RegisteredUser> continuation);

    Object getUserByUsernameAndUrl(String username, String url, c_2<? super RegisteredUser> continuation);

    Object getUserCount(c_2<? super Integer> continuation);

    Object insertUser(RegisteredUser registeredUser, c_2<? super p_2> continuation);

    Object isUserRegistered(String username, c_2<? super Boolean> continuation);

    Object updateUser(RegisteredUser registeredUser, c_2<? super p_2> continuation);
}
