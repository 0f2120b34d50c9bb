/*
 * Actions the referral list rows can trigger: sharing a message through several channels, opening
 * the referral page and copying a code.
 */
package com.lanravia.medal.universe.moreChance;

public interface ReferralActions {

    void share(String shareMessage);

    void shareWithTelegram(String shareMessage);

    void shareWithWhatsApp(String shareMessage);

    void shareWithSms(String shareMessage);

    void openReferralPage();

    void copyCode(String code);
}
