/*
 * Declares an empty model type with no fields or methods.
 */
package com.allavex.onethousandonegames.models;

public class App {
}
