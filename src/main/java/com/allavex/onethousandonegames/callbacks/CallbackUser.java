/*
 * Holds a status string, empty by default, and a User that starts null.
 */
package com.allavex.onethousandonegames.callbacks;

import com.allavex.onethousandonegames.models.User;

public class CallbackUser {

    public String status = "";
    public User response = null;

}
