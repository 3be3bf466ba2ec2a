/*
 * Carries the HTML privacy policy that PrivacyActivity renders.
 */
package com.allavex.onethousandonegames.models;

public class Settings {

    public String privacy_policy;

}
