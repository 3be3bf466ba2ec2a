/*
 * Holds a status string and one Settings value, null until assigned.
 */
package com.allavex.onethousandonegames.callbacks;

import com.allavex.onethousandonegames.models.Settings;

public class CallbackSetting {
    public String status;
    public Settings post = null;
}
