/*
 * Gives access to the subscription and favorite stores, and syncs for a login state, reporting
 * through separate success and failure callbacks.
 */
package app.channels2;

import com.fenvidor.smx.content.login.LoginState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface ChannelService {

    void initialize();

    SubscriptionIO subscriptionIO();

    FavoriteIO favoriteIO();

    <T extends LoginState> void sync(T t, Function1<? super T, Unit> callback, Function1<? super Exception, Unit> callback1);
}
